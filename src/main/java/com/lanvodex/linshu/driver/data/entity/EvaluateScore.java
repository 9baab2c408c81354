/*
 * Holds three primitive double scores as a Serializable bean. Each defaults to 0.0, so an unset
 * score cannot be told apart from a real zero.
 */
package com.lanvodex.linshu.driver.data.entity;

import java.io.Serializable;

public class EvaluateScore implements Serializable {

    private double socre1;
    private double socre2;
    private double socre3;

    public double getSocre1() {
        return socre1;
    }

    public void setSocre1(double socre1) {
        this.socre1 = socre1;
    }

    public double getSocre2() {
        return socre2;
    }

    public void setSocre2(double socre2) {
        this.socre2 = socre2;
    }

    public double getSocre3() {
        return socre3;
    }

    public void setSocre3(double socre3) {
        this.socre3 = socre3;
    }
}
