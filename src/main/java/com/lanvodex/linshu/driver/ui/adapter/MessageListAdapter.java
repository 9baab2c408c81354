/*
 * Renders one message row: the content text, a read or unread label, and the creation time
 * formatted by DateUtils as yyyy-MM-dd HH:mm:ss.
 */
package com.lanvodex.linshu.driver.ui.adapter;

import android.content.Context;
import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanvodex.linshu.driver.R;
import com.lanvodex.linshu.driver.data.entity.MessageBean;
import com.lanvodex.linshu.driver.utils.DateUtils;

public class MessageListAdapter extends BaseQuickAdapter<MessageBean, BaseViewHolder> {
    private Context context;

    public MessageListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public MessageListAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBean item) {
        // The same getMsgRead flag sets both the label and its colour, so a read message shows 已读
        // in gray and an unread one shows 未读 in colorPrimary, read through getContext().
        helper.setText(R.id.tv_notify_content, item.getMsgContent())
                .setText(R.id.tv_is_read, item.getMsgRead() ? "已读" : "未读")
                .setTextColor(R.id.tv_is_read,
                        item.getMsgRead() ? Color.GRAY : getContext().getResources().getColor(R.color.colorPrimary))
                .setText(R.id.tv_create_time, DateUtils.convertToString(item.getMsgCreateTime(), "yyyy-MM-dd HH:mm:ss"));
    }


}
