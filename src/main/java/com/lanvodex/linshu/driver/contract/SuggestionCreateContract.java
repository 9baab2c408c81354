/*
 * The view reports missing input through checkNull and supplies the type and content that
 * addSuggestion submits.
 */
package com.lanvodex.linshu.driver.contract;

public interface SuggestionCreateContract {

    interface View {

        boolean checkNull();

        String getSuggestionType();

        String getSuggestionContent();

        void addSuggestionSuccess(String result);

    }


    interface Presenter {

        void addSuggestion(String proposalType, String content);

    }
}
