/*
 * A serializable set of the driver's payout account details: an Alipay account and user id, the
 * driver's own bank card number and branch name, the branch province, city and county, the opening
 * bank's code and name, and an isAbcBank value. AddAlipayModel.bindAlipay converts an instance
 * with BeanUtils.beanToMap before sending it. Accessors copy values straight in and out with no
 * checks, and any field left unset stays null.
 */
package com.lanvodex.linshu.driver.data.entity.params;

import java.io.Serializable;

public class DriverWalletParams implements Serializable{

    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 6864381171993777801L;
    /**
     * The account and card numbers are held as Strings, so leading zeros are kept and long digit
     * runs never overflow the way a numeric type could.
     */
    private String driverAlipayAccount;
    private String driverBankCardNoSelf;
    private String driverBranchNameSelf;
    private String driverBranchProvince;
    private String driverBranchCity;
    private String driverBranchCounty;
    /**
     * isAbcBank is a boxed Integer rather than a boolean, so it can be null, and this class does
     * not limit which values it takes.
     */
    private Integer isAbcBank;
    private String driverOpenBankCode;
    private String driverOpenBankName;
    private String aliUserId;

    public String getDriverAlipayAccount() {
        return driverAlipayAccount;
    }

    public void setDriverAlipayAccount(String driverAlipayAccount) {
        this.driverAlipayAccount = driverAlipayAccount;
    }

    public String getAliUserId() {
        return aliUserId;
    }

    public void setAliUserId(String aliUserId) {
        this.aliUserId = aliUserId;
    }

    public String getDriverBankCardNoSelf() {
        return driverBankCardNoSelf;
    }

    public void setDriverBankCardNoSelf(String driverBankCardNoSelf) {
        this.driverBankCardNoSelf = driverBankCardNoSelf;
    }

    public String getDriverBranchNameSelf() {
        return driverBranchNameSelf;
    }

    public void setDriverBranchNameSelf(String driverBranchNameSelf) {
        this.driverBranchNameSelf = driverBranchNameSelf;
    }

    public String getDriverBranchProvince() {
        return driverBranchProvince;
    }

    public void setDriverBranchProvince(String driverBranchProvince) {
        this.driverBranchProvince = driverBranchProvince;
    }

    public String getDriverBranchCity() {
        return driverBranchCity;
    }

    public void setDriverBranchCity(String driverBranchCity) {
        this.driverBranchCity = driverBranchCity;
    }

    public String getDriverBranchCounty() {
        return driverBranchCounty;
    }

    public void setDriverBranchCounty(String driverBranchCounty) {
        this.driverBranchCounty = driverBranchCounty;
    }

    public Integer getIsAbcBank() {
        return isAbcBank;
    }

    public void setIsAbcBank(Integer isAbcBank) {
        this.isAbcBank = isAbcBank;
    }

    public String getDriverOpenBankCode() {
        return driverOpenBankCode;
    }

    public void setDriverOpenBankCode(String driverOpenBankCode) {
        this.driverOpenBankCode = driverOpenBankCode;
    }

    public String getDriverOpenBankName() {
        return driverOpenBankName;
    }

    public void setDriverOpenBankName(String driverOpenBankName) {
        this.driverOpenBankName = driverOpenBankName;
    }
}
