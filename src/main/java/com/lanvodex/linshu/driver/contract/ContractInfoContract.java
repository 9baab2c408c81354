/*
 * Declares empty view and presenter interfaces with no methods.
 */
package com.lanvodex.linshu.driver.contract;

public interface ContractInfoContract {

    interface View {

    }

    interface Presenter {

    }
}
