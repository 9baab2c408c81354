package com.lanvodex.linshu.driver.data.entity;

import java.io.Serializable;

/**
 * 登录参数: the phone and the SMS code sent to it.
 */
public class LoginUserBean implements Serializable {

    private String phone;
    /**
     * This is kept as text so that leading zeros in the code survive.
     */
    private String validCode;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getValidCode() {
        return validCode;
    }

    public void setValidCode(String validCode) {
        this.validCode = validCode;
    }
}
