/*
 * Answers MediaStore calls from one in-memory SQLite table, files, whose media_type is 1 for
 * images, 2 for audio, 3 for video and 0 for anything else. add and insert write rows; where turns
 * a content uri and selection into a filter on that type and the row id, shared by query, delete
 * and update. query first drops rows whose files are gone, and openFile reads through query, so a
 * file deleted on disk can no longer be opened. call keeps a delete request's clip data until
 * answerDeleteRequest acts on it. register must run first, since onCreate makes the table.
 */
package host;

import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * The host's part for tests: Robolectric has no media provider, so this one answers for "media"
 * with the rows a test adds for files it made (images, videos, audio, other files), and takes
 * inserts, updates, deletes (with their files), delete requests and file opens as the system
 * provider would.
 */
public class HostMediaProvider extends ContentProvider {
    /**
     * Each name's index is its media_type code ("images" 1, "audio" 2, "video" 3), which where
     * relies on, so the order must not change; "files" at 0 adds no type filter.
     */
    private static final String[] TYPES = {"files", "images", "audio", "video"};
    /**
     * In memory (create(null)), so every registered provider starts with an empty table.
     */
    private SQLiteDatabase db;
    /**
     * Set by a create_delete_request call, which must come before answerDeleteRequest; a later
     * request replaces it.
     */
    private ClipData deleteRequest;

    /** Registers a new, empty provider with the host and returns it. */
    public static HostMediaProvider register() {
        return Robolectric.setupContentProvider(HostMediaProvider.class, MediaStore.AUTHORITY);
    }

