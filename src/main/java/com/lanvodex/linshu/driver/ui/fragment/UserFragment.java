/*
 * Profile tab for the driver. initData fires three presenter queries, and the results come back
 * through the UserInfoContract.View callbacks, which fill in the name, phone, photo and average
 * score. Click handlers open other screens. Logout removes the stored session entries and returns
 * to login. The wallet entry is gated by the authentication status of the driver cached in
 * SPUtils. evaluateScore is only set by its callback, so it is still null if evaluate is tapped
 * before that response arrives.
 */
package com.lanvodex.linshu.driver.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lanvodex.linshu.driver.R;
import com.lanvodex.linshu.driver.base.BaseFragment;
import com.lanvodex.linshu.driver.contract.UserInfoContract;
import com.lanvodex.linshu.driver.data.entity.Driver;
import com.lanvodex.linshu.driver.data.entity.EvaluateScore;
import com.lanvodex.linshu.driver.data.entity.User;
import com.lanvodex.linshu.driver.presenter.UserInfoPresenter;
import com.lanvodex.linshu.driver.ui.activity.AboutDriverAppActivity;
import com.lanvodex.linshu.driver.ui.activity.CertificationActivity;
import com.lanvodex.linshu.driver.ui.activity.ContractActivity;
import com.lanvodex.linshu.driver.ui.activity.EvaluateActivity;
import com.lanvodex.linshu.driver.ui.activity.LoginActivity;
import com.lanvodex.linshu.driver.ui.activity.SuggestionActivity;
import com.lanvodex.linshu.driver.ui.activity.WalletActivity;
import com.lanvodex.linshu.driver.utils.SPUtils;
import com.lanvodex.linshu.driver.utils.ToastUtils;

import java.text.DecimalFormat;

public class UserFragment extends BaseFragment<UserInfoPresenter> implements UserInfoContract.View {

    @BindView(R.id.tv_driver_name)
    TextView tvDriverName;
    @BindView(R.id.tv_driver_phone)
    TextView tvDrierPhone;

    @BindView(R.id.iv_driver_photo)
    ImageView ivDriverPhoto;

    @BindView(R.id.tv_average_score)
    TextView tvAverageScore;
    private User user;
    private EvaluateScore evaluateScore;

    @Override
    protected UserInfoPresenter loadPresenter() {
        return new UserInfoPresenter();
    }

    @Override
    protected void initData() {
        // The queries run asynchronously; each result reaches this view only through its matching
        // success callback.
        mPresenter.queryUserInfo();
        mPresenter.queryAverageScore(0L);
        mPresenter.queryDriverDetails();
    }

    @Override
    protected void initView() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_user;
    }

    @OnClick(R.id.btn_logout)
    public void logout(View view) {
        // These key strings, including "vheicleList", must match the keys used when the session
        // was saved, or the stale entries remain.
        SPUtils.remove("token");
        SPUtils.remove("user");
        SPUtils.remove("driver");
        SPUtils.remove("vheicleList");
        SPUtils.remove("logged");
        // Login is started and the host activity is finished, so the back button does not return
        // to the logged-out profile.
        enterLoginActivity();
    }

    @OnClick(R.id.btn_evaluate)
    public void evaluate(View view) {
        Intent intent = new Intent(getActivity(), EvaluateActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("evaluateScore",evaluateScore);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @OnClick(R.id.ly_to_certifacation)
    public void certification() {
        startActivity(new Intent(getActivity(), CertificationActivity.class));
    }

    @OnClick(R.id.ly_to_about_driver)
    public void aboutDriver(View view) {
        startActivity(new Intent(getActivity(), AboutDriverAppActivity.class));
    }

    @OnClick(R.id.ly_driver_wallet)
    public void driverWallet(View view) {
        // Reads the driver cached in SPUtils, not the queryDriverDetails result. Status 2 opens
        // the wallet and 0, 1 and 3 show a toast; any other value does nothing.
        Driver driver = SPUtils.getObject("driver",Driver.class);
        if(driver.getAuthStatus()==2){ //2、表示认证成功
           startActivity(new Intent(getActivity(), WalletActivity.class));//“成功认证后，点击我的钱包跳转到我的钱包界面”。
        }else if(driver.getAuthStatus()==0){//0、表示未认证
             ToastUtils.showShort("司机尚未认证，请前往认证资料认证");
        }else if(driver.getAuthStatus()==1){//1.表示正在认证
             ToastUtils.showShort("资料认证中，请稍后再试");
        }else if(driver.getAuthStatus()==3){//3.表示认证失败
            ToastUtils.showShort("资料认证失败，请联系管理员");
        }
    }

    @OnClick(R.id.ly_to_suggestion)
    public void toSuggestion(View view) {
        startActivity(new Intent(getActivity(), SuggestionActivity.class));
    }

    @OnClick(R.id.ly_driver_contract)
    public void driverContract(View view) {
        startActivity(new Intent(getActivity(), ContractActivity.class));
    }
    protected void enterLoginActivity() {
        startActivity(new Intent(getActivity(), LoginActivity.class));
        getActivity().finish();
    }


    @Override
    public void queryUserInfoSuccess(User user) {
        this.user = user;
        tvDrierPhone.setText(user.getPhone());
        tvDriverName.setText(user.getRealName());

        // A null or empty picture URL loads the default header; otherwise the URL is loaded, with
        // user_unselected shown if the load fails.
        if(TextUtils.isEmpty(user.getPictureUrl())){
            Glide.with(getContext())
                    .load(R.mipmap.default_header)
                    .into(ivDriverPhoto);
        }else{
            Glide.with(getContext())
                    .load(user.getPictureUrl())
                    .error(R.mipmap.user_unselected)
                    .into(ivDriverPhoto);
        }
    }

    @Override
    public void queryAverageScoreSuccess(EvaluateScore evaluateScore) {
        this.evaluateScore = evaluateScore;
        // Averages the three scores; dividing by 3d keeps the fraction. For example, scores 4, 5
        // and 5 give 14 / 3 = 4.666…, which the pattern formats as "4.67". The pattern always
        // prints two decimals and groups thousands with commas.
        double average = (evaluateScore.getSocre1()+evaluateScore.getSocre2()+evaluateScore.getSocre3())/3d;
        DecimalFormat df = new DecimalFormat("#,##0.00");
        tvAverageScore.setText("我收到的评价"+df.format(average));
    }

    @Override
    public int getTabImageId() {
        // No tab icon or text is supplied; both ids are 0.
        return 0;
    }

    @Override
    public int getTabTextId() {
        return 0;
    }

    @Override
    public void queryDriverDetailsSuccess(Driver driver) {

    }
}
