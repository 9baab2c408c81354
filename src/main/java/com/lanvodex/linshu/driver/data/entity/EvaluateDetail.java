/*
 * Wraps a single EvaluateScore under detail, which reads null until set.
 */
package com.lanvodex.linshu.driver.data.entity;

public class EvaluateDetail{

    private EvaluateScore detail;

    public EvaluateScore getDetail() {
        return detail;
    }

    public void setDetail(EvaluateScore detail) {
        this.detail = detail;
    }
}
