/*
 * Submits a complaint: the activity's checkNull decides whether anything is sent, then a loading
 * dialog is shown, the model sends the type and content, and the dialog is switched to success or
 * failure before the outcome is reported.
 */
package com.lanvodex.linshu.driver.presenter;

import com.lanvodex.linshu.driver.base.BaseModel;
import com.lanvodex.linshu.driver.base.BasePresenter;
import com.lanvodex.linshu.driver.contract.SuggestionCreateContract;
import com.lanvodex.linshu.driver.data.model.SuggestionCreateModel;
import com.lanvodex.linshu.driver.ui.activity.SuggestionCreateActivity;
import com.lanvodex.linshu.driver.utils.ToastUtils;

public class SuggestionCreatePresenter extends BasePresenter<SuggestionCreateActivity> implements SuggestionCreateContract.Presenter {

    private SuggestionCreateModel suggestionCreateModel;

    public SuggestionCreatePresenter() {
        suggestionCreateModel = new SuggestionCreateModel();
    }

    @Override
    public void addSuggestion(String proposalType, String content) {
        // While checkNull returns true the method does nothing: no dialog and no request.
        if (!getIView().checkNull()) {
            // The three texts cover submitting, success and failure, matching the two dialog
            // states the callbacks switch to.
            getIView().showLoadingDialog("提交投诉","提交成功","提交失败");
            suggestionCreateModel.addSuggestion(proposalType, content, new BaseModel.DataListener<String>() {
                @Override
                public void successInfo(String msg) {
                    // The dialog shows success before addSuggestionSuccess receives the server
                    // message.
                    getIView().loadSuccessDialog();
                    getIView().addSuggestionSuccess(msg);
                }

                @Override
                public void failInfo(String error) {
                    // On failure the dialog shows failure and the error goes to a toast at the
                    // top; the activity gets no failure callback.
                    getIView().loadFailedDialog();
                    ToastUtils.showTopShort(error);
                }
            });
        }
    }
}
