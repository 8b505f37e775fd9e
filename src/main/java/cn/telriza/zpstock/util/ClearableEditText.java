/*
 * Subclasses AppCompatEditText and adds only the constructor that layouts use when inflating it.
 */
package cn.telriza.zpstock.util;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 登录、注册页的输入框
 */
public class ClearableEditText extends AppCompatEditText {

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
