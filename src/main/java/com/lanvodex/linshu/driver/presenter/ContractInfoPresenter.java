/*
 * Ties ContractInfoActivity to BasePresenter as its view type and adds no methods of its own.
 */
package com.lanvodex.linshu.driver.presenter;

import com.lanvodex.linshu.driver.base.BasePresenter;
import com.lanvodex.linshu.driver.contract.ContractInfoContract;
import com.lanvodex.linshu.driver.ui.activity.ContractInfoActivity;

public class ContractInfoPresenter extends BasePresenter<ContractInfoActivity>
        implements ContractInfoContract {


}
