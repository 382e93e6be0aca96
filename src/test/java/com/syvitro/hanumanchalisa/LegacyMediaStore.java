package com.syvitro.hanumanchalisa;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.List;

/**
 * The host's media store as a device gives it to an app that targets SDK 28 (legacy external
 * storage): a row may name its file in _data, and is found by it. Robolectric's own refuses _data,
 * as for apps that target SDK 29 and later.
 */
public class LegacyMediaStore extends ContentProvider {
    private final List<ContentValues> rows = new ArrayList<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns._ID});
        for (int id = 1; id <= rows.size(); id++) {
            if (selectionArgs != null && selectionArgs[0].equals(rows.get(id - 1).getAsString(MediaStore.MediaColumns.DATA))) {
                cursor.addRow(new Object[]{id});
            }
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return "audio/mpeg";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        rows.add(values);
        return ContentUris.withAppendedId(uri, rows.size());
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
