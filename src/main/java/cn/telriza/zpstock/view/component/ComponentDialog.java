/*
 * Builds a guide dialog from a layout: the builder collects an image, a caption, the step type and
 * two click listeners, and create inflates the layout, fills its views and wires each listener to
 * its button. The button text depends only on type, so the caller decides which step is the last.
 * The listeners receive the built dialog, so they can dismiss it or go on to the next step.
 */
package cn.telriza.zpstock.view.component;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.telriza.zpstock.R;

/**
 * 说明：首次进入的引导弹窗（图片、说明文字、下一步/知道了、跳过）
 */
public class ComponentDialog extends Dialog {

    public ComponentDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {

        private Context context;
        /**
         * 1 is a step followed by another one ("下一步"), 2 the last step ("知道了").
         */
        private int type = 1;
        private String title;
        private int image;
        private DialogInterface.OnClickListener okButtonClickListener;
        private DialogInterface.OnClickListener jumpButtonClickListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setImage(int image) {
            this.image = image;
            return this;
        }

        public Builder setOkButtonClickListener(DialogInterface.OnClickListener listener) {
            this.okButtonClickListener = listener;
            return this;
        }

        public Builder setJumpButtonClickListener(DialogInterface.OnClickListener listener) {
            this.jumpButtonClickListener = listener;
            return this;
        }

        public ComponentDialog create() {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The dialog exists before the listeners are wired so the click handlers can capture
            // and pass it.
            final ComponentDialog dialog = new ComponentDialog(context, R.style.InsuranceTipDialog);
            // Inflated with no parent; the dialog window becomes its parent at setContentView.
            View layout = inflater.inflate(R.layout.dialog_component, null);

            ImageView imageView = layout.findViewById(R.id.component_img);
            // The default image of 0 leaves whatever image the layout declares.
            if (image != 0) {
                imageView.setImageResource(image);
            }
            TextView titleTv = layout.findViewById(R.id.component_title);
            // A title that was never set is null, which shows as empty text.
            titleTv.setText(title);

            TextView okTv = layout.findViewById(R.id.component_ok);
            // Any type other than 2, including the default 1, shows the next-step label.
            okTv.setText(type == 2 ? "知道了" : "下一步");
            // Neither button dismisses by itself; the listeners close the dialog.
            if (okButtonClickListener != null) {
                okTv.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // BUTTON_POSITIVE lets one shared listener tell this button from skip,
                        // which passes BUTTON_NEGATIVE.
                        okButtonClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                    }
                });
            }
            TextView jumpTv = layout.findViewById(R.id.component_jump);
            if (jumpButtonClickListener != null) {
                jumpTv.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        jumpButtonClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                    }
                });
            }
            // The guide ends only through its buttons, which also update the first-visit flag;
            // back or an outside tap would close it without doing so.
            dialog.setCancelable(false);
            dialog.setContentView(layout);
            // Returned unshown; the caller must call show.
            return dialog;
        }
    }
}
