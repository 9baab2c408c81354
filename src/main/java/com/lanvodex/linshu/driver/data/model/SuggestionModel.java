/*
 * Fetches one page of the driver's complaints and suggestions. The paging object becomes query
 * fields, CommonTransformer unwraps the answer onto the main thread, and the listener gets either
 * the ResultList or the failure message.
 */
package com.lanvodex.linshu.driver.data.model;

import com.lanvodex.linshu.driver.DriverApplication;
import com.lanvodex.linshu.driver.base.BaseModel;
import com.lanvodex.linshu.driver.data.entity.ResultList;
import com.lanvodex.linshu.driver.data.entity.Suggestion;
import com.lanvodex.linshu.driver.data.entity.params.PagesParameters;
import com.lanvodex.linshu.driver.data.network.exception.ApiException;
import com.lanvodex.linshu.driver.data.network.observer.CommonObserver;
import com.lanvodex.linshu.driver.data.network.transformer.CommonTransformer;
import com.lanvodex.linshu.driver.utils.BeanUtils;

public class SuggestionModel extends BaseModel {

    /**
     * 查询投诉建议列表; 分页字段作为请求参数
     */
    public void querySuggestionList(PagesParameters pagesParameters, final DataListener<ResultList<Suggestion>> dataListener) {
        // pageNo counts from 1, so pageNo 2 with pageSize 10 asks for entries 11 to 20; a
        // PagesParameters that was never set holds 0 for both.
        apiService.querySuggestionList(BeanUtils.beanToMap(pagesParameters))
                .compose(new CommonTransformer<ResultList<Suggestion>>())
                .subscribe(new CommonObserver<ResultList<Suggestion>>(DriverApplication.getContext()) {
                    @Override
                    public void onNext(ResultList<Suggestion> resultList) {
                        dataListener.successInfo(resultList);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        // Logs through CommonObserver before handing the message to the listener.
                        super.onError(ex);
                        dataListener.failInfo(ex.message);
                    }
                });
    }
}
