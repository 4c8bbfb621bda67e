/*
 * Pairs a name with a type number, set by the two-argument constructor or left at defaults.
 */
package com.sellalio.monster.entity;

public class ProtocolCenterEntity {
    public  String name;
    public  int type;

    public ProtocolCenterEntity(String name, int type) {
        this.name=name;
        this.type=type;
    }

    public ProtocolCenterEntity() {

    }
}
