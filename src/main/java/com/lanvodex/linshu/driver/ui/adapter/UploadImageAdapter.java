/*
 * Binds each receipt to a grid cell: the delete icon appears unless the receipt is marked
 * non-deletable, and the image is either a built-in add placeholder or the receipt path loaded
 * through Glide.
 */
package com.lanvodex.linshu.driver.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanvodex.linshu.driver.R;
import com.lanvodex.linshu.driver.data.entity.WaybillElectronicalReceipt;
import com.lanvodex.linshu.driver.utils.GlideUrlUtils;

public class UploadImageAdapter extends BaseQuickAdapter<WaybillElectronicalReceipt, BaseViewHolder> {

    public UploadImageAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, WaybillElectronicalReceipt item) {
        // Both visibility states are set on purpose, since a recycled holder keeps the previous
        // item's state.
        if (item.getNonDelete()) {
            holder.getView(R.id.im_delete).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.im_delete).setVisibility(View.VISIBLE);
        }
        // A path equal to "add" marks the placeholder cell, which shows upload_add_img from
        // resources; any other path is loaded as a URL and cached on disk. The path must not be
        // null here, because equals is called on it.
        if (item.getPath().equals("add")) {
            Glide.with(getContext())
                    .load(R.mipmap.upload_add_img)
                    .into((ImageView) holder.getView(R.id.im_elec));
        } else {
            Glide.with(getContext())
                    .load(GlideUrlUtils.glideUrl(item.getPath()))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into((ImageView) holder.getView(R.id.im_elec));
        }

    }
}
