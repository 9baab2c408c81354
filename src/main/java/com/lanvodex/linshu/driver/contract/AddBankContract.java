/*
 * Defines the two sides of binding a bank card. The presenter validates a card, looks up branch
 * bank info and binds the card. The view supplies the entered account and the driver name, and
 * receives the validation result, the branch info and either the bound DriverWallet or a failure
 * message.
 */
package com.lanvodex.linshu.driver.contract;

import com.lanvodex.linshu.driver.data.entity.DriverWallet;
import com.lanvodex.linshu.driver.data.entity.ValidateBankCardRes;
import com.lanvodex.linshu.driver.data.entity.params.DriverWalletParams;

public interface AddBankContract {


    interface View {

        boolean checkNull();

        String getBankAccount();

        void getValidateCardInfo(ValidateBankCardRes validateCardRes);

        void getBranchBankInfo(String branchBankInfo);

        String getDriverName();

        void bindBankFail(String message);

        void bindBankSuccess(DriverWallet driverWallet);

    }


    interface Presenter {

        void validateCardInfo(String cardNo, String name, String idCardNo, Boolean validOrNot);

        void queryBranchBankInfo(String bankCode, String cityCode);

        void bindBank(DriverWalletParams params);

    }
}
