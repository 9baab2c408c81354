/*
 * Covers opening a wallet. The presenter queries the wallet, sends a validation code to a phone,
 * and opens the wallet with the code the view returns from getValidCode, after checkValidCodeNull
 * reports whether that code is missing.
 */
package com.lanvodex.linshu.driver.contract;

import com.lanvodex.linshu.driver.data.entity.DriverWallet;

public interface WalletOpenContract {

    interface View {

        void queryWalletSuccess(DriverWallet driverWallet);

        boolean checkValidCodeNull();

        String getValidCode();

        void sendValidCodeSuccess(String result);
        void sendValidCodeFail(String errMessage);

        void openWalletSuccess(String result);
        void openWalletFail(String errMessage);

    }

    interface Presenter {

        void queryWallet();

        void sendValidCode(String phone);

        void openWallet(String validCode);

    }
}
