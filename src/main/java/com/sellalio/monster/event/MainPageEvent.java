/*
 * Carries a single int index for the main page, set only through the constructor or a direct field
 * write.
 */
package com.sellalio.monster.event;

public class MainPageEvent {

    public int index;

    public MainPageEvent(int index) {
        this.index = index;
    }
}
