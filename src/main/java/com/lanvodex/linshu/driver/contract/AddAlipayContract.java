package com.lanvodex.linshu.driver.contract;

import com.lanvodex.linshu.driver.data.entity.DriverWallet;

/**
 * Pairs a view and its presenter for binding an Alipay account.
 */
public interface AddAlipayContract {

    interface View {

        /**
         * The view reports whether required bind fields are empty before the presenter is called.
         */
        boolean checkBindNull();

        String getAlipayAccount();

        void sendValidCodeFail(String message);

        void queryAuthInfoSuccess(String authInfo);

        void bindAlipaySuccess(DriverWallet resultList);

        void bindAlipayFail(String message);

    }


    interface Presenter {


        void queryAuthInfo();

        /**
         * Takes both the account and the code entered by the user.
         */
        void bindAlipay(String alipayAccount, String validCode);

    }
}
