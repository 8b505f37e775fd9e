/*
 * Builds a styled tips dialog from a title, a message and up to two text buttons. The Builder
 * stores values through its chained setters, and create() inflates the layout, fills in only the
 * non-empty strings and wires a button only when its listener was given. The positive button
 * passes the dialog and BUTTON_POSITIVE to its listener and leaves dismissal to it, while the
 * negative button calls its listener and then dismisses. Two cases swallow every key event,
 * including back: a positive label equal to "支付", and a negative listener set with isVisible
 * false, which also hides the cancel button.
 */
package cn.telriza.zpstock.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.telriza.zpstock.R;
import cn.telriza.zpstock.util.JavaKit;

/**
 * 说明：通用弹窗
 */

public class CommonTipsDialog extends Dialog {

    public CommonTipsDialog(Context context) {
        super(context);
    }

    public CommonTipsDialog(Context context, int theme) {
        super(context, theme);
    }

    protected CommonTipsDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Helper class for creating a custom dialog
     */
    public static class Builder {

        private String title;
        private String content;
        private String positiveContent;
        private String negativeContent;
        /**
         * Read only when a negative listener is set: true gives a working cancel button, false
         * hides it and blocks keys.
         */
        private boolean isVisible;
        private android.content.DialogInterface.OnClickListener positiveButtonClickListener;
        private android.content.DialogInterface.OnClickListener negativeBtnClickListener;

        private Context context;

        /**
         * Instantiates a new builder.
         *
         * @param context the context
         */
        public Builder(Context context) {
            this.context = context;
        }


        public Context getContext() {
            return context;
        }


        public void setContext(Context context) {
            this.context = context;
        }


        public Builder setContent(String content) {
            this.content = content;
            return this;
        }


        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }


        public Builder setPositiveButton(String text, android.content.DialogInterface.OnClickListener listener) {
            this.positiveButtonClickListener = listener;
            this.positiveContent = text;
            return this;
        }

        public Builder setNegativeBtnClickListener(String text, android.content.DialogInterface.OnClickListener listener, boolean isVisible) {
            this.negativeBtnClickListener = listener;
            this.negativeContent = text;
            this.isVisible = isVisible;
            return this;
        }


        /**
         * Each call builds a new dialog and view from the current field values, so setters called
         * afterwards do not change a dialog already created.
         */
        public CommonTipsDialog create() {

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final CommonTipsDialog dialog = new CommonTipsDialog(context, R.style.InsuranceTipDialog);
            View layout = inflater.inflate(R.layout.common_tips_dialog, null);


            // A null or empty message leaves the layout's own text in place; the title and button
            // labels below follow the same rule.
            if (!JavaKit.isStringEmpty(content)) {
                TextView textView = layout.findViewById(R.id.common_tips_content_tv);
                textView.setText(content);
            }

            if (!JavaKit.isStringEmpty(title)) {
                TextView textView = layout.findViewById(R.id.common_tips_title_tv);
                textView.setText(title);

            }

            // set the confirm button
            if (positiveButtonClickListener != null) {
                TextView positiveTv = layout.findViewById(R.id.common_tips_positive_tv);
                if (!JavaKit.isStringEmpty(positiveContent)) {
                    positiveTv.setText(positiveContent);
                }
                // The click does not dismiss; the listener receives the dialog and must close it
                // itself.
                positiveTv.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        positiveButtonClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);

                    }

                });
                // a payment dialog swallows every key, so it cannot be dismissed with back
                if (positiveTv.getText().equals("支付")) {
                    // Returning true consumes the event, so back never reaches the dialog's cancel
                    // handling; the text check runs after positiveContent is applied, so the
                    // layout's default label also triggers it when positiveContent is empty.
                    dialog.setOnKeyListener(new OnKeyListener() {
                        @Override
                        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                            return true;
                        }
                    });
                }
            }


            if (negativeBtnClickListener != null) {
                TextView cancelTv = layout.findViewById(R.id.common_tips_cancel_tv);
                if (!JavaKit.isStringEmpty(negativeContent)) {
                    cancelTv.setText(negativeContent);
                }
                // With isVisible false the dialog can close only through the positive listener,
                // because keys are consumed as in the payment case; a key listener set here
                // replaces one set above, since a Dialog holds a single key listener.
                if (isVisible) {
                    cancelTv.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            negativeBtnClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                            // Dismiss runs after the listener, so the listener still sees a
                            // showing dialog.
                            dialog.dismiss();
                        }
                    });
                } else {
                    cancelTv.setVisibility(View.GONE);
                    dialog.setOnKeyListener(new OnKeyListener() {
                        @Override
                        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                            return true;
                        }
                    });
                }


            }

            // Content is set after every view is wired; the returned dialog is not shown yet, so
            // the caller must call show().
            dialog.setContentView(layout);
            return dialog;
        }

    }

}
