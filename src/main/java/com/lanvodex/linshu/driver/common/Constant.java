/*
 * Holds shared string constants: mode names, login and session keys, and keys for items such as
 * the driver, wallet, vehicle, waybill and update info. Several values differ from their names,
 * for example VALIDITY holds "authValidity" and VEHICLETYPECODE holds "vehicleType", so code
 * should refer to the constant rather than retype the text.
 */
package com.lanvodex.linshu.driver.common;

@SuppressWarnings("ALL")
public class Constant {
    /**
     * These are mode names as text; IBuildConfig.DEBUG is a separate boolean flag.
     */
    public final static String DEBUG = "debug";
    public final static String RELEASE = "release";

    /**
     * This is the one mutable field here: it is neither final nor a string, it starts at -1, and
     * any code can reassign it, so its value is shared by the whole app.
     */
    public static int DEVICE_FIRM = -1;

    public final static String APPSECURITY = "YOUR_APP_SECURITY";
    public final static String ENTERPRISESENDERCODE = "YOUR_ENTERPRISE_SENDER_CODE";

    public final static String LOGGED = "logged";
    public final static String TOKEN = "token";

    public final static String SHOULDPRIVACYWINDOWSHOW = "privacyWindowShow";

    public final static String USER = "user";
    public final static String DRIVER = "driver";
    public final static String DRIVERCONTRACT = "driverContract";
    public final static String DRIVERWALLET = "driverWallet";
    public final static String DRIVERWITHDRAWALLOG = "driverWithdrawalLog";
    public final static String VEHICLE = "vehicle";
    public final static String WAYBILL = "waybill";
    public final static String WAYBILLPLAN = "waybillPlan";
    public final static String WAYBILLID = "waybillId";
    public final static String CITYSDATA = "citysData";

    public final static String VALIDITY = "authValidity";
    public final static String LASTTAKEORDERSVEHICLE = "lastTakeOrdersVehicle";
    public final static String VEHICLETYPECODE = "vehicleType";
    public final static String VEHICLECOLORTYPECODE = "vehiclePlateColor";
    public final static String VEHICLENERGYETYPECODE = "vehicleEnergyType";
    public final static String VEHICLELIST = "vheicleList";
    public final static String VEHICLECOLORLIST = "vehicleColorList";
    public final static String VEHICLETYPELIST = "vehicleTypeList";

    public final static String PROTOCOLCHECKED = "protocolChecked";
    public final static String FIRSTINSTALLED = "firstInstalled";
    public final static String MESSAGEID = "messageId";
    public final static String SENDINTERVAL = "sendInterval";

    public static final String UPLOADWAYBILLLIST = "uploadWaybillList";

    public static final String APKBEAN = "apkBean";
}
