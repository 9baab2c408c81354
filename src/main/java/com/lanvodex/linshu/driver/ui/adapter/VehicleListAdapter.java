/*
 * Renders one vehicle card. The authentication status picks the background, the vehicle icon and
 * the status badge. A tractor type puts "车头-" before the plate and shows the trailer line. The
 * trailer line holds either the trailer plate in black or a red prompt to fill it in, with both
 * colours read from the stored context.
 */
package com.lanvodex.linshu.driver.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lanvodex.linshu.driver.R;
import com.lanvodex.linshu.driver.data.entity.Vehicle;

public class VehicleListAdapter extends BaseQuickAdapter<Vehicle, BaseViewHolder> {
    /**
     * Must come from the two-argument constructor, because convert reads the trailer text colours
     * through it.
     */
    private Context context;

    public VehicleListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public VehicleListAdapter(int layoutResId, Context context) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Vehicle item) {

        // Statuses 1 and 3 reuse status 0's gray background and unverified icon and change only
        // the badge; only status 2 uses the light blue background and the verified icon. A value
        // outside 0 to 3 leaves all three views as the holder last had them.
        switch (item.getAuthStatus()) {
            case 0:  //未认证
                helper.setBackgroundResource(R.id.ly_circle, R.drawable.auth_gray_background)
                        .setImageResource(R.id.iv_iconImage, R.mipmap.vehicle_no_auth)
                        .setImageResource(R.id.iv_statusImage, R.mipmap.auth_no);
                break;
            case 1:  //1待审核
                helper.setBackgroundResource(R.id.ly_circle, R.drawable.auth_gray_background)
                        .setImageResource(R.id.iv_iconImage, R.mipmap.vehicle_no_auth)
                        .setImageResource(R.id.iv_statusImage, R.mipmap.authing);
                break;
            case 2:  //认证
                helper.setBackgroundResource(R.id.ly_circle, R.drawable.auth_light_blue_background)
                        .setImageResource(R.id.iv_iconImage, R.mipmap.vehicle_auth)
                        .setImageResource(R.id.iv_statusImage, R.mipmap.auth);
                break;
            case 3:  //3驳回
                helper.setBackgroundResource(R.id.ly_circle, R.drawable.auth_gray_background)
                        .setImageResource(R.id.iv_iconImage, R.mipmap.vehicle_no_auth)
                        .setImageResource(R.id.iv_statusImage, R.mipmap.auth_fail);
                break;
        }

        // For example, a type containing "牵引" with plate A123 shows "车头-A123"; a null type goes to
        // the plain-plate branch.
        if (item.getVehicleType() != null && item.getVehicleType().contains("牵引")) {
            helper.setText(R.id.tv_vehicle_num, "车头-" + item.getVehicleNum());
            //显示拖车
            helper.setVisible(R.id.tv_trailer_num, true);
        } else {
            helper.setText(R.id.tv_vehicle_num, item.getVehicleNum());
            //隐藏拖车
            helper.setGone(R.id.tv_trailer_num, true);
        }
        // This runs for every vehicle, so the trailer text is filled in even when the line was
        // hidden above.
        if (item.getTrailerNum() != null) {
            helper.setText(R.id.tv_trailer_num, "挂车-" + item.getTrailerNum())
                    .setTextColor(R.id.tv_trailer_num, context.getResources().getColor(R.color.colorBlack));
        } else {
            helper.setText(R.id.tv_trailer_num, "请补填挂车信息后提交")
                    .setTextColor(R.id.tv_trailer_num, context.getResources().getColor(R.color.colorRed));
        }

    }
}
