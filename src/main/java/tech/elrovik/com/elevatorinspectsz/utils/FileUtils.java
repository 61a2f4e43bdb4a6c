/*
 * Gathers the app's file helpers: text caches and saves under the external storage root, recursive
 * deletion and copying, saving bitmaps as JPEG, turning picked Uris into readable file paths, and
 * small name checks such as extension, video type and a short MD5 prefix. Uri handling tries known
 * provider layouts for a real path and, when none is readable, copies the content into the cache
 * folder's uri_files. copy and readAll share one buffered loop. I/O failures are printed and
 * turned into null, false or nothing rather than thrown.
 */
package tech.elrovik.com.elevatorinspectsz.utils;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * 文件工具类
 * Paths built here hang off the external storage root (getSDCardPath). Text caches live in its
 * "firstaid" folder as NAME.cache.
 */
public class FileUtils {
    /**
     * DataCleanManager empties the whole folder holding these cache files, so anything else put in
     * it is cleared along with them.
     */
    private static final String CACHE_FOLDER = "/firstaid/";
    /**
     * Matched against getFileExtension's lower-case result, so entries must be lower case and have
     * no dot.
     */
    private static final List<String> VIDEO_EXTENSIONS =
            Arrays.asList("mp4", "3gp", "avi", "mkv", "mov", "wmv", "flv", "m4v", "rmvb", "webm");

