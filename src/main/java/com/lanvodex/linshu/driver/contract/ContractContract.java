/*
 * Pairs presenter queries for the driver contract and for driver details with view callbacks that
 * receive a DriverContract and a Driver.
 */
package com.lanvodex.linshu.driver.contract;

import com.lanvodex.linshu.driver.data.entity.Driver;
import com.lanvodex.linshu.driver.data.entity.DriverContract;

public interface ContractContract {

    interface View {

        /* 查询合同详情 */
        void queryDriverContractSuccess(DriverContract driverContract);

        /* 获取司机详情 */
        void queryDriverDetailsSuccess(Driver driver);

    }

    interface Presenter {

        /* 查询合同详情 */
        void queryDriverContract();

        /* 获取司机详情 */
        void queryDriverDetails();

    }
}
