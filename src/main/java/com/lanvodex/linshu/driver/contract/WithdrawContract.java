/*
 * Splits withdrawal into createWithdraw, which takes a phone number, and confirmWithdraw, which
 * takes a Withdrawal, each with its own success and failure callbacks. The view exposes the amount
 * text and the validation code, and checkAvailableBalance and checkValidCodeNull report on that
 * input.
 */
package com.lanvodex.linshu.driver.contract;

import com.lanvodex.linshu.driver.data.entity.Withdrawal;

public interface WithdrawContract {

    interface View {

        boolean checkAvailableBalance();

        /**
         * The amount is kept as text and parsed by confirmWithdraw.
         */
        String getWithdrawalAmount();

        void createWithdrawSuccess(String result);
        void createWithdrawFail(String errMessage);

        String getValidCode();

        boolean checkValidCodeNull();

        void confirmWithdrawSuccess();
        void confirmWithdrawFail(String errMessage);

    }

    interface Presenter {

        void createWithdraw(String driverPhone);

        void confirmWithdraw(Withdrawal withdrawal);

    }
}
