package com.norrerel.cocolife.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.norrerel.cocolife.app.Constant;
import com.norrerel.cocolife.callback.SelectAttachmentListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Gets an image from the camera or the album. The same instance must receive the
 * onActivityResult of the request it started.
 */
public class JsGetJavaFileUtil {
    /**
     * These request codes must reach onActivityResult unchanged.
     */
    public static final int REQUEST_TAKE_PHOTO = 0x3101;
    public static final int REQUEST_ALBUM = 0x3102;
    /**
     * Kept from takePhoto until the result arrives. With EXTRA_OUTPUT the camera's result carries
     * no Uri, so this is the only way to find the picture.
     */
    private File photoFile;

    /** Starts the camera, which writes the picture to path (shared through the app's FileProvider). */
    public void takePhoto(Activity activity, String path) {
        photoFile = new File(path);
        // path must have a parent folder; it is created for the camera to write into.
        photoFile.getParentFile().mkdirs();
        // The FILE_PROVIDER authority must match the app's declared FileProvider, and path must
        // lie under one of its roots. Otherwise getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(activity, Constant.FILE_PROVIDER, photoFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_TAKE_PHOTO);
    }

    public void openSystemPhotoAlbum(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        activity.startActivityForResult(intent, REQUEST_ALBUM);
    }

    /** Hands the taken or chosen image to the listener; other requests and cancels are ignored. */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data, SelectAttachmentListener listener) {
        // On a cancel the listener is not called at all.
        if (resultCode != Activity.RESULT_OK) return;
        List<Uri> uris = new ArrayList<>();
        if (requestCode == REQUEST_TAKE_PHOTO) {
            // The listener receives a file Uri of the photo, not the content Uri given to the
            // camera.
            if (photoFile != null && photoFile.exists()) uris.add(Uri.fromFile(photoFile));
        } else if (requestCode == REQUEST_ALBUM) {
            // ClipData is checked first, for pickers that return several images; otherwise the
            // single data Uri is used.
            if (data != null && data.getClipData() != null) {
                for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                    uris.add(data.getClipData().getItemAt(i).getUri());
                }
            } else if (data != null && data.getData() != null) {
                uris.add(data.getData());
            }
        } else {
            // Other request codes return without calling the listener, so an activity can pass all
            // its results through here.
            return;
        }
        // An OK result that yields no image is reported as a failure.
        if (uris.isEmpty()) {
            listener.onFailed(new Exception("no image"));
        } else {
            listener.onSuccess(uris);
        }
    }

    /**
     * The file path of an image Uri: a file Uri's own path, a media store row's file, or else a
     * copy of the content in the app's cache folder.
     */
    public static String getPath(Context context, Uri uri) {
        // A file Uri already holds its path and needs no lookup.
        if ("file".equals(uri.getScheme())) return uri.getPath();
        // The DATA path is used only while the file still exists there.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                if (path != null && new File(path).exists()) return path;
            }
        } catch (RuntimeException e) {
            // the provider has no file column: fall back to a copy
        }
        // A timestamp gives each copy its own name; copies are not deleted here.
        File copy = new File(context.getCacheDir(), "picked_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return copy.getAbsolutePath();
    }
}
