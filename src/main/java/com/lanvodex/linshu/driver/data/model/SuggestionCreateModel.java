/*
 * Sends the driver's feedback, a type and a text, to the server as a parameter map. The server's
 * string reply, or the error message, is handed to the caller's listener.
 */
package com.lanvodex.linshu.driver.data.model;

import com.lanvodex.linshu.driver.DriverApplication;
import com.lanvodex.linshu.driver.base.BaseModel;
import com.lanvodex.linshu.driver.data.network.exception.ApiException;
import com.lanvodex.linshu.driver.data.network.observer.CommonObserver;
import com.lanvodex.linshu.driver.data.network.transformer.CommonTransformer;

import java.util.HashMap;
import java.util.Map;

public class SuggestionCreateModel extends BaseModel {

    public void addSuggestion(String fbType, String fbContent, final DataListener dataListener) {
        // The map holds exactly two keys, fbType and fbContent. HashMap accepts null values, so
        // null arguments are sent as they are.
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        paramsMap.put("fbType", fbType);
        paramsMap.put("fbContent", fbContent);
        apiService.addSuggestion(paramsMap)
                .compose(new CommonTransformer<String>())
                .subscribe(new CommonObserver<String>(DriverApplication.getContext()) {
                    @Override
                    public void onNext(String s) {
                        dataListener.successInfo(s);
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        // The observer's own error handling runs before the listener receives the
                        // message.
                        super.onError(ex);
                        dataListener.failInfo(ex.message);
                    }
                });
    }
}
