/*
 * Builds the tabbed waybill screen. onCreateView creates one WaybillFragment for each entry in
 * STATUSES, titles it with WaybillUtils.getWaybillStatus and gives both lists, in the same order,
 * to a WaybillViewPagerAdapter on the ViewPager. The plan-number button opens a dialog with a text
 * field; a non-blank entry starts WaybillPlanActivity with it as the waybillPlanId extra.
 */
package com.lanvodex.linshu.driver.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.lanvodex.linshu.driver.R;
import com.lanvodex.linshu.driver.ui.activity.WaybillPlanActivity;
import com.lanvodex.linshu.driver.ui.adapter.WaybillViewPagerAdapter;
import com.lanvodex.linshu.driver.utils.WaybillUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页运单页: 每个运单状态一页运单列表; 输入运输计划单号 (计划二维码的内容) 打开计划详情接单
 */
public class WaybillTabsFragment extends Fragment {

    /** 待发货, 运输中, 已卸货, 已完成 */
    private static final short[] STATUSES = {1, 4, 5, 7};

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_waybill_tabs, container, false);
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        // fragments and titles grow in step, so index i in each belongs to the same status;
        // reordering STATUSES reorders the tabs and their titles together.
        for (short status : STATUSES) {
            fragments.add(new WaybillFragment(status));
            titles.add(WaybillUtils.getWaybillStatus(status));
        }
        ViewPager viewPager = view.findViewById(R.id.vp_waybill);
        // The child fragment manager is used because the pages live inside this fragment rather
        // than in the activity.
        viewPager.setAdapter(new WaybillViewPagerAdapter(getChildFragmentManager(), fragments, titles));
        view.findViewById(R.id.btn_plan_no).setOnClickListener(v -> askPlanNo());
        return view;
    }

    private void askPlanNo() {
        EditText input = new EditText(requireContext());
        input.setHint(R.string.plan_no_hint);
        // requireContext throws when the fragment is detached; askPlanNo is reached only from the
        // button's click listener.
        new AlertDialog.Builder(requireContext())
                .setTitle(R.string.take_order_entry)
                .setView(input)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    // Trimmed before the empty check, so an entry of only spaces opens nothing,
                    // and " P01 " is sent as "P01".
                    String planNo = input.getText().toString().trim();
                    if (!TextUtils.isEmpty(planNo)) {
                        startActivity(new Intent(requireContext(), WaybillPlanActivity.class).putExtra("waybillPlanId", planNo));
                    }
                })
                .show();
    }
}
