/*
 * Shows an event image dialog with two tap targets: the close image reports BUTTON_POSITIVE and
 * the event image reports BUTTON_NEUTRAL, each to the listener set on the Builder. create() wires
 * a target only if its listener was given. Neither handler dismisses, so the listeners must close
 * the dialog.
 */
package cn.telriza.zpstock.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import cn.telriza.zpstock.R;

/**
 * 说明：活动弹窗
 */

public class EventsGetDialog extends Dialog {

    public EventsGetDialog(Context context) {
        super(context);
    }

    public EventsGetDialog(Context context, int theme) {
        super(context, theme);
    }

    protected EventsGetDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Helper class for creating a custom dialog
     */
    public static class Builder {

        private String positiveContent;
        private android.content.DialogInterface.OnClickListener positiveButtonClickListener;
        private android.content.DialogInterface.OnClickListener eventsBtnClickListener;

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


        public Builder setPositiveButton(String text, android.content.DialogInterface.OnClickListener listener) {
            this.positiveButtonClickListener = listener;
            this.positiveContent = text;
            return this;
        }

        public Builder setEventBtnClickListener(android.content.DialogInterface.OnClickListener listener) {
            this.eventsBtnClickListener = listener;
            return this;
        }


        /**
         * Builds a new dialog in the InsuranceTipDialog style on each call; images without a
         * listener stay inert.
         */
        public EventsGetDialog create() {

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final EventsGetDialog dialog = new EventsGetDialog(context, R.style.InsuranceTipDialog);
            View layout = inflater.inflate(R.layout.events_get_dialog, null);


            // set the confirm button
            if (positiveButtonClickListener != null) {
                // The close image is tied to the positive listener, so code that closes the dialog
                // should handle BUTTON_POSITIVE rather than a negative button.
                ImageView closeImg = layout.findViewById(R.id.event_get_close_img);
                closeImg.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        positiveButtonClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);

                    }

                });

            }


            if (eventsBtnClickListener != null) {
                ImageView eventImg = layout.findViewById(R.id.event_get_img);

                    eventImg.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            // BUTTON_NEUTRAL lets one shared listener tell an event tap from a
                            // close tap.
                            eventsBtnClickListener.onClick(dialog, DialogInterface.BUTTON_NEUTRAL);
                        }
                    });


            }

            dialog.setContentView(layout);
            return dialog;


        }


    }

}
