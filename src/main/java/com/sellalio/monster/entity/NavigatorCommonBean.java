/*
 * Pairs a display title with an orderType number, set by the two-argument constructor or left at
 * defaults.
 */
package com.sellalio.monster.entity;

public class NavigatorCommonBean {
    public String title;
    public int orderType;

    public NavigatorCommonBean(String title,int orderType) {
        this.title = title;
        this.orderType=orderType;
    }

    public NavigatorCommonBean() {

    }
}
