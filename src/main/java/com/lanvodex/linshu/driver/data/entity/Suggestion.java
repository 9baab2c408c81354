/*
 * Holds one feedback entry as a Serializable bean. It pairs what the user submitted (type,
 * content, company, user details, time) with how it was handled (status, result, handler id, reply
 * time). Every field is a boxed type or String with a plain getter and setter, so any unset value
 * reads as null.
 */
package com.lanvodex.linshu.driver.data.entity;

import java.io.Serializable;

public class Suggestion implements Serializable {


    /**
     * 意见反馈ID
     */
    private Long fbId;

    /**
     * 意见反馈编号
     */
    private String fbCode;

    /**
     * 反馈类型
     */
    private String fbType;

    /**
     * 反馈内容
     */
    private String fbContent;

    /**
     * 反馈公司id
     */
    private Long fbCompanyId;

    /**
     * 反馈公司名称
     */
    private String fbCompanyName;

    /**
     * 反馈人用户ID
     */
    private Long fbUserId;

    /**
     * 反馈人电话
     */
    private String fbUserPhone;

    /**
     * 反馈人姓名
     */
    private String fbUserName;

    /**
     * 反馈提交时间
     */
    private Long fbTime;

    /**
     * 反馈是否已处理
     */
    private Boolean fbStatus;

    /**
     * 反馈处理结果
     */
    private String fbResult;

    /**
     * 反馈处理人用户id
     */
    private Long fbResultUser;

    /**
     * 反馈回复时间
     */
    private Long fbReplyTime;

    public Long getFbId() {
        return fbId;
    }

    public void setFbId(Long fbId) {
        this.fbId = fbId;
    }

    public String getFbCode() {
        return fbCode;
    }

    public void setFbCode(String fbCode) {
        this.fbCode = fbCode;
    }

    /**
     * fbType is a String rather than a numeric code, so any type value the caller passes is kept
     * as is.
     */
    public String getFbType() {
        return fbType;
    }

    public void setFbType(String fbType) {
        this.fbType = fbType;
    }

    public String getFbContent() {
        return fbContent;
    }

    public void setFbContent(String fbContent) {
        this.fbContent = fbContent;
    }

    public Long getFbCompanyId() {
        return fbCompanyId;
    }

    public void setFbCompanyId(Long fbCompanyId) {
        this.fbCompanyId = fbCompanyId;
    }

    public String getFbCompanyName() {
        return fbCompanyName;
    }

    public void setFbCompanyName(String fbCompanyName) {
        this.fbCompanyName = fbCompanyName;
    }

    public Long getFbUserId() {
        return fbUserId;
    }

    public void setFbUserId(Long fbUserId) {
        this.fbUserId = fbUserId;
    }

    public String getFbUserPhone() {
        return fbUserPhone;
    }

    public void setFbUserPhone(String fbUserPhone) {
        this.fbUserPhone = fbUserPhone;
    }

    public String getFbUserName() {
        return fbUserName;
    }

    public void setFbUserName(String fbUserName) {
        this.fbUserName = fbUserName;
    }

    /**
     * Submission and reply times are raw Longs with no unit conversion here, and a reply time
     * earlier than the submission time is not rejected.
     */
    public Long getFbTime() {
        return fbTime;
    }

    public void setFbTime(Long fbTime) {
        this.fbTime = fbTime;
    }

    /**
     * fbStatus is a Boolean, so besides handled and not handled it can be null. Unboxing it in an
     * if condition throws NullPointerException when it is unset.
     */
    public Boolean getFbStatus() {
        return fbStatus;
    }

    public void setFbStatus(Boolean fbStatus) {
        this.fbStatus = fbStatus;
    }

    public String getFbResult() {
        return fbResult;
    }

    public void setFbResult(String fbResult) {
        this.fbResult = fbResult;
    }

    /**
     * The handler is stored only as a user id, while the submitter has id, phone and name. This
     * class holds no handler name or phone.
     */
    public Long getFbResultUser() {
        return fbResultUser;
    }

    public void setFbResultUser(Long fbResultUser) {
        this.fbResultUser = fbResultUser;
    }

    public Long getFbReplyTime() {
        return fbReplyTime;
    }

    public void setFbReplyTime(Long fbReplyTime) {
        this.fbReplyTime = fbReplyTime;
    }
}
