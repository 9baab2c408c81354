/*
 * Shows one waybill's details and lets the driver view, add, remove and resubmit its electronic
 * receipt images. initData either renders a Waybill passed in the Intent or asks the presenter for
 * area names and then the waybill by id; queryAreaSuccess fills the code-to-name map that
 * queryWaybillDetailsSuccess uses to set address aliases before initViewData renders everything.
 * Two receipt lists are kept index-aligned through loading, deletion and upload: one for
 * submission and one for full-screen preview. Picked images go to the presenter for upload,
 * uploadImageSuccess appends the returned paths, and the edit button submits the updated waybill,
 * finishing the screen with result 1002 on success.
 */
package com.lanvodex.linshu.driver.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lanvodex.linshu.driver.R;
import com.lanvodex.linshu.driver.base.BaseActivity;
import com.lanvodex.linshu.driver.contract.WaybillDetailsContract;
import com.lanvodex.linshu.driver.data.entity.UploadFile;
import com.lanvodex.linshu.driver.data.entity.Waybill;
import com.lanvodex.linshu.driver.data.entity.WaybillElectronicalReceipt;
import com.lanvodex.linshu.driver.presenter.WaybillDetailsPresenter;
import com.lanvodex.linshu.driver.ui.adapter.UploadImageAdapter;
import com.lanvodex.linshu.driver.utils.DateUtils;
import com.lanvodex.linshu.driver.utils.GlideEngine;
import com.lanvodex.linshu.driver.utils.PhoneUtils;
import com.lanvodex.linshu.driver.utils.ToastUtils;
import com.lanvodex.linshu.driver.utils.WaybillUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * description: 运单详情
 */
public class WaybillDetailsActivity extends BaseActivity<WaybillDetailsPresenter> implements WaybillDetailsContract.View {

    @BindView(R.id.waybill_code)
    TextView tvWaybillCode;

    @BindView(R.id.waybill_status)
    TextView tvWaybillStatus;

    @BindView(R.id.goods_info)
    TextView tvGoodsInfo;

    @BindView(R.id.load_amount)
    TextView tvLoadMount;

    @BindView(R.id.unload_amount)
    TextView tvUnLoadAmount;

    @BindView(R.id.remark)
    TextView tvRemark;

    @BindView(R.id.send_man)
    TextView tvSendMan;

    @BindView(R.id.send_address)
    TextView tvSendAddress;

    @BindView(R.id.send_time)
    TextView tvSendTime;

    @BindView(R.id.receive_man)
    TextView tvReceiveMan;

    @BindView(R.id.receive_contacts)
    TextView tvReceiveContacts;

    @BindView(R.id.receive_address)
    TextView tvReceiveAddress;

    @BindView(R.id.receive_time)
    TextView tvReceiveTime;

    @BindView(R.id.ry_im_elec)
    RecyclerView imageRecyclerView; // 电子回执图片

    @BindView(R.id.btn_elec)
    Button btnElec; // 修改电子回单按钮

    private UploadImageAdapter uploadImageAdapter;

    private Waybill waybill;

    /**
     * Area code to display name, filled by queryAreaSuccess; a code absent from it yields a null
     * alias, which initViewData then shows as nothing.
     */
    private Map<String, String> map = new HashMap<>();

    /**
     * Kept in the same order as waybillElectronicalReceiptList, so an adapter position opens the
     * matching preview and a deletion removes the same index from both.
     */
    List<LocalMedia> electronicalReceiptUrlList; // 用于图片预览的数组

    List<WaybillElectronicalReceipt> waybillElectronicalReceiptList; // 用于上传电子回单的数组

