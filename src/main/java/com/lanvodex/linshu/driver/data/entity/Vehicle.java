/*
 * Holds one vehicle record as a plain data carrier: the tractor's plate, loads, dimensions,
 * permits and registration details, a parallel set of trailer fields, the owning driver, an
 * approval result, external upload and review status, and audit columns. Every method is a plain
 * getter or setter that reads or assigns exactly one field, so values pass through unchanged and
 * no call order is required. All fields use wrapper or String types, so any of them may be null
 * until a caller sets it.
 */
package com.lanvodex.linshu.driver.data.entity;

import java.io.Serializable;

/**
 * Serializable with no declared serialVersionUID, so the runtime derives one from the class
 * structure; adding, removing or retyping any field changes that value, and instances serialized
 * before the change then fail to deserialize with InvalidClassException. No equals, hashCode or
 * toString is overridden, so two instances holding identical values compare unequal and hash-based
 * collections treat them by identity.
 */
public class Vehicle implements Serializable {
    /**
     * 车辆管理主键区分
     */
    private Long vehicleId;
    /**
     * 车辆所有人手机号
     */
    private String vehicleDriverPhone;
    /**
     * 车辆所有人Id
     */
    private Long vehicleDriverId;
    /**
     * 车辆所有人姓名
     */
    private String vehicleDriverName;

    /**
     * 车牌号码
     */
    private String vehicleNum;
    /**
     * 挂车号码
     */
    private String trailerNum;
    /**
     * 车辆状态
     */
    private Integer authStatus;
    /**
     * 审批人
     */
    private String authUser;
    /**
     * 审批时间
     */
    private Long authTime;
    /**
     * 审批描述
     */
    private String authDesc;
    /**
     * 总质量（车）
     */
    private Double vehicleLoad;
    /**
     * 准牵引总质量（车）
     */
    private Double vehicleTotalLoad;
    /**
     * 车辆颜色
     */
    private String vehicleColor;
    /**
     * 车辆颜色代码
     */
    private String vehicleColorCode;
    /**
     * 车长（米）
     */
    private String vehicleLength;
    /**
     * 车宽（米）
     */
    private String vehicleWidth;
    /**
     * 车高（米）
     */
    private String vehicleHeight;
    /**
     * 行驶证
     */
    private String vehicleDrivingPermit;
    /**
     * 营业执照
     */
    private String vehicleBusinessLicense;
    /**
     * 道路运输证
     */
    private String vehicleTransportPermit;
    /**
     * 总质量（挂）
     */
    private Double trailerLoad;
    /**
     * 准牵引总质量（挂）
     */
    private Double trailerTotalLoad;
    /**
     * 行驶证
     */
    private String trailerDrivingPermit;
    /**
     * 车辆类型
     */
    private String vehicleType;
    /**
     * 类型代码
     */
    private String vehicleTypeCode;
    /**
     * 运输证
     */
    private String trailerTransportPermit;
    /**
     * 挂车行驶证照片
     */
    private String trailerDrivingPermitImg;
    /**
     * 挂车道路运输证照片
     */
    private String trailerTransportPermitImg;
    /**
     * 车辆备注
     */
    private String vehicleRemark;
    /**
     * 车辆行驶证/能源类型
     */
    private String energyType;
    /**
     * 车辆行驶证能源类型代码
     */
    private String energyTypeCode;
    /**
     * 车辆所属用户id
     */
    private Long groupId;
    /**
     * 行驶证照片
     */
    private String vehicleDrivingPermitImg;
    /**
     * 道路运输证照片
     */
    private String vehicleTransportPermitImg;
    /**
     * The tractor's brand, kept as free text; trailerBrand further down is its trailer counterpart
     * and is set independently.
     */
    private String vehicleBrand;
    /**
     * The create and update id, name and date fields form audit groups that nothing in this class
     * fills in; whoever builds or changes a record supplies them, and the class does not keep an
     * id consistent with its matching name.
     */
    private Long createId;
    private String createName;
    /**
     * Like every date field here this is a Long, not a date type; the class fixes neither unit nor
     * time zone, so conversion is left to callers and writers using different units would not be
     * detected.
     */
    private Long createDate;
    private Long updateId;
    private String updateName;
    private Long updateDate;
    /**
     * An Integer flag rather than a boolean; no allowed values are defined in this class, so any
     * integer or null is accepted as stored.
     */
    private Integer isDeleted;
    /**
     * 车辆来源
     */
    private Integer vehicleSource;
    /**
     * Another Integer flag with no constants defined here; as with isDeleted, null is a possible
     * value and must be handled before unboxing.
     */
    private Integer enabled;
    // 省 市 县
    private String province;
    /**
     * city and county complete the province, city and county triple; the three are independent
     * strings and nothing checks that they nest inside each other.
     */
    private String city;
    private String county;
    /**
     * 运营车辆：车辆所有人
     */
    private String vehicleOwner;
    /**
     * 车辆性质
     */
    private String vehicleNature;
    /**
     * 车辆识别码
     */
    private String vehicleIdentificationCode;
    /**
     * 发证机关
     */
    private String issuingAuthority;
    /**
     * 注册日期
     */
    private Long registrationDate;
    /**
     * 发证日期
     */
    private Long issuingDate;

