/*
 * Stand-in for PictureSelector, com.wildma.pictureselector (not served by a registry): a plain
 * activity with no view of its own. It asks the system for an image (ACTION_GET_CONTENT,
 * "image/*"), copies it into the app's cache dir, crops it when asked, and returns a PictureBean
 * as the extra "picture_result" with RESULT_OK; a cancelled or failed pick returns
 * RESULT_CANCELED with no data.
 */
package com.wildma.pictureselector;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class PictureSelectActivity extends Activity {

    static final String EXTRA_CUT = "cut";
    static final String EXTRA_WIDTH = "width";
    static final String EXTRA_HEIGHT = "height";
    static final String EXTRA_ASPECT_X = "aspectX";
    static final String EXTRA_ASPECT_Y = "aspectY";

    private static final String TAG = "PictureSelectActivity";
    private static final int REQUEST_GET_CONTENT = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a recreation the system picker is already open.
        if (savedInstanceState == null) {
            // Goes straight to the system picker; the real activity first offers camera or album
            // in a dialog.
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(intent, REQUEST_GET_CONTENT);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_GET_CONTENT) {
            return;
        }
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            try {
                File copy = FileUtils.newCacheFile(this, "picture_");
                copy(data.getData(), copy);
                PictureBean bean = null;
                Intent args = getIntent();
                if (args.getBooleanExtra(EXTRA_CUT, false)) {
                    File cropped = crop(copy, args.getIntExtra(EXTRA_WIDTH, 0),
                            args.getIntExtra(EXTRA_HEIGHT, 0), args.getIntExtra(EXTRA_ASPECT_X, 1),
                            args.getIntExtra(EXTRA_ASPECT_Y, 1));
                    if (cropped != null) {
                        bean = new PictureBean(cropped.getPath(), Uri.fromFile(cropped), true);
                    }
                }
                // Not asked to crop, or the copy is no image that can be decoded.
                if (bean == null) {
                    bean = new PictureBean(copy.getPath(), Uri.fromFile(copy), false);
                }
                setResult(RESULT_OK, new Intent().putExtra(PictureSelector.PICTURE_RESULT, bean));
            } catch (IOException e) {
                Log.e(TAG, "copy of the picked picture failed", e);
                setResult(RESULT_CANCELED);
            }
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    private void copy(Uri source, File target) throws IOException {
        InputStream in = getContentResolver().openInputStream(source);
        if (in == null) {
            throw new IOException("no stream for " + source);
        }
        try {
            OutputStream out = new FileOutputStream(target);
            try {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }

    /**
     * The largest aspectX:aspectY rectangle in the middle of the picture, scaled to
     * width x height and saved as JPEG; null when the file does not decode.
     */
    private File crop(File source, int width, int height, int aspectX, int aspectY)
            throws IOException {
        // Decodes at the smallest power-of-two reduction that still covers the target size.
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getPath(), bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (bounds.outWidth / (options.inSampleSize * 2) >= width
                && bounds.outHeight / (options.inSampleSize * 2) >= height) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(source.getPath(), options);
        if (bitmap == null) {
            return null;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int cutWidth = w;
        int cutHeight = w * aspectY / aspectX;
        if (cutHeight > h) {
            cutHeight = h;
            cutWidth = h * aspectX / aspectY;
        }
        Bitmap cut = Bitmap.createBitmap(bitmap, (w - cutWidth) / 2, (h - cutHeight) / 2,
                cutWidth, cutHeight);
        Bitmap scaled = Bitmap.createScaledBitmap(cut, width, height, true);
        File target = FileUtils.newCacheFile(this, "crop_");
        OutputStream out = new FileOutputStream(target);
        try {
            scaled.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } finally {
            out.close();
        }
        return target;
    }
}
