/*
 * Forms a tree: each Area holds a list of child Areas, so a single root list can nest province,
 * city and district levels to any depth.
 */
package com.lanvodex.linshu.driver.data.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 省市区: a code, its name and the areas under it.
 */
public class Area implements Serializable {

    private String code;
    private String label;
    private List<Area> children;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Returns the stored list itself; code walking the tree should handle null as well as an empty
     * list.
     */
    public List<Area> getChildren() {
        return children;
    }

    public void setChildren(List<Area> children) {
        this.children = children;
    }
}
