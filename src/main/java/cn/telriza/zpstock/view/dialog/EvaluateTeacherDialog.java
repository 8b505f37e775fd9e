/*
 * Shows a dialog for rating and reviewing a teacher, with an avatar, a name, a star RatingBar and
 * either an editable review or the existing review as read-only scrolling text. The Builder
 * collects the values and create() assembles the view. The finish handler copies the typed text
 * and rating back into the Builder's evaluateContent and evaluateSize before calling the positive
 * listener, so that listener reads them through getContent() and getEvaluateSize() on the same
 * Builder. Neither button dismisses the dialog; the listeners do that.
 */
package cn.telriza.zpstock.view.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telriza.zpstock.R;
import cn.telriza.zpstock.util.AndroidKit;
import cn.telriza.zpstock.util.GlideUtil;

import com.bumptech.glide.Glide;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 说明：评价老师弹窗
 */

public class EvaluateTeacherDialog extends Dialog {

    public EvaluateTeacherDialog(Context context) {
        super(context);
    }

    public EvaluateTeacherDialog(Context context, int theme) {
        super(context, theme);
    }

    protected EvaluateTeacherDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Hides the soft keyboard through the given view's window token, so the view must be attached
     * to a window to have a token.
     */
    public static void hideInput(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Helper class for creating a custom dialog
     */
    public static class Builder {

        private String teacherName;
        private String content;
        /**
         * Filled only by the finish click and null until then; getContent() returns this, not the
         * text passed to setContent().
         */
        private String evaluateContent;
        private String url;
        /**
         * Rating captured at the finish click; it stays 0 before that.
         */
        private float evaluateSize;
        private float size;
        private boolean isEnabled;
        private boolean isIndicator;
        /**
         * True selects editing mode (input box, counter and finish button shown, gray background);
         * false shows content read-only on white.
         */
        private boolean isHide;
        private android.content.DialogInterface.OnClickListener positiveButtonClickListener;
        private android.content.DialogInterface.OnClickListener closeButtonClickListener;

        private Context context;

        /**
         * Instantiates a new builder.
         *
         * @param context the context
         */
        public Builder(Context context) {
            this.context = context;
        }

        public Builder setHide(boolean isHide) {
            this.isHide = isHide;
            return this;
        }

        public Builder setTeacherName(String teacherName) {
            this.teacherName = teacherName;
            return this;
        }

        public Builder setEnabled(boolean isEnabled) {
            this.isEnabled = isEnabled;
            return this;
        }


        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setIndicator(boolean isIndicator) {
            this.isIndicator = isIndicator;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setSize(float size) {
            this.size = size;
            return this;
        }


        public String getContent() {
            return evaluateContent;
        }

        public float getEvaluateSize() {
            return evaluateSize;
        }


        public Builder setPositiveButton(android.content.DialogInterface.OnClickListener listener) {
            this.positiveButtonClickListener = listener;
            return this;
        }

        public Builder setCloseButton(android.content.DialogInterface.OnClickListener listener) {
            this.closeButtonClickListener = listener;
            return this;
        }


        public EvaluateTeacherDialog create() {

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final EvaluateTeacherDialog dialog = new EvaluateTeacherDialog(context, R.style.InsuranceTipDialog);
            View layout = inflater.inflate(R.layout.evaluate_teacher_dialog, null);


            final RelativeLayout rl = layout.findViewById(R.id.teacher_dialog_rl);


            TextView teacher_name = layout.findViewById(R.id.teacher_dialog_name);
            teacher_name.setText(teacherName);

            ImageView ico = layout.findViewById(R.id.teacher_dialog_ico);
            Glide.with(context).load(url).into(ico);
            GlideUtil.LoadCircleCrop(context, url, ico);


            final RatingBar ratingBar = layout.findViewById(R.id.teacher_dialog_ratingBar);
            // size is the initial star value; with isIndicator true the bar only displays it and
            // the user cannot change the rating.
            ratingBar.setRating(size);
            ratingBar.setIsIndicator(isIndicator);

            final TextView finish = layout.findViewById(R.id.teacher_dialog_finish);
            final TextView textViewNum = layout.findViewById(R.id.teacher_dialog_text_num);
            final EditText inputContent = layout.findViewById(R.id.teacher_dialog_et);
            TextView showContext = layout.findViewById(R.id.teacher_dialog_context);
            showContext.setText(content);
            // The scrolling movement method lets long read-only content scroll inside its
            // TextView.
            showContext.setMovementMethod(ScrollingMovementMethod.getInstance());

            if (isHide) {
                finish.setVisibility(View.VISIBLE);
                textViewNum.setVisibility(View.VISIBLE);
                rl.setBackgroundResource(R.drawable.gray_bg);
                showContext.setVisibility(View.GONE);
                inputContent.setVisibility(View.VISIBLE);
            } else {
                finish.setVisibility(View.GONE);
                textViewNum.setVisibility(View.GONE);
                inputContent.setVisibility(View.GONE);
                rl.setBackgroundResource(R.color.white);
                showContext.setVisibility(View.VISIBLE);
            }


            // The editor is prefilled before the filter and watcher below are attached, so this
            // text skips the character check and the counter has to be written here; for example,
            // a 12-character content shows "12/100".
            if (!TextUtils.isEmpty(content)) {
                inputContent.setText(content);
                textViewNum.setText(inputContent.getText().length() + "/" + "100");
            } else {
                inputContent.setText("");
                textViewNum.setText("0/100");
            }


            // reject any input containing characters outside the allowed set
            inputContent.setFilters(new InputFilter[]{new InputFilter() {
                Pattern pattern = Pattern
                        .compile("[^a-zA-Z0-9\\u4E00-\\u9FA5_,.?!:;…~_\\-\"\"/@*+'()<>{}/[/]()<>{}\\[\\]=%&$|\\/♀♂#¥£¢€\"^`" +
                                " ，。？！：；……～“”、“（）”、（——）‘’＠‘·’＆＊＃《》￥《〈〉》〈＄〉［］￡［］｛｝｛｝￠【】【】％〖〗〖〗／〔〕〔〕＼『』『』＾「」「」｜﹁﹂｀．]");

                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart,
                                           int dend) {
                    Matcher matcher = pattern.matcher(source);
                    // The whole source is checked and a hit drops the entire insertion: returning
                    // an empty string inserts nothing, while null keeps the input unchanged.
                    // Pasting "ab" followed by a newline inserts nothing and shows the toast.
                    if (matcher.find()) {
                        AndroidKit.showToast(context, "非法字符！");

                        return "";

                    }
                    return null;
                }
            }});

            inputContent.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {
                }

                @SuppressLint("SetTextI18n")
                @Override
                public void afterTextChanged(Editable s) {
                    // Recounts the full length after each edit; for example, deleting one
                    // character from 13 shows "12/100".
                    int number = s.length();
                    textViewNum.setText(number + "/" + "100");
                }
            });

            // set the confirm button
            if (positiveButtonClickListener != null) {
                // Same view as finish above, so in read-only mode this button is hidden and the
                // listener cannot fire.
                TextView positiveTv = layout.findViewById(R.id.teacher_dialog_finish);
                positiveTv.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // Text and rating are stored before the listener runs so it can read them
                        // from the Builder; the keyboard is hidden only after the listener
                        // returns.
                        evaluateContent = inputContent.getText().toString();
                        evaluateSize = ratingBar.getRating();
                        positiveButtonClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                        hideInput(context, inputContent);

                    }

                });

            }


            if (closeButtonClickListener != null) {
                ImageView closeImg = layout.findViewById(R.id.teacher_dialog_close);

                closeImg.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // Only reports BUTTON_NEGATIVE; the typed text and rating are not captured
                        // on close.
                        closeButtonClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                    }
                });


            }

            dialog.setContentView(layout);
            return dialog;
        }

    }

}
