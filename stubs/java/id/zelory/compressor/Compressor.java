// Stand-in for Compressor's 1.x API (id.zelory:compressor 1.0.x, RxJava 1), which no registry here
// serves (the served 2.x/3.x have another API). Only the members the app calls. It really scales the
// image: decoded, scaled down to fit 612 x 816 px keeping its proportions, written as JPEG (quality 80)
// to a file of the same name in the app's cache folder "images".
package id.zelory.compressor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import rx.Observable;

public class Compressor {

    private static final int MAX_WIDTH = 612;
    private static final int MAX_HEIGHT = 816;
    private static final int QUALITY = 80;

    private static volatile Compressor defaultInstance;

    private final Context context;

    private Compressor(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Compressor getDefault(Context context) {
        if (defaultInstance == null) {
            synchronized (Compressor.class) {
                if (defaultInstance == null) {
                    defaultInstance = new Compressor(context);
                }
            }
        }
        return defaultInstance;
    }

    public Observable<File> compressToFileAsObservable(final File file) {
        return Observable.fromCallable(() -> compressToFile(file));
    }

    private File compressToFile(File file) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("not an image: " + file);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (bounds.outWidth / (options.inSampleSize * 2) >= MAX_WIDTH
                && bounds.outHeight / (options.inSampleSize * 2) >= MAX_HEIGHT) {
            options.inSampleSize *= 2;
        }
        // Unlike Compressor 1.x, which reads the EXIF orientation tag of the source file and
        // rotates the bitmap to match, this stub never rotates, so a photo stored sideways stays
        // sideways in the output JPEG.
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (bitmap == null) {
            throw new IOException("cannot decode: " + file);
        }
        float scale = Math.min(1f, Math.min(MAX_WIDTH / (float) bitmap.getWidth(), MAX_HEIGHT / (float) bitmap.getHeight()));
        if (scale < 1f) {
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap,
                    Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            if (scaled != bitmap) {
                bitmap.recycle();
            }
            bitmap = scaled;
        }
        File dir = new File(context.getCacheDir(), "images");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot make " + dir);
        }
        File out = new File(dir, file.getName());
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, stream);
        } finally {
            bitmap.recycle();
        }
        return out;
    }
}
