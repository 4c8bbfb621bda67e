/*
 * Groups the chosen start and end stores, a CarEntity.DataDTO, and start and end dates into one
 * Serializable object.
 */
package com.sellalio.monster.entity;

import java.io.Serializable;
import java.util.Date;

public class SelectCarWhere implements Serializable {

    public StoresEntity endStore;
    public CarEntity.DataDTO carEntity;
    public StoresEntity startStore;
    public Date startDate;
    public Date endDate;
}
