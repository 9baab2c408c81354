/*
 * Wraps one Integer count that is null when unset, so unbox it only after a null check.
 */
package com.lanvodex.linshu.driver.data.entity;

import java.io.Serializable;

/**
 * 未读消息数量
 */
public class MessageCount implements Serializable {

    private Integer count;

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }
}
