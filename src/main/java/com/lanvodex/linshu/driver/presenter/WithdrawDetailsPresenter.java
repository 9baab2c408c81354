/*
 * Presenter for the withdrawal details screen; it only builds its model on construction and
 * defines no requests of its own.
 */
package com.lanvodex.linshu.driver.presenter;

import com.lanvodex.linshu.driver.base.BasePresenter;
import com.lanvodex.linshu.driver.contract.WithdrawDetailsContract;
import com.lanvodex.linshu.driver.data.model.WithdrawDetailsModel;
import com.lanvodex.linshu.driver.ui.activity.WithdrawDetailsActivity;

public class WithdrawDetailsPresenter extends BasePresenter<WithdrawDetailsActivity> implements WithdrawDetailsContract.Presenter {

    /**
     * Created in the constructor and not used by any method shown here.
     */
    private WithdrawDetailsModel withdrawDetailsModel;

    public WithdrawDetailsPresenter() {
        withdrawDetailsModel = new WithdrawDetailsModel();
    }
}
