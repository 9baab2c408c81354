/*
 * Holds one message record behind plain getters and setters: id, text, creation time, receiver,
 * read flag, type and a queue-side id. Every field is boxed or a String, so all start as null.
 */
package com.lanvodex.linshu.driver.data.entity;

public class MessageBean {

    /**
     * 消息id
     */
    private Long msgId;

    /**
     * 消息内容
     */
    private String msgContent;

    /**
     * 创建时间
     */
    private Long msgCreateTime;

    /**
     * 接收者id
     */
    private Long msgReceiveUserId;

    /**
     * 消息标志
     */
    private Boolean msgRead;

    /**
     * 消息类型
     */
    private Short msgType;

    /**
     * mq返回消息id
     */
    private String mqMessageId;

    public Long getMsgId() {
        return msgId;
    }

    public void setMsgId(Long msgId) {
        this.msgId = msgId;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public Long getMsgCreateTime() {
        return msgCreateTime;
    }

    public void setMsgCreateTime(Long msgCreateTime) {
        this.msgCreateTime = msgCreateTime;
    }

    public Long getMsgReceiveUserId() {
        return msgReceiveUserId;
    }

    public void setMsgReceiveUserId(Long msgReceiveUserId) {
        this.msgReceiveUserId = msgReceiveUserId;
    }

    /**
     * msgRead is a Boolean, so null, true and false are three states.
     * Boolean.TRUE.equals(getMsgRead()) treats null as unread without unboxing errors.
     */
    public Boolean getMsgRead() {
        return msgRead;
    }

    public void setMsgRead(Boolean msgRead) {
        this.msgRead = msgRead;
    }

    /**
     * msgType is a Short, so passing an int literal to the setter needs a cast, such as (short) 2.
     */
    public Short getMsgType() {
        return msgType;
    }

    public void setMsgType(Short msgType) {
        this.msgType = msgType;
    }

    public String getMqMessageId() {
        return mqMessageId;
    }

    public void setMqMessageId(String mqMessageId) {
        this.mqMessageId = mqMessageId;
    }
}