    /** Enters a file the test made, as the media scanner would; returns its content uri. */
    public Uri add(File file, String mimeType, long durationMs) {
        ContentValues values = new ContentValues();
        values.put("_data", file.getAbsolutePath());
        values.put("_display_name", file.getName());
        values.put("title", file.getName());
        values.put("_size", file.length());
        // lastModified is in milliseconds and the date columns hold seconds, e.g. 5500 ms gives 5.
        values.put("date_added", file.lastModified() / 1000);
        values.put("date_modified", file.lastModified() / 1000);
        values.put("mime_type", mimeType);
        values.put("duration", durationMs);
        // "image/png" gives 1, "audio/mpeg" 2, "video/mp4" 3, and any other type, such as
        // "application/pdf", gives 0.
        int type = mimeType.startsWith("image/") ? 1 : mimeType.startsWith("audio/") ? 2 : mimeType.startsWith("video/") ? 3 : 0;
        values.put("media_type", type);
        // Goes straight to db, not through insert, so no file is made: the file must already exist
        // or the next query drops the row.
        long id = db.insert("files", null, values);
        // The uri's collection matches the row's type, so where finds the same row again; e.g. a
        // video row with id 7 gives the external video uri ending in /7.
        return ContentUris.withAppendedId(type == 1 ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : type == 2 ? MediaStore.Audio.Media.EXTERNAL_CONTENT_URI : type == 3 ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Files.getContentUri("external"), id);
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        // A ContentValues key outside these columns makes db.insert fail and return -1.
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, _display_name TEXT, title TEXT, _size INTEGER, date_added INTEGER, date_modified INTEGER, date_taken INTEGER, mime_type TEXT, duration INTEGER, media_type INTEGER, relative_path TEXT, is_pending INTEGER, width INTEGER, height INTEGER, orientation INTEGER, description TEXT, bucket_display_name TEXT)");
        return true;
    }

    /** The uri's media type (images 1, audio 2, video 3, all files -1) and row id as a where clause. */
    private static String where(Uri uri, String selection) {
        // Starting from the always-true "1" lets every condition be appended as " AND …".
        StringBuilder where = new StringBuilder("1");
        int type = java.util.Arrays.asList(TYPES).indexOf(uri.getPathSegments().size() > 1 ? uri.getPathSegments().get(1) : "files");
        if (type > 0) {
            where.append(" AND media_type = ").append(type == 1 ? 1 : type == 2 ? 2 : 3);
        }
        String last = uri.getLastPathSegment();
        // Only an all-digit last segment is a row id; .../images/media ends in "media" and selects
        // every image.
        if (last != null && last.matches("\\d+")) {
            where.append(" AND _id = ").append(last);
        }
        // Parentheses keep any OR in the selection inside the AND chain; images/media/5 with
        // "_size > ?" gives "1 AND media_type = 1 AND _id = 5 AND (_size > ?)".
        if (selection != null) {
            where.append(" AND (").append(selection).append(')');
        }
        return where.toString();
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // The index follows the disk: rows of files deleted through the file system go.
        try (Cursor rows = db.query("files", new String[]{"_id", "_data"}, null, null, null, null, null)) {
            while (rows.moveToNext()) {
                if (!new File(rows.getString(1)).exists()) {
                    db.delete("files", "_id = " + rows.getLong(0), null);
                }
            }
        }
        // Runs after pruning, so only rows whose files are on disk come back.
        return db.query("files", projection, where(uri, selection), selectionArgs, null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentValues row = new ContentValues(values);
        // Needs a second path segment, e.g. "images" in external/images/media; a shorter uri
        // throws IndexOutOfBoundsException.
        String type = uri.getPathSegments().get(1);
        // Any other collection, such as "files" or "downloads", gives 0.
        row.put("media_type", type.equals("images") ? 1 : type.equals("audio") ? 2 : type.equals("video") ? 3 : 0);
        if (!row.containsKey("_data")) {
            // Without _data the row must carry _display_name, which names the file inside
            // relative_path or, by default, inside Pictures under external storage.
            String folder = row.containsKey("relative_path") ? row.getAsString("relative_path") : Environment.DIRECTORY_PICTURES;
            File dir = new File(Environment.getExternalStorageDirectory(), folder);
            dir.mkdirs();
            row.put("_data", new File(dir, row.getAsString("_display_name")).getAbsolutePath());
        }
        // As the system does, the new item's (empty) file exists at once.
        File data = new File(row.getAsString("_data"));
        data.getParentFile().mkdirs();
        try {
            // createNewFile leaves an existing file untouched, so a row for a path already on disk
            // keeps the file's content.
            data.createNewFile();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // Appending the new id to the caller's uri keeps the result in the same collection.
        return ContentUris.withAppendedId(uri, db.insert("files", null, row));
    }

    /** Answers the system's delete request (API 30+) as the user would: yes deletes its files. */
    public void answerDeleteRequest(boolean yes) {
        // With no, the loop never runs; with yes, each item goes through delete, so its file goes
        // with its row. The request stays stored either way.
        for (int i = 0; yes && i < deleteRequest.getItemCount(); i++) {
            delete(deleteRequest.getItemAt(i).getUri(), null, null);
        }
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        if (!"create_delete_request".equals(method)) {
            // ContentProvider.call returns null for these.
            return super.call(method, arg, extras);
        }
        // MediaStore.createDeleteRequest: the uris wait for the user's answer.
        deleteRequest = extras.getParcelable("clip_data");
        Bundle result = new Bundle();
        // FLAG_IMMUTABLE is required for PendingIntents when targeting API 31 or later; the caller
        // gets a pending intent for the action android.provider.action.DELETE.
        result.putParcelable("result", PendingIntent.getActivity(getContext(), 0, new Intent("android.provider.action.DELETE"), PendingIntent.FLAG_IMMUTABLE));
        return result;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Files go first, while the rows still name them; deleting the rows first would lose the
        // paths.
        try (Cursor rows = db.query("files", new String[]{"_data"}, where(uri, selection), selectionArgs, null, null, null)) {
            while (rows.moveToNext()) {
                // The result of File.delete is ignored, so a file that is already gone still has
                // its row removed.
                new File(rows.getString(0)).delete();
            }
        }
        return db.delete("files", where(uri, selection), selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Changes rows only: a new _data value moves no file.
        return db.update("files", values, where(uri, selection), selectionArgs);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // Goes through query, so stale rows are pruned first; a write open therefore also needs
        // the file to exist, as insert ensures.
        try (Cursor cursor = query(uri, new String[]{"_data"}, null, null, null)) {
            if (!cursor.moveToFirst()) {
                throw new FileNotFoundException(uri.toString());
            }
            File file = new File(cursor.getString(0));
            if (mode.contains("w")) {
                file.getParentFile().mkdirs();
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    throw new FileNotFoundException(e.getMessage());
                }
            }
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
        }
    }
}
