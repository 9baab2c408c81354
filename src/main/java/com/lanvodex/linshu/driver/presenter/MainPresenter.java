/*
 * Drives the home screen by starting independent requests on eight models built in the constructor
 * and passing each successful result unchanged to the matching MainActivity callback. No call
 * waits for another, and the presenter holds no state beyond the model instances. Failures are
 * handled call by call: some are dropped, the wallet calls show a toast, the login log reports
 * back, the contract call only closes the loading dialog, and the waybill call logs. The
 * in-transit waybill query also handles a missing view, storing the first waybill in shared
 * preferences instead of reporting it.
 */
package com.lanvodex.linshu.driver.presenter;

import android.content.Context;
import android.util.Log;

import com.lanvodex.linshu.driver.base.BaseModel;
import com.lanvodex.linshu.driver.common.Constant;
import com.lanvodex.linshu.driver.base.BasePresenter;
import com.lanvodex.linshu.driver.contract.MainContract;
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
import com.lanvodex.linshu.driver.data.entity.params.WaybillListParameters;
import com.lanvodex.linshu.driver.data.model.AboutAppDriverModel;
import com.lanvodex.linshu.driver.data.model.AreaModel;
import com.lanvodex.linshu.driver.data.model.CertificationModel;
import com.lanvodex.linshu.driver.data.model.ContractModel;
import com.lanvodex.linshu.driver.data.model.MainModel;
import com.lanvodex.linshu.driver.data.model.MessageModel;
import com.lanvodex.linshu.driver.data.model.WalletModel;
import com.lanvodex.linshu.driver.data.model.WaybillModel;
import com.lanvodex.linshu.driver.ui.activity.MainActivity;
import com.lanvodex.linshu.driver.utils.AppInfo;
import com.lanvodex.linshu.driver.utils.SPUtils;
import com.lanvodex.linshu.driver.utils.ToastUtils;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;

import java.util.List;
import java.util.Map;

/**
 * 首页
 */
public class MainPresenter extends BasePresenter<MainActivity> implements MainContract.Presenter {

    private AboutAppDriverModel aboutAppDriverModel;
    private MessageModel messageModel;
    private MainModel mainModel;
    private CertificationModel certificationModel;
    private ContractModel contractModel;
    private WalletModel walletModel;
    private WaybillModel waybillModel;
    private AreaModel areaModel;

    /**
     * Each model is created once here and reused, so every request of one kind goes through the
     * same model instance for the presenter's lifetime.
     */
    public MainPresenter() {
        aboutAppDriverModel = new AboutAppDriverModel();
        messageModel = new MessageModel();
        mainModel = new MainModel();
        certificationModel = new CertificationModel();
        contractModel = new ContractModel();
        walletModel = new WalletModel();
        waybillModel = new WaybillModel();
        areaModel = new AreaModel();
    }

    @Override
    public void queryApkUpdateStatus(Long versionCode) {
        // The installed version code is sent and the update info comes back as an ApkBean; a
        // failed check is ignored, so the activity hears nothing.
        aboutAppDriverModel.queryApkUpdateStatus(versionCode, new BaseModel.DataListener<ApkBean>() {
            @Override
            public void successInfo(ApkBean apkBean) {
                MainPresenter.this.getIView().queryApkUpdateStatusSuccess(apkBean);
            }

            @Override
            public void failInfo(String error) {

            }
        });

    }

    @Override
    public void queryUnReadMessageCount() {
        messageModel.queryUnReadMessageCount(new BaseModel.DataListener<MessageCount>() {
            @Override
            public void successInfo(MessageCount bean) {
                // The null check drops the count when no view is attached at the time the reply
                // arrives.
                if (MainPresenter.this.getIView() != null) {
                    MainPresenter.this.getIView().queryUnReadMessageCountSuccess(bean);
                }
            }

            @Override
            public void failInfo(String error) {

            }
        });
    }

    @Override
    public void addDriverLoginLog(DriverLoginLog driverLoginLog) {
        // Both outcomes of recording the login are handed back to the activity, which decides what
        // to do with either the result or the error text.
        mainModel.addDriverLoginLog(driverLoginLog, new BaseModel.DataListener<String>() {
            @Override
            public void successInfo(String result) {
                MainPresenter.this.getIView().addDriverLoginLogSuccess(result);
            }

            @Override
            public void failInfo(String error) {
                MainPresenter.this.getIView().addDriverLoginLogFail(error);
            }
        });
    }

