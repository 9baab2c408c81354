/*
 * Renders one waybill card. When the waybill has electronic receipts, it nests a five-column
 * ImageListAdapter grid, and a tap on a thumbnail opens a PictureSelector preview. Status 1 shows
 * the button row with the load button, status 4 shows it with the unload button, and every other
 * status hides the row.
 */
package com.lanvodex.linshu.driver.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanvodex.linshu.driver.R;
import com.lanvodex.linshu.driver.data.entity.Waybill;
import com.lanvodex.linshu.driver.utils.DateUtils;
import com.lanvodex.linshu.driver.utils.GlideEngine;
import com.lanvodex.linshu.driver.utils.WaybillUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class WaybillListAdapter extends BaseQuickAdapter<Waybill, BaseViewHolder> {
    /**
     * Must be an Activity passed through the two-argument constructor, because the receipt click
     * handler casts it to open the preview.
     */
    private Context context;

    public WaybillListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public WaybillListAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
    }

    /**
     * These fields are overwritten on every bind that has receipts, so they point only at the most
     * recently bound card's grid; each click listener uses its own captured list.
     */
    private ImageListAdapter imageListAdapter;
    private RecyclerView imageRecyclerView;

    @Override
    protected void convert(BaseViewHolder helper, Waybill item) {
        // The origin address joins county and street with a space and uses "" for empty parts, so
        // a missing county leaves a leading space.
        helper.setText(R.id.waybill_code, item.getWaybillCode())
                .setText(R.id.waybill_status, WaybillUtils.getWaybillStatus(item.getWaybillStatus()))
                .setText(R.id.orgin_province, item.getSendProvinceAlias())
                .setText(R.id.orgin_city, item.getSendCityAlias())
                .setText(R.id.destination_province, item.getReceiveProvinceAlias())
                .setText(R.id.destination_city, item.getReceiveCityAlias())
                .setText(R.id.goods_info, WaybillUtils.getGoodsInfo(item))
                .setText(R.id.orgin_address, (TextUtils.isEmpty(item.getSendCountyAlias()) ? "" : item.getSendCountyAlias()) + " " + (TextUtils.isEmpty(item.getSendAddress()) ? "" : item.getSendAddress()))
                .setText(R.id.send_time, item.getSendTime() != null ? DateUtils.convertToString(item.getSendTime(), "yyyy-MM-dd") : "");

        // For any status other than 1, the label goes back to the receiver text, because a
        // recycled holder still carries the previous label.
        if(item.getWaybillStatus()==1) {
            helper.setGone(R.id.btn_layout,false)
                    .setText(R.id.btn_send,"联系装货人")
                    .setGone(R.id.btn_load,false)
                    .setGone(R.id.btn_unload,true);
        } else {
            helper.setText(R.id.btn_send,"联系收货人");
        }
        //待卸货状态，显示卸货按钮
        if(item.getWaybillStatus()  == 4) {
            helper.setGone(R.id.btn_layout,false)
                    .setGone(R.id.btn_load,true)
                    .setGone(R.id.btn_unload,false);
        }

        //其余状态(已卸货、待结算、已取消等)全部隐藏按钮
        if(item.getWaybillStatus()  != 1 && item.getWaybillStatus()  != 4) {
            helper.setGone(R.id.btn_layout,true);
        }

        if (item.getElectronicalReceiptList() != null && item.getElectronicalReceiptList().size() > 0) {
            helper.setGone(R.id.ly_elec, false);
            imageRecyclerView = helper.getView(R.id.ry_im_elec);
            imageListAdapter = new ImageListAdapter(R.layout.item_image_waybill);
            imageRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5, GridLayoutManager.VERTICAL, false));
            imageRecyclerView.setAdapter(imageListAdapter);
            // The list feeds the String-typed ImageListAdapter, so each element is a URL string,
            // and toString below gives that string itself.
            imageListAdapter.setList(item.getElectronicalReceiptList());
            List<LocalMedia> electronicalReceiptUrlList = new ArrayList<>();
            // The media list is built in grid order, so the tapped position picks the matching
            // preview entry.
            for (int index = 0; index < item.getElectronicalReceiptList().size(); index++) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(item.getElectronicalReceiptList().get(index).toString());
                electronicalReceiptUrlList.add(localMedia);
            }
            imageListAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    PictureSelector.create((Activity) context)
                            .themeStyle(R.style.picture_default_style)
                            .isNotPreviewDownload(true)
                            .imageEngine(GlideEngine.createGlideEngine())
                            .openExternalPreview(position, electronicalReceiptUrlList);
                }
            });
        } else {
            // A null or empty list hides the section, so a recycled card drops the previous row's
            // receipts.
            helper.setGone(R.id.ly_elec, true);
        }

    }
}