    /**
     * 上传物运词家，上传状态
     */
    private Integer wrclPushStatus;
    /**
     * 上传物运词家，审核状态
     */
    private Integer wrclReviewStatus;
    /**
     * 上传物运词家失败原因
     */
    private String wrclPushFailMsg;
    /**
     * 审核物运词家失败原因
     */
    private String wrclReviewFailMsg;

    /**
     * 挂车车辆所有人
     */
    private String trailerOwner;
    /**
     * 挂车车辆性质
     */
    private String trailerNature;
    /**
     * 挂车发证机关
     */
    private String trailerIssuingAuthority;

    /**
     * 挂车颜色
     */
    private String trailerColor;
    /**
     * 挂车颜色代码
     */
    private String trailerColorCode;

    /**
     * 挂车类型
     */
    private String trailerType;
    /**
     * 类型代码
     */
    private String trailerTypeCode;
    /**
     * 挂车品牌
     */
    private String trailerBrand;

    /**
     * 挂车能源类型
     */
    private String trailerEnergyType;
    /**
     * 挂车行驶证能源类型代码
     */
    private String trailerEnergyTypeCode;
    /**
     * 挂车注册日期
     */
    private Long trailerRegistrationDate;
    /**
     * 挂车发证日期
     */
    private Long trailerIssuingDate;
    /**
     * 挂车车长
     */
    private String trailerLength;

    /**
     * 挂车车宽
     */
    private String trailerWidth;
    /**
     * 挂车车高
     */
    private String trailerHeight;
    /**
     * 挂车车辆识别代码
     */
    private String trailerIdentificationCode;

    // 省 市 县
    private String trailerProvince;
    /**
     * trailerCity and trailerCounty mirror the tractor's location triple but are separate fields,
     * so a trailer's location can differ from the tractor's and must be set on its own.
     */
    private String trailerCity;
    private String trailerCounty;



