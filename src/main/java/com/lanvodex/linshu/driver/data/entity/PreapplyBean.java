/*
 * Pairs an Integer status with a free-text remark, both nullable; the class assigns no meaning to
 * any status value.
 */
package com.lanvodex.linshu.driver.data.entity;

import java.io.Serializable;

/**
 * 微企秒批预申请结果
 */
public class PreapplyBean implements Serializable {

    private Integer preapplyStatus;
    private String preapplyRemark;

    public Integer getPreapplyStatus() {
        return preapplyStatus;
    }

    public void setPreapplyStatus(Integer preapplyStatus) {
        this.preapplyStatus = preapplyStatus;
    }

    public String getPreapplyRemark() {
        return preapplyRemark;
    }

    public void setPreapplyRemark(String preapplyRemark) {
        this.preapplyRemark = preapplyRemark;
    }
}
