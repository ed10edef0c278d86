/*
 * Small working replacement for the EasyImage library (not served by the registries): starts the
 * camera or the gallery and hands the image back as a file of the app's cache.
 */
package pl.aprilapps.easyphotopicker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;

public final class EasyImage {

    public enum ImageSource { GALLERY, CAMERA }

    /** The caller's type rides on the request code, above these bases. */
    private static final int CAMERA_REQUEST = 7400;
    private static final int GALLERY_REQUEST = 7500;

    private EasyImage() {
    }

    /** The camera app returns a small picture in the result's "data" extra. */
    public static void openCameraForImage(Activity activity, int type) {
        activity.startActivityForResult(new Intent("android.media.action.IMAGE_CAPTURE"), CAMERA_REQUEST + type);
    }

    public static void openGallery(Activity activity, int type) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        activity.startActivityForResult(intent, GALLERY_REQUEST + type);
    }

    /**
     * Calls back only when the result is one of ours, OK, and an image could be written.
     */
    public static void handleActivityResult(int requestCode, int resultCode, Intent data, Activity activity, DefaultCallback callback) {
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        boolean camera = requestCode >= CAMERA_REQUEST && requestCode < GALLERY_REQUEST;
        boolean gallery = requestCode >= GALLERY_REQUEST && requestCode < GALLERY_REQUEST + 100;
        if (!camera && !gallery) {
            return;
        }
        try {
            File file = File.createTempFile("easyimage", camera ? ".jpg" : image(activity, data.getData()), activity.getCacheDir());
            try (OutputStream out = new FileOutputStream(file)) {
                if (camera) {
                    Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                } else {
                    try (InputStream in = activity.getContentResolver().openInputStream(data.getData())) {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) > 0; ) {
                            out.write(buffer, 0, n);
                        }
                    }
                }
            }
            callback.onImagesPicked(Collections.singletonList(file),
                    camera ? ImageSource.CAMERA : ImageSource.GALLERY,
                    requestCode - (camera ? CAMERA_REQUEST : GALLERY_REQUEST));
        } catch (IOException | RuntimeException e) {
            // nothing usable came back: no callback
        }
    }

    private static String image(Activity activity, Uri uri) {
        String mime = activity.getContentResolver().getType(uri);
        return mime != null && mime.endsWith("png") ? ".png" : ".jpg";
    }
}
