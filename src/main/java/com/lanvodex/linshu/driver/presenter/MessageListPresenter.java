/*
 * Loads the message list and marks all messages of one type as read, both through one
 * MessageModel, reporting to MessageListFragment. The list query reports success or failure only
 * while the fragment is still attached. readAllMessage shows the fragment's loading dialog before
 * its request and closes it before reporting either outcome.
 */
package com.lanvodex.linshu.driver.presenter;

import com.lanvodex.linshu.driver.base.BaseModel;
import com.lanvodex.linshu.driver.base.BasePresenter;
import com.lanvodex.linshu.driver.contract.MessageListContract;
import com.lanvodex.linshu.driver.data.entity.MessageBean;
import com.lanvodex.linshu.driver.data.entity.MessageCount;
import com.lanvodex.linshu.driver.data.entity.ResultList;
import com.lanvodex.linshu.driver.data.entity.params.MessageListParams;
import com.lanvodex.linshu.driver.data.model.MessageModel;
import com.lanvodex.linshu.driver.ui.fragment.MessageListFragment;
import com.lanvodex.linshu.driver.utils.CheckEmptyUtil;

/**
 * 消息列表
 */
public class MessageListPresenter extends BasePresenter<MessageListFragment> implements MessageListContract.Presenter {

    private MessageModel messageModel;

    public MessageListPresenter() {
        messageModel = new MessageModel();
    }

    @Override
    public void queryMessageList(MessageListParams messageBeanParams) {
        // The params are handed to the model as given, so paging and filtering are set by the
        // caller; this presenter keeps no paging state.
        messageModel.queryMessageList(messageBeanParams, new BaseModel.DataListener<ResultList<MessageBean>>() {
            @Override
            public void successInfo(ResultList<MessageBean> beans) {
                // The view may have detached before the reply arrives, so the reply is dropped
                // when the view is gone, on both paths.
                if (CheckEmptyUtil.isEmpty(MessageListPresenter.this.getIView())) return;
                MessageListPresenter.this.getIView().queryMessageListSuccess(beans);
            }

            @Override
            public void failInfo(String error) {
                if (CheckEmptyUtil.isEmpty(MessageListPresenter.this.getIView())) return;
                MessageListPresenter.this.getIView().queryMessageListFail(error);
            }
        });
    }

    @Override
    public void readAllMessage(Short messageType) {
        // The dialog is shown before the request starts and closed first in both callbacks, so it
        // is closed whichever way the reply comes back.
        getIView().showLoadingDialog();
        messageModel.readAllMessage(messageType, new BaseModel.DataListener<MessageCount>() {
            @Override
            public void successInfo(MessageCount messageCount) {
                MessageListPresenter.this.getIView().closeLoadingDialog();
                // The MessageCount returned by the model is passed back once the dialog is closed.
                MessageListPresenter.this.getIView().readAllMessageSuccess(messageCount);
            }

            @Override
            public void failInfo(String error) {
                MessageListPresenter.this.getIView().closeLoadingDialog();
                // On failure the dialog is closed and the error text is passed on through the fail
                // callback.
                MessageListPresenter.this.getIView().readAllMessageFail(error);
            }
        });
    }
}
