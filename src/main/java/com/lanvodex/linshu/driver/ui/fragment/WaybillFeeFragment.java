/*
 * Shows the driver's waybill fees as a paged list in a pull-to-refresh layout. initData asks for
 * the area map and then starts a refresh, which loads page 1. Load-more works out the page count
 * from the last total. Each page has its area codes turned into aliases through map, is stored in
 * or appended to waybillFeeList and given to the adapter. smartRefreshFinish then settles the
 * refresh and load-more state and the empty view. pageNo, total and map are shared across these
 * callbacks, and aliases are only filled for pages that arrive after queryAreaSuccess has filled
 * map.
 */
package com.lanvodex.linshu.driver.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lanvodex.linshu.driver.R;
import com.lanvodex.linshu.driver.base.BaseFragment;
import com.lanvodex.linshu.driver.contract.WaybillFeeContract;
import com.lanvodex.linshu.driver.data.entity.ResultList;
import com.lanvodex.linshu.driver.data.entity.WaybillFee;
import com.lanvodex.linshu.driver.data.entity.params.PagesParameters;
import com.lanvodex.linshu.driver.presenter.WaybillFeePresenter;
import com.lanvodex.linshu.driver.ui.activity.WaybillDetailsActivity;
import com.lanvodex.linshu.driver.ui.adapter.WaybillFeeListAdapter;
import com.lanvodex.linshu.driver.utils.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 运单运费
 */

public class WaybillFeeFragment extends BaseFragment<WaybillFeePresenter> implements WaybillFeeContract.View {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.waybill_fee_recyclerview)
    RecyclerView waybillFeeRecyclerView;

    private WaybillFeeListAdapter waybillFeeListAdapter;

    /**
     * The 1-based number of the last page requested; it stays 0 until the first refresh.
     */
    private int pageNo;
    private int pageSize = 10;
    /**
     * The total item count the server reported with the latest page; it is 0 before the first
     * success.
     */
    private int total;

    /**
     * The tap handler reads from this list by position, so it must match what was last handed to
     * the adapter.
     */
    private final List<WaybillFee> waybillFeeList = new ArrayList<>();

    /**
     * Maps area codes to aliases; queryAreaSuccess refills it in place.
     */
    private Map<String, String> map = new HashMap<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_waybill_fee;
    }

    @Override
    protected WaybillFeePresenter loadPresenter() {
        return new WaybillFeePresenter();
    }

    @Override
    public int getTabImageId() {
        return 0;
    }

    @Override
    public int getTabTextId() {
        return 0;
    }

    @Override
    protected void initView() {
        waybillFeeListAdapter = new WaybillFeeListAdapter(R.layout.item_waybill_fee, getContext());
        waybillFeeRecyclerView.setAdapter(waybillFeeListAdapter);
        waybillFeeRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));

        waybillFeeListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                Intent intent = new Intent(getActivity(), WaybillDetailsActivity.class);
                intent.putExtra("waybillId", waybillFeeList.get(position).getWaybillId());
                startActivity(intent);
            }
        });

        //刷新
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always starts again from page 1, and the success handler then replaces
                // the list instead of appending to it.
                pageNo = 1;
                PagesParameters pagesParameters = new PagesParameters();
                pagesParameters.setPageNo(pageNo);
                pagesParameters.setPageSize(pageSize);
                mPresenter.queryWaybillIncomeList(pagesParameters);
            }
        });

        //上拉加载
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // This rounds up. For example, total 25 with pageSize 10 gives 25 % 10 = 5, so 2 +
                // 1 = 3 pages, while total 20 gives exactly 2.
                int pageCount = total % pageSize == 0 ? total / pageSize : total / pageSize + 1;
                // pageNo is raised before the check; queryWaybillIncomeListFail rolls it back if
                // the request fails.
                pageNo++;
                if (pageNo <= pageCount) {
                    PagesParameters pagesParameters = new PagesParameters();
                    pagesParameters.setPageNo(pageNo);
                    pagesParameters.setPageSize(pageSize);
                    mPresenter.queryWaybillIncomeList(pagesParameters);
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });

    }

    @Override
    protected void initData() {
        mPresenter.queryArea();

        // autoRefresh fires the refresh listener above, and that sends the page-1 request.
        smartRefreshLayout.autoRefresh();
    }

    private void smartRefreshFinish() {
        smartRefreshLayout.finishRefresh();

        int pageCount = total % pageSize == 0 ? total / pageSize : total / pageSize + 1;
        // For example, total 25 and pageNo 3 give pageCount 3, so there is no more data. Total 0
        // gives pageCount 0, so page 1 also ends load-more.
        if (pageNo >= pageCount || pageCount == 1) {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            smartRefreshLayout.finishLoadMore();
        }

        // The empty placeholder is set only when the adapter holds no items after a load.
        if (waybillFeeListAdapter != null && waybillFeeListAdapter.getData().size() == 0) {
            waybillFeeListAdapter.setEmptyView(R.layout.item_no_data);
        }
    }

    @Override
    public void queryWaybillIncomeListSuccess(ResultList<WaybillFee> result) {

        List<WaybillFee> waybillFees = result.getList();
        for (int i = 0; i < waybillFees.size(); i++) {
            WaybillFee waybillFee = waybillFees.get(i);
            // Empty codes are skipped. A code missing from map gives a null alias.
            if (!TextUtils.isEmpty(waybillFee.getSendProvince())) {
                waybillFee.setSendProvinceAlias(map.get(waybillFee.getSendProvince()));
            }
            if (!TextUtils.isEmpty(waybillFee.getSendCity())) {
                waybillFee.setSendCityAlias(map.get(waybillFee.getSendCity()));
            }
            if (!TextUtils.isEmpty(waybillFee.getReceiveProvince())) {
                waybillFee.setReceiveProvinceAlias(map.get(waybillFee.getReceiveProvince()));
            }
            if (!TextUtils.isEmpty(waybillFee.getReceiveCity())) {
                waybillFee.setReceiveCityAlias(map.get(waybillFee.getReceiveCity()));
            }
        }

        // Page 1 replaces the list, so a refresh does not duplicate items, and later pages append.
        if (pageNo == 1) {
            waybillFeeList.clear();
            waybillFeeList.addAll(waybillFees);
        } else {
            waybillFeeList.addAll(waybillFees);
        }

        // total is updated with each page, so the next load-more's page count uses the latest
        // value.
        total = result.getTotal();

        waybillFeeListAdapter.setList(waybillFeeList);

        smartRefreshFinish();
    }

    @Override
    public void queryWaybillIncomeListFail(String error) {
        ToastUtils.showBottomShort(error);
        // A failed load-more steps back, so the next one asks for the same page again.
        if (pageNo > 1) {
            pageNo--;
        }

        smartRefreshFinish();
    }

    /**
     * Copies the entries into the existing field map and keeps that same object.
     */
    @Override
    public void queryAreaSuccess(Map<String, String> map) {
        this.map.clear();
        this.map.putAll(map);
    }
}
