/*
 * A form for filing a complaint or suggestion: the driver picks a type from a single-column picker
 * and types the content. submit passes both trimmed strings to the presenter. The picker is built
 * in initView and filled with five fixed types in initData, so initView must run first. checkNull,
 * exposed through the contract, shows a toast and returns true at the first empty field. On
 * success the screen closes with result code 1002.
 */
package com.lanvodex.linshu.driver.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.lanvodex.linshu.driver.R;
import com.lanvodex.linshu.driver.base.BaseActivity;
import com.lanvodex.linshu.driver.contract.SuggestionCreateContract;
import com.lanvodex.linshu.driver.presenter.SuggestionCreatePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能说明：创建投诉建议
 */
public class SuggestionCreateActivity extends BaseActivity<SuggestionCreatePresenter> implements SuggestionCreateContract.View {

    @BindView(R.id.et_suggestiont)
    EditText etSuggestiont;
    @BindView(R.id.tv_suggestion_type)
    TextView tvSuggestionType;

    /**
     * Picker items. The selected index is mapped back to its label through this list, so its order
     * must match what setPicker received.
     */
    List<String> suggestionType=new ArrayList<>();
    OptionsPickerView<String> pvOptions;

    @Override
    protected SuggestionCreatePresenter loadPresenter() {
        return new SuggestionCreatePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_suggestion_create;
    }

    @Override
    protected void initView() {
        setTitle("投诉建议");
        setActionBarIsVisible(true);
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Only the first-column index is used, because the picker has a single column.
                tvSuggestionType.setText(suggestionType.get(options1));
            }
        }).setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .setCancelColor(getResources().getColor(R.color.colorTabTitle))
                .setContentTextSize(16).build();
    }

    @Override
    protected void initData() {
        suggestionType.add("运费问题");
        suggestionType.add("服务问题");
        suggestionType.add("货物问题");
        suggestionType.add("功能建议");
        suggestionType.add("其它");
        // Fills the picker that initView built; calling this earlier would find pvOptions null.
        pvOptions.setPicker(suggestionType);
    }

    @OnClick(R.id.tv_suggestion_type)
    public void showPicker(View view){
        pvOptions.show();
    }

    @OnClick(R.id.btn_submit)
    public void submit(View view){
        mPresenter.addSuggestion(getSuggestionType(),getSuggestionContent());
    }

    @Override
    public void addSuggestionSuccess(String message) {
        // SuggestionActivity checks for 1002 before it refreshes its list.
        setResult(1002);
        finish();
    }

    @Override
    public String getSuggestionType() {
        // The type sent is the label's displayed text, that is, the chosen item's string.
        return tvSuggestionType.getText().toString().trim();
    }

    @Override
    public String getSuggestionContent() {
        return etSuggestiont.getText().toString().trim();
    }

    @Override
    public boolean checkNull() {
        // The type is checked before the content, so each call shows at most one toast.
        if (TextUtils.isEmpty(getSuggestionType())){
            toast("请选择投诉类型");
            return true;
        }
        if (TextUtils.isEmpty(getSuggestionContent())){
            toast("请输入投诉内容");
            return true;
        }
        return false;
    }
}
