/*
 * Gathers what the main screen loads: the contract, the area map, in-transit waybills, the wallet,
 * the unread message count, vehicles, driver details, update status, a pre-application and a login
 * log entry. Every presenter method returns void, so results reach the screen only through the
 * matching view callback.
 */
package com.lanvodex.linshu.driver.contract;

import android.content.Context;

import com.lanvodex.linshu.driver.data.entity.ApkBean;
import com.lanvodex.linshu.driver.data.entity.Driver;
import com.lanvodex.linshu.driver.data.entity.DriverContract;
import com.lanvodex.linshu.driver.data.entity.DriverLoginLog;
import com.lanvodex.linshu.driver.data.entity.DriverWallet;
import com.lanvodex.linshu.driver.data.entity.MessageCount;
import com.lanvodex.linshu.driver.data.entity.PreapplyBean;
import com.lanvodex.linshu.driver.data.entity.ResultList;
import com.lanvodex.linshu.driver.data.entity.Vehicle;
import com.lanvodex.linshu.driver.data.entity.Waybill;

import java.util.List;
import java.util.Map;

@SuppressWarnings("ALL")
public interface MainContract {

    interface View {

        /* 查询合同详情 */
        void queryDriverContractSuccess(DriverContract driverContract);

        /* 获取数据字典 */
        void queryAreaSuccess(Map<String, String> areaMap);

        /* 查询司机在途运单 */
        void queryInTransitWaybillListSuccess(ResultList<Waybill> waybills);

        /* 获取司机钱包信息 */
        void queryDriverWalletSuccess(DriverWallet driverWallet);

        /* 查询未读消息数量 */
        void queryUnReadMessageCountSuccess(MessageCount unReadMessageCount);

        /* 查询车辆列表 */
        void queryVehicleListSuccess(List<Vehicle> vehicles);

        /* 获取司机详情 */
        void queryDriverDetailsSuccess(Driver driver);

        /* 查询版本信息 */
        void queryApkUpdateStatusSuccess(ApkBean apkBean);

        /* 微企秒批预申请  */
        void merchPreapplySuccess(PreapplyBean preapplyBean);

        /* 记录司机登录记录 */
        void addDriverLoginLogSuccess(String result);

        /**
         * This is the only failure callback in this view; every other request declares a success
         * method only.
         */
        void addDriverLoginLogFail(String error);

    }


    interface Presenter {

        void queryDriverContract();

        void queryArea();

        /**
         * This is the only presenter method here that takes a Context. Its result arrives as a
         * ResultList of Waybill rather than a plain list.
         */
        void queryInTransitWaybillList(Context context);

        void queryDriverWallet();

        void queryUnReadMessageCount();

        void queryVehicleList();

        void queryDriverDetails();

        /**
         * The version code is boxed, so callers may pass null.
         */
        void queryApkUpdateStatus(Long versionCode);

        void merchPreapply();

        /**
         * Takes a DriverLoginLog built by the caller; the outcome comes back as a result string or
         * an error string.
         */
        void addDriverLoginLog(DriverLoginLog driverLoginLog);

    }

}
