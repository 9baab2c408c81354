/*
 * Makes a single round trip: the presenter requests the unread message count and the view receives
 * it as a MessageCount.
 */
package com.lanvodex.linshu.driver.contract;

import com.lanvodex.linshu.driver.data.entity.MessageCount;

public interface MessageContract {


    interface View {

        void queryUnReadMessageCountSuccess(MessageCount messageCount);

    }


    interface Presenter {

        void queryUnReadMessageCount();

    }
}
