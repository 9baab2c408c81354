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

        void bindAlipaySuccess(DriverWallet driverWallet);

        void bindAlipayFail(String message);

    }


    interface Presenter {


        void queryAuthInfo();

        /**
         * Takes the account entered by the user and the Alipay user id from authorisation, or null.
         */
        void bindAlipay(String alipayAccount, String aliUserId);

    }
}
