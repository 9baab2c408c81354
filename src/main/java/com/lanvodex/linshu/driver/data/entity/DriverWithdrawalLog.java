/*
 * Records one driver withdrawal request as a Serializable bean: who asked, when, how much, the
 * balance left afterwards, the payout account, the review status and the third-party trade result.
 * Every field is a boxed type or String with a plain getter and setter, so unset values read as
 * null.
 */
package com.lanvodex.linshu.driver.data.entity;

import java.io.Serializable;

public class DriverWithdrawalLog implements Serializable {
    /**
     * 司机钱包日志记录id
     */
    private Long recordId;

    /**
     * 司机ID
     */
    private Long driverId;

    /**
     * 司机提现编号
     */
    private String withdrawalCode;

    /**
     * 提现申请时间
     */
    private Long withdrawalTime;

    /**
     * 提现申请提现金额
     */
    private Long withdrawalAmount;

    /**
     * 司机提现申请后余额
     */
    private Long withdrawalBalanceAmount;

    /**
     * 提现申请提现到的支付宝账号
     */
    private String withdrawalAlipayAccount;

    /**
     * 司机提现申请审核状态：0：待审核，1：审核成功，2：审核失败
     */
    private Integer withdrawalStatus;

    /**
     * 司机提现申请第三方交易流水号
     */
    private String withdrawOutTradeNo;

    /**
     * 司机提现申请第三方交易完成时间
     */
    private Long withdrawalFinishTime;

    /**
     * 司机提现申请备注说明
     */
    private String withdrawalRemark;

    public Long getRecordId() {
        return recordId;
    }

    public void setRecordId(Long recordId) {
        this.recordId = recordId;
    }

    public Long getDriverId() {
        return driverId;
    }

    public void setDriverId(Long driverId) {
        this.driverId = driverId;
    }

    public String getWithdrawalCode() {
        return withdrawalCode;
    }

    public void setWithdrawalCode(String withdrawalCode) {
        this.withdrawalCode = withdrawalCode;
    }

    /**
     * Request time and finish time are both raw Longs with no unit conversion here. They can be
     * subtracted directly only if the caller stored them in the same unit.
     */
    public Long getWithdrawalTime() {
        return withdrawalTime;
    }

    public void setWithdrawalTime(Long withdrawalTime) {
        this.withdrawalTime = withdrawalTime;
    }

    /**
     * The requested amount and the balance after the request are separate fields that this class
     * never recomputes. A caller that changes one must set the other itself.
     */
    public Long getWithdrawalAmount() {
        return withdrawalAmount;
    }

    public void setWithdrawalAmount(Long withdrawalAmount) {
        this.withdrawalAmount = withdrawalAmount;
    }

    public Long getWithdrawalBalanceAmount() {
        return withdrawalBalanceAmount;
    }

    public void setWithdrawalBalanceAmount(Long withdrawalBalanceAmount) {
        this.withdrawalBalanceAmount = withdrawalBalanceAmount;
    }

    public String getWithdrawalAlipayAccount() {
        return withdrawalAlipayAccount;
    }

    public void setWithdrawalAlipayAccount(String withdrawalAlipayAccount) {
        this.withdrawalAlipayAccount = withdrawalAlipayAccount;
    }

    /**
     * Status codes 0, 1 and 2 are not enforced, and any Integer, including null, is stored as
     * given.
     */
    public Integer getWithdrawalStatus() {
        return withdrawalStatus;
    }

    public void setWithdrawalStatus(Integer withdrawalStatus) {
        this.withdrawalStatus = withdrawalStatus;
    }

    /**
     * The third-party trade number and finish time both stay null on a new instance until a caller
     * sets them.
     */
    public String getWithdrawOutTradeNo() {
        return withdrawOutTradeNo;
    }

    public void setWithdrawOutTradeNo(String withdrawOutTradeNo) {
        this.withdrawOutTradeNo = withdrawOutTradeNo;
    }

    public Long getWithdrawalFinishTime() {
        return withdrawalFinishTime;
    }

    public void setWithdrawalFinishTime(Long withdrawalFinishTime) {
        this.withdrawalFinishTime = withdrawalFinishTime;
    }

    public String getWithdrawalRemark() {
        return withdrawalRemark;
    }

    public void setWithdrawalRemark(String withdrawalRemark) {
        this.withdrawalRemark = withdrawalRemark;
    }
}
