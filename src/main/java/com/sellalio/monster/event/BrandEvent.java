/*
 * Carries a brand's id and name; the empty constructor leaves them 0 and null.
 */
package com.sellalio.monster.event;

public class BrandEvent {

    public int id;
    public String name;

    public BrandEvent(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public BrandEvent() {
    }
}
