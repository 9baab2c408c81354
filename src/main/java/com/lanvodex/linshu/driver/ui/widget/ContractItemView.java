/*
 * A compound row that inflates contract_item_view into itself to show a contract description, a
 * round badge with an icon, and a button-style text. Construction reads the four attributes, then
 * inflates the layout, binds the four child views with ButterKnife and pushes the values into
 * them. That order matters because the views are null until binding. The setters update the view
 * first and then the field; the fields have no getters.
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

public class ContractItemView extends LinearLayout {

    @BindView(R.id.ly_circle)
    LinearLayout lyCircle;

    @BindView(R.id.iv_iconImage)
    ImageView ivIconImage;

    @BindView(R.id.tv_itemText)
    TextView tvItemText;

    @BindView(R.id.tv_itemBtnText)
    TextView tvItemBtnText;

    /**
     * 原点信息描述文本
     */
    private String contractInfoText;

    /**
     * 圆点背景
     */
    private int contractIconBackground;

    /**
     * 圆点图标
     */
    private int contractIconImageSrc;

    /**
     * 按钮文本
     */
    private String contractBtnText;

    public ContractItemView(Context context) {
        // Null attrs give no values, so both texts become null and both drawable ids become 0.
        this(context, null);
    }

    public ContractItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ContractItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
        initView(context);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ContractItemView);

        contractInfoText = typedArray.getString(R.styleable.ContractItemView_contractInfoText);
        // An absent resource attribute gives 0, which sets no drawable on its view.
        contractIconBackground = typedArray.getResourceId(R.styleable.ContractItemView_contractIconBackground, 0);
        contractIconImageSrc = typedArray.getResourceId(R.styleable.ContractItemView_contractIconImageSrc, 0);
        contractBtnText = typedArray.getString(R.styleable.ContractItemView_contractBtnText);

        // Recycled after all reads; reading from a recycled array throws.
        typedArray.recycle();
    }

    private void initView(Context context) {
        // Attaching to this view makes the inflated root this view itself, which ButterKnife then
        // searches by id.
        View view = LayoutInflater.from(context).inflate(R.layout.contract_item_view, this, true);
        ButterKnife.bind(this, view);

        tvItemText.setText(contractInfoText);
        lyCircle.setBackgroundResource(contractIconBackground);
        ivIconImage.setImageResource(contractIconImageSrc);
        // The button text is only displayed; no click handling is attached here.
        tvItemBtnText.setText(contractBtnText);
    }

    /**
     * The setters write to the bound views, so initView must already have run.
     */
    public void setContractInfoText(String contractInfoText) {
        tvItemText.setText(contractInfoText);
        this.contractInfoText = contractInfoText;
    }

    public void setContractIconBackground(int contractIconBackground) {
        lyCircle.setBackgroundResource(contractIconBackground);
        this.contractIconBackground = contractIconBackground;
    }

    public void setContractIconImageSrc(int contractIconImageSrc) {
        ivIconImage.setImageResource(contractIconImageSrc);
        this.contractIconImageSrc = contractIconImageSrc;
    }

    public void setContractBtnText(String contractBtnText) {
        tvItemBtnText.setText(contractBtnText);
        this.contractBtnText = contractBtnText;
    }
}
