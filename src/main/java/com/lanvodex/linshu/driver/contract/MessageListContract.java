/*
 * Lists messages using a parameter object and marks all messages of one type as read; each of the
 * two requests has its own success and failure callbacks.
 */
package com.lanvodex.linshu.driver.contract;

import com.lanvodex.linshu.driver.data.entity.MessageBean;
import com.lanvodex.linshu.driver.data.entity.MessageCount;
import com.lanvodex.linshu.driver.data.entity.ResultList;
import com.lanvodex.linshu.driver.data.entity.params.MessageListParams;

public interface MessageListContract {


    interface View {

        void queryMessageListSuccess(ResultList<MessageBean> resultList);

        void readAllMessageSuccess(MessageCount messageCount);

        void queryMessageListFail(String error);

        void readAllMessageFail(String error);

    }


    interface Presenter {

        void queryMessageList(MessageListParams messageParams);

        /**
         * The type is a boxed Short, so null can be passed, and on success the view receives a
         * MessageCount rather than a message list.
         */
        void readAllMessage(Short messageType);

    }
}
