package com.lanvodex.linshu.driver.data.entity;

import java.io.Serializable;

/**
 * 提现确认: the driver's phone, the amount in fen and the SMS code sent for it.
 */
public class Withdrawal implements Serializable {

    /**
     * Sent as the request body of confirmWithdraw, together with the code sent by createWithdraw.
     */
    private String phone;
    /** 提现金额(分) */
    private Long totalAmount;
    private String smsCode;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public Long getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(Long totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }
}
