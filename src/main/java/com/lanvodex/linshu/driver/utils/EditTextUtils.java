/*
 * Strips spaces from an EditText's contents in place.
 */
package com.lanvodex.linshu.driver.utils;

import android.widget.EditText;

/**
 * 输入框工具
 */
public class EditTextUtils {

    private EditTextUtils() {
    }

    /**
     * 去掉输入的空格, 光标留在末尾
     */
    public static void disableSpace(EditText editText) {
        String text = editText.getText().toString();
        if (text.contains(" ")) {
            String trimmed = text.replace(" ", "");
            editText.setText(trimmed);
            // setText moves the cursor to the start, so it is moved back to the end.
            editText.setSelection(trimmed.length());
        }
    }
}