    private String phone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_waybill_details;
    }

    @Override
    protected WaybillDetailsPresenter loadPresenter() {
        return new WaybillDetailsPresenter();
    }

    @Override
    protected void initView() {
        setActionBarIsVisible(true);
        setTitle("运单详情");
        uploadImageAdapter = new UploadImageAdapter(R.layout.item_image_waybill);
        // getElecUrlList never yields more than five tiles, so a five-column grid keeps them on
        // one row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 5, RecyclerView.VERTICAL, false);
        imageRecyclerView.setLayoutManager(gridLayoutManager);
        imageRecyclerView.setAdapter(uploadImageAdapter);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // A passed-in Waybill is rendered as is; no area lookup runs, so its alias fields are
        // shown as they arrive.
        waybill = (Waybill) intent.getSerializableExtra("waybill");
        if (waybill != null) {
            initViewData(waybill);
        } else {
            // Without a Waybill extra the id defaults to 0. queryWaybillDetailsSuccess reads the
            // area map filled by queryAreaSuccess, so the area query is sent first.
            Long waybillId = intent.getLongExtra("waybillId", 0);
            mPresenter.queryArea();
            mPresenter.queryWaybillDetails(waybillId);
        }
    }

    /**
     * Renders every field, rebuilds both receipt lists from scratch and attaches the grid
     * listeners. Empty name, phone or area parts are dropped, and each non-empty part except the
     * last gets a trailing space: province "A", empty city, county "C" and address "D" give "A " +
     * "" + "C " + "D" = "A C D".
     */
    private void initViewData(Waybill waybill) {
        // 运单号
        tvWaybillCode.setText(waybill.getWaybillCode());
        // 运单状态
        tvWaybillStatus.setText(WaybillUtils.getWaybillStatus(waybill.getWaybillStatus()));
        // 货物信息
        tvGoodsInfo.setText(WaybillUtils.getGoodsInfo(waybill));
        // 装货数量
        tvLoadMount.setText(WaybillUtils.getLoadAmountAndUnit(waybill));
        // 卸货数量
        tvUnLoadAmount.setText(WaybillUtils.getUnLoadAmountAndUnit(waybill));
        // 运单备注
        tvRemark.setText(TextUtils.isEmpty(waybill.getWaybillRemark()) ? "无" : waybill.getWaybillRemark());
        // 装货人
        tvSendMan.setText((TextUtils.isEmpty(waybill.getSendMan()) ? "" : waybill.getSendMan() + " ")
                + (TextUtils.isEmpty(waybill.getSendPhone()) ? "" : waybill.getSendPhone()));
        // 装货地址
        tvSendAddress.setText((TextUtils.isEmpty(waybill.getSendProvinceAlias()) ? "" : waybill.getSendProvinceAlias() + " ")
                + (TextUtils.isEmpty(waybill.getSendCityAlias()) ? "" : waybill.getSendCityAlias() + " ")
                + (TextUtils.isEmpty(waybill.getSendCountyAlias()) ? "" : waybill.getSendCountyAlias() + " ")
                + (TextUtils.isEmpty(waybill.getSendAddress()) ? "" : waybill.getSendAddress()));
        // 装货时间
        tvSendTime.setText(waybill.getSendTime() == null ? "" :
                DateUtils.convertToString(waybill.getSendTime(), "yyyy-MM-dd"));
        // 收货客户
        tvReceiveMan.setText(TextUtils.isEmpty(waybill.getReceiveCustomerName()) ? "" : waybill.getReceiveCustomerName());
        // 收货人
        tvReceiveContacts.setText((TextUtils.isEmpty(waybill.getReceiveMan()) ? "" : waybill.getReceiveMan() + " ")
                + (TextUtils.isEmpty(waybill.getReceivePhone()) ? "" : waybill.getReceivePhone()));
        // 卸货地址
        tvReceiveAddress.setText((TextUtils.isEmpty(waybill.getReceiveProvinceAlias()) ? "" : waybill.getReceiveProvinceAlias() + " ")
                + (TextUtils.isEmpty(waybill.getReceiveCityAlias()) ? "" : waybill.getReceiveCityAlias() + " ")
                + (TextUtils.isEmpty(waybill.getReceiveCountyAlias()) ? "" : waybill.getReceiveCountyAlias() + " ")
                + (TextUtils.isEmpty(waybill.getReceiveAddress()) ? "" : waybill.getReceiveAddress()));
        // 卸货时间
        tvReceiveTime.setText(waybill.getUnloadTime() != null ?
                DateUtils.convertToString(waybill.getUnloadTime(), "yyyy-MM-dd") : "");

        // Both lists are rebuilt together from the same source so their indexes line up.
        electronicalReceiptUrlList = new ArrayList<>();
        waybillElectronicalReceiptList = new ArrayList<>();

        if (waybill.getElectronicalReceiptList() != null && !waybill.getElectronicalReceiptList().isEmpty()) {
            for (int i = 0; i < waybill.getElectronicalReceiptList().size(); i++) {
                WaybillElectronicalReceipt receipt = new WaybillElectronicalReceipt();
                receipt.setPath(waybill.getElectronicalReceiptList().get(i).toString());
                // Below status 7 the loaded receipts are marked deletable (nonDelete false); from
                // 7 up they are marked non-deletable.
                if (waybill.getWaybillStatus() < 7) {
                    receipt.setNonDelete(false);
                }else {
                    receipt.setNonDelete(true);
                }
                waybillElectronicalReceiptList.add(receipt);

                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(waybill.getElectronicalReceiptList().get(i).toString());
                electronicalReceiptUrlList.add(localMedia);
            }
        }

        // getElecUrlList may append an add tile, so the adapter can hold one more item than the
        // receipt list.
        uploadImageAdapter.setList(getElecUrlList());
        uploadImageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // A position equal to the receipt count is the add tile. The remaining quota is
                // five minus the receipt count: with two receipts the adapter holds three items
                // and 5 - 3 + 1 = 3 more may be picked.
                if (waybillElectronicalReceiptList.size() == position) { // 点击添加图片
                    if (waybillElectronicalReceiptList.size() == 0) { // 添加5张
                        selectImage(5);
                    } else {
                        // Enforces the five-receipt limit, so such a click does nothing.
                        if (waybillElectronicalReceiptList.size() >= 5
                                || uploadImageAdapter.getData().size() >= 6) {
                            return;
                        }
                        if (uploadImageAdapter.getData().size() == position + 1) {
                            selectImage(5 - (uploadImageAdapter.getData().size()) + 1);
                        }
                    }
                } else { // 点击已添加图片
                    // Receipt positions equal preview indexes because the add tile, when present,
                    // is always last.
                    PictureSelector.create(WaybillDetailsActivity.this)
                            .themeStyle(R.style.picture_default_style).isNotPreviewDownload(true)
                            .imageEngine(GlideEngine.createGlideEngine())
                            .openExternalPreview(position, electronicalReceiptUrlList);
                }
            }
        });

        uploadImageAdapter.addChildClickViewIds(R.id.im_delete);
        uploadImageAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.im_delete) {
                    // The same index is removed from both lists, then the adapter gets a fresh
                    // copy with the add tile re-evaluated.
                    waybillElectronicalReceiptList.remove(position);
                    electronicalReceiptUrlList.remove(position);
                    uploadImageAdapter.setList(getElecUrlList());
                }
            }
        });

        // 运单状态不在 4 到 6 之间时不显示修改回单按钮
        if (waybill.getWaybillStatus() >= 7 || waybill.getWaybillStatus() < 4) {
            btnElec.setVisibility(View.GONE);
        }
    }

    /**
     * 联系装货人
     */
    @OnClick(R.id.btn_send_man)
    public void callSendMan(View view) {
        // Does nothing while the waybill is not loaded or has no phone number.
        if (waybill != null && !TextUtils.isEmpty(waybill.getSendPhone())) {
            PhoneUtils.getInstance().makeCallPhone(waybill.getSendPhone(), this);
        }
    }

    /**
     * 联系卸货人
     */
    @OnClick(R.id.btn_receive_man)
    public void callReceiveMan(View view) {
        if (waybill != null && !TextUtils.isEmpty(waybill.getReceivePhone())) {
            PhoneUtils.getInstance().makeCallPhone(waybill.getReceivePhone(), this);
        }
    }

    /***
     * 修改电子回单
     */
    @OnClick(R.id.btn_elec)
    public void modifyElectrronicalReceipt() {
        // Nothing to modify until the details have loaded.
        if (waybill == null) {
            return;
        }
        // The current receipt paths are written onto the waybill before the empty check, so an
        // empty selection still clears the list on the local object even though nothing is sent.
        List<String> receiptPathList = new ArrayList<>();
        for (WaybillElectronicalReceipt receipt : waybillElectronicalReceiptList) {
            receiptPathList.add(receipt.getPath());
        }
        waybill.setElectronicalReceiptList(receiptPathList);
        if(waybillElectronicalReceiptList.isEmpty()){
            ToastUtils.showBottomShort("请选择需要上传的电子回单");
            return;
        }
        mPresenter.modifyElectronicalReceipt(waybill);
    }

    @Override
    public void queryWaybillDetailsSuccess(Waybill response) {
        // Each non-empty area code is replaced by its name from the area map; the enriched
        // response then becomes the screen's waybill.
        if (!TextUtils.isEmpty(response.getSendProvince())) {
            response.setSendProvinceAlias(map.get(response.getSendProvince()));
        }
        if (!TextUtils.isEmpty(response.getSendCity())) {
            response.setSendCityAlias(map.get(response.getSendCity()));
        }
        if (!TextUtils.isEmpty(response.getSendCounty())) {
            response.setSendCountyAlias(map.get(response.getSendCounty()));
        }
        if (!TextUtils.isEmpty(response.getReceiveProvince())) {
            response.setReceiveProvinceAlias(map.get(response.getReceiveProvince()));
        }
        if (!TextUtils.isEmpty(response.getReceiveCity())) {
            response.setReceiveCityAlias(map.get(response.getReceiveCity()));
        }
        if (!TextUtils.isEmpty(response.getReceiveCounty())) {
            response.setReceiveCountyAlias(map.get(response.getReceiveCounty()));
        }
        waybill = response;
        initViewData(waybill);
    }

    @Override
    public void queryWaybillDetailsFail(String message) {
        ToastUtils.showBottomShort(message);
    }

    @Override
    public void queryAreaSuccess(Map<String, String> map) {
        // Replaces the map's contents rather than the reference, since queryWaybillDetailsSuccess
        // reads this field.
        this.map.clear();
        this.map.putAll(map);
    }

    @Override
    public void uploadImageSuccess(List<UploadFile> fileList) {
        // New uploads are appended after the existing receipts and marked deletable; the preview
        // list is then rebuilt from the merged list so both stay aligned. Three existing plus two
        // uploaded gives five receipts and no add tile.
        List<WaybillElectronicalReceipt> list = new ArrayList<>();
        list.addAll(waybillElectronicalReceiptList);
        List<WaybillElectronicalReceipt> localList = new ArrayList<>();
        for (UploadFile file : fileList) {
            WaybillElectronicalReceipt receipt = new WaybillElectronicalReceipt();
            receipt.setPath(file.getAliyunUrlPath());
            receipt.setNonDelete(false);
            localList.add(receipt);
        }
        list.addAll(localList);
        waybillElectronicalReceiptList.clear();
        waybillElectronicalReceiptList.addAll(list);
        uploadImageAdapter.setList(getElecUrlList());

        electronicalReceiptUrlList.clear();
        for (WaybillElectronicalReceipt receipt : waybillElectronicalReceiptList){
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(receipt.getPath());
            electronicalReceiptUrlList.add(localMedia);
        }
    }

    @Override
    public void modifyElectronicalReceiptSuccess(Waybill response) {
        // Result code 1002 is handed back to the calling screen before this one closes.
        setResult(1002);
        this.finish();
    }

    private void selectImage(int maxSize) {
        // Opens the gallery for at most maxSize items, excluding GIFs; images of 200 KB or more
        // are compressed at quality 70, and the picked list goes straight to the presenter for
        // upload. Cancelling does nothing.
        PictureSelector.create(WaybillDetailsActivity.this)
                .openGallery(PictureMimeType.ofAll())
                .maxSelectNum(maxSize)
                .isGif(false)
                .isCompress(true)
                .minimumCompressSize(200)// 小于200k的图片不压缩
                .compressQuality(70)// 图片压缩后输出质量
                .imageEngine(GlideEngine.createGlideEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        mPresenter.uploadImage(result);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    // 前5张上传的图片 第6张为添加按钮
    private List<WaybillElectronicalReceipt> getElecUrlList() {
        // Works on a copy, so the placeholder never enters waybillElectronicalReceiptList. The
        // "add" entry is non-deletable and is added only for status 4 to 6 with fewer than five
        // receipts. Reads waybill, so it must be set first.
        List<WaybillElectronicalReceipt> list = new ArrayList<>();
        list.addAll(waybillElectronicalReceiptList);
        if (list.size() < 5
                && waybill.getWaybillStatus() < 7 && waybill.getWaybillStatus() >= 4) {
            WaybillElectronicalReceipt receipt = new WaybillElectronicalReceipt();
            receipt.setPath("add");
            receipt.setNonDelete(true);
            list.add(receipt);
        }
        return list;
    }
}
