/*
 * Shows a success notice with an optional image, a title, an optional message and one confirm
 * button. Unlike the tips dialogs, create() writes title and message unconditionally, then hides
 * the message view when the message is null or empty. The image is shown only when showImg is
 * true, with ImgResource as its background. The confirm button reports BUTTON_POSITIVE and does
 * not dismiss.
 */
package cn.telriza.zpstock.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.telriza.zpstock.R;

/**
 * 说明：领取成功
 */

public class GetSucceedDialog extends Dialog {

    public GetSucceedDialog(Context context) {
        super(context);
    }

    public GetSucceedDialog(Context context, int theme) {
        super(context, theme);
    }

    protected GetSucceedDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Helper class for creating a custom dialog
     */
    public static class Builder {

        private String title;
        private String content;
        private boolean showImg;
        /**
         * Drawable id used as the image view's background; read only when showImg is true.
         */
        private int ImgResource;
        private android.content.DialogInterface.OnClickListener positiveButtonClickListener;
        private Context context;

        /**
         * Instantiates a new builder.
         *
         * @param context the context
         */
        public Builder(Context context) {
            this.context = context;
        }

        public Builder setShowImg(boolean showImg) {
            this.showImg = showImg;
            return this;
        }

        public Builder setImgResource(int imgResource) {
            ImgResource = imgResource;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }


        public Builder setContent(String content) {
            this.content = content;
            return this;
        }


        public Builder setPositiveButton(String positiveContent, android.content.DialogInterface.OnClickListener listener) {
            this.positiveButtonClickListener = listener;
            return this;
        }


        public GetSucceedDialog create() {

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final GetSucceedDialog dialog = new GetSucceedDialog(context, R.style.InsuranceTipDialog);
            View layout = inflater.inflate(R.layout.get_succeed_dialog, null);
            ImageView imageView = layout.findViewById(R.id.img);
            if (showImg) {
                imageView.setVisibility(View.VISIBLE);
                // This sets the background rather than the image source, so the drawable stretches
                // to the view's bounds; an id of 0 clears the background.
                imageView.setBackgroundResource(ImgResource);
            } else {
                imageView.setVisibility(View.GONE);
            }


            TextView textviewTitle = layout.findViewById(R.id.common_tips_title_tv);
            // Written even when null, which clears any title text the layout had.
            textviewTitle.setText(title);

            TextView contentTv = layout.findViewById(R.id.common_tips_content_tv);
            contentTv.setText(content);
            // Covers both null and "" so that an empty message leaves no blank gap; a message of
            // only spaces is still shown.
            if (content == null || content.equals("")) {
                contentTv.setVisibility(View.GONE);
            } else {
                contentTv.setVisibility(View.VISIBLE);
            }


            // With no listener the confirm view has no handler, and tapping it does nothing.
            if (positiveButtonClickListener != null) {
                TextView positiveTv = layout.findViewById(R.id.common_tips_positive_tv);
                positiveTv.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        positiveButtonClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);

                    }

                });

            }
            dialog.setContentView(layout);
            return dialog;
        }


    }

}
