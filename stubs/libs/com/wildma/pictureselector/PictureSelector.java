/*
 * Stand-in for PictureSelector, com.wildma.pictureselector (not served by a registry): starts
 * PictureSelectActivity for result, which lets the system pick an image. The caller gets a
 * PictureBean in onActivityResult as the extra PICTURE_RESULT ("picture_result"), or no data when
 * the pick was cancelled.
 */
package com.wildma.pictureselector;

import android.app.Activity;
import android.content.Intent;

public class PictureSelector {

    /** Extra of the result Intent holding the PictureBean. */
    public static final String PICTURE_RESULT = "picture_result";

    private final Activity activity;
    private final int requestCode;

    private PictureSelector(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    public static PictureSelector create(Activity activity, int requestCode) {
        return new PictureSelector(activity, requestCode);
    }

    /**
     * Picks a picture; with cut true it is cropped to the aspectX:aspectY middle and scaled to
     * width x height pixels.
     */
    public void selectPicture(boolean cut, int width, int height, int aspectX, int aspectY) {
        Intent intent = new Intent(activity, PictureSelectActivity.class);
        intent.putExtra(PictureSelectActivity.EXTRA_CUT, cut);
        intent.putExtra(PictureSelectActivity.EXTRA_WIDTH, width);
        intent.putExtra(PictureSelectActivity.EXTRA_HEIGHT, height);
        intent.putExtra(PictureSelectActivity.EXTRA_ASPECT_X, aspectX);
        intent.putExtra(PictureSelectActivity.EXTRA_ASPECT_Y, aspectY);
        activity.startActivityForResult(intent, requestCode);
    }
}
