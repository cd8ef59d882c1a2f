/*
 * Turns a Uri picked from local video storage into a filesystem path. getPath picks the parser by
 * API level: on 4.4 and later, document Uris are split by provider authority, plain content Uris
 * are looked up in their "_data" column, and file Uris yield their own path. Any other scheme or
 * authority gives null. queryDataColumn does every content lookup.
 */
package com.belrovio.live;

import android.annotation.SuppressLint;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;

/**
 * 视频文件工具类   用来取本地视频相册视频的路径的
 */
public class DHCC_VideoFileUtils {

    /**
     * Reads only the "_data" column of the first row. Returns null when the cursor is null or
     * empty, or when the query or getColumnIndexOrThrow throws. The finally block closes the
     * cursor even after the early return.
     */
    public static String queryDataColumn(Context context, Uri uri, String whereClause, String[] selectionArgs) {
        Cursor cursor = null;
        String column = "_data";
        String[] projection = {column};
        try {
            cursor = context.getContentResolver().query(uri, projection, whereClause, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(columnIndex);
            }
        } catch (Exception ignored) {
            // 查询失败时返回 null
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    public static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    public static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    public static String getPathFromContentUri(Context context, Uri uri) {
        return queryDataColumn(context, uri, null, null);
    }

    /**
     * DocumentsContract needs API 19, which getPath checks before calling here.
     */
    @SuppressLint("NewApi")
    public static String getPathForDocument(Context context, Uri uri) {
        String path = null;
        if (DocumentsContract.isDocumentUri(context, uri)) {
            // DocumentProvider
            final String docId = DocumentsContract.getDocumentId(uri);
            if (isMediaDocument(uri)) {
                // Media document ids have the form "type:id", so "video:42" gives "42", which is
                // then looked up in the external video table.
                final String id = docId.split(":")[1];
                final String selection = "_id=?";
                final String[] selectionArgs = {
                        id
                };
                path = queryDataColumn(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, selection, selectionArgs);
            } else if (isDownloadsDocument(uri)) {
                if (docId.startsWith("raw:")) {
                    // A "raw:" id already holds a path, so removing the four-character prefix
                    // leaves it, e.g. "raw:/sdcard/a.mp4" becomes "/sdcard/a.mp4".
                    path = docId.substring(4);
                } else if (TextUtils.isDigitsOnly(docId)) {
                    Uri contentUri = ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                    path = queryDataColumn(context, contentUri, null, null);
                }
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            // MediaStore (and general)
            path = queryDataColumn(context, uri, null, null);
        } else if ("file".equals(uri.getScheme())) {
            // File
            path = uri.getPath();
        }
        return path;
    }

    public static String getPath(Context context, Uri uri) {
        // Below 4.4 the Uri is always queried as a content Uri, with no check of its scheme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//判断版本是否在4.4及以上
            return getPathForDocument(context, uri);//4.4及以上版本的uri可能是文档形式，需要单独解析
        } else {//4.4以下版本的获取方式
            return getPathFromContentUri(context, uri);
        }
    }
}
