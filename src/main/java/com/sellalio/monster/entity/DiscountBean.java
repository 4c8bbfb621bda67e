/*
 * Plain coupon holder built by its constructors. All four values are strings, so the amount needs
 * parsing before arithmetic, and the empty constructor leaves each one null.
 */
package com.sellalio.monster.entity;

/**
 * 优惠卷
 */
public class DiscountBean {
    public String amount;
    public String title;
    public String time;
    public String use;

    public DiscountBean() {
    }

    public DiscountBean(String amount, String title, String time, String use) {
        this.amount = amount;
        this.title = title;
        this.time = time;
        this.use = use;
    }
}
