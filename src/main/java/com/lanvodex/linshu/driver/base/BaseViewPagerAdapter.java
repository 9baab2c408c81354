/*
 * Serves pages straight from the two lists it is given, held by reference, so the page count
 * follows fragmentList and each title comes from titleList at the same index.
 */
package com.lanvodex.linshu.driver.base;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages through the given fragments; page i is titled titleList[i].
 */
public class BaseViewPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragmentList;
    private final List<String> titleList;

    public BaseViewPagerAdapter(FragmentManager fragmentManager, List<Fragment> fragmentList, List<String> titleList) {
        // With this behaviour only the visible page's fragment reaches RESUMED; the others stop at
        // STARTED.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragmentList = fragmentList;
        this.titleList = titleList;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titleList needs at least as many entries as fragmentList, or this throws
        // IndexOutOfBoundsException.
        return titleList.get(position);
    }
}
