// Stand-in for uCrop (served only as 2.2.0, built on the old support library): instead of its crop
// screen, start() crops the source image at its centre to the requested aspect ratio, writes it to the
// destination and hands the result to the fragment as the crop screen's result would come.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import java.io.InputStream;
import java.io.OutputStream;

public class UCrop {
    public static final int REQUEST_CROP = 69;
    public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";

    private final Uri source;
    private final Uri destination;
    private float aspectX;
    private float aspectY;

    private UCrop(Uri source, Uri destination) {
        this.source = source;
        this.destination = destination;
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public static Uri getOutput(Intent intent) {
        return intent.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    public UCrop withAspectRatio(float x, float y) {
        aspectX = x;
        aspectY = y;
        return this;
    }

    public UCrop withOptions(Options options) {
        // The options are dropped in this stub, unlike uCrop, which passes them to its crop
        // screen.
        return this;
    }

    /**
     * Crops and calls fragment.onActivityResult before returning, unlike uCrop, which starts its
     * crop activity for a result that arrives later.
     */
    public void start(Context context, Fragment fragment) {
        Intent result = new Intent();
        int resultCode = Activity.RESULT_CANCELED;
        try (InputStream in = context.getContentResolver().openInputStream(source);
             OutputStream out = context.getContentResolver().openOutputStream(destination)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            if (aspectX > 0 && aspectY > 0) {
                if (width * aspectY > height * aspectX) {
                    width = Math.round(height * aspectX / aspectY);
                } else {
                    height = Math.round(width * aspectY / aspectX);
                }
            }
            Bitmap cropped = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2, (bitmap.getHeight() - height) / 2, width, height);
            // Always PNG in this stub; uCrop writes JPEG unless its options choose another format.
            cropped.compress(Bitmap.CompressFormat.PNG, 100, out);
            result.putExtra(EXTRA_OUTPUT_URI, destination);
            resultCode = Activity.RESULT_OK;
        } catch (Exception ignored) {
        }
        fragment.onActivityResult(REQUEST_CROP, resultCode, result);
    }

    /** The crop screen's look; this stand-in has no screen, so it keeps none of them. */
    public static class Options {
        public void setShowCropGrid(boolean show) {
        }

        public void setShowCropFrame(boolean show) {
        }

        public void setCircleDimmedLayer(boolean circle) {
        }

        public void setHideBottomControls(boolean hide) {
        }

        public void setCropFrameStrokeWidth(int width) {
        }

        public void setToolbarTitle(String title) {
        }

        public void setAllowedGestures(int scale, int rotate, int all) {
        }

        public void setFreeStyleCropEnabled(boolean enabled) {
        }
    }
}
