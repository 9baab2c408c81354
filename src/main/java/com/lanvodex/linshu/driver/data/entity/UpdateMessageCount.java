package com.lanvodex.linshu.driver.data.entity;

import java.io.Serializable;

/**
 * 标记消息已读
 */
public class UpdateMessageCount implements Serializable {
}
