/*
 * Loads the signed-in user, the driver details and an average evaluation score, each returned
 * through its own view callback. Only the score query takes an argument, a boxed driver id, which
 * callers must obtain beforehand.
 */
package com.lanvodex.linshu.driver.contract;

import com.lanvodex.linshu.driver.data.entity.Driver;
import com.lanvodex.linshu.driver.data.entity.EvaluateScore;
import com.lanvodex.linshu.driver.data.entity.User;

public interface UserInfoContract {

    interface View {

        /* 查询当前登陆用户信息 */
        void queryUserInfoSuccess(User user);

        /* 获取司机详情 */
        void queryDriverDetailsSuccess(Driver driver);

        /* 查询用户平均评分 */
        void queryAverageScoreSuccess(EvaluateScore evaluateScore);

    }

    interface Presenter {

        /* 查询当前登陆用户信息 */
        void queryUserInfo();

        /* 获取司机详情 */
        void queryDriverDetails();

        /* 查询用户平均评分 */
        void queryAverageScore(Long driverId);

    }
}
