/*
 * Builds a task-completed dialog from the dialog_finish_task layout, reusing the common tips view
 * ids for title, message and confirm button. The Builder stores values through chained setters,
 * and create() copies them into a fresh view, replacing layout text only for non-empty strings.
 * The confirm button reports BUTTON_POSITIVE and leaves dismissal to its listener.
 */
package cn.telriza.zpstock.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.telriza.zpstock.R;
import cn.telriza.zpstock.util.JavaKit;

/**
 * 说明：完成任务弹窗
 */

public class FinshTaskDialog extends Dialog {

    public FinshTaskDialog(Context context) {
        super(context);
    }

    public FinshTaskDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Helper class for creating a custom dialog
     */
    public static class Builder {

        private String title;
        private String content;
        private String positiveContent;
        private String negativeContent;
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




        /**
         * Without a positive listener the confirm view gets no click handler, so the dialog can
         * then close only through the default cancel paths such as back.
         */
        public FinshTaskDialog create( ) {

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final FinshTaskDialog dialog = new FinshTaskDialog(context, R.style.InsuranceTipDialog);
            View layout = inflater.inflate(R.layout.dialog_finish_task, null);


            // A null or empty message keeps the layout's default text, and the title follows the
            // same rule.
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
                // The label is applied only inside the listener branch, so a label set without a
                // listener never shows.
                if (!JavaKit.isStringEmpty(positiveContent)) {
                    positiveTv.setText(positiveContent);
                }
                positiveTv.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // The dialog does not dismiss itself here; the listener gets the dialog so
                        // it can close it.
                        positiveButtonClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);

                    }

                });

            }


            dialog.setContentView(layout);
            return dialog;
        }


    }

}
