/*
 * Shows three average evaluation scores passed in by the caller as a serialized EvaluateScore,
 * each formatted to two decimal places. No presenter is used and nothing is requested, so the
 * screen only displays what the launching Intent gives it.
 */
package com.lanvodex.linshu.driver.ui.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.lanvodex.linshu.driver.R;
import com.lanvodex.linshu.driver.base.BaseActivity;
import com.lanvodex.linshu.driver.base.BasePresenter;
import com.lanvodex.linshu.driver.data.entity.EvaluateScore;

import java.text.DecimalFormat;

/**
 * 我收到的评价: the three average scores handed over by the me tab (extra "evaluateScore").
 */
public class EvaluateActivity extends BaseActivity<BasePresenter> {

    @BindView(R.id.tv_socre1)
    TextView tvSocre1;
    @BindView(R.id.tv_socre2)
    TextView tvSocre2;
    @BindView(R.id.tv_socre3)
    TextView tvSocre3;

    /**
     * Returns null because the screen makes no requests; every value shown comes from the Intent.
     */
    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_evaluate;
    }

    @Override
    protected void initView() {
        setTitle(R.string.title_evaluate);
        setActionBarIsVisible(true);
    }

    @Override
    protected void initData() {
        EvaluateScore evaluateScore = (EvaluateScore) getIntent().getSerializableExtra("evaluateScore");
        if (evaluateScore == null) {
            // 评分尚未查到
            return;
        }
        // Groups thousands and always prints two decimals: 4.5 shows as 4.50 and 1234.567 as
        // 1,234.57.
        DecimalFormat df = new DecimalFormat("#,##0.00");
        tvSocre1.setText(df.format(evaluateScore.getSocre1()));
        tvSocre2.setText(df.format(evaluateScore.getSocre2()));
        tvSocre3.setText(df.format(evaluateScore.getSocre3()));
    }
}
