/*
 * Shows each image URL string in a grid cell for viewing only, with the delete icon hidden, and
 * Glide loads the URL built by GlideUrlUtils.glideUrl into im_elec.
 */
package com.lanvodex.linshu.driver.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanvodex.linshu.driver.R;
import com.lanvodex.linshu.driver.utils.GlideUrlUtils;

public class ImageListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ImageListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        // The icon is hidden on every bind, so this list never offers removal, even on a recycled
        // holder.
        holder.getView(R.id.im_delete).setVisibility(View.GONE);
        // DiskCacheStrategy.ALL keeps both the source and resized images on disk, so scrolling
        // back reuses them without fetching them again.
        Glide.with(getContext())
                .load(GlideUrlUtils.glideUrl(item))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into((ImageView) holder.getView(R.id.im_elec));
    }
}
