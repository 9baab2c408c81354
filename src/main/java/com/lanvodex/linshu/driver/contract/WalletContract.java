/*
 * Fetches the driver's wallet and hands the DriverWallet to the view; no failure callback is
 * declared.
 */
package com.lanvodex.linshu.driver.contract;

import com.lanvodex.linshu.driver.data.entity.DriverWallet;

public interface WalletContract {


    interface View {

        /* 获取司机钱包信息 */
        void queryDriverWalletSuccess(DriverWallet driverWallet);

    }


    interface Presenter {

        /* 获取司机钱包信息 */
        void queryDriverWallet();

    }
}
