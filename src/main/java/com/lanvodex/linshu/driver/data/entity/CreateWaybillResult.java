/*
 * Carries one message string as the event's payload, set and read through a plain setter and
 * getter.
 */
package com.lanvodex.linshu.driver.data.entity;

import java.io.Serializable;

/**
 * 接单成功后经 RxBus 发出的事件, 运单列表收到后刷新
 */
public class CreateWaybillResult implements Serializable {

    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
