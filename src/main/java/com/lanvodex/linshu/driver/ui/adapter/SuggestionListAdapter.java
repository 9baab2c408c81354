/*
 * Renders one feedback row: the code in 【】 brackets ahead of the content, a handled or unhandled
 * status, the submission time, and a reply line that appears only for handled items.
 */
package com.lanvodex.linshu.driver.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanvodex.linshu.driver.R;
import com.lanvodex.linshu.driver.data.entity.Suggestion;
import com.lanvodex.linshu.driver.utils.DateUtils;

public class SuggestionListAdapter extends BaseQuickAdapter<Suggestion, BaseViewHolder> {

    public SuggestionListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Suggestion item) {
        String fbStatus = item.getFbStatus() ? "已处理" : "未处理";
        helper.setText(R.id.tv_suggestion_code, "【" + item.getFbCode() + "】" + item.getFbContent())
                .setText(R.id.tv_suggestion_status, fbStatus)
                .setText(R.id.tv_create_time, DateUtils.convertToString(item.getFbTime(), "yyyy-MM-dd HH:mm:ss"));
        // Both branches set visibility and text because holders are recycled; without the else
        // branch, an unhandled row could show an earlier row's reply. A handled item with a null
        // reply shows only "答复：".
        if (item.getFbStatus()) {
            helper.setVisible(R.id.tv_result, true)
                    .setText(R.id.tv_result, "答复：" + (item.getFbResult() != null ? item.getFbResult() : ""));
        } else {
            helper.setVisible(R.id.tv_result, false)
                    .setText(R.id.tv_result, "");
        }
    }
}
