/*
 * Groups a sign-in response: a token string, the User account, the Driver record and a
 * DriverContract. Each is reachable through its own getter, and any of them may be null.
 */
package com.lanvodex.linshu.driver.data.entity;

import java.io.Serializable;

/**
 * 登录结果: the token later requests carry, and the signed-in driver.
 */
public class LoginBean implements Serializable {

    private String token;
    private User user;
    private Driver driver;
    private DriverContract driverContract;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public Driver getDriver() {
        return driver;
    }

    public void setDriver(Driver driver) {
        this.driver = driver;
    }

    public DriverContract getDriverContract() {
        return driverContract;
    }

    public void setDriverContract(DriverContract driverContract) {
        this.driverContract = driverContract;
    }
}
