package com.lanvodex.linshu.driver.data.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a list and the total count over all pages.
 */
public class ResultList<T> implements Serializable {

    private List<T> list;
    /**
     * This counts every page, so it can exceed list.size().
     */
    private int total;

    public List<T> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }
}
