// Stand-in for the com.szx utility library's CameraUtils: camera and gallery intents.
package com.szx.common.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.StrictMode;
import android.provider.MediaStore;

import java.io.File;

public class CameraUtils {

    /** The camera writes the photo into output; the result comes to onActivityResult with requestCode. */
    public static void takePhotoFromCamera(Activity activity, File output, int requestCode) {
        // a file:// URI is handed to the camera app, so the VM policy must not reject it
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(output));
        activity.startActivityForResult(intent, requestCode);
    }

    /** The chosen image comes back as the result Intent's data. */
    public static void takePhotoGallery(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, requestCode);
    }
}
