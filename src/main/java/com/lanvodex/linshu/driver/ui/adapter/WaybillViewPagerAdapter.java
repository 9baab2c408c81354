/*
 * Passes a fragment list and a title list straight to BaseViewPagerAdapter, which supplies all the
 * paging; this type adds no behaviour of its own.
 */
package com.lanvodex.linshu.driver.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.lanvodex.linshu.driver.base.BaseViewPagerAdapter;

import java.util.List;

/**
 * 运单 viewpager adapter
 *
 */
public class WaybillViewPagerAdapter extends BaseViewPagerAdapter {

    public WaybillViewPagerAdapter(FragmentManager fragmentManager, List<Fragment> fragmentList, List<String> titleList) {
        super(fragmentManager, fragmentList, titleList);
    }
}
