/*
 * Plain holder filled by its constructor, not by JSON. bankLogo is an int value rather than an
 * image URL.
 */
package com.sellalio.monster.entity;

/**
 * 银行信息
 */
public class BankInfoBean {
    public int bankLogo;
    public String bankTitle;
    public String bankDetail;

    public BankInfoBean(int bankLogo, String bankTitle, String bankDetail) {
        this.bankLogo = bankLogo;
        this.bankTitle = bankTitle;
        this.bankDetail = bankDetail;
    }
}
