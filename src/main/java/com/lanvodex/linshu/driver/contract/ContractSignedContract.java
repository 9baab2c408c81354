/*
 * Confirming a contract takes no arguments; the view gets a result string on success or an error
 * message on failure.
 */
package com.lanvodex.linshu.driver.contract;

public interface ContractSignedContract {

    interface View {

        /* 确认合同 */
        void addDriverContractSuccess(String result);
        void addDriverContractFail(String errMessage);

    }

    interface Presenter {

        /* 确认合同 */
        void addDriverContract();

    }
}
