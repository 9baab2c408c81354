/*
 * Runs three message requests (unread count, one page of messages, mark all read), each as one
 * apiService call passed through CommonTransformer and answered by a CommonObserver subclass.
 * CommonTransformer runs the call on the io scheduler, turns a code other than 200 into an
 * ApiException and delivers on the main thread, so both listener callbacks run there. On success
 * the unwrapped data goes to successInfo; on failure the base observer logs first, then failInfo
 * gets the server's msg or, when the server was not reached, ApiException's fixed network text.
 */
package com.lanvodex.linshu.driver.data.model;

import com.lanvodex.linshu.driver.DriverApplication;
import com.lanvodex.linshu.driver.base.BaseModel;
import com.lanvodex.linshu.driver.data.entity.MessageBean;
import com.lanvodex.linshu.driver.data.entity.MessageCount;
import com.lanvodex.linshu.driver.data.entity.ResultList;
import com.lanvodex.linshu.driver.data.entity.params.MessageListParams;
import com.lanvodex.linshu.driver.data.network.exception.ApiException;
import com.lanvodex.linshu.driver.data.network.observer.CommonObserver;
import com.lanvodex.linshu.driver.data.network.transformer.CommonTransformer;
import com.lanvodex.linshu.driver.utils.BeanUtils;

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
                        // super logs the code and message; failInfo gets only the text, so the
                        // code does not reach the listener by this path.
                        super.onError(ex);
                        listener.failInfo(ex.message);
                    }
                });
    }

    /**
     * 查询消息列表; 分页和消息类型作为请求参数
     */
    public void queryMessageList(MessageListParams messageListParams, final DataListener<ResultList<MessageBean>> listener) {
        // beanToMap turns the params object into the map that @QueryMap sends as the query string
        // of message/list.
        apiService.queryMessageList(BeanUtils.beanToMap(messageListParams))
                .compose(new CommonTransformer<ResultList<MessageBean>>())
                .subscribe(new CommonObserver<ResultList<MessageBean>>(DriverApplication.getContext()) {
                    @Override
                    public void onNext(ResultList<MessageBean> resultList) {
                        listener.successInfo(resultList);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        super.onError(ex);
                        listener.failInfo(ex.message);
                    }
                });
    }

    /**
     * 全部标记已读; 返回标记后的未读数量
     */
    public void readAllMessage(Short msgType, final DataListener<MessageCount> listener) {
        // Retrofit leaves a null msgType out of the query, so the request then carries no message
        // type at all.
        apiService.readAllMessage(msgType)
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
