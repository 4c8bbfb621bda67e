/*
 * Plain pair of name and content strings, set by the constructor or directly.
 */
package com.sellalio.monster;

public class OrderDetailItemEntity {

    public String name;
    public String content;
    public OrderDetailItemEntity(String name, String content) {
        this.name = name;
        this.content = content;
    }

    public OrderDetailItemEntity() {
    }
}
