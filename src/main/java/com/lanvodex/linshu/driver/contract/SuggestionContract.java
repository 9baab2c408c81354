/*
 * Fetches suggestions page by page through PagesParameters, and the view receives either a
 * ResultList of Suggestion or an error string.
 */
package com.lanvodex.linshu.driver.contract;

import com.lanvodex.linshu.driver.data.entity.ResultList;
import com.lanvodex.linshu.driver.data.entity.Suggestion;
import com.lanvodex.linshu.driver.data.entity.params.PagesParameters;

public interface SuggestionContract {


    interface View {

        void querySuggestionListSuccess(ResultList<Suggestion> resultList);

        void querySuggestionListFail(String error);

    }


    interface Presenter {

        void querySuggestionList(PagesParameters pageParams);

    }
}
