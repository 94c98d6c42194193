package com.drarovel.all_in_one.multiService.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Scales a picked photo down to at most 1024 px on its longer side and writes it as a JPEG into
 * the app's cache; the path of the smaller file is what gets uploaded.
 */
public class ImageCompressMode {
    private static final int MAX_SIDE = 1024;
    private final Context context;

    public ImageCompressMode(Context context) {
        this.context = context;
    }

    /**
     * Returns the path of the compressed copy, or the given path when the image cannot be read.
     */
    public String compressImage(String imagePath) {
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            // With inJustDecodeBounds only the size is read; no pixels are loaded.
            BitmapFactory.decodeFile(imagePath, bounds);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            // The sample size doubles until the longer side fits. A 4000 px side goes 4000, 2000,
            // 1000, giving inSampleSize 4. An unreadable size (-1) keeps it at 1.
            while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);
            if (bitmap == null) return imagePath;
            // The timestamp makes a new cache file on every call. Nothing here deletes the older
            // ones.
            File out = new File(context.getCacheDir(), "compressed_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream stream = new FileOutputStream(out)) {
                // The output is always JPEG at quality 80, so transparency in a PNG source is
                // lost.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
            }
            return out.getAbsolutePath();
        } catch (Exception e) {
            return imagePath;
        }
    }
}
