/*
 * Runs the unload step for one waybill. It shows the waybill passed in the intent, takes an unload
 * amount and up to five receipt images, and on confirm sends the waybill to the presenter. Images
 * are kept in two lists that share the same indexes: receipt entries (a path plus a nonDelete
 * flag), which the adapter shows with an "add" tile after them, and LocalMedia entries used for
 * full-screen preview. Picked photos go to the presenter's uploadImage and come back through
 * uploadImageSuccess. When the presenter reports a successful unload, a shipping note is built and
 * passed to UploadLocationUtils.stop, location tracking and the service alarm are stopped, and the
 * activity finishes with result code 1002.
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

import com.baidu.location.BDLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hdgq.locationlib.entity.ShippingNoteInfo;
import com.lanvodex.linshu.driver.R;
import com.lanvodex.linshu.driver.base.BaseActivity;
import com.lanvodex.linshu.driver.contract.WaybillUnloadAmountContract;
import com.lanvodex.linshu.driver.data.entity.UploadFile;
import com.lanvodex.linshu.driver.data.entity.Waybill;
import com.lanvodex.linshu.driver.data.entity.WaybillElectronicalReceipt;
import com.lanvodex.linshu.driver.presenter.LocationPresenter;
import com.lanvodex.linshu.driver.presenter.WaybillUnloadAmountPresenter;
import com.lanvodex.linshu.driver.ui.adapter.UploadImageAdapter;
import com.lanvodex.linshu.driver.ui.service.LocationService;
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
import java.util.List;
import java.util.Map;

/**
 * Acts as the contract's View. The presenter calls back into getUnloadAmount, getWaybill,
 * uploadImageSuccess and unloadVehicleSuccess.
 */
public class WaybillUnloadAmountActivity extends BaseActivity<WaybillUnloadAmountPresenter> implements WaybillUnloadAmountContract.View {

    public final static String TAG = WaybillUnloadAmountActivity.class.getSimpleName();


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
    @BindView(R.id.at_text_unload_amount)
    AutoCompleteTextView atTextUnloadAmount;

    /**
     * Always holds the list built by getElecUrlList, so an adapter position equals the receipt
     * index, and the add tile, when present, is the last position.
     */
    private UploadImageAdapter uploadImageAdapter;
    /**
     * 初始化我的Presenter
     *
     * @return
     */
    @Override
    protected WaybillUnloadAmountPresenter loadPresenter() {
        return new WaybillUnloadAmountPresenter();
    }

    /**
     * Read from the "waybill" extra in initData. getWaybill overwrites its receipt list before
     * returning it.
     */
    private Waybill waybill;

    /**
     * Static handle on the latest instance so lambdas and dialogs can reach it; it is set in
     * initView and cleared when that instance is destroyed.
     */
    public static Activity instance;

    @Override
    protected void initView() {
        instance = this;
        setTitle("卸车");
        setActionBarIsVisible(true);
        uploadImageAdapter = new UploadImageAdapter(R.layout.item_image_waybill);
        // Five columns. getElecUrlList gives five items or fewer as long as no more than five
        // receipts are held, so in that case the grid stays on one row.
        imageRecyclerView.setLayoutManager(new GridLayoutManager(this, 5, GridLayoutManager.VERTICAL, false));
        imageRecyclerView.setAdapter(uploadImageAdapter);
        // Starts location updates. They are stopped again in onDestroy and after a successful
        // unload.
        LocationUtils.getInstance().startLocation(this, new LocationPresenter(), 2000);
    }

