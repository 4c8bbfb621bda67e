/*
 * Pairs a title with a selection flag, both set by the two-argument constructor or left at
 * defaults.
 */
package com.sellalio.monster.entity;

public class SelectCarTopEntity {
    public String title;
    public boolean isSelect;

    public SelectCarTopEntity(String title, boolean isSelect) {
         this.title=title;
         this.isSelect=isSelect;
    }
    public SelectCarTopEntity() {

    }
}
