/*
 * Plain option record filled by its constructor. The five-argument form never sets isSelect, so
 * every option built that way starts unselected.
 */
package com.sellalio.monster.entity;

/**
 * 选择支付方式
 */
public class DepositMethodEntity {
    public int type;
    public String title;
    public String des;
    public boolean isDeposit;
    public boolean isUse;
    /**
     * Only the no-argument constructor and direct assignment can leave this field other than
     * false.
     */
    public boolean isSelect;

    public DepositMethodEntity() {
    }

    public DepositMethodEntity(int type, String title, String des, boolean isDeposit, boolean isUse) {
        this.type = type;
        this.title = title;
        this.des = des;
        this.isDeposit = isDeposit;
        this.isUse = isUse;
    }
}
