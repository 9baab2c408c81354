/*
 * Fetches the unread message count through a MessageModel and hands it to MessageFragment only if
 * a view is attached when the reply arrives, ignoring any failure.
 */
package com.lanvodex.linshu.driver.presenter;

import com.lanvodex.linshu.driver.base.BaseModel;
import com.lanvodex.linshu.driver.base.BasePresenter;
import com.lanvodex.linshu.driver.contract.MessageContract;
import com.lanvodex.linshu.driver.data.entity.MessageCount;
import com.lanvodex.linshu.driver.data.model.MessageModel;
import com.lanvodex.linshu.driver.ui.fragment.MessageFragment;

/**
 * 消息
 */
public class MessagePresenter extends BasePresenter<MessageFragment> implements MessageContract.Presenter {

    private MessageModel messageModel;

    public MessagePresenter() {
        messageModel = new MessageModel();
    }

    @Override
    public void queryUnReadMessageCount() {
        // Uses the same model call as the home screen's unread count; each presenter has its own
        // MessageModel instance.
        messageModel.queryUnReadMessageCount(new BaseModel.DataListener<MessageCount>() {
            @Override
            public void successInfo(MessageCount bean) {
                if (MessagePresenter.this.getIView() != null) {
                    MessagePresenter.this.getIView().queryUnReadMessageCountSuccess(bean);
                }
            }

            @Override
            public void failInfo(String error) {

            }
        });
    }
}