    public static String getSDCardPath() {
        // The root is read on each call; whether it is mounted is not checked here, which is what
        // checkSDcard is for.
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    public static boolean checkSDcard() {
        // Only the fully mounted state counts; a read-only mount gives false.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static boolean hasSdcard() {
        return checkSDcard();
    }

    /**
     * The folder under the storage root, for example "/wakerparkPic".
     */
    public static File getSaveFolder(String folder) {
        // folder is appended as is, so it needs its own leading slash: "/wakerparkPic" gives
        // <root>/wakerparkPic, while "pic" would give <root>pic.
        return new File(getSDCardPath() + folder);
    }

    /**
     * Path of the text cache with this name, for example "DICT" gives .../firstaid/DICT.cache.
     */
    public static String getCacheDirectory(String name) {
        return getSDCardPath() + CACHE_FOLDER + name + ".cache";
    }

    public static void saveContent(String content, String path) {
        saveContent(content, new File(path));
    }

    /**
     * Replaces the file's text with content (UTF-8), creating its folder when needed.
     */
    public static void saveContent(String content, File file) {
        File parent = file.getParentFile();
        // The mkdirs result is not checked; if it fails, opening the stream below fails and the
        // error is only printed.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            // A null content leaves an empty file rather than removing it; opening the stream
            // truncates any earlier text.
            out.write(content == null ? new byte[0] : content.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static String getContent(String path) {
        return getContent(new File(path));
    }

    /**
     * The file's text, or null when it is missing or unreadable.
     */
    public static String getContent(File file) {
        // isFile is false for a missing path and for a folder alike, so both give null.
        if (!file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            // The whole file is read into memory and decoded as UTF-8, the same charset
            // saveContent writes.
            return new String(readAll(in), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Deletes the file, or the folder with everything in it. Empty paths are ignored.
     */
    public static void deleteFolderFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        deleteFolder(new File(path));
    }

    public static void deleteFolder(String path) {
        // Same as deleteFolderFile, so a null or empty path does nothing.
        deleteFolderFile(path);
    }

    public static void deleteFolder(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        // Children go first because File.delete removes only an empty folder; a child that cannot
        // be deleted leaves its folder standing.
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            // listFiles gives null for an unreadable folder; the delete below then just leaves it.
            if (children != null) {
                for (File child : children) {
                    deleteFolder(child);
                }
            }
        }
        file.delete();
    }

    /**
     * Saves the bitmap as JPEG to getSDCardPath() + dirName + "/" + fileName.
     */
    public static boolean bitmapToFile(Bitmap bitmap, String dirName, String fileName) {
        if (bitmap == null) {
            return false;
        }
        // dirName is appended to the root as is, so, as with getSaveFolder, it needs a leading
        // slash.
        File dir = new File(getSDCardPath() + dirName);
        if (!dir.exists() && !dir.mkdirs()) {
            return false;
        }
        try (OutputStream out = new FileOutputStream(new File(dir, fileName))) {
            // JPEG quality 90 of 100; a file of the same name is overwritten, and the result is
            // compress's own success flag.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean copyFile(String fromPath, String toPath) {
        // Empty paths, or a source that is not a regular file, give false before anything is
        // created.
        if (TextUtils.isEmpty(fromPath) || TextUtils.isEmpty(toPath)) {
            return false;
        }
        File from = new File(fromPath);
        if (!from.isFile()) {
            return false;
        }
        File to = new File(toPath);
        File parent = to.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // Both streams are closed whatever happens; a copy that fails midway can leave a partial
        // target file.
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            copy(in, out);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * android.resource:// Uri of a drawable or mipmap resource.
     */
    public static Uri imageTranslateUri(Context context, int resId) {
        Resources r = context.getResources();
        return Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://"
                + r.getResourcePackageName(resId) + "/"
                + r.getResourceTypeName(resId) + "/"
                + r.getResourceEntryName(resId));
    }

    /**
     * A file holding the Uri's content: file Uris give their own file, others are copied into the
     * app's cache folder.
     */
    public static File uriToFile(Uri uri, Context context) {
        // A file Uri is used in place without checking that the file exists; any other scheme
        // costs a full copy into the cache.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        // Null when the content cannot be opened or read.
        return copyToCache(context, uri);
    }

    /**
     * The file path behind a picked Uri. Document and media Uris are looked up in MediaStore;
     * when no readable path is known the content is copied into the cache folder and that copy's
     * path is returned. Null when the content cannot be read.
     */
    public static String getRealPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String path = null;
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            path = uri.getPath();
        } else if (DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            String authority = uri.getAuthority();
            // Ids here look like "primary:DCIM/a.jpg", which maps to <root>/DCIM/a.jpg; other
            // volumes find no path and fall through to the copy.
            if ("com.android.externalstorage.documents".equals(authority)) {
                String[] split = docId.split(":");
                if (split.length > 1 && "primary".equalsIgnoreCase(split[0])) {
                    path = getSDCardPath() + "/" + split[1];
                }
            } else if ("com.android.providers.media.documents".equals(authority)) {
                // Ids look like "image:42": the part before the colon picks the MediaStore table
                // and the number is matched against _ID.
                String[] split = docId.split(":");
                Uri contentUri = null;
                // Other document types, audio for instance, find no table and end in the copy.
                if ("image".equals(split[0])) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(split[0])) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                }
                if (contentUri != null && split.length > 1) {
                    path = queryDataColumn(context, contentUri,
                            MediaStore.MediaColumns._ID + "=?", new String[]{split[1]});
                }
            } else if ("com.android.providers.downloads.documents".equals(authority)) {
                try {
                    // The document id is read as a numeric download id; a non-numeric id leaves
                    // path null and so leads to the copy.
                    Uri contentUri = ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId));
                    path = queryDataColumn(context, contentUri, null, null);
                } catch (NumberFormatException e) {
                    path = null;
                }
            }
        } else if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            // Any other content Uri is asked for its DATA column directly.
            path = queryDataColumn(context, uri, null, null);
        }
        // A path is returned only when it can be read; an unreadable path, like no path at all,
        // falls back to copying the content.
        if (!TextUtils.isEmpty(path) && new File(path).canRead()) {
            return path;
        }
        File copy = copyToCache(context, uri);
        return copy == null ? null : copy.getAbsolutePath();
    }

    private static String queryDataColumn(Context context, Uri uri, String selection, String[] args) {
        // Only the DATA column is requested; it holds a file system path when the provider fills
        // it in.
        String[] projection = {MediaStore.MediaColumns.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, selection, args, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                // getColumnIndex gives -1 when the provider does not offer the column.
                return index >= 0 ? cursor.getString(index) : null;
            }
        } catch (Exception e) {
            // Errors such as a refused query are printed and treated like a missing row.
            e.printStackTrace();
        }
        return null;
    }

    private static File copyToCache(Context context, Uri uri) {
        // All copies share this one folder and are named by displayName, so two Uris with the same
        // display name overwrite each other's copy.
        File dir = new File(context.getCacheDir(), "uri_files");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File target = new File(dir, displayName(context, uri));
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(target)) {
            // openInputStream may return null, which is reported like a failure.
            if (in == null) {
                return null;
            }
            copy(in, out);
            return target;
        } catch (IOException | SecurityException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String displayName(Context context, Uri uri) {
        String name = null;
        // Only content Uris are asked for an OpenableColumns display name.
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            try (Cursor cursor = context.getContentResolver().query(uri,
                    new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    name = cursor.getString(0);
                }
            } catch (Exception e) {
                name = null;
            }
        }
        if (TextUtils.isEmpty(name)) {
            // Without a display name the last path segment is used, and "file" when even that is
            // missing.
            name = uri.getLastPathSegment();
        }
        if (TextUtils.isEmpty(name)) {
            name = "file";
        }
        // A slash would make File treat the name as a sub-path, so each one becomes an underscore.
        name = name.replace('/', '_');
        // A name with no dot gets an extension from the Uri's MIME type, so "IMG_1" of type
        // image/jpeg becomes "IMG_1.jpg"; an unknown type falls back to png.
        if (name.indexOf('.') < 0) {
            String mime = context.getContentResolver().getType(uri);
            String ext = mime == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(mime);
            name = name + "." + (ext == null ? "png" : ext);
        }
        return name;
    }

    /**
     * Six hex characters derived from the text (the start of its MD5), used to spread OSS keys.
     */
    public static String getSixHashCode(String text) {
        try {
            // String.valueOf turns null into the text "null", so null input is hashed as that word
            // instead of failing.
            byte[] digest = MessageDigest.getInstance("MD5")
                    .digest(String.valueOf(text).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            // The first three digest bytes, each as two lower-case hex digits, give six
            // characters; & 0xff stops a negative byte from printing as a run of f's.
            for (int i = 0; i < 3; i++) {
                sb.append(String.format(Locale.US, "%02x", digest[i] & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this branch is not expected to run.
            throw new IllegalStateException(e);
        }
    }

    /**
     * The extension without the dot, lower case, ignoring any URL query; "" when there is none.
     */
    public static String getFileExtension(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        String clean = path;
        int query = clean.indexOf('?');
        // Cutting at '?' first stops "video.mp4?v=1.2" from giving "2" instead of "mp4".
        if (query >= 0) {
            clean = clean.substring(0, query);
        }
        int slash = clean.lastIndexOf('/');
        int dot = clean.lastIndexOf('.');
        // A dot before the last slash belongs to a folder, so "dir.v1/readme" has no extension; a
        // trailing dot gives "" as well.
        if (dot < 0 || dot < slash) {
            return "";
        }
        return clean.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    public static boolean isVideoFile(String path) {
        // Case is already folded, so "CLIP.MP4" counts as video.
        return VIDEO_EXTENSIONS.contains(getFileExtension(path));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        copy(in, out);
        return out.toByteArray();
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        // Neither stream is closed here; each caller's try-with-resources closes them.
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
    }
}