    /**
     * vehicleId is a boxed Long and stays null until set; comparing two ids with == compares
     * references, which only matches reliably for values in the cached range -128 to 127, so
     * equals is needed for larger ids.
     */
    public Long getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(Long vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getVehicleNum() {
        return vehicleNum;
    }

    public void setVehicleNum(String vehicleNum) {
        this.vehicleNum = vehicleNum;
    }

    /**
     * Returns a Double that may be null; an expression such as getVehicleLoad() + getTrailerLoad()
     * unboxes both and throws NullPointerException if either load was never set.
     */
    public Double getVehicleLoad() {
        return vehicleLoad;
    }

    public void setVehicleLoad(Double vehicleLoad) {
        this.vehicleLoad = vehicleLoad;
    }

    public Double getVehicleTotalLoad() {
        return vehicleTotalLoad;
    }

    public void setVehicleTotalLoad(Double vehicleTotalLoad) {
        this.vehicleTotalLoad = vehicleTotalLoad;
    }

    public String getVehicleColor() {
        return vehicleColor;
    }

    public void setVehicleColor(String vehicleColor) {
        this.vehicleColor = vehicleColor;
    }

    public String getVehicleColorCode() {
        return vehicleColorCode;
    }

    public void setVehicleColorCode(String vehicleColorCode) {
        this.vehicleColorCode = vehicleColorCode;
    }

    /**
     * Dimensions are stored as text, so "4.2" and "4.20" are different values here; numeric
     * comparisons need parsing, and since the setter accepts any string, Double.parseDouble on
     * non-numeric input throws NumberFormatException.
     */
    public String getVehicleLength() {
        return vehicleLength;
    }

    public void setVehicleLength(String vehicleLength) {
        this.vehicleLength = vehicleLength;
    }

    public String getVehicleWidth() {
        return vehicleWidth;
    }

    public void setVehicleWidth(String vehicleWidth) {
        this.vehicleWidth = vehicleWidth;
    }

    public String getVehicleHeight() {
        return vehicleHeight;
    }

    public void setVehicleHeight(String vehicleHeight) {
        this.vehicleHeight = vehicleHeight;
    }

    /**
     * The permit text and the permit image are separate fields (vehicleDrivingPermit and
     * vehicleDrivingPermitImg); setting one does not touch the other.
     */
    public String getVehicleDrivingPermit() {
        return vehicleDrivingPermit;
    }

    public void setVehicleDrivingPermit(String vehicleDrivingPermit) {
        this.vehicleDrivingPermit = vehicleDrivingPermit;
    }

    public String getVehicleBusinessLicense() {
        return vehicleBusinessLicense;
    }

    public void setVehicleBusinessLicense(String vehicleBusinessLicense) {
        this.vehicleBusinessLicense = vehicleBusinessLicense;
    }

    public String getVehicleTransportPermit() {
        return vehicleTransportPermit;
    }

    public void setVehicleTransportPermit(String vehicleTransportPermit) {
        this.vehicleTransportPermit = vehicleTransportPermit;
    }

    /**
     * trailerNum is independent of every other trailer field; the class does not require trailer
     * loads, permits or dimensions to be null when no trailer number is set.
     */
    public String getTrailerNum() {
        return trailerNum;
    }

    public void setTrailerNum(String trailerNum) {
        this.trailerNum = trailerNum;
    }

    public String getTrailerColor() {
        return trailerColor;
    }

    public void setTrailerColor(String trailerColor) {
        this.trailerColor = trailerColor;
    }

    public String getTrailerColorCode() {
        return trailerColorCode;
    }

    public void setTrailerColorCode(String trailerColorCode) {
        this.trailerColorCode = trailerColorCode;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public String getVehicleTypeCode() {
        return vehicleTypeCode;
    }

    public void setVehicleTypeCode(String vehicleTypeCode) {
        this.vehicleTypeCode = vehicleTypeCode;
    }

    public String getVehicleRemark() {
        return vehicleRemark;
    }

    public void setVehicleRemark(String vehicleRemark) {
        this.vehicleRemark = vehicleRemark;
    }

    public String getVehicleDriverPhone() {
        return vehicleDriverPhone;
    }

    public void setVehicleDriverPhone(String vehicleDriverPhone) {
        this.vehicleDriverPhone = vehicleDriverPhone;
    }

    public Long getVehicleDriverId() {
        return vehicleDriverId;
    }

    public void setVehicleDriverId(Long vehicleDriverId) {
        this.vehicleDriverId = vehicleDriverId;
    }

    public String getVehicleDriverName() {
        return vehicleDriverName;
    }

    public void setVehicleDriverName(String vehicleDriverName) {
        this.vehicleDriverName = vehicleDriverName;
    }

    /**
     * authStatus is a raw Integer with no constants in this class; authUser, authTime and authDesc
     * are set through separate setters, so nothing here keeps the four approval fields consistent
     * with each other.
     */
    public Integer getAuthStatus() {
        return authStatus;
    }

    public void setAuthStatus(Integer authStatus) {
        this.authStatus = authStatus;
    }

    public String getAuthUser() {
        return authUser;
    }

    public void setAuthUser(String authUser) {
        this.authUser = authUser;
    }

    /**
     * Same Long date representation as createDate; the unit is whatever the writer used.
     */
    public Long getAuthTime() {
        return authTime;
    }

    public void setAuthTime(Long authTime) {
        this.authTime = authTime;
    }

    public String getAuthDesc() {
        return authDesc;
    }

    public void setAuthDesc(String authDesc) {
        this.authDesc = authDesc;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getVehicleDrivingPermitImg() {
        return vehicleDrivingPermitImg;
    }

    public void setVehicleDrivingPermitImg(String vehicleDrivingPermitImg) {
        this.vehicleDrivingPermitImg = vehicleDrivingPermitImg;
    }

    public String getVehicleTransportPermitImg() {
        return vehicleTransportPermitImg;
    }

    public void setVehicleTransportPermitImg(String vehicleTransportPermitImg) {
        this.vehicleTransportPermitImg = vehicleTransportPermitImg;
    }

    public String getVehicleBrand() {
        return vehicleBrand;
    }

    public void setVehicleBrand(String vehicleBrand) {
        this.vehicleBrand = vehicleBrand;
    }

    /**
     * Returns the group identifier as a boxed Long; the same == caveat as vehicleId applies when
     * comparing two of them.
     */
    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public Long getCreateId() {
        return createId;
    }

    public void setCreateId(Long createId) {
        this.createId = createId;
    }

    public String getCreateName() {
        return createName;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
    }

    public Long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Long createDate) {
        this.createDate = createDate;
    }

    public Long getUpdateId() {
        return updateId;
    }

    public void setUpdateId(Long updateId) {
        this.updateId = updateId;
    }

    public String getUpdateName() {
        return updateName;
    }

    public void setUpdateName(String updateName) {
        this.updateName = updateName;
    }

    public Long getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(Long updateDate) {
        this.updateDate = updateDate;
    }

    /**
     * Returns the raw Integer; testing it against an int literal, as in getIsDeleted() == 1,
     * unboxes it and throws NullPointerException when the flag was never set.
     */
    public Integer getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(Integer isDeleted) {
        this.isDeleted = isDeleted;
    }

    public Integer getVehicleSource() {
        return vehicleSource;
    }

    public void setVehicleSource(Integer vehicleSource) {
        this.vehicleSource = vehicleSource;
    }

    /**
     * Same unboxing caveat as getIsDeleted: compare with a null check first or use
     * Integer.valueOf(...).equals(...).
     */
    public Integer getEnabled() {
        return enabled;
    }

    public void setEnabled(Integer enabled) {
        this.enabled = enabled;
    }

    public String getEnergyType() {
        return energyType;
    }

    public void setEnergyType(String energyType) {
        this.energyType = energyType;
    }

    public String getEnergyTypeCode() {
        return energyTypeCode;
    }

    public void setEnergyTypeCode(String energyTypeCode) {
        this.energyTypeCode = energyTypeCode;
    }

    public String getVehicleOwner() {
        return vehicleOwner;
    }

    public void setVehicleOwner(String vehicleOwner) {
        this.vehicleOwner = vehicleOwner;
    }

    public String getVehicleNature() {
        return vehicleNature;
    }

    public void setVehicleNature(String vehicleNature) {
        this.vehicleNature = vehicleNature;
    }

    public String getVehicleIdentificationCode() {
        return vehicleIdentificationCode;
    }

    public void setVehicleIdentificationCode(String vehicleIdentificationCode) {
        this.vehicleIdentificationCode = vehicleIdentificationCode;
    }

    public String getIssuingAuthority() {
        return issuingAuthority;
    }

    public void setIssuingAuthority(String issuingAuthority) {
        this.issuingAuthority = issuingAuthority;
    }

    /**
     * registrationDate and issuingDate are separate Long values; nothing here checks that
     * registration comes before or after issuing.
     */
    public Long getRegistrationDate() {
        return registrationDate;
    }

    public void setRegistrationDate(Long registrationDate) {
        this.registrationDate = registrationDate;
    }

    public Long getIssuingDate() {
        return issuingDate;
    }

    public void setIssuingDate(Long issuingDate) {
        this.issuingDate = issuingDate;
    }

    /**
     * The push status, review status and their two failure messages are four independent fields;
     * each setter assigns only its own field, so recording a successful push leaves any earlier
     * failure message in place unless it is cleared explicitly.
     */
    public Integer getWrclPushStatus() {
        return wrclPushStatus;
    }

    public void setWrclPushStatus(Integer wrclPushStatus) {
        this.wrclPushStatus = wrclPushStatus;
    }

    public Integer getWrclReviewStatus() {
        return wrclReviewStatus;
    }

    public void setWrclReviewStatus(Integer wrclReviewStatus) {
        this.wrclReviewStatus = wrclReviewStatus;
    }

    public String getWrclPushFailMsg() {
        return wrclPushFailMsg;
    }

    public void setWrclPushFailMsg(String wrclPushFailMsg) {
        this.wrclPushFailMsg = wrclPushFailMsg;
    }

    public String getWrclReviewFailMsg() {
        return wrclReviewFailMsg;
    }

    /**
     * Setting a review failure message does not change wrclReviewStatus; callers update the status
     * and the message together if they need them to agree.
     */
    public void setWrclReviewFailMsg(String wrclReviewFailMsg) {
        this.wrclReviewFailMsg = wrclReviewFailMsg;
    }

    /**
     * Trailer loads are nullable Doubles like the tractor's; combining tractor and trailer loads
     * needs null checks on both sides.
     */
    public Double getTrailerLoad() {
        return trailerLoad;
    }

    public void setTrailerLoad(Double trailerLoad) {
        this.trailerLoad = trailerLoad;
    }

    public Double getTrailerTotalLoad() {
        return trailerTotalLoad;
    }

    public void setTrailerTotalLoad(Double trailerTotalLoad) {
        this.trailerTotalLoad = trailerTotalLoad;
    }

    public String getTrailerDrivingPermit() {
        return trailerDrivingPermit;
    }

    public void setTrailerDrivingPermit(String trailerDrivingPermit) {
        this.trailerDrivingPermit = trailerDrivingPermit;
    }

    public String getTrailerTransportPermit() {
        return trailerTransportPermit;
    }

    public void setTrailerTransportPermit(String trailerTransportPermit) {
        this.trailerTransportPermit = trailerTransportPermit;
    }

    public String getTrailerDrivingPermitImg() {
        return trailerDrivingPermitImg;
    }

    public void setTrailerDrivingPermitImg(String trailerDrivingPermitImg) {
        this.trailerDrivingPermitImg = trailerDrivingPermitImg;
    }

    public String getTrailerTransportPermitImg() {
        return trailerTransportPermitImg;
    }

    public void setTrailerTransportPermitImg(String trailerTransportPermitImg) {
        this.trailerTransportPermitImg = trailerTransportPermitImg;
    }

    public String getTrailerBrand() {
        return trailerBrand;
    }

    public void setTrailerBrand(String trailerBrand) {
        this.trailerBrand = trailerBrand;
    }

    public String getTrailerType() {
        return trailerType;
    }

    public void setTrailerType(String trailerType) {
        this.trailerType = trailerType;
    }

    public String getTrailerTypeCode() {
        return trailerTypeCode;
    }

    public void setTrailerTypeCode(String trailerTypeCode) {
        this.trailerTypeCode = trailerTypeCode;
    }

    public String getTrailerEnergyType() {
        return trailerEnergyType;
    }

    public void setTrailerEnergyType(String trailerEnergyType) {
        this.trailerEnergyType = trailerEnergyType;
    }

    public String getTrailerEnergyTypeCode() {
        return trailerEnergyTypeCode;
    }

    public void setTrailerEnergyTypeCode(String trailerEnergyTypeCode) {
        this.trailerEnergyTypeCode = trailerEnergyTypeCode;
    }

    /**
     * trailerProvince starts the trailer's location triple, kept apart from province so tractor
     * and trailer locations are read and written independently.
     */
    public String getTrailerProvince() {
        return trailerProvince;
    }

    public void setTrailerProvince(String trailerProvince) {
        this.trailerProvince = trailerProvince;
    }

    public String getTrailerCity() {
        return trailerCity;
    }

    public void setTrailerCity(String trailerCity) {
        this.trailerCity = trailerCity;
    }

    public String getTrailerCounty() {
        return trailerCounty;
    }

    public void setTrailerCounty(String trailerCounty) {
        this.trailerCounty = trailerCounty;
    }

    /**
     * Trailer dimensions share the tractor's text representation, so the same parsing caveats
     * apply before any numeric use.
     */
    public String getTrailerLength() {
        return trailerLength;
    }

    public void setTrailerLength(String trailerLength) {
        this.trailerLength = trailerLength;
    }

    public String getTrailerWidth() {
        return trailerWidth;
    }

    public void setTrailerWidth(String trailerWidth) {
        this.trailerWidth = trailerWidth;
    }

    public String getTrailerHeight() {
        return trailerHeight;
    }

    public void setTrailerHeight(String trailerHeight) {
        this.trailerHeight = trailerHeight;
    }

    public String getTrailerIdentificationCode() {
        return trailerIdentificationCode;
    }

    public void setTrailerIdentificationCode(String trailerIdentificationCode) {
        this.trailerIdentificationCode = trailerIdentificationCode;
    }

    public String getTrailerOwner() {
        return trailerOwner;
    }

    public void setTrailerOwner(String trailerOwner) {
        this.trailerOwner = trailerOwner;
    }

    public String getTrailerNature() {
        return trailerNature;
    }

    public void setTrailerNature(String trailerNature) {
        this.trailerNature = trailerNature;
    }

    public String getTrailerIssuingAuthority() {
        return trailerIssuingAuthority;
    }

    public void setTrailerIssuingAuthority(String trailerIssuingAuthority) {
        this.trailerIssuingAuthority = trailerIssuingAuthority;
    }

    /**
     * Same Long date representation as the other date fields; no ordering against
     * trailerIssuingDate is enforced.
     */
    public Long getTrailerRegistrationDate() {
        return trailerRegistrationDate;
    }

    public void setTrailerRegistrationDate(Long trailerRegistrationDate) {
        this.trailerRegistrationDate = trailerRegistrationDate;
    }

    public Long getTrailerIssuingDate() {
        return trailerIssuingDate;
    }

    /**
     * Like every setter in the class, assigns the argument as given, including null, with no
     * validation.
     */
    public void setTrailerIssuingDate(Long trailerIssuingDate) {
        this.trailerIssuingDate = trailerIssuingDate;
    }
}
