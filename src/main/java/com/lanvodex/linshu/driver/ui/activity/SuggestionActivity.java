/*
 * Shows the driver's complaints and suggestions as a paged list with pull-to-refresh and
 * load-more, and opens the screen for creating a new one. Both gestures build a PagesParameters
 * for the page in pageNo and pass it to the presenter. The presenter answers through
 * querySuggestionListSuccess or querySuggestionListFail, which update the shared list, total and
 * pageNo and then call smartRefreshFinish to close the gestures. Page 1 replaces the list and
 * later pages append to it, so pageNo must stay set from each request until its answer arrives.
 */
package com.lanvodex.linshu.driver.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvodex.linshu.driver.R;
import com.lanvodex.linshu.driver.base.BaseActivity;
import com.lanvodex.linshu.driver.contract.SuggestionContract;
import com.lanvodex.linshu.driver.data.entity.ResultList;
import com.lanvodex.linshu.driver.data.entity.Suggestion;
import com.lanvodex.linshu.driver.data.entity.params.PagesParameters;
import com.lanvodex.linshu.driver.presenter.SuggestionPresenter;
import com.lanvodex.linshu.driver.ui.adapter.SuggestionListAdapter;
import com.lanvodex.linshu.driver.utils.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能说明： 投诉建议页面
 */
public class SuggestionActivity extends BaseActivity<SuggestionPresenter> implements SuggestionContract.View {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.suggestion_recyclerview)
    RecyclerView suggestionRecyclerview;

    private SuggestionListAdapter suggestionListAdapter;

    /**
     * Page last requested, counted from 1. It stays 0 until the first refresh runs, and the result
     * callbacks read it to choose between replacing and appending.
     */
    private int pageNo;
    /**
     * Item count from the last successful response. With pageSize it gives the page count that
     * stops load-more.
     */
    private int total;
    private int pageSize = 10;
    /**
     * Rows gathered across loaded pages. The adapter is handed this same list on every success.
     */
    private List<Suggestion> suggestionList = new ArrayList<>();
    @Override
    protected SuggestionPresenter loadPresenter() {
        return new SuggestionPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_suggestion;
    }

    @Override
    protected void initView() {
        setTitle("投诉建议");
        setActionBarIsVisible(true);
        suggestionListAdapter = new SuggestionListAdapter(R.layout.item_suggestion);
        suggestionRecyclerview.setAdapter(suggestionListAdapter);
        suggestionRecyclerview.setLayoutManager(new LinearLayoutManager(this,
                RecyclerView.VERTICAL,false));
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts from the first page, so the success callback clears
                // the old rows.
                pageNo = 1;
                // 获取投诉建议列表数据
                PagesParameters pagesParameters = new PagesParameters();
                pagesParameters.setPageNo(pageNo);
                pagesParameters.setPageSize(pageSize);
                mPresenter.querySuggestionList(pagesParameters);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Rounds up: a total of 23 with pageSize 10 gives 3 pages, and a total of 20 gives
                // 2.
                int pageCount = total % pageSize == 0 ? total / pageSize : total / pageSize + 1;
                // pageNo moves forward before the check. Once it passes pageCount, no request is
                // sent and the footer shows that no more data exists.
                pageNo++;
                if (pageNo <= pageCount) {
                    // 获取投诉建议列表数据
                    PagesParameters pagesParameters = new PagesParameters();
                    pagesParameters.setPageNo(pageNo);
                    pagesParameters.setPageSize(pageSize);
                    mPresenter.querySuggestionList(pagesParameters);
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    @Override
    protected void initData() {
        // autoRefresh fires the refresh listener set in initView, so the first page loads the same
        // way as a pull gesture.
        smartRefreshLayout.autoRefresh();
    }

    @Override
    public void querySuggestionListSuccess(ResultList<Suggestion> results) {
        // Page 1 replaces the rows, and any later page appends to them.
        if (pageNo == 1) {
            suggestionList.clear();
            suggestionList.addAll(results.getList());
        } else {
            suggestionList.addAll(results.getList());
        }
        // total is set before smartRefreshFinish, so the page count it computes reflects this
        // response.
        total = results.getTotal();
        suggestionListAdapter.setList(suggestionList);
        smartRefreshFinish();
    }

    @Override
    public void querySuggestionListFail(String message) {
        ToastUtils.showShort(message);
        // A failed load-more leaves its page to be asked for again.
        if (pageNo > 1) {
            pageNo--;
        }
        smartRefreshFinish();
    }

    @OnClick(R.id.btn_create_suggestion)
    public void createSuggestion(View view){
        Intent intent=new Intent(this, SuggestionCreateActivity.class);
        // Request code 1001 is the one onActivityResult matches before it refreshes the list.
        startActivityForResult(intent,1001);
    }

    private void smartRefreshFinish(){
        smartRefreshLayout.finishRefresh();
        int pageCount = total % pageSize == 0 ? total / pageSize : total / pageSize + 1;
        // Load-more stays open only while pages remain. With a total of 23 and pageNo 1, 1 < 3, so
        // more can load; at pageNo 3 the footer shows no more data.
        if (pageNo < pageCount && pageCount != 1) {
            smartRefreshLayout.finishLoadMore();
        } else {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        }

        // The empty view is set only when the adapter holds no rows at all.
        if (suggestionListAdapter != null && suggestionListAdapter.getData().size() == 0) {
            suggestionListAdapter.setEmptyView(R.layout.item_no_data);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 新建投诉建议成功返回后刷新列表
        if (requestCode == 1001 && resultCode == 1002) {
            // 1002 is the result code SuggestionCreateActivity sets after a successful submit.
            smartRefreshLayout.autoRefresh();
        }
    }
}
