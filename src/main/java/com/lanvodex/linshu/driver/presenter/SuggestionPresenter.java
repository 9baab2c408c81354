/*
 * Loads one page of the complaint list through a SuggestionModel and passes either the page of
 * results or the error text straight to SuggestionActivity.
 */
package com.lanvodex.linshu.driver.presenter;

import com.lanvodex.linshu.driver.base.BaseModel;
import com.lanvodex.linshu.driver.base.BasePresenter;
import com.lanvodex.linshu.driver.contract.SuggestionContract;
import com.lanvodex.linshu.driver.data.entity.ResultList;
import com.lanvodex.linshu.driver.data.entity.Suggestion;
import com.lanvodex.linshu.driver.data.entity.params.PagesParameters;
import com.lanvodex.linshu.driver.data.model.SuggestionModel;
import com.lanvodex.linshu.driver.ui.activity.SuggestionActivity;

/**
 * 我要投诉
 */
public class SuggestionPresenter extends BasePresenter<SuggestionActivity> implements SuggestionContract.Presenter {

    private SuggestionModel suggestionModel;

    public SuggestionPresenter() {
        suggestionModel = new SuggestionModel();
    }

    @Override
    public void querySuggestionList(PagesParameters pagesParameters) {
        // pagesParameters is passed through as given, so the caller chooses the page; this
        // presenter keeps no paging state between calls.
        suggestionModel.querySuggestionList(pagesParameters, new BaseModel.DataListener<ResultList<Suggestion>>() {
            @Override
            public void successInfo(ResultList<Suggestion> suggestionResultList) {
                getIView().querySuggestionListSuccess(suggestionResultList);
            }

            @Override
            public void failInfo(String error) {
                getIView().querySuggestionListFail(error);
            }
        });
    }
}
