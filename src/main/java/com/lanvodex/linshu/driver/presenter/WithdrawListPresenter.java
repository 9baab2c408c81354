/*
 * Passes a page request for the driver's withdrawal log to the model and relays either the page of
 * results or the error text to the list fragment. It keeps no paging state, so the fragment must
 * build and advance the page parameters itself.
 */
package com.lanvodex.linshu.driver.presenter;

import com.lanvodex.linshu.driver.base.BaseModel;
import com.lanvodex.linshu.driver.base.BasePresenter;
import com.lanvodex.linshu.driver.contract.WithdrawListContract;
import com.lanvodex.linshu.driver.data.entity.DriverWithdrawalLog;
import com.lanvodex.linshu.driver.data.entity.ResultList;
import com.lanvodex.linshu.driver.data.entity.params.PagesParameters;
import com.lanvodex.linshu.driver.data.model.WithdrawListModel;
import com.lanvodex.linshu.driver.ui.fragment.WithdrawListFragment;

public class WithdrawListPresenter extends BasePresenter<WithdrawListFragment> implements WithdrawListContract.Presenter {

    private WithdrawListModel withdrawListModel;

    public WithdrawListPresenter() {
        withdrawListModel = new WithdrawListModel();
    }

    @Override
    public void queryDriverWithdrawalLogList(PagesParameters pageParams) {
        // No loading dialog is shown here; the fragment alone decides how to show progress and
        // errors.
        withdrawListModel.queryDriverWithdrawalLogList(pageParams, new BaseModel.DataListener<ResultList<DriverWithdrawalLog>>() {
            @Override
            public void successInfo(ResultList<DriverWithdrawalLog> info) {
                getIView().queryDriverWithdrawalLogListSuccess(info);
            }

            @Override
            public void failInfo(String error) {
                getIView().queryDriverWithdrawalLogListFail(error);
            }
        });
    }
}
