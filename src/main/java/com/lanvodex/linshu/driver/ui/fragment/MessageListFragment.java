/*
 * Pages through messages with a SmartRefreshLayout. A refresh resets pageNo to 1, load-more moves
 * to the next page while pages remain, and both reach the presenter through queryMessageList. Each
 * success either replaces or extends messageList, records the server total and calls
 * smartRefreshFinish, which ends the spinners and decides whether more can load. Marking all as
 * read starts a fresh refresh and passes the returned count up to the parent MessageFragment.
 */
package com.lanvodex.linshu.driver.ui.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanvodex.linshu.driver.R;
import com.lanvodex.linshu.driver.base.BaseActivity;
import com.lanvodex.linshu.driver.base.BaseFragment;
import com.lanvodex.linshu.driver.contract.MessageListContract;
import com.lanvodex.linshu.driver.data.entity.MessageBean;
import com.lanvodex.linshu.driver.data.entity.MessageCount;
import com.lanvodex.linshu.driver.data.entity.ResultList;
import com.lanvodex.linshu.driver.data.entity.params.MessageListParams;
import com.lanvodex.linshu.driver.presenter.MessageListPresenter;
import com.lanvodex.linshu.driver.ui.adapter.MessageListAdapter;
import com.lanvodex.linshu.driver.utils.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息列表: 下拉刷新第 1 页, 上拉加载下一页; 全部标记已读
 */
public class MessageListFragment extends BaseFragment<MessageListPresenter> implements MessageListContract.View {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.message_recyclerview)
    RecyclerView messageRecyclerview;

    /**
     * 消息类型; 为空时查询全部类型
     */
    private Short msgType;
    /**
     * Current page, set to 1 on each refresh; it is 0 until the first refresh runs.
     */
    private int pageNo;
    private int pageSize = 10;
    /**
     * Total message count from the last successful response; the page count is derived from it by
     * ceiling division by pageSize.
     */
    private int total;
    /**
     * Holds the loaded pages; cleared only when page 1 arrives.
     */
    private List<MessageBean> messageList = new ArrayList<>();
    private MessageListAdapter messageListAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_message_list;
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
    protected MessageListPresenter loadPresenter() {
        return new MessageListPresenter();
    }

    @Override
    protected void initView() {
        messageListAdapter = new MessageListAdapter(R.layout.item_message, getActivity());
        messageRecyclerview.setAdapter(messageListAdapter);
        messageRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNo = 1;
                queryMessageList();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Ceiling division: a total of 25 with pageSize 10 gives 3 pages, 20 gives 2 and 0
                // gives 0.
                int pages = total % pageSize == 0 ? total / pageSize : total / pageSize + 1;
                // pageNo is advanced before the check. At the last page the listener ends with no
                // more data, and pageNo stays one past the end until the next refresh.
                pageNo += 1;
                if (pageNo <= pages) {
                    queryMessageList();
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Starts the first load through the refresh listener, which sets pageNo to 1.
        smartRefreshLayout.autoRefresh();
    }

    private void queryMessageList() {
        MessageListParams params = new MessageListParams();
        params.setPageNo(pageNo);
        params.setPageSize(pageSize);
        params.setMsgType(msgType);
        mPresenter.queryMessageList(params);
    }

    @OnClick(R.id.tv_read_all)
    public void readAll(View view) {
        mPresenter.readAllMessage(msgType);
    }

    private void smartRefreshFinish() {
        smartRefreshLayout.finishRefresh();
        // More pages remain only while the current page is before the last. With 25 messages,
        // pages 1 and 2 allow more and page 3 ends with no more data; one page or none always ends
        // it.
        int pages = total % pageSize == 0 ? total / pageSize : total / pageSize + 1;
        if (pageNo < pages && pages != 1) {
            smartRefreshLayout.finishLoadMore();
        } else {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
        // If the list is empty after any finish, the no-data layout is shown.
        if (messageListAdapter != null && messageListAdapter.getData().size() == 0) {
            messageListAdapter.setEmptyView(R.layout.item_no_data);
        }
    }

    @Override
    public void queryMessageListSuccess(ResultList<MessageBean> resultList) {
        if (pageNo == 1) {
            messageList.clear();
        }
        // New rows go after earlier pages, so the list order follows the order of requests.
        messageList.addAll(resultList.getList());
        total = resultList.getTotal();
        messageListAdapter.setList(messageList);
        smartRefreshFinish();
    }

    @Override
    public void queryMessageListFail(String error) {
        ToastUtils.showShort(error);
        // A failed load-more steps back, so the next one asks for the same page again.
        if (pageNo > 1) {
            pageNo--;
        }
        smartRefreshFinish();
    }

    /**
     * 全部已读后刷新列表, 未读数量交给消息页
     */
    @Override
    public void readAllMessageSuccess(MessageCount messageCount) {
        // Reloads from page 1 through the refresh listener.
        smartRefreshLayout.autoRefresh();
        if (getParentFragment() instanceof MessageFragment) {
            ((MessageFragment) getParentFragment()).queryUnReadMessageCountSuccess(messageCount);
        }
    }

    @Override
    public void readAllMessageFail(String error) {
        ToastUtils.showShort(error);
    }

    /**
     * Casts the host to BaseActivity, so this needs the fragment to be attached to one.
     */
    public void showLoadingDialog() {
        ((BaseActivity) getActivity()).showLoadingDialog();
    }

    public void closeLoadingDialog() {
        ((BaseActivity) getActivity()).closeLoadingDialog();
    }
}
