package com.lanvodex.linshu.driver.data.entity;

import java.io.Serializable;

/**
 * 银行卡信息有效性验证结果: whether the card passed, and the bank it belongs to.
 */
public class ValidateBankCardRes implements Serializable {

    /** 是否通过验证 */
    private Boolean validated;
    /** 开户行编号 */
    private String bankCode;
    /** 开户行名称 */
    private String bankName;
    /** 未通过时的原因 */
    private String message;

    /**
     * null means neither passed nor failed, so test it with Boolean.TRUE.equals.
     */
    public Boolean getValidated() {
        return validated;
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public String getMessage() {
        return message;
    }
}
