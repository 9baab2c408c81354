/*
 * Shows the unread message count and embeds the message list as a child fragment. On data load it
 * asks the presenter for the count. When a count arrives it updates its own label and forwards the
 * same result to MainActivity when hosted there. The list fragment routes its read-all result back
 * through the same method.
 */
package com.lanvodex.linshu.driver.ui.fragment;

import android.widget.TextView;

import butterknife.BindView;

import com.lanvodex.linshu.driver.R;
import com.lanvodex.linshu.driver.base.BaseFragment;
import com.lanvodex.linshu.driver.contract.MessageContract;
import com.lanvodex.linshu.driver.data.entity.MessageCount;
import com.lanvodex.linshu.driver.presenter.MessagePresenter;
import com.lanvodex.linshu.driver.ui.activity.MainActivity;

/**
 * 消息: 未读数量和消息列表
 */
public class MessageFragment extends BaseFragment<MessagePresenter> implements MessageContract.View {

    @BindView(R.id.tv_unread_count)
    TextView tvUnreadCount;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_message;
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
    protected MessagePresenter loadPresenter() {
        return new MessagePresenter();
    }

    @Override
    protected void initView() {
        // Adds the list only when none is attached yet, so a recreated fragment keeps its restored
        // child instead of stacking a second one.
        if (getChildFragmentManager().findFragmentById(R.id.fl_message_list) == null) {
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.fl_message_list, new MessageListFragment())
                    .commit();
        }
    }

    @Override
    protected void initData() {
        mPresenter.queryUnReadMessageCount();
    }

    /**
     * 未读数量; 首页的角标随之更新
     */
    @Override
    public void queryUnReadMessageCountSuccess(MessageCount messageCount) {
        Integer count = messageCount.getCount();
        // A null count is shown as 0.
        tvUnreadCount.setText(getString(R.string.message_unread_count, count == null ? 0 : count));
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).queryUnReadMessageCountSuccess(messageCount);
        }
    }
}
