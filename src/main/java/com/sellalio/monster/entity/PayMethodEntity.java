/*
 * Describes one payment option by a type code, a title, an int logo and a select flag, all set by
 * the four-argument constructor.
 */
package com.sellalio.monster.entity;

public class PayMethodEntity {
    public int type;
    public String title;
    public int logo;
    public boolean select;

    public PayMethodEntity(int type,String title, int logo,boolean select) {
        this.type=type;
        this.logo = logo;
        this.title = title;
        this.select=select;
    }

    public PayMethodEntity() {
    }

}
