/*
 * Shows a page-by-page list of waybills filtered by the status given at construction. From a row
 * the driver can open its details, record loading or unloading, or call the sender or receiver.
 * The pull-to-refresh and load-more listeners build query parameters and ask the presenter, which
 * replies through queryWaybillListSuccess or queryWaybillListFail. Both replies end in
 * smartRefreshFinish, which decides whether more pages remain. The listeners and replies share
 * pageNo, total and waybillList, and the area map from queryArea supplies display aliases for each
 * waybill's place fields. A refresh also starts when a created-waybill event arrives on RxBus, or
 * when a started screen returns result 1002.
 */
package com.lanvodex.linshu.driver.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lanvodex.linshu.driver.R;
import com.lanvodex.linshu.driver.base.BaseFragment;
import com.lanvodex.linshu.driver.contract.WaybillContract;
import com.lanvodex.linshu.driver.data.entity.CreateWaybillResult;
import com.lanvodex.linshu.driver.data.entity.ResultList;
import com.lanvodex.linshu.driver.data.entity.Waybill;
import com.lanvodex.linshu.driver.data.entity.params.WaybillListParameters;
import com.lanvodex.linshu.driver.data.network.download.RxBus;
import com.lanvodex.linshu.driver.presenter.WaybillPresenter;
import com.lanvodex.linshu.driver.ui.activity.WaybillDetailsActivity;
import com.lanvodex.linshu.driver.ui.activity.WaybillLoadAmountActivity;
import com.lanvodex.linshu.driver.ui.activity.WaybillUnloadAmountActivity;
import com.lanvodex.linshu.driver.ui.adapter.WaybillListAdapter;
import com.lanvodex.linshu.driver.utils.AppInfo;
import com.lanvodex.linshu.driver.utils.PhoneUtils;
import com.lanvodex.linshu.driver.utils.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WaybillFragment extends BaseFragment<WaybillPresenter> implements WaybillContract.View {

    @BindView(R.id.refreshLayout) SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.waybill_recyclerview) RecyclerView waybillRecyclerView;
    private WaybillListAdapter waybillListAdapter;
    /**
     * Page last asked for: set to 1 by a refresh, raised by load-more, and lowered again when a
     * load-more fails.
     */
    private int pageNo;
    /**
     * Rows per request, and also the divisor used to turn total into a page count.
     */
    private int pageSize = 10;
    /**
     * Row count reported by the last successful reply; it stays 0 until the first reply, so the
     * page count is 0 until then.
     */
    private int total;
    /**
     * Rows shown in the list; click positions index into it, so it has to hold the same rows in
     * the same order as the adapter.
     */
    private final List<Waybill> waybillList = new ArrayList<>();
    /**
     * Area lookup filled by queryAreaSuccess; a lookup of a key it lacks, including any lookup
     * before the area reply arrives, gives a null alias.
     */
    private Map<String, String> map = new HashMap<>();
    private String phone;
    /**
     * Set in onSubscribe and disposed in onDestroyView, so one subscription is open per created
     * view.
     */
    private Disposable createdWaybillSubscription;

    /** For the fragment manager, which makes the fragment again with its arguments. */
    public WaybillFragment() {
    }

    /**
     * The status lives in the arguments bundle, so getWaybillStatus can read it back after the
     * no-argument constructor recreates the fragment; a null Short throws when putShort unboxes
     * it.
     */
    public WaybillFragment(Short waybillStatus){
        Bundle arguments = new Bundle();
        arguments.putShort("waybillStatus", waybillStatus);
        setArguments(arguments);
    }

    @Override
    protected WaybillPresenter loadPresenter() {
        return new WaybillPresenter();
    }

    @Override
    protected void initView() {
        // The adapter is created and attached before any listener below is registered on it.
        waybillListAdapter = new WaybillListAdapter(R.layout.item_waybill, getContext());
        waybillRecyclerView.setAdapter(waybillListAdapter);
        waybillRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));

        // 注册列表项点击事件
        waybillListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 跳转到运单详情
                Intent intent = new Intent(getActivity(), WaybillDetailsActivity.class);
                // The adapter position indexes waybillList, the list last passed to setList.
                intent.putExtra("waybill", waybillList.get(position));
                // All three screens use request code 1001; onActivityResult refreshes only when
                // such a screen returns 1002.
                startActivityForResult(intent, 1001);
            }
        });

        // 注册点击事件
        waybillListAdapter.addChildClickViewIds(R.id.btn_send, R.id.btn_load, R.id.btn_unload);
        waybillListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.btn_load:
                        // 跳转至"装货信息填写"界面
                        Intent loadIntent = new Intent(getActivity(), WaybillLoadAmountActivity.class);
                        loadIntent.putExtra("waybill", waybillList.get(position));
                        startActivityForResult(loadIntent, 1001);
                        break;
                    case R.id.btn_unload:
                        // 跳转至"卸货信息填写"界面
                        Intent unloadIntent = new Intent(getActivity(), WaybillUnloadAmountActivity.class);
                        unloadIntent.putExtra("waybill", waybillList.get(position));
                        startActivityForResult(unloadIntent, 1001);
                        break;
                    case R.id.btn_send:
                        String telNumber = "";
                        // Status 1 calls the sender's number, and every other status calls the
                        // receiver's.
                        if (waybillList.get(position).getWaybillStatus() == 1){
                            // 拨打发货方电话
                            telNumber = waybillList.get(position).getSendPhone();
                        } else {
                            // 拨打收货方电话
                            telNumber = waybillList.get(position).getReceivePhone();
                        }
                        // A null or empty number places no call.
                        if (!TextUtils.isEmpty(telNumber)){
                            // 拨打电话
                            PhoneUtils.getInstance().makeCallPhone(telNumber, getActivity());
                        }
                        break;
                }
            }
        });

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 is what makes queryWaybillListSuccess replace the list instead of
                // appending to it.
                pageNo = 1;
                WaybillListParameters queryParams = new WaybillListParameters();
                queryParams.setPageNo(pageNo);
                queryParams.setPageSize(pageSize);
                queryParams.setWaybillStatus(getWaybillStatus());
                queryParams.setVersionCode(AppInfo.getVersionCode(getContext()));
                mPresenter.queryWaybillList(queryParams);
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Ceiling division: total 25 with pageSize 10 gives 25 % 10 = 5, so 2 + 1 = 3
                // pages; total 20 gives 2; total 0 gives 0.
                int pages = total % pageSize == 0 ? total / pageSize : total / pageSize + 1;
                // pageNo is raised before the check, so with 3 pages and pageNo 3 the next pull
                // computes 4 and sends no request.
                pageNo += 1;
                if (pageNo <= pages) {
                    WaybillListParameters queryParams = new WaybillListParameters();
                    queryParams.setPageNo(pageNo);
                    queryParams.setPageSize(pageSize);
                    queryParams.setWaybillStatus(getWaybillStatus());
                    queryParams.setVersionCode(AppInfo.getVersionCode(getContext()));
                    mPresenter.queryWaybillList(queryParams);
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    @Override
    protected void initData() {
        WaybillListParameters queryParams = new WaybillListParameters();
        queryParams.setWaybillStatus(getWaybillStatus());
        // Area names are requested next to the first list load; a page that arrives before the
        // area reply gets null aliases.
        mPresenter.queryArea();
        // autoRefresh fires the onRefresh listener above, which loads page 1.
        smartRefreshLayout.autoRefresh();

        // 收到运单创建结果后刷新列表
        RxBus.getDefault().toObservable(CreateWaybillResult.class).subscribe(new Observer<CreateWaybillResult>() {
            @Override
            public void onSubscribe(Disposable d) {
                createdWaybillSubscription = d;
            }

            @Override
            public void onNext(CreateWaybillResult result) {
                // ButterKnife's unbind sets this field to null, so an event can come in while no
                // view is bound.
                if (smartRefreshLayout != null) {
                    smartRefreshLayout.autoRefresh();
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });

    }

    @Override
    public void onDestroyView() {
        // initData subscribes again when the view is made again
        createdWaybillSubscription.dispose();
        super.onDestroyView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_waybill;
    }

    @Override
    public int getTabTextId() {
        return 0;
    }

    @Override
    public int getTabImageId() {
        return 0;
    }

    @Override
    public WaybillListParameters getWaybillListParameters() {
        return null;
    }

    /**
     * getShort returns 0 when the key is absent, and requireArguments throws when no arguments
     * were set.
     */
    public Short getWaybillStatus(){
        return requireArguments().getShort("waybillStatus");
    }

    @Override
    public void queryWaybillListSuccess(ResultList<Waybill> result) {
        // Each non-empty province, city and county field of a row gets its alias from the area
        // map; empty fields keep their alias unchanged.
        List<Waybill> waybills = result.getList();
        for (int i = 0; i < waybills.size(); ++i) {
            Waybill waybill = waybills.get(i);
            if (!TextUtils.isEmpty(waybill.getSendProvince())) {
                waybill.setSendProvinceAlias(map.get(waybill.getSendProvince()));
            }
            if (!TextUtils.isEmpty(waybill.getSendCity())) {
                waybill.setSendCityAlias(map.get(waybill.getSendCity()));
            }
            if (!TextUtils.isEmpty(waybill.getSendCounty())) {
                waybill.setSendCountyAlias(map.get(waybill.getSendCounty()));
            }
            if (!TextUtils.isEmpty(waybill.getReceiveProvince())) {
                waybill.setReceiveProvinceAlias(map.get(waybill.getReceiveProvince()));
            }
            if (!TextUtils.isEmpty(waybill.getReceiveCity())) {
                waybill.setReceiveCityAlias(map.get(waybill.getReceiveCity()));
            }
            if (!TextUtils.isEmpty(waybill.getReceiveCounty())) {
                waybill.setReceiveCountyAlias(map.get(waybill.getReceiveCounty()));
            }
        }
        // Page 1 replaces the rows, and any later page is appended after the rows already held.
        if (pageNo == 1) {
            waybillList.clear();
            waybillList.addAll(waybills);
        } else {
            waybillList.addAll(waybills);
        }
        // Each reply refreshes total, so the page count follows the server's latest figure.
        total = result.getTotal();
        // The adapter is given the same list that the click listeners index into.
        waybillListAdapter.setList(waybillList);
        smartRefreshFinish();
    }

    @Override
    public void queryWaybillListFail(String msg) {
        ToastUtils.showShort(msg);
        // A failed load-more steps back, so the next one asks for the same page again.
        if (pageNo > 1) {
            pageNo--;
        }
        smartRefreshFinish();
    }

    @Override
    public void queryAreaSuccess(Map<String, String> result) {
        // Clearing and then filling keeps the same map instance, which getAreaMap hands out.
        map.clear();
        map.putAll(result);
    }

    @Override
    public Map<String, String> getAreaMap() {
        // Returns the live map, so callers see later replacements of its contents.
        return map;
    }

    private void smartRefreshFinish() {
        smartRefreshLayout.finishRefresh();
        // Same ceiling division as in onLoadMore.
        int pages = total % pageSize == 0 ? total / pageSize : total / pageSize + 1;
        // Example: total 25 gives 3 pages, so pageNo 2 leaves load-more open and pageNo 3 marks no
        // more data; 0 or 1 pages always mark no more data.
        if (pageNo < pages && pages != 1) {
            smartRefreshLayout.finishLoadMore();
        } else {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
        // The empty view is set only when the adapter holds no rows after the reply.
        if (waybillListAdapter != null && waybillListAdapter.getData().size() == 0) {
            waybillListAdapter.setEmptyView(R.layout.item_no_data);
        }
    }

    /**
     * 接收当前App 其他Activity发来的信息
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Only code 1001 with result 1002 reloads the list; any other result leaves it as it is.
        if (requestCode == 1001 && resultCode == 1002){
            smartRefreshLayout.autoRefresh();
        }
    }
}
