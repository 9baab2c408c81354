/*
 * Lists the driver's withdrawal records page by page and opens the details screen for a tapped
 * record. Pull-to-refresh asks the presenter for page 1, and load-more asks for the next page
 * while it stays within the page count derived from the last total. The presenter replies through
 * the success or fail method, and both end in smartRefreshFinish, which closes the animations and
 * decides whether load-more stays open. initData starts the first load through autoRefresh.
 */
package com.lanvodex.linshu.driver.ui.fragment;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lanvodex.linshu.driver.R;
import com.lanvodex.linshu.driver.base.BaseFragment;
import com.lanvodex.linshu.driver.contract.WithdrawListContract;
import com.lanvodex.linshu.driver.data.entity.DriverWithdrawalLog;
import com.lanvodex.linshu.driver.data.entity.ResultList;
import com.lanvodex.linshu.driver.data.entity.params.PagesParameters;
import com.lanvodex.linshu.driver.presenter.WithdrawListPresenter;
import com.lanvodex.linshu.driver.ui.activity.WithdrawDetailsActivity;
import com.lanvodex.linshu.driver.ui.adapter.WithdrawListAdapter;
import com.lanvodex.linshu.driver.utils.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class WithdrawListFragment extends BaseFragment<WithdrawListPresenter> implements WithdrawListContract.View {
    @BindView(R.id.refreshLayout) SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.withdraw_recyclerview) RecyclerView withdrawRecyclerview;
    /**
     * Page last asked for: 1 after a refresh, raised by load-more, lowered again on a failed
     * load-more.
     */
    private int pageNo;
    private int pageSize = 10;
    /**
     * Row count from the last successful reply; until then it is 0, which gives 0 pages.
     */
    private int total;
    /**
     * Rows shown; tap positions index into it, so it must match the adapter's order.
     */
    private List<DriverWithdrawalLog> driverWithdrawalLogList = new ArrayList<>();
    private WithdrawListAdapter withdrawListAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_withdraw_list;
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
    protected WithdrawListPresenter loadPresenter() {
        return new WithdrawListPresenter();
    }

    @Override
    protected void initView() {
        withdrawListAdapter = new WithdrawListAdapter(R.layout.item_withdraw);
        withdrawRecyclerview.setAdapter(withdrawListAdapter);
        withdrawRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        // Item点击事件
        withdrawListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 跳转至提现详情界面
                Intent intent = new Intent(getActivity(), WithdrawDetailsActivity.class);
                // The adapter position indexes driverWithdrawalLogList, the list last given to
                // setList.
                intent.putExtra("driverWithdrawalLog", driverWithdrawalLogList.get(position));
                // Started without a request code, so returning from details does not reload the
                // list.
                startActivity(intent);
            }
        });

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Page 1 makes the success reply replace the list instead of appending.
                pageNo = 1;
                PagesParameters queryParams = new PagesParameters();
                queryParams.setPageNo(pageNo);
                queryParams.setPageSize(pageSize);
                mPresenter.queryDriverWithdrawalLogList(queryParams);
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Ceiling division: total 11 with pageSize 10 gives 1 + 1 = 2 pages; total 10
                // gives 1.
                int pages = total % pageSize == 0 ? total / pageSize : total / pageSize + 1;
                pageNo += 1;
                if (pageNo <= pages) {
                    PagesParameters queryParams = new PagesParameters();
                    queryParams.setPageNo(pageNo);
                    queryParams.setPageSize(pageSize);
                    mPresenter.queryDriverWithdrawalLogList(queryParams);
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    @Override
    protected void initData() {
        // autoRefresh fires the onRefresh listener, which asks for page 1.
        smartRefreshLayout.autoRefresh();
    }

    private void smartRefreshFinish() {
        smartRefreshLayout.finishRefresh();
        int pages = total % pageSize == 0 ? total / pageSize : total / pageSize + 1;
        // Load-more stays open only while pageNo is below the page count, for example page 1 of 2;
        // otherwise it is marked as having no more data.
        if (pageNo < pages && pages != 1) {
            smartRefreshLayout.finishLoadMore();
        } else {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
        if (withdrawListAdapter != null && withdrawListAdapter.getData().size() == 0) {
            withdrawListAdapter.setEmptyView(R.layout.item_no_data);
        }
    }

    @Override
    public void queryDriverWithdrawalLogListSuccess(ResultList<DriverWithdrawalLog> result) {
        List<DriverWithdrawalLog> withdrawalLogList = result.getList();
        // Page 1 replaces the held rows, and later pages are appended.
        if (pageNo == 1) {
            driverWithdrawalLogList.clear();
            driverWithdrawalLogList.addAll(withdrawalLogList);
        } else {
            driverWithdrawalLogList.addAll(withdrawalLogList);
        }
        // total follows the latest reply, so the page count can change between loads.
        total = result.getTotal();
        withdrawListAdapter.setList(driverWithdrawalLogList);
        smartRefreshFinish();
    }

    @Override
    public void queryDriverWithdrawalLogListFail(String msg) {
        // The server message is shown before the page number is adjusted and the animations
        // closed.
        ToastUtils.showShort(msg);
        // A failed load-more steps back, so the next one asks for the same page again.
        if (pageNo > 1) {
            pageNo--;
        }
        smartRefreshFinish();
    }
}
