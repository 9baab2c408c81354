package com.lanvodex.linshu.driver.data.model;

import com.lanvodex.linshu.driver.DriverApplication;
import com.lanvodex.linshu.driver.base.BaseModel;
import com.lanvodex.linshu.driver.data.entity.MessageCount;
import com.lanvodex.linshu.driver.data.network.exception.ApiException;
import com.lanvodex.linshu.driver.data.network.observer.CommonObserver;
import com.lanvodex.linshu.driver.data.network.transformer.CommonTransformer;

public class MessageModel extends BaseModel {

    /**
     * 查询未读消息数量
     */
    public void queryUnReadMessageCount(final DataListener<MessageCount> listener) {
        apiService.queryUnReadMessageCount()
                .compose(new CommonTransformer<MessageCount>())
                .subscribe(new CommonObserver<MessageCount>(DriverApplication.getContext()) {
                    @Override
                    public void onNext(MessageCount messageCount) {
                        listener.successInfo(messageCount);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        super.onError(ex);
                        listener.failInfo(ex.message);
                    }
                });
    }
}
