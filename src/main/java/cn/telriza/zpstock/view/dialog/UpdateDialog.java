/*
 * Dialog whose content is the layout id given at construction, which it stores in res; a touch
 * outside does not cancel it, while back still cancels by Dialog default.
 */
package cn.telriza.zpstock.view.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * 说明：更新弹窗
 */

public class UpdateDialog extends Dialog {
    private int res;

    public UpdateDialog(Context context, int theme, int resLayout) {
        super(context, theme);

        setContentView(resLayout);
        res = resLayout;
        setCanceledOnTouchOutside(false);

    }
}
