/*
 * Shows a waybill's route and goods, collects a loading amount and up to two receipt images, and
 * submits them through the presenter to record loading. initData reads the Waybill from the intent
 * extra "waybill" and seeds the image lists. Picked images go to the presenter for upload, and
 * uploadImageSuccess appends the returned URLs; the submit button hands getWaybill to loadVehicle.
 * loadVehicleSuccess builds a ShippingNoteInfo for the location upload utility and passes it a
 * callback that schedules a repeating alarm for UploadWaybillService, then sets result 1002 and
 * finishes. Location tracking is started in initView and stopped in onDestroy.
 */
package com.lanvodex.linshu.driver.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.lanvodex.linshu.driver.R;
import com.lanvodex.linshu.driver.base.BaseActivity;
import com.lanvodex.linshu.driver.contract.WaybillLoadAmountContract;
import com.lanvodex.linshu.driver.data.entity.UploadFile;
import com.lanvodex.linshu.driver.data.entity.Waybill;
import com.lanvodex.linshu.driver.data.entity.WaybillElectronicalReceipt;
import com.lanvodex.linshu.driver.presenter.LocationPresenter;
import com.lanvodex.linshu.driver.presenter.WaybillLoadAmountPresenter;
import com.lanvodex.linshu.driver.ui.adapter.UploadImageAdapter;
import com.lanvodex.linshu.driver.ui.service.UploadWaybillService;
import com.lanvodex.linshu.driver.utils.AlarmManagerUtils;
import com.lanvodex.linshu.driver.utils.CheckEmptyUtil;
import com.lanvodex.linshu.driver.utils.CoordTransformUtils;
import com.lanvodex.linshu.driver.utils.GlideEngine;
import com.lanvodex.linshu.driver.utils.LocationUtils;
import com.lanvodex.linshu.driver.utils.LogUtils;
import com.lanvodex.linshu.driver.utils.SPUtils;
import com.lanvodex.linshu.driver.utils.ToastUtils;
import com.lanvodex.linshu.driver.utils.UploadLocationUtils;
import com.lanvodex.linshu.driver.utils.WaybillUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WaybillLoadAmountActivity extends BaseActivity<WaybillLoadAmountPresenter> implements WaybillLoadAmountContract.View {
    public final static String TAG = WaybillLoadAmountActivity.class.getSimpleName();
    /**
     * Static handle used by the permission callback to show the warning dialog. It is set in
     * initView and cleared when that instance is destroyed.
     */
    public static Activity instance;
    @BindView(R.id.tv_waybill_code)
    TextView tvWaybillCode;
    @BindView(R.id.tv_orgin_province)
    TextView tvOrginProvince;
    @BindView(R.id.tv_orgin_city)
    TextView tvOrginCity;
    @BindView(R.id.tv_destination_province)
    TextView tvDestinationProvince;
    @BindView(R.id.tv_destination_city)
    TextView tvDestinationCity;
    @BindView(R.id.tv_goods_info)
    TextView tvGoodsInfo;
    @BindView(R.id.tv_goods_unit)
    TextView tvGoodsUnit;
    @BindView(R.id.ry_im_elec)
    RecyclerView imageRecyclerView;
    @BindView(R.id.at_text_amount)
    AutoCompleteTextView atTextAmount;
    private Map<String, String> map;
    private Waybill waybill;
    private UploadImageAdapter uploadImageAdapter;
    /**
     * These two lists must stay index-aligned: waybillElectronicalReceiptList holds the receipt
     * paths with their nonDelete flags, and this one mirrors the same paths as LocalMedia for
     * preview. The delete handler removes the same position from both, and preview opens this list
     * at the adapter position.
     */
    private List<LocalMedia> electronicalReceiptUrlList;
    private List<WaybillElectronicalReceipt> waybillElectronicalReceiptList;

    public WaybillLoadAmountActivity() {
        map = new HashMap<>();
    }

    @Override
    protected WaybillLoadAmountPresenter loadPresenter() {
        return new WaybillLoadAmountPresenter();
    }

    @Override
    protected void initView() {
        instance = this;
        setTitle("装车");
        setActionBarIsVisible(true);

        uploadImageAdapter = new UploadImageAdapter(R.layout.item_image_waybill);
        // Five columns always fit the whole grid, which holds at most three cells: two receipts
        // plus the add tile.
        imageRecyclerView.setLayoutManager(new GridLayoutManager(this, 5, GridLayoutManager.VERTICAL, false));
        imageRecyclerView.setAdapter(uploadImageAdapter);

        LocationUtils.getInstance().startLocation(this, new LocationPresenter(), 2000 );
    }

    @Override
    protected void initData() {

        // With permission already granted, the service starts at once. Otherwise permission is
        // requested; a denial shows the warning dialog through the static instance.
        if (LocationUtils.getInstance().checkLocationPermission(this)) {
            LocationUtils.getInstance().startLocationService(this);
        } else {
            LocationUtils.getInstance().checkAndOpenLocationPermission(this, result -> {
                if (!result) {//拒绝授予定位
                    LogUtils.e(TAG, "-------定位权限授权失败--------");
                    LocationUtils.getInstance().showWaringLocationDialog(instance, "警告，定位权限未开启将导致无法正常装车",true);
                } else {//已授予定位权限，启动定位
                    LocationUtils.getInstance().startLocationService(this);
                }
            });
        }

        // The extra is required, since every following line dereferences waybill.
        waybill = (Waybill) getIntent().getSerializableExtra("waybill");
        tvWaybillCode.setText(waybill.getWaybillCode());
        tvOrginProvince.setText(waybill.getSendProvinceAlias());
        tvOrginCity.setText(waybill.getSendCityAlias());
        tvDestinationProvince.setText(waybill.getReceiveProvinceAlias());
        tvDestinationCity.setText(waybill.getReceiveCityAlias());
        tvGoodsInfo.setText(WaybillUtils.getGoodsInfo(waybill));
        tvGoodsUnit.setText(WaybillUtils.getWaybillGoodsUnit(waybill));

        //如果是按车计价，装车数量 = 1 设为1 且不可编辑
        if (waybill.getPricingWay().equals(1)) {
            atTextAmount.setText("1");
            atTextAmount.setEnabled(false);
        }

        waybillElectronicalReceiptList = new ArrayList<>();
        electronicalReceiptUrlList = new ArrayList<>();
        // Receipts already on the waybill are copied into both lists in the same order, marked
        // nonDelete true, so their positions match the adapter.
        if (waybill.getElectronicalReceiptList() != null && waybill.getElectronicalReceiptList().size() > 0) {
            for (int i = 0; i < waybill.getElectronicalReceiptList().size(); i++) {
                WaybillElectronicalReceipt waybillElectronicalReceipt = new WaybillElectronicalReceipt();
                waybillElectronicalReceipt.setPath(waybill.getElectronicalReceiptList().get(i).toString());
                waybillElectronicalReceipt.setNonDelete(true);
                waybillElectronicalReceiptList.add(waybillElectronicalReceipt);
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(waybill.getElectronicalReceiptList().get(i).toString());
                electronicalReceiptUrlList.add(localMedia);
            }
        }

        // The adapter shows a copy of the receipts plus a trailing "add" tile while there are
        // fewer than two.
        uploadImageAdapter.setList(getElecUrlList());
        uploadImageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The add tile sits right after the receipts, so a position equal to the receipt
                // count is a tap on it. With two receipts there is no tile, and every tap
                // previews.
                if (waybillElectronicalReceiptList.size() == position) {//说明点击的是加号按钮，选择图片
                    if (waybillElectronicalReceiptList.size() == 0) {//说明添加了0张装车单
                        selectImage(2);
                    } else if (waybillElectronicalReceiptList.size() < 2 && uploadImageAdapter.getData().size() < 3 && uploadImageAdapter.getData().size() == position + 1) {//还可以继续添加装车单
                        int pictureCount = 2 - uploadImageAdapter.getData().size() + 1;
                        selectImage(pictureCount);
                    }
                } else {
                    // Preview works only because electronicalReceiptUrlList is aligned with the
                    // adapter positions.
                    PictureSelector.create(WaybillLoadAmountActivity.this)
                            .themeStyle(R.style.picture_default_style)
                            .isNotPreviewDownload(true)
                            .imageEngine(GlideEngine.createGlideEngine())
                            .openExternalPreview(position, electronicalReceiptUrlList);
                }
            }
        });
        // Delete removes the same index from both lists and then rebuilds the adapter, so the add
        // tile reappears once fewer than two receipts remain.
        uploadImageAdapter.addChildClickViewIds(R.id.im_delete);
        uploadImageAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.im_delete) {
                    waybillElectronicalReceiptList.remove(position);
                    electronicalReceiptUrlList.remove(position);
                    uploadImageAdapter.setList(getElecUrlList());
                }
            }
        });
    }

    @OnClick({R.id.btn_load_amount})
    public void loadAmount(View view) {
        // getWaybill first copies the current receipt paths into the waybill, so the presenter
        // sees the images as they are now.
        mPresenter.loadVehicle(getWaybill());
    }

    @Override
    public Double getLoadAmount() {
        // Returns null for blank input and for text that is no number, such as a lone ".".
        try {
            return TextUtils.isEmpty(atTextAmount.getText().toString().trim()) ? null : Double.parseDouble(atTextAmount.getText().toString().trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    @Override
    public Waybill getWaybill() {
        // Rebuilds the waybill's receipt list from scratch on every call, in display order. This
        // changes the held waybill, which checkNull reads afterwards.
        List<String> receiptList = new ArrayList<>();
        for (WaybillElectronicalReceipt waybillElectronicalReceipt : waybillElectronicalReceiptList) {
            receiptList.add(waybillElectronicalReceipt.getPath());
        }
        waybill.setElectronicalReceiptList(receiptList);
        return waybill;
    }

    @Override
    public void uploadImageSuccess(List<UploadFile> uploadFileList) {
        // Uploaded files are appended after the existing receipts as deletable entries (nonDelete
        // false). The mirror list is then rebuilt in full so its indices match again. No cap is
        // applied here; the limit comes from maxSelectNum in selectImage.
        List<WaybillElectronicalReceipt> list = new ArrayList<>();
        list.addAll(waybillElectronicalReceiptList);
        for (UploadFile uploadFile : uploadFileList) {
            WaybillElectronicalReceipt waybillElectronicalReceipt = new WaybillElectronicalReceipt();
            waybillElectronicalReceipt.setPath(uploadFile.getAliyunUrlPath());
            waybillElectronicalReceipt.setNonDelete(false);
            list.add(waybillElectronicalReceipt);
        }
        waybillElectronicalReceiptList.clear();
        waybillElectronicalReceiptList.addAll(list);
        uploadImageAdapter.setList(getElecUrlList());

        electronicalReceiptUrlList.clear();
        for (WaybillElectronicalReceipt waybillElectronicalReceipt : waybillElectronicalReceiptList) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(waybillElectronicalReceipt.getPath());
            electronicalReceiptUrlList.add(localMedia);
        }
    }

    @Override
    public void loadVehicleSuccess(Waybill returnWaybill) {
        // The location utility takes an array, and here it holds just this one waybill.
        ShippingNoteInfo[] shippingNoteInfos = new ShippingNoteInfo[1];
        ShippingNoteInfo shippingNoteInfo = new ShippingNoteInfo();
        shippingNoteInfo.setShippingNoteNumber(returnWaybill.getWaybillCode());//托运单号
        shippingNoteInfo.setSerialNumber("0000");//拼接随意录入几个0

        //当区域没有县级的时候，将市级代码当作区县级的代码传过去。
        if (CheckEmptyUtil.isEmpty(returnWaybill.getSendCounty())) {
            shippingNoteInfo.setStartCountrySubdivisionCode(returnWaybill.getSendCity().trim());
        } else {
            shippingNoteInfo.setStartCountrySubdivisionCode(returnWaybill.getSendCounty().trim());
        }
        if (CheckEmptyUtil.isEmpty(returnWaybill.getReceiveCounty())) {
            shippingNoteInfo.setEndCountrySubdivisionCode(returnWaybill.getReceiveCity().trim());
        } else {
            shippingNoteInfo.setEndCountrySubdivisionCode(returnWaybill.getReceiveCounty().trim());
        }

        // Cached code-to-name map. A code with no entry concatenates as "null" in the location
        // text below; an empty county adds nothing.
        Map<String, String> matchCitiesMap = SPUtils.getObject("citysData",Map.class);

        //将高德地图提供的坐标转入为GPS坐标
        double[] startLocation = CoordTransformUtils.gCJ02ToWGS84(Double.valueOf(returnWaybill.getSendLng()), Double.valueOf(returnWaybill.getSendLat()));
        // The coordinates are stored as strings and parsed before conversion from GCJ-02 to
        // WGS-84. Each result array is ordered longitude then latitude.
        double[] endLocation = CoordTransformUtils.gCJ02ToWGS84(Double.valueOf(returnWaybill.getReceiveLng()), Double.valueOf(returnWaybill.getReceiveLat()));

        // Index 1 is latitude and index 0 is longitude.
        shippingNoteInfo.setStartLatitude(startLocation[1]);//起点经纬度
        shippingNoteInfo.setStartLongitude(startLocation[0]);
        shippingNoteInfo.setEndLatitude(endLocation[1]);//终点经纬度
        shippingNoteInfo.setEndLongitude(endLocation[0]);
        // The text joins the mapped province name, city name and county name (left out when the
        // county is empty) with the raw address. Example: province P, city C, empty county and
        // address "X" give name(P) + name(C) + "X".
        shippingNoteInfo.setStartLocationText(matchCitiesMap.get(returnWaybill.getSendProvince())+matchCitiesMap.get(returnWaybill.getSendCity())+(CheckEmptyUtil.isEmpty(returnWaybill.getSendCounty()) ? "" : matchCitiesMap.get(returnWaybill.getSendCounty()))+returnWaybill.getSendAddress());//起点文字描述
        shippingNoteInfo.setEndLocationText(matchCitiesMap.get(returnWaybill.getReceiveProvince())+matchCitiesMap.get(returnWaybill.getReceiveCity())+(CheckEmptyUtil.isEmpty(returnWaybill.getReceiveCounty()) ? "" : matchCitiesMap.get(returnWaybill.getReceiveCounty()))+returnWaybill.getReceiveAddress());//终点文字描述

        shippingNoteInfo.setVehicleNumber(returnWaybill.getVehicleNum());  //车牌号
        shippingNoteInfo.setDriverName(returnWaybill.getDriverName());  //司机名字

        shippingNoteInfos[0] = shippingNoteInfo;

        //1.开启定时上传任务
        UploadLocationUtils.authAndStart(this, returnWaybill, shippingNoteInfos,()->startUploadAlarm());
        //2.返回装车成功
        setResult(1002);
        // finish runs right after authAndStart returns and does not wait for the callback.
        finish();
    }

    //开启闹钟
    private void startUploadAlarm() {
        // The interval comes from preferences, with 150000 as the default when nothing is stored.
        // The cast means the stored value must be a Long.
        long interval = (long) SPUtils.get("sendInterval", 150000L);
        Intent intent = new Intent(this, UploadWaybillService.class);
        AlarmManagerUtils.repeatAlarm = true;
        AlarmManagerUtils.setExactServiceAlarm(this, intent, interval);
    }

    /**
     * Returns true when the input is invalid, after showing a message; otherwise it returns false.
     * The checks run in order: missing amount, below 1, above 99, then no receipts. Example: 0.5
     * fails the lower bound, 99.5 fails the upper bound, and 1.5 passes. The receipt check reads
     * the waybill, so it reflects the current images only after getWaybill has run.
     */
    public boolean checkNull() {
        if (getLoadAmount() == null) {
            ToastUtils.showBottomShort("请输入装车数量");
            return true;
        }
        if (getLoadAmount() < 1) {
            ToastUtils.showBottomShort("装车数量需大于等于1且小于等于99");
            return true;
        }
        if (getLoadAmount() > 99) {
            ToastUtils.showBottomShort("装车数量需大于等于1且小于等于99");
            return true;
        }
        if (waybill.getElectronicalReceiptList() == null || waybill.getElectronicalReceiptList().size() <= 0) {
            toast("请上传装车单");
            return true;
        }
        return false;
    }

    /**
     * Opens the gallery for any media type, limited to selectMax items. Images above the 200 size
     * threshold are compressed at quality 60. Picked items go straight to the presenter for
     * upload, and only the URLs coming back through uploadImageSuccess join the lists. Cancel
     * changes nothing.
     */
    private void selectImage(int selectMax) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofAll())
                .maxSelectNum(selectMax)
                .isGif(false)
                .isCompress(true)//是否压缩
                .minimumCompressSize(200)//图片多大进行压缩
                .compressQuality(60)//压缩率
                .imageEngine(GlideEngine.createGlideEngine()).forResult(new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
                mPresenter.uploadImage(result);//先上传
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * Returns a new list, so adapter edits never touch the receipt list. Example: zero receipts
     * give [add], one gives [r1, add], two give [r1, r2].
     */
    private List<WaybillElectronicalReceipt> getElecUrlList() {
        List<WaybillElectronicalReceipt> cameraImageList = new ArrayList<>();
        cameraImageList.addAll(waybillElectronicalReceiptList);
        if (cameraImageList.size() < 2) {
            WaybillElectronicalReceipt cameraImage = new WaybillElectronicalReceipt();
            cameraImage.setPath("add");
            cameraImage.setNonDelete(true);
            cameraImageList.add(cameraImage);
        }
        return cameraImageList;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_waybill_load_amount;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The field is cleared only if it still points here, so a newer instance that replaced it
        // is kept.
        if (instance == this) {
            instance = null;
        }
        // Pairs with startLocation in initView.
        LocationUtils.getInstance().stopLocation();
    }
}