    @Override
    public void queryDriverDetails() {
        certificationModel.queryDriverDetails(new BaseModel.DataListener<Driver>() {
            @Override
            public void successInfo(Driver driver) {
                MainPresenter.this.getIView().queryDriverDetailsSuccess(driver);
            }

            @Override
            public void failInfo(String err) {

            }
        });
    }

    @Override
    public void queryDriverContract() {
        contractModel.queryDriverContract(new BaseModel.DataListener<DriverContract>() {
            @Override
            public void successInfo(DriverContract driverContract) {
                MainPresenter.this.getIView().queryDriverContractSuccess(driverContract);
            }

            @Override
            public void failInfo(String err) {
                // On failure the view gets no contract, only closeLoadingDialog; on success the
                // contract is handed over unchanged.
                MainPresenter.this.getIView().closeLoadingDialog();
            }
        });
    }

    @Override
    public void queryVehicleList() {
        certificationModel.queryVehicleList(new BaseModel.DataListener<List<Vehicle>>() {
            @Override
            public void successInfo(List<Vehicle> vehicles) {
                MainPresenter.this.getIView().queryVehicleListSuccess(vehicles);
            }

            @Override
            public void failInfo(String err) {

            }
        });
    }

    @Override
    public void queryDriverWallet() {
        walletModel.queryDriverWallet(new BaseModel.DataListener<DriverWallet>() {
            @Override
            public void successInfo(DriverWallet driverWallet) {
                MainPresenter.this.getIView().queryDriverWalletSuccess(driverWallet);
            }

            @Override
            public void failInfo(String err) {
                // Wallet failures are shown as a short toast, and the activity gets no failure
                // callback.
                ToastUtils.showShort(err);
            }
        });
    }

    @Override
    public void merchPreapply() {
        // A new dialog is created for each call and captured by the callback; both paths close it
        // first, then success passes the bean on and failure toasts the error.
        LoadingDialog loadingDialog = new LoadingDialog(getIView());
        loadingDialog.show();
        walletModel.merchPreapply(new BaseModel.DataListener<PreapplyBean>() {
            @Override
            public void successInfo(PreapplyBean preapplyBean) {
                loadingDialog.close();
                MainPresenter.this.getIView().merchPreapplySuccess(preapplyBean);

            }

            @Override
            public void failInfo(String err) {
                loadingDialog.close();
                ToastUtils.showShort(err);
            }
        });
    }

    @Override
    public void queryInTransitWaybillList(Context context) {
        //运单参数
        WaybillListParameters waybillListParameters = new WaybillListParameters();
        // Requests page 1, at most 10 rows, filtered on waybill status code 4.
        waybillListParameters.setPageNo(1);
        waybillListParameters.setPageSize(10);
        waybillListParameters.setWaybillStatus((short) 4);
        // AppInfo.getVersionCode yields a Long here and intValue narrows it to the int the
        // parameters hold; the context is needed only for this lookup.
        waybillListParameters.setVersionCode(AppInfo.getVersionCode(context).intValue());//传版本号
        waybillModel.queryWaybillList(waybillListParameters, new BaseModel.DataListener<ResultList<Waybill>>() {
            @Override
            public void successInfo(ResultList<Waybill> waybillListResultList) {
                // With a view, the whole result goes to the activity. Without one, the else-if
                // writes only when nothing is stored yet and the list has at least one entry, so a
                // stored waybill is never overwritten: no view, nothing stored, 3 waybills
                // returned saves entry 0; if something is already stored, nothing changes.
                if (getIView() != null) {
                    getIView().queryInTransitWaybillListSuccess(waybillListResultList);
                } else if (SPUtils.getObject(Constant.UPLOADWAYBILLLIST, Waybill.class) == null
                        && waybillListResultList.getList() != null && !waybillListResultList.getList().isEmpty()) {
                    // UploadWaybillService asks without a screen: its next run sends the first one
                    SPUtils.putObject(Constant.UPLOADWAYBILLLIST, waybillListResultList.getList().get(0));
                }
            }

            @Override
            public void failInfo(String err) {
                // A failed query is only logged; no view callback runs and nothing is stored.
                Log.e("获取在途运单", "failInfo: 获取在途运单失败");
            }
        });
    }

    @Override
    public void queryArea() {
        // Areas arrive as a string-to-string map and are passed on unchanged.
        areaModel.queryAreas(new BaseModel.DataListener<Map<String, String>>() {
            @Override
            public void successInfo(Map<String, String> maps) {
                MainPresenter.this.getIView().queryAreaSuccess(maps);
            }

            @Override
            public void failInfo(String error) {

            }
        });
    }
}
