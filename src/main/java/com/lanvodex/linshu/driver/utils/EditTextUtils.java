package com.lanvodex.linshu.driver.utils;

import android.widget.EditText;

/**
 * 输入框工具。
 */
public class EditTextUtils {

    /** 去掉输入框里的空格，光标放到末尾。 */
    public static void disableSpace(EditText editText) {
        String text = editText.getText().toString();
        if (text.contains(" ")) {
            String noSpace = text.replace(" ", "");
            editText.setText(noSpace);
            editText.setSelection(noSpace.length());
        }
    }
}
