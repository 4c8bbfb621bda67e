/*
 * Plain holder built through its constructors. logo and copy are int values, and the no-argument
 * form leaves them at 0 and the strings null.
 */
package com.sellalio.monster.entity;

/**
 * 联系方式
 */
public class ContactEntity {
    public int logo;
    public int copy;
    public String title;
    public String content;

    public ContactEntity() {
    }

    public ContactEntity(int logo, int copy, String title, String content) {
        this.logo = logo;
        this.copy = copy;
        this.title = title;
        this.content = content;
    }
}
