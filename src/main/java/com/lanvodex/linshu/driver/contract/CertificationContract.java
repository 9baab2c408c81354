/*
 * Pairs two presenter queries, driver details and the vehicle list, with view callbacks that
 * receive a Driver and a list of Vehicle objects.
 */
package com.lanvodex.linshu.driver.contract;

import com.lanvodex.linshu.driver.data.entity.Driver;
import com.lanvodex.linshu.driver.data.entity.Vehicle;

import java.util.List;

public interface CertificationContract {

    interface View {

        /* 获取司机详情 */
        void queryDriverDetailsSuccess(Driver driver);

        /* 获取车辆列表 */
        void queryVehicleListSuccess(List<Vehicle> vehicleList);

    }

    interface Presenter {

        /* 获取司机详情 */
        void queryDriverDetails();

        /* 获取车辆列表 */
        void queryVehicleList();

    }
}
