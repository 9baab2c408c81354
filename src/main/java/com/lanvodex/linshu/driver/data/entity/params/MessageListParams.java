/*
 * Adds an optional boxed Short message type to the paging parameters from PagesParameters; it is
 * null when unset.
 */
package com.lanvodex.linshu.driver.data.entity.params;

public class MessageListParams extends PagesParameters {
    private Short msgType;

    public Short getMsgType() {
        return msgType;
    }

    public void setMsgType(Short msgType) {
        this.msgType = msgType;
    }
    
}
