/*
 * Holds a driver's identity, licence and certification data as plain fields whose getters and
 * setters store and return values unchanged, with no checks or conversions. Because it is
 * Serializable, a whole Driver can travel in an Intent extra or a Bundle, and LoginBean carries
 * one after sign-in.
 */
package com.lanvodex.linshu.driver.data.entity;

import java.io.Serializable;

/**
 * 司机; authStatus 0 not certified, 1 under review, 2 certified, 3 rejected.
 */
public class Driver implements Serializable {

    /**
     * Every field is a wrapper or String type, so each may be null until set; unbox a number or
     * Boolean only after a null check.
     */
    private Long driverId;
    private String driverName;
    private String driverPhone;
    /**
     * setAuthStatus accepts any Integer, so a value outside 0 to 3 is stored as it is.
     */
    private Integer authStatus;
    private String driverIdcard;
    private String driverAddress;
    /**
     * A Boolean with three states: true, false, and null when unset.
     */
    private Boolean driverGender;
    /**
     * The ID card's front and back images are kept in two separate strings; setting one leaves the
     * other unchanged.
     */
    private String driverIdcardImg;
    private String driverIdcardBackImg;
    private String drivingType;
    private String issuingAuthority;
    private String driverLicense;
    private String driverLicenseImg;
    /**
     * Both licence dates are raw Long numbers, not Date objects, so any formatting or comparison
     * happens in the code that reads them.
     */
    private Long driverLicenseStart;
    private Long driverLicenseValidity;
    private String driverCertificate;
    private String driverCertificateImg;
    private String authRemark;

    public Long getDriverId() {
        return driverId;
    }

    public void setDriverId(Long driverId) {
        this.driverId = driverId;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    public void setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
    }

    /**
     * May return null; getAuthStatus() == 2 unboxes the value and throws NullPointerException when
     * authStatus is unset.
     */
    public Integer getAuthStatus() {
        return authStatus;
    }

    public void setAuthStatus(Integer authStatus) {
        this.authStatus = authStatus;
    }

    public String getDriverIdcard() {
        return driverIdcard;
    }

    public void setDriverIdcard(String driverIdcard) {
        this.driverIdcard = driverIdcard;
    }

    public String getDriverAddress() {
        return driverAddress;
    }

    public void setDriverAddress(String driverAddress) {
        this.driverAddress = driverAddress;
    }

    public Boolean getDriverGender() {
        return driverGender;
    }

    public void setDriverGender(Boolean driverGender) {
        this.driverGender = driverGender;
    }

    public String getDriverIdcardImg() {
        return driverIdcardImg;
    }

    public void setDriverIdcardImg(String driverIdcardImg) {
        this.driverIdcardImg = driverIdcardImg;
    }

    public String getDriverIdcardBackImg() {
        return driverIdcardBackImg;
    }

    public void setDriverIdcardBackImg(String driverIdcardBackImg) {
        this.driverIdcardBackImg = driverIdcardBackImg;
    }

    public String getDrivingType() {
        return drivingType;
    }

    public void setDrivingType(String drivingType) {
        this.drivingType = drivingType;
    }

    public String getIssuingAuthority() {
        return issuingAuthority;
    }

    public void setIssuingAuthority(String issuingAuthority) {
        this.issuingAuthority = issuingAuthority;
    }

    public String getDriverLicense() {
        return driverLicense;
    }

    public void setDriverLicense(String driverLicense) {
        this.driverLicense = driverLicense;
    }

    public String getDriverLicenseImg() {
        return driverLicenseImg;
    }

    public void setDriverLicenseImg(String driverLicenseImg) {
        this.driverLicenseImg = driverLicenseImg;
    }

    public Long getDriverLicenseStart() {
        return driverLicenseStart;
    }

    public void setDriverLicenseStart(Long driverLicenseStart) {
        this.driverLicenseStart = driverLicenseStart;
    }

    public Long getDriverLicenseValidity() {
        return driverLicenseValidity;
    }

    public void setDriverLicenseValidity(Long driverLicenseValidity) {
        this.driverLicenseValidity = driverLicenseValidity;
    }

    public String getDriverCertificate() {
        return driverCertificate;
    }

    public void setDriverCertificate(String driverCertificate) {
        this.driverCertificate = driverCertificate;
    }

    public String getDriverCertificateImg() {
        return driverCertificateImg;
    }

    public void setDriverCertificateImg(String driverCertificateImg) {
        this.driverCertificateImg = driverCertificateImg;
    }

    public String getAuthRemark() {
        return authRemark;
    }

    /**
     * Stores the text unchanged; nothing in this class ties it to authStatus.
     */
    public void setAuthRemark(String authRemark) {
        this.authRemark = authRemark;
    }
}
