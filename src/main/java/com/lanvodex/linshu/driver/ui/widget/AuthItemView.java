/*
 * A compound row that inflates auth_item_view into itself and shows a label, a round badge with an
 * icon, a status image and a warning text. The constructor first reads the XML attributes into
 * fields. It then inflates the layout, binds the five child views with ButterKnife and copies the
 * fields into them, so that order must hold. Each setter updates its child view and then the
 * matching field, so the field keeps mirroring what is shown.
 */
package com.lanvodex.linshu.driver.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvodex.linshu.driver.R;

public class AuthItemView extends LinearLayout {

    @BindView(R.id.ly_circle)
    LinearLayout lyCircle;

    @BindView(R.id.iv_iconImage)
    ImageView ivIconImage;

    @BindView(R.id.tv_itemText)
    TextView tvItemText;

    @BindView(R.id.iv_statusImage)
    ImageView ivStatusImage;

    @BindView(R.id.tv_warn_text)
    TextView tvWarnText;

    /**
     * 原点信息描述文本
     */
    private String itemText;

    /**
     * 圆点背景
     */
    private int circleBackground;

    /**
     * 圆点图标
     */
    private int iconImageSrc;

    /**
     * 状态图标
     */
    private int statusImageSrc;

    /**
     * 警告信息文本
     */
    private String warnText;

    public AuthItemView(Context context) {
        // Chains with null attrs. obtainStyledAttributes then yields no values, so both texts are
        // null and all three drawable ids are 0.
        this(context, null);
    }

    public AuthItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AuthItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        // initAttrs must run before initView, because initView pushes the attribute fields into
        // the freshly bound views.
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
        initView(context);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AuthItemView);

        itemText = typedArray.getString(R.styleable.AuthItemView_itemText);
        // An absent resource attribute gives 0, which sets no drawable on its view.
        circleBackground = typedArray.getResourceId(R.styleable.AuthItemView_circleBackground, 0);
        iconImageSrc = typedArray.getResourceId(R.styleable.AuthItemView_iconImageSrc, 0);
        statusImageSrc = typedArray.getResourceId(R.styleable.AuthItemView_statusImageSrc, 0);
        warnText = typedArray.getString(R.styleable.AuthItemView_warnText);

        // Returns the array to the framework for reuse, so all values must be read before this
        // call.
        typedArray.recycle();
    }

    private void initView(Context context) {
        // With attachToRoot set to true, the layout's views become children of this LinearLayout
        // and the returned view is this view itself, which ButterKnife then searches by id.
        View view = LayoutInflater.from(context).inflate(R.layout.auth_item_view, this, true);
        ButterKnife.bind(this, view);

         // A text attribute that is absent leaves null here, which the TextView shows as empty.
         tvItemText.setText(itemText);
         lyCircle.setBackgroundResource(circleBackground);
         ivIconImage.setImageResource(iconImageSrc);
         ivStatusImage.setImageResource(statusImageSrc);
         tvWarnText.setText(warnText);
    }

    /**
     * Returns the cached field, which each setItemText call keeps in step with the label.
     */
    public String getItemText() {
        return itemText;
    }

    /**
     * The setters write straight to bound views, so they rely on the constructor having run
     * initView.
     */
    public void setItemText(String itemText) {
        tvItemText.setText(itemText);
        this.itemText = itemText;
    }

    public void setCircleBackground(int circleBackground) {
        lyCircle.setBackgroundResource(circleBackground);
        this.circleBackground = circleBackground;
    }

    public void setIconImageSrc(int iconImageSrc) {
        ivIconImage.setImageResource(iconImageSrc);
        this.iconImageSrc = iconImageSrc;
    }

    public void setStatusImageSrc(int statusImageSrc) {
        ivStatusImage.setImageResource(statusImageSrc);
        this.statusImageSrc = statusImageSrc;
    }

    public void setWarnText(String warnText) {
        tvWarnText.setText(warnText);
        this.warnText = warnText;
    }
}
