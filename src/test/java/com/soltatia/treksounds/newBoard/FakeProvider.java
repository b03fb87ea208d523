/*
 * Serves as the MediaStore or Contacts provider in the tests, holding rows in memory and each
 * row's file in a temporary folder. An insert copies the values, gives them the next _id and
 * returns the collection URI with that id; openFile and bytes use the same id to find the file, so
 * a write through the resolver can be read back with bytes. query ignores the selection and
 * returns every row, while update and delete find their row by the URI's trailing id. Setting
 * failInsert or failOpen makes later inserts or file opens fail until the flag is cleared.
 */
package com.soltatia.treksounds.newBoard;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * The test's part of the Android host: a provider (MediaStore or Contacts) that keeps its rows and
 * each row's file, and can be told to fail an insert or the opening of a file.
 */
public class FakeProvider extends ContentProvider {
    public final List<ContentValues> rows = new ArrayList<>();
    public boolean failInsert;
    public boolean failOpen;
    /**
     * Created per provider instance, so each registration keeps its files separate.
     */
    private File folder;

    @Override
    public boolean onCreate() {
        try {
            folder = Files.createTempDirectory("provider").toFile();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return true;
    }

    /**
     * The id is the row count plus one, so the first row gets 1; the object itself is stored, so
     * later updates show up in any reference a caller holds.
     */
    public ContentValues add(ContentValues values) {
        values.put("_id", (long) rows.size() + 1);
        rows.add(values);
        return values;
    }

    public ContentValues row(Uri uri) {
        for (ContentValues row : rows) {
            if (row.getAsLong("_id") == ContentUris.parseId(uri)) {
                return row;
            }
        }
        return null;
    }

    public byte[] bytes(Uri uri) throws IOException {
        return Files.readAllBytes(new File(folder, String.valueOf(ContentUris.parseId(uri))).toPath());
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // The values are copied first, so changing the stored row never alters the caller's
        // values.
        return failInsert ? null : ContentUris.withAppendedId(uri, add(new ContentValues(values)).getAsLong("_id"));
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        if (failOpen) {
            throw new FileNotFoundException("no file for " + uri);
        }
        // A write mode such as "w" includes create, so the first write makes the file named after
        // the id.
        return ParcelFileDescriptor.open(new File(folder, String.valueOf(ContentUris.parseId(uri))), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Columns that a row lacks come out as null.
        MatrixCursor cursor = new MatrixCursor(projection);
        for (ContentValues row : rows) {
            Object[] values = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                values[i] = row.get(projection[i]);
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        ContentValues row = row(uri);
        if (row == null) {
            return 0;
        }
        row.putAll(values);
        return 1;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // A URI with no matching row leads to remove(null), which returns false, so 0 rows are
        // reported.
        return rows.remove(row(uri)) ? 1 : 0;
    }

    @Override
    public String getType(Uri uri) {
        return "audio/mpeg";
    }
}
