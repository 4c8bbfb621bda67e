/*
 * Pairs a selected store record with an integer type, both set by the only constructor.
 */
package com.sellalio.monster.event;

import com.sellalio.monster.entity.StoresEntity;

/**
 * description: 地址选点
 */
public class DotAddressEvent {

    /**
     * 类型   用来判断  地址控件通过那种方式点击进来
     */
    public int type;


    public StoresEntity item;


    public DotAddressEvent(int type, StoresEntity item) {
        this.type = type;
        this.item = item;
    }
}
