// Stand-in for AlbumCameraRecorder's picking screens (com.zhongjh.albumcamerarecorder): a screen without a view
// of its own that asks the device's gallery (offering the camera too when asked) for media of the allowed
// types, keeps as many of each type as the limits allow, copies them into the save folder and returns them
// as LocalFiles (read by MultiMediaSetting.obtainLocalFileResult). Needs a manifest entry.
package com.zhongjh.albumcamerarecorder;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import com.zhongjh.common.entity.LocalFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class MultiMediaActivity extends Activity {
    public static final String EXTRA_MIME_TYPES = "albumcamerarecorder.mimeTypes";
    public static final String EXTRA_CAMERA = "albumcamerarecorder.camera";
    public static final String EXTRA_EXCLUSIVE = "albumcamerarecorder.exclusive";
    /** int[] {in all, images, videos, audios} */
    public static final String EXTRA_MAX = "albumcamerarecorder.max";
    public static final String EXTRA_PUBLIC = "albumcamerarecorder.public";
    public static final String EXTRA_DIRECTORY = "albumcamerarecorder.directory";
    private static final String EXTRA_RESULT_LOCAL_FILES = "extra_result_selection_local_file";
    private static final int REQUEST_PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) return;
        ArrayList<String> types = getIntent().getStringArrayListExtra(EXTRA_MIME_TYPES);
        if (types == null) types = new ArrayList<>();
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("*/*");
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        pick.putExtra(Intent.EXTRA_MIME_TYPES, types.toArray(new String[0]));
        pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, max()[0] > 1);
        Intent request = Intent.createChooser(pick, null);
        // Only photo and video capture are offered, with no sound recording, while the library's
        // own screens include an audio recorder.
        if (getIntent().getBooleanExtra(EXTRA_CAMERA, false)) {
            List<Intent> camera = new ArrayList<>();
            if (allows(types, "image/")) camera.add(new Intent(MediaStore.ACTION_IMAGE_CAPTURE));
            if (allows(types, "video/")) camera.add(new Intent(MediaStore.ACTION_VIDEO_CAPTURE));
            request.putExtra(Intent.EXTRA_INITIAL_INTENTS, camera.toArray(new Intent[0]));
        }
        startActivityForResult(request, REQUEST_PICK);
    }

    private static boolean allows(List<String> types, String prefix) {
        for (String type : types) if (type.startsWith(prefix)) return true;
        return false;
    }

    private int[] max() {
        int[] max = getIntent().getIntArrayExtra(EXTRA_MAX);
        return max != null ? max : new int[]{Integer.MAX_VALUE, 9, 1, 1};
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) return;
        ArrayList<LocalFile> files = new ArrayList<>();
        if (resultCode == RESULT_OK && data != null) {
            try {
                files = save(data);
            } catch (IOException e) {
                files.clear();
            }
        }
        if (files.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(EXTRA_RESULT_LOCAL_FILES, files));
        }
        finish();
    }

    private File folder() throws IOException {
        File base = getIntent().getBooleanExtra(EXTRA_PUBLIC, false) ? getExternalFilesDir(null) : null;
        if (base == null) base = getFilesDir();
        String directory = getIntent().getStringExtra(EXTRA_DIRECTORY);
        File dir = directory != null ? new File(base, directory) : base;
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot make " + dir);
        return dir;
    }

    private ArrayList<LocalFile> save(Intent data) throws IOException {
        List<String> allowed = getIntent().getStringArrayListExtra(EXTRA_MIME_TYPES);
        boolean exclusive = getIntent().getBooleanExtra(EXTRA_EXCLUSIVE, false);
        int[] left = max().clone();
        File dir = folder();
        long stamp = System.currentTimeMillis();
        ArrayList<LocalFile> files = new ArrayList<>();
        Bitmap photo = data.getParcelableExtra("data");   // a camera shot without an output file
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        if (uris.isEmpty() && photo != null && take(left, "image/jpeg")) {
            File file = new File(dir, stamp + ".jpg");
            try (OutputStream out = new FileOutputStream(file)) {
                photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            files.add(new LocalFile(file.getAbsolutePath(), "image/jpeg"));
        }
        String firstKind = null;
        for (int i = 0; i < uris.size(); i++) {
            String type = getContentResolver().getType(uris.get(i));
            if (type == null) {
                type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uris.get(i).toString()));
            }
            if (type == null || (allowed != null && !allowed.isEmpty() && !allowed.contains(type) && !allows(allowed, kind(type)))) continue;
            if (exclusive && firstKind != null && !firstKind.equals(kind(type))) continue;
            if (!take(left, type)) continue;
            firstKind = kind(type);
            String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
            File file = new File(dir, stamp + "_" + i + (extension != null ? "." + extension : ""));
            try (InputStream in = getContentResolver().openInputStream(uris.get(i));
                 OutputStream out = new FileOutputStream(file)) {
                if (in == null) continue;
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            }
            files.add(new LocalFile(file.getAbsolutePath(), type));
        }
        return files;
    }

    private static String kind(String type) {
        int slash = type.indexOf('/');
        return slash < 0 ? type : type.substring(0, slash + 1);
    }

    /** Counts one file of the type against the limits; false when a limit is used up. */
    private static boolean take(int[] left, String type) {
        int slot = type.startsWith("image/") ? 1 : type.startsWith("video/") ? 2 : type.startsWith("audio/") ? 3 : -1;
        if (slot < 0 || left[0] <= 0 || left[slot] <= 0) return false;
        left[0]--;
        left[slot]--;
        return true;
    }
}
