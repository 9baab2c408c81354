/*
 * Holds the signed-in account's phone, real name and picture URL as nullable strings with plain
 * accessors; LoginBean carries one alongside the Driver record.
 */
package com.lanvodex.linshu.driver.data.entity;

import java.io.Serializable;

/**
 * 登录用户
 */
public class User implements Serializable {

    private String phone;
    private String realName;
    private String pictureUrl;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }
}
