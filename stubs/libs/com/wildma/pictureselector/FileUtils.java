/*
 * Stand-in for PictureSelector, com.wildma.pictureselector (not served by a registry): the folder
 * of the picked pictures' copies, cache/pictureselector, and its clean-up.
 */
package com.wildma.pictureselector;

import android.content.Context;

import java.io.File;

public class FileUtils {

    /** Deletes every picture copied or cropped by PictureSelectActivity. */
    public static void deleteAllCacheImage(Context context) {
        File[] files = new File(context.getCacheDir(), "pictureselector").listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    /** A new file in the folder, named prefix plus the time. */
    static File newCacheFile(Context context, String prefix) {
        File dir = new File(context.getCacheDir(), "pictureselector");
        dir.mkdirs();
        return new File(dir, prefix + System.currentTimeMillis() + ".jpg");
    }
}
