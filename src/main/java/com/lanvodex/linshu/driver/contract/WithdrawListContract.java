/*
 * Loads withdrawal log pages through PagesParameters. The view gets a ResultList of
 * DriverWithdrawalLog rather than a bare list, or an error string on failure.
 */
package com.lanvodex.linshu.driver.contract;

import com.lanvodex.linshu.driver.data.entity.DriverWithdrawalLog;
import com.lanvodex.linshu.driver.data.entity.ResultList;
import com.lanvodex.linshu.driver.data.entity.params.PagesParameters;

public interface WithdrawListContract {

    interface View {

        void queryDriverWithdrawalLogListSuccess(ResultList<DriverWithdrawalLog> resultList);

        void queryDriverWithdrawalLogListFail(String error);

    }


    interface Presenter {

        void queryDriverWithdrawalLogList(PagesParameters pageParams);

    }
}
