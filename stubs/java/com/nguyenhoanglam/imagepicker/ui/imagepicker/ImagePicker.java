// Stand-in for ImagePicker (com.github.nguyenhoanglam:ImagePicker 1.x), which no registry here serves.
// Only the members the app calls. There is no gallery to pick from: start() hands back, as the picker's
// activity result (request code from setRequestCode, extra "ImagePickerImages"), the images that the run
// or test gave with setPickedImages (at most maxSize, or the first one outside multiple mode); with none
// given it answers RESULT_CANCELED, as when the user backs out.
package com.nguyenhoanglam.imagepicker.ui.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.nguyenhoanglam.imagepicker.model.Image;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class ImagePicker {

    public static final String EXTRA_SELECTED_IMAGES = "ImagePickerImages";

    private static final List<Image> pickedImages = new ArrayList<>();

    private ImagePicker() {
    }

    /** The images the next pickers hand back (the user's choice, given by a run or test). */
    public static void setPickedImages(List<Image> images) {
        synchronized (pickedImages) {
            pickedImages.clear();
            if (images != null) {
                pickedImages.addAll(images);
            }
        }
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static class Builder {
        private final Activity activity;
        private boolean multipleMode = true;
        private int maxSize = Integer.MAX_VALUE;
        private int requestCode = 100;

        Builder(Activity activity) {
            this.activity = activity;
        }

        /**
         * These setters only return the builder; the library uses them to style, title and
         * configure its picker screen.
         */
        public Builder setToolbarColor(String color) {
            return this;
        }

        public Builder setStatusBarColor(String color) {
            return this;
        }

        public Builder setToolbarTextColor(String color) {
            return this;
        }

        public Builder setToolbarIconColor(String color) {
            return this;
        }

        public Builder setProgressBarColor(String color) {
            return this;
        }

        public Builder setBackgroundColor(String color) {
            return this;
        }

        public Builder setCameraOnly(boolean cameraOnly) {
            return this;
        }

        public Builder setMultipleMode(boolean multipleMode) {
            this.multipleMode = multipleMode;
            return this;
        }

        public Builder setFolderMode(boolean folderMode) {
            return this;
        }

        public Builder setShowCamera(boolean showCamera) {
            return this;
        }

        public Builder setFolderTitle(String title) {
            return this;
        }

        public Builder setImageTitle(String title) {
            return this;
        }

        public Builder setDoneTitle(String title) {
            return this;
        }

        public Builder setLimitMessage(String message) {
            return this;
        }

        public Builder setMaxSize(int maxSize) {
            this.maxSize = maxSize;
            return this;
        }

        public Builder setSavePath(String path) {
            return this;
        }

        public Builder setAlwaysShowDoneButton(boolean always) {
            return this;
        }

        public Builder setRequestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public Builder setKeepScreenOn(boolean keepScreenOn) {
            return this;
        }

        /** Answers, on the main thread after this call, as the picker's activity result. */
        public void start() {
            ArrayList<Image> images = new ArrayList<>();
            synchronized (pickedImages) {
                int limit = multipleMode ? maxSize : 1;
                for (int i = 0; i < pickedImages.size() && i < limit; i++) {
                    images.add(pickedImages.get(i));
                }
            }
            final int resultCode;
            final Intent data;
            if (images.isEmpty()) {
                resultCode = Activity.RESULT_CANCELED;
                data = null;
            } else {
                resultCode = Activity.RESULT_OK;
                data = new Intent().putParcelableArrayListExtra(EXTRA_SELECTED_IMAGES, images);
            }
            final int code = requestCode;
            // Unlike the library, which starts its picker activity for a result, this posts the
            // given images straight to onActivityResult.
            new Handler(Looper.getMainLooper()).post(() -> deliver(activity, code, resultCode, data));
        }
    }

    private static void deliver(Activity activity, int requestCode, int resultCode, Intent data) {
        try {
            Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
            onActivityResult.setAccessible(true);
            onActivityResult.invoke(activity, requestCode, resultCode, data);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new IllegalStateException(cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
