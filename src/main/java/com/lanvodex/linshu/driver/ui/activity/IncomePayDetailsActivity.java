/*
 * Hosts two pages in a ViewPager, freight income first and withdrawal records second, with no
 * presenter. initData stays empty because the pages are built entirely in initView.
 */
package com.lanvodex.linshu.driver.ui.activity;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.lanvodex.linshu.driver.R;
import com.lanvodex.linshu.driver.base.BaseActivity;
import com.lanvodex.linshu.driver.base.BasePresenter;
import com.lanvodex.linshu.driver.ui.adapter.IncomePayViewPagerAdapter;
import com.lanvodex.linshu.driver.ui.fragment.WaybillFeeFragment;
import com.lanvodex.linshu.driver.ui.fragment.WithdrawListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 收支明细: freight income and withdrawals, one page each.
 */
public class IncomePayDetailsActivity extends BaseActivity {

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_income_pay_details;
    }

    @Override
    protected void initView() {
        setTitle("收支明细");
        setActionBarIsVisible(true);
        // The two lists are parallel: the fragment at index i is shown under the title at index i.
        // Entries must be added in pairs and in the same order.
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        fragments.add(new WaybillFeeFragment());
        titles.add("运费收入");
        fragments.add(new WithdrawListFragment());
        titles.add("提现记录");
        viewPager.setAdapter(new IncomePayViewPagerAdapter(getSupportFragmentManager(), fragments, titles));
    }

    @Override
    protected void initData() {
    }
}
