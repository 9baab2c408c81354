/*
 * Submits WaybillParams through scanCreate and reports a result string on success or a message on
 * failure.
 */
package com.lanvodex.linshu.driver.contract;

import com.lanvodex.linshu.driver.data.entity.params.WaybillParams;

public interface TakeOrderContract {

    interface View {

        void scanCreateSuccess(String result);

        void scanCreateFail(String message);

    }


    interface Presenter {

        void scanCreate(WaybillParams params);

    }
}
