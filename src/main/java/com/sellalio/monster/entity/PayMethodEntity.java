package com.sellalio.monster.entity;

public class PayMethodEntity {
    public int type;
    public String title;
    public int logo;
    public boolean select;

    /**
     * The third argument is stored in logo; there is no field named value.
     */
    public PayMethodEntity(int type,String title, int value,boolean select) {
        this.type=type;
        this.logo = value;
        this.title = title;
        this.select=select;
    }

    public PayMethodEntity() {
    }

}
