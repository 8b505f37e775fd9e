/*
 * Builds a task-not-finished dialog from the finish_task_dialog layout, with the same flow as the
 * task-completed dialog. Chained setters store a title, a message and a confirm label with its
 * listener, and create() fills only non-empty strings into the common tips view ids. The confirm
 * button reports BUTTON_POSITIVE and leaves closing to its listener.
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
 * 说明：未完成任务弹窗
 */

public class UnFinshTaskDialog extends Dialog {

    public UnFinshTaskDialog(Context context) {
        super(context);
    }

    public UnFinshTaskDialog(Context context, int theme) {
        super(context, theme);
    }

    protected UnFinshTaskDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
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


        /**
         * Text and listener are stored together; the label is applied only if the listener is
         * non-null, because create() looks up the button inside that branch.
         */
        public Builder setPositiveButton(String text, android.content.DialogInterface.OnClickListener listener) {
            this.positiveButtonClickListener = listener;
            this.positiveContent = text;
            return this;
        }




        /**
         * Each call inflates a new view and dialog, so one Builder can produce several independent
         * dialogs.
         */
        public UnFinshTaskDialog create( ) {

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final UnFinshTaskDialog dialog = new UnFinshTaskDialog(context, R.style.InsuranceTipDialog);
            View layout = inflater.inflate(R.layout.finish_task_dialog, null);


            // A null or empty message keeps the layout's text, and the title follows the same
            // rule.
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
                positiveTv.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // There is no dismiss here; the listener receives the dialog so it can
                        // close it.
                        positiveButtonClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);

                    }

                });

            }


            dialog.setContentView(layout);
            return dialog;
        }


    }

}
