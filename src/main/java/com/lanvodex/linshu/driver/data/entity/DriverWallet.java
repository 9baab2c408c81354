/*
 * Holds one driver's wallet record as a Serializable bean: payout state, balances, merchant
 * identifiers and bank card details, each in a private field reached only through a matching
 * getter and setter. No method checks or derives anything, so each value read is exactly the last
 * one written. Every field is a boxed type or String that starts as null, except driverAntSigned,
 * a primitive int that starts at 0.
 */
package com.lanvodex.linshu.driver.data.entity;

import java.io.Serializable;

public class DriverWallet implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized wallets readable after compatible changes to the
     * class. Changing it makes previously serialized instances fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = -1324941919090675477L;
    /**
     * 司机钱包钱包ID
     */
    private Long driverWalletId;

    /**
     * 司机ID，唯一
     */
    private Long driverId;

    /**
     * 企业入驻状态
     */
    private Integer driverEnterStatus;

    /**
     * 企业入驻驳回原因/备注
     */
    private String driverEnterRemark;

    /**
     * 商家PID
     */
    private String driverMerchantId;

    /**
     * 0:未开通    1：开通
     */
    private Integer driverOpenPay;

    /**
     * 司机钱包可提现金额(分)
     */
    private Long driverWalletBalance;

    /**
     * 司机钱包总收益(分)
     */
    private Long driverWalletAmount;

    /**
     * 农行记账户余额
     */
    private Long abcBalance;

    /**
     * 司机绑定的支付宝账号
     */
    private String driverAlipayAccount;

    /**
     * 外部商家PID
     */
    private String driverOutMerchantId;

    /**
     * 司机开通企业支付通道时的订单号
     */
    private String driverOrderNo;

    /**
     * 司机开户行号
     */
    private String driverBranchNo;

    /**
     * 司机开户行名称
     */
    private String driverBranchName;

    /**
     * 司机绑定的银行卡numb
     */
    private String driverBankCardNo;

    /**
     * 司机银行卡开户真实名
     */
    private String driverBankCertName;

    /**
     * 司机绑定的银行卡numb_self
     */
    private String driverBankCardNoSelf;

    /**
     * 司机银行卡开户真行
     */
    private String driverBranchNameSelf;

    /**
     * 司机银行卡开户真实省/市/县区
     */
    private String driverBranchProvince;

    /**
     * City part of the branch location, stored as a separate String next to province and county,
     * with no check that the three agree.
     */
    private String driverBranchCity;

    /**
     * County or district part of the branch location, a separate String like the city.
     */
    private String driverBranchCounty;

    /**
     * 司机银行卡开户行编号 abcLianTong
     */
    private String driverOpenBankCode;

    /**
     * 司机银行卡开户行名称 abcLianTong
     */
    private String driverOpenBankName;

    /**
     * 0:无需签署  1：正常 2：已签署
     */
    private int driverAntSigned;

    /**
     * 农行唯一编号
     */
    private String abNo;

    /**
     * 0. 否  1：是
     */
    private Integer isAbcBank;

    public Long getDriverWalletId() {
        return driverWalletId;
    }

    public void setDriverWalletId(Long driverWalletId) {
        this.driverWalletId = driverWalletId;
    }

    public Long getDriverId() {
        return driverId;
    }

    public void setDriverId(Long driverId) {
        this.driverId = driverId;
    }

    public Integer getDriverEnterStatus() {
        return driverEnterStatus;
    }

    public void setDriverEnterStatus(Integer driverEnterStatus) {
        this.driverEnterStatus = driverEnterStatus;
    }

    public String getDriverEnterRemark() {
        return driverEnterRemark;
    }

    public void setDriverEnterRemark(String driverEnterRemark) {
        this.driverEnterRemark = driverEnterRemark;
    }

    public String getDriverMerchantId() {
        return driverMerchantId;
    }

    public void setDriverMerchantId(String driverMerchantId) {
        this.driverMerchantId = driverMerchantId;
    }

    /**
     * driverOpenPay uses 0 and 1 as its field comment gives, but as a boxed Integer it can also be
     * null, a third state callers must handle before unboxing.
     */
    public Integer getDriverOpenPay() {
        return driverOpenPay;
    }

    public void setDriverOpenPay(Integer driverOpenPay) {
        this.driverOpenPay = driverOpenPay;
    }

    /**
     * Balances are counts of fen in a Long, so 1050 here means 10.50 yuan. Whole units keep money
     * sums free of the rounding a floating type would bring.
     */
    public Long getDriverWalletBalance() {
        return driverWalletBalance;
    }

    public void setDriverWalletBalance(Long driverWalletBalance) {
        this.driverWalletBalance = driverWalletBalance;
    }

    /**
     * Total earnings use the same fen unit as the withdrawable balance, so the two compare
     * directly. Nothing in this class keeps the balance at or below this amount.
     */
    public Long getDriverWalletAmount() {
        return driverWalletAmount;
    }

    public void setDriverWalletAmount(Long driverWalletAmount) {
        this.driverWalletAmount = driverWalletAmount;
    }

    /**
     * This balance is a separate Long from the two wallet sums and is not combined with them
     * anywhere in this class.
     */
    public Long getAbcBalance() {
        return abcBalance;
    }

    public void setAbcBalance(Long abcBalance) {
        this.abcBalance = abcBalance;
    }

    public String getDriverAlipayAccount() {
        return driverAlipayAccount;
    }

    public void setDriverAlipayAccount(String driverAlipayAccount) {
        this.driverAlipayAccount = driverAlipayAccount;
    }

    public String getDriverOutMerchantId() {
        return driverOutMerchantId;
    }

    public void setDriverOutMerchantId(String driverOutMerchantId) {
        this.driverOutMerchantId = driverOutMerchantId;
    }

    public String getDriverOrderNo() {
        return driverOrderNo;
    }

    public void setDriverOrderNo(String driverOrderNo) {
        this.driverOrderNo = driverOrderNo;
    }

    public String getDriverBranchNo() {
        return driverBranchNo;
    }

    public void setDriverBranchNo(String driverBranchNo) {
        this.driverBranchNo = driverBranchNo;
    }

    public String getDriverBranchName() {
        return driverBranchName;
    }

    public void setDriverBranchName(String driverBranchName) {
        this.driverBranchName = driverBranchName;
    }

    public String getDriverBankCardNo() {
        return driverBankCardNo;
    }

    public void setDriverBankCardNo(String driverBankCardNo) {
        this.driverBankCardNo = driverBankCardNo;
    }

    public String getDriverBankCertName() {
        return driverBankCertName;
    }

    public void setDriverBankCertName(String driverBankCertName) {
        this.driverBankCertName = driverBankCertName;
    }

    /**
     * The Self variants are fields apart from driverBankCardNo and driverBranchName, and setting
     * one never updates the other.
     */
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

    /**
     * Because the signing state is a primitive int, a wallet built without calling this setter
     * reads 0 rather than null, which the field comment maps to no signing needed.
     */
    public int getDriverAntSigned() {
        return driverAntSigned;
    }

    public void setDriverAntSigned(int driverAntSigned) {
        this.driverAntSigned = driverAntSigned;
    }

    public String getAbNo() {
        return abNo;
    }

    public void setAbNo(String abNo) {
        this.abNo = abNo;
    }

    /**
     * isAbcBank is a boxed 0/1 flag rather than a boolean, so a null check is needed before
     * comparing it with 1.
     */
    public Integer getIsAbcBank() {
        return isAbcBank;
    }

    public void setIsAbcBank(Integer isAbcBank) {
        this.isAbcBank = isAbcBank;
    }

    /**
     * Opening bank code and name are set independently. Nothing pairs them with each other or
     * checks them against driverBranchNo and driverBranchName.
     */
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
