/*
 * Holds one driver contract record as a plain Serializable bean. It has eleven private fields,
 * each read and written only through its own getter and setter pair. No method validates, defaults
 * or derives anything, and every field is a reference type, so each one reads as null until its
 * setter runs.
 */
package com.lanvodex.linshu.driver.data.entity;

import java.io.Serializable;

public class DriverContract implements Serializable {
    /**
     *  合同id
     */
    private Long cdId;

    /**
     *  合同code
     */
    private String codeNo;

    /**
     *  合同名称
     */
    private String contractName;

    /**
     *  驾驶员id
     */
    private Long driverId;

    /**
     *  驾驶员姓名
     */
    private String driverName;

    /**
     *  驾驶员电话
     */
    private String driverPhone;

    /**
     *  签署时间
     */
    private Long signDate;

    /**
     *  有效期
     */
    private String validityPeriod;

    /**
     *  合同状态
     */
    private Integer contractStatus;

    /**
     *  合同附件
     */
    private String attachment;

    /**
     *  合同附件名称
     */
    private String attachmentNamattachmentName;

    public Long getCdId() {
        return cdId;
    }

    public void setCdId(Long cdId) {
        this.cdId = cdId;
    }

    public String getCodeNo() {
        return codeNo;
    }

    public void setCodeNo(String codeNo) {
        this.codeNo = codeNo;
    }

    public String getContractName() {
        return contractName;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    public Long getDriverId() {
        return driverId;
    }

    public void setDriverId(Long driverId) {
        this.driverId = driverId;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    public void setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
    }

    /**
     * The sign time is kept as a raw Long with no conversion here, so any formatting or unit
     * handling falls to the caller. A null return means no time was set.
     */
    public Long getSignDate() {
        return signDate;
    }

    public void setSignDate(Long signDate) {
        this.signDate = signDate;
    }

    /**
     * Unlike the sign time, the validity period is free text, so no date arithmetic between the
     * two can be done without first parsing this string.
     */
    public String getValidityPeriod() {
        return validityPeriod;
    }

    public void setValidityPeriod(String validityPeriod) {
        this.validityPeriod = validityPeriod;
    }

    /**
     * The status is a boxed Integer, so a caller comparing it with a primitive code must check for
     * null first, or auto-unboxing throws NullPointerException.
     */
    public Integer getContractStatus() {
        return contractStatus;
    }

    public void setContractStatus(Integer contractStatus) {
        this.contractStatus = contractStatus;
    }

    public String getAttachment() {
        return attachment;
    }

    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }

    /**
     * Getter and setter take the field's name as it stands, so bean-style property lookup sees the
     * property under that same spelling.
     */
    public String getAttachmentNamattachmentName() {
        return attachmentNamattachmentName;
    }

    public void setAttachmentNamattachmentName(String attachmentNamattachmentName) {
        this.attachmentNamattachmentName = attachmentNamattachmentName;
    }
}
