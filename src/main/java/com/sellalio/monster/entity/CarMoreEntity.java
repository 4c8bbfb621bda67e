/*
 * Pairs a section title with a list of AllocationsEntity options. Nothing here is bound by a Gson
 * annotation.
 */
package com.sellalio.monster.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 车辆更多数据
 */
public class CarMoreEntity implements Serializable {
    public String title;
    public List<AllocationsEntity> entityList;

}