    @Override
    protected void initData() {
        // A denied permission only shows a warning dialog on the current instance. The screen
        // stays open.
        LocationUtils.getInstance().checkAndOpenLocationPermission(this, granted -> {
            if (!granted) {
                LogUtils.e(TAG, "-------定位权限授权失败--------");
                LocationUtils.getInstance().showWaringLocationDialog(instance, "警告，定位权限未开启将导致无法正常卸货", true);
            }
        });

        // The extra must be present, because the lines below call methods on the waybill straight
        // away.
        waybill = (Waybill) getIntent().getSerializableExtra("waybill");
        tvWaybillCode.setText(waybill.getWaybillCode());
        tvOrginProvince.setText(waybill.getSendProvinceAlias());
        tvOrginCity.setText(waybill.getSendCityAlias());

        tvDestinationProvince.setText(waybill.getReceiveProvinceAlias());
        tvDestinationCity.setText(waybill.getReceiveCityAlias());
        tvGoodsInfo.setText(WaybillUtils.getGoodsInfo(waybill));
        tvGoodsUnit.setText(WaybillUtils.getWaybillGoodsUnit(waybill));

        // Pricing way 1 fixes the unload amount at 1 and locks the field, so checkNull's range
        // check passes for it.
        if(waybill.getPricingWay().equals(1)){
            atTextUnloadAmount.setText("1");
            atTextUnloadAmount.setEnabled(false);
        }

        // Receipts that already exist on the waybill get nonDelete true, so hasUnloadImage does
        // not count them. Each receipt adds one entry to both lists, in the same order.
        waybillElectronicalReceiptList = new ArrayList<>();
        electronicalReceiptUrlList = new ArrayList<>();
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


        uploadImageAdapter.setList(getElecUrlList());
        uploadImageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // A tap on the position equal to the receipt count is the add tile. Example: with
                // 3 receipts the adapter holds 4 items, a tap on position 3 passes both checks,
                // and selectImage(5 - 4 + 1) lets the user pick up to 2 more, for 5 in total.
                if (waybillElectronicalReceiptList.size() == position) {

                    if (waybillElectronicalReceiptList.size() == 0) {
                        selectImage(5);
                    } else if (waybillElectronicalReceiptList.size() < 5) {
                        if (uploadImageAdapter.getData().size() < 6) {
                            if (uploadImageAdapter.getData().size() == position + 1) {
                                selectImage(5 - uploadImageAdapter.getData().size() + 1);
                            }
                        }
                    }

                } else {
                    // Any other position opens a preview at that index. This works only because
                    // electronicalReceiptUrlList has the same order as the receipt list.
                    PictureSelector.create(WaybillUnloadAmountActivity.this)
                            .themeStyle(R.style.picture_default_style)
                            .isNotPreviewDownload(true)
                            .imageEngine(GlideEngine.createGlideEngine())
                            .openExternalPreview(position, electronicalReceiptUrlList);
                }
            }
        });

        uploadImageAdapter.addChildClickViewIds(R.id.im_delete);
        uploadImageAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.im_delete:
                        // The same index is removed from both lists to keep them aligned. The
                        // adapter list is then rebuilt, so the add tile comes back once there are
                        // fewer than five receipts.
                        waybillElectronicalReceiptList.remove(position);
                        electronicalReceiptUrlList.remove(position);
                        uploadImageAdapter.setList(getElecUrlList());
                        break;
                }
            }
        });

    }

    /**
     * 确认卸车
     *
     * @param view
     */
    @OnClick(R.id.btn_unload_amount)
    public void unloadAmount(View view) {
        // getWaybill first copies the current receipt paths onto the waybill, so the presenter
        // sees the images as they are on screen now.
        mPresenter.unloadVehicle(getWaybill());
    }

    /**
     * 获取卸货数量
     *
     * @return
     */
    @Override
    public Double getUnloadAmount() {
        // Empty or blank input gives null, which checkNull reports as a missing amount.
        if (TextUtils.isEmpty(atTextUnloadAmount.getText().toString().trim())) {
            return null;
        }
        // Text that is no number, such as a lone ".", counts as no amount.
        try {
            return Double.parseDouble(atTextUnloadAmount.getText().toString().trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * 获取运单信息
     *
     * @return
     */
    @Override
    public Waybill getWaybill() {
        // Paths are copied in display order, and the result replaces the waybill's whole list. A
        // receipt that was on the waybill at first but has since been deleted is therefore no
        // longer sent.
        List<String> stringList = new ArrayList<>();
        for (WaybillElectronicalReceipt waybillElectronicalReceipt : waybillElectronicalReceiptList) {
            stringList.add(waybillElectronicalReceipt.getPath());
        }
        waybill.setElectronicalReceiptList(stringList);
        return waybill;
    }

    /**
     * 上传图片
     */
    @Override
    public void uploadImageSuccess(List<UploadFile> uploadFiles) {
        // New uploads are added after the receipts already held and get nonDelete false, so
        // hasUnloadImage counts them. Building the new list in a copy and then refilling the field
        // keeps the field's list object the same.
        List<WaybillElectronicalReceipt> waybillElectronicalReceiptList = new ArrayList<>();
        waybillElectronicalReceiptList.addAll(this.waybillElectronicalReceiptList);

        for (UploadFile uploadFile : uploadFiles) {
            WaybillElectronicalReceipt waybillElectronicalReceipt = new WaybillElectronicalReceipt();
            waybillElectronicalReceipt.setPath(uploadFile.getAliyunUrlPath());
            waybillElectronicalReceipt.setNonDelete(false);
            waybillElectronicalReceiptList.add(waybillElectronicalReceipt);
        }
        this.waybillElectronicalReceiptList.clear();
        this.waybillElectronicalReceiptList.addAll(waybillElectronicalReceiptList);

        uploadImageAdapter.setList(getElecUrlList());

        // The preview list is rebuilt from the full receipt list so that its indexes match the
        // adapter again.
        electronicalReceiptUrlList.clear();
        for (WaybillElectronicalReceipt waybillElectronicalReceipt : this.waybillElectronicalReceiptList) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(waybillElectronicalReceipt.getPath());
            electronicalReceiptUrlList.add(localMedia);
        }

    }

    /**
     * 卸货成功
     */
    @Override
    public void unloadVehicleSuccess(Waybill waybill) {
        // A single shipping note, sent as a one-element array.
        ShippingNoteInfo[] shippingNoteInfoArr = new ShippingNoteInfo[1];
        ShippingNoteInfo shippingNoteInfo = new ShippingNoteInfo();
        shippingNoteInfo.setShippingNoteNumber(waybill.getWaybillCode());
        shippingNoteInfo.setSerialNumber("0000");
        // The county code is used when present, otherwise the city code, trimmed in both cases.
        // Example: an empty send county with send city " 110100" gives "110100".
        if (CheckEmptyUtil.isEmpty(waybill.getSendCounty())) {
            shippingNoteInfo.setStartCountrySubdivisionCode(waybill.getSendCity().trim());
        } else {
            shippingNoteInfo.setStartCountrySubdivisionCode(waybill.getSendCounty().trim());
        }

        if (CheckEmptyUtil.isEmpty(waybill.getReceiveCounty())) {
            shippingNoteInfo.setEndCountrySubdivisionCode(waybill.getReceiveCity().trim());
        } else {
            shippingNoteInfo.setEndCountrySubdivisionCode(waybill.getReceiveCounty().trim());
        }

        // Region names come from a "citysData" map in SPUtils. A null map makes the location text
        // lines throw, and keys missing from the map become the text "null" in the string; an
        // empty county adds nothing.
        Map<String, String> cityMap = SPUtils.getObject("citysData", Map.class);
        // The end point is the device's last known position; without any fix the waybill's
        // receive point is used.
        BDLocation bdLocation = LocationUtils.getInstance().mlocationClient.getLastKnownLocation();

        // 转化为84坐标
        double[] endLatLng = bdLocation == null
                ? CoordTransformUtils.gCJ02ToWGS84(Double.valueOf(waybill.getReceiveLng()), Double.valueOf(waybill.getReceiveLat()))
                : CoordTransformUtils.gCJ02ToWGS84(bdLocation.getLongitude(), bdLocation.getLatitude());
        // The start point always comes from the waybill's send coordinates, converted the same way
        // as the end point.
        double[] startLatLng = CoordTransformUtils.gCJ02ToWGS84(Double.valueOf(waybill.getSendLng()),Double.valueOf(waybill.getSendLat()));

        // Index 0 of the converted pair is longitude and index 1 is latitude, in the same order as
        // the arguments passed in.
        shippingNoteInfo.setEndLatitude(endLatLng[1]);
        shippingNoteInfo.setEndLongitude(endLatLng[0]);

        shippingNoteInfo.setStartLatitude(startLatLng[1]);
        shippingNoteInfo.setStartLongitude(startLatLng[0]);
        shippingNoteInfo.setStartLocationText(cityMap.get(waybill.getSendProvince()) + cityMap.get(waybill.getSendCity()) + (CheckEmptyUtil.isEmpty(waybill.getSendCounty()) ? "" : cityMap.get(waybill.getSendCounty())) + waybill.getSendAddress());
        shippingNoteInfo.setEndLocationText(cityMap.get(waybill.getReceiveProvince()) + cityMap.get(waybill.getReceiveCity()) + (CheckEmptyUtil.isEmpty(waybill.getReceiveCounty()) ? "" : cityMap.get(waybill.getReceiveCounty())) + waybill.getReceiveAddress());

        shippingNoteInfo.setVehicleNumber(waybill.getVehicleNum());
        shippingNoteInfo.setDriverName(waybill.getDriverName());

        shippingNoteInfoArr[0] = shippingNoteInfo;

        // Stops reporting for this shipping note, then the local location service, location
        // updates and the alarm.
        UploadLocationUtils.stop(this, waybill, shippingNoteInfoArr);
        // 停止运单 终止定位服务
        stopLocationService();

        LocationUtils.getInstance().stopLocation();

        AlarmManagerUtils.cancelServiceAlarm();

        // Result code 1002 is set before finish so that the calling screen receives it.
        setResult(1002);
        finish();
    }

    /**
     * 停止定位服务
     */
    public void stopLocationService(){
        Intent it = new Intent(this, LocationService.class);
        stopService(it);
    }

    /**
     * Returns false only when the amount is between 1 and 99 inclusive, the waybill's receipt list
     * (as set by the last getWaybill call) is not empty, and at least one image was uploaded on
     * this screen. In every other case it shows a toast and returns true. Example: an amount of
     * 0.5 shows the range toast and returns true. The amount is parsed again at each check.
     */
    public boolean checkNull() {
        // 判断输入进来的卸货数量是否为空
        if (getUnloadAmount() == null) {
            ToastUtils.showBottomShort("请输入卸货数量");
        }
        // 判断卸货数量是否大于等于1并且小于等于99
        else if (getUnloadAmount() < 1) {
            ToastUtils.showBottomShort("卸货数量需大于等于1且小于等于99");
        } else if (getUnloadAmount() > 99) {
            ToastUtils.showBottomShort("卸货数量需大于等于1且小于等于99");
        }

        // 判断下的电子单是否为空
        else if (waybill.getElectronicalReceiptList() != null && waybill.getElectronicalReceiptList().size() > 0 && hasUnloadImage()) {
            return false;
        } else {
            toast("请上传签收单");
        }
        return true;
    }

    /**
     * 判断是否真正上传了卸货图片
     *
     * @return
     */
    private boolean hasUnloadImage() {
        // True only when some entry came from uploadImageSuccess (nonDelete false). Receipts
        // loaded from the waybill have nonDelete true.
        for (WaybillElectronicalReceipt waybillElectronicalReceipt : waybillElectronicalReceiptList) {
            if (!waybillElectronicalReceipt.getNonDelete()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 选择照片
     *
     * @param selectMax
     */
    private void selectImage(int selectMax) {
        // Opens the gallery for any media type, capped at selectMax items. Files are compressed at
        // quality 60, and files under the 200 minimum size are left as they are. The picks go
        // straight to the presenter for upload, and a cancel does nothing.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofAll())
                .maxSelectNum(selectMax)
                .isGif(false)
                .isCompress(true)

                // 仅当是压缩jpg/png时可用
                .minimumCompressSize(200)
                // 压缩质量 1-100
                .compressQuality(60)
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

    /**
     * Returns a copy of the receipts, plus an "add" tile with nonDelete true when there are fewer
     * than five. Example: 3 receipts give 4 items, and 5 receipts give 5 items with no tile.
     */
    private List<WaybillElectronicalReceipt> getElecUrlList() {
        List<WaybillElectronicalReceipt> waybillElecUrls = new ArrayList<>();
        waybillElecUrls.addAll(waybillElectronicalReceiptList);
        if (waybillElecUrls.size() < 5) {
            WaybillElectronicalReceipt electronicalReceipt = new WaybillElectronicalReceipt();
            electronicalReceipt.setPath("add");
            electronicalReceipt.setNonDelete(true);
            waybillElecUrls.add(electronicalReceipt);
        }
        return waybillElecUrls;
    }


    /**
     * LocalMedia entries for preview, always in the same order as waybillElectronicalReceiptList.
     * Both lists are created in initData.
     */
    private List<LocalMedia> electronicalReceiptUrlList;

    private List<WaybillElectronicalReceipt> waybillElectronicalReceiptList;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The field is cleared only if it still points to this instance, so a newer instance that
        // has already set it is not cleared.
        if (instance == this) {
            instance = null;
        }
        LocationUtils.getInstance().stopLocation();
    }

    /**
     * 获得布局ID
     *
     * @return
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_waybill_unload_amount;
    }
}
