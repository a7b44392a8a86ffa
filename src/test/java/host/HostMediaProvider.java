package host;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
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
 * inserts, updates, deletes and file opens as the system provider would.
 */
public class HostMediaProvider extends ContentProvider {
    private static final String[] TYPES = {"files", "images", "audio", "video"};
    private SQLiteDatabase db;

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
        values.put("date_added", file.lastModified() / 1000);
        values.put("date_modified", file.lastModified() / 1000);
        values.put("mime_type", mimeType);
        values.put("duration", durationMs);
        int type = mimeType.startsWith("image/") ? 1 : mimeType.startsWith("audio/") ? 2 : mimeType.startsWith("video/") ? 3 : 0;
        values.put("media_type", type);
        long id = db.insert("files", null, values);
        return ContentUris.withAppendedId(type == 1 ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : type == 2 ? MediaStore.Audio.Media.EXTERNAL_CONTENT_URI : type == 3 ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Files.getContentUri("external"), id);
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, _display_name TEXT, title TEXT, _size INTEGER, date_added INTEGER, date_modified INTEGER, date_taken INTEGER, mime_type TEXT, duration INTEGER, media_type INTEGER, relative_path TEXT, is_pending INTEGER, width INTEGER, height INTEGER, orientation INTEGER, description TEXT, bucket_display_name TEXT)");
        return true;
    }

    /** The uri's media type (images 1, audio 2, video 3, all files -1) and row id as a where clause. */
    private static String where(Uri uri, String selection) {
        StringBuilder where = new StringBuilder("1");
        int type = java.util.Arrays.asList(TYPES).indexOf(uri.getPathSegments().size() > 1 ? uri.getPathSegments().get(1) : "files");
        if (type > 0) {
            where.append(" AND media_type = ").append(type == 1 ? 1 : type == 2 ? 2 : 3);
        }
        String last = uri.getLastPathSegment();
        if (last != null && last.matches("\\d+")) {
            where.append(" AND _id = ").append(last);
        }
        if (selection != null) {
            where.append(" AND (").append(selection).append(')');
        }
        return where.toString();
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return db.query("files", projection, where(uri, selection), selectionArgs, null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentValues row = new ContentValues(values);
        String type = uri.getPathSegments().get(1);
        row.put("media_type", type.equals("images") ? 1 : type.equals("audio") ? 2 : type.equals("video") ? 3 : 0);
        if (!row.containsKey("_data")) {
            String folder = row.containsKey("relative_path") ? row.getAsString("relative_path") : Environment.DIRECTORY_PICTURES;
            File dir = new File(Environment.getExternalStorageDirectory(), folder);
            dir.mkdirs();
            row.put("_data", new File(dir, row.getAsString("_display_name")).getAbsolutePath());
        }
        return ContentUris.withAppendedId(uri, db.insert("files", null, row));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return db.delete("files", where(uri, selection), selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return db.update("files", values, where(uri, selection), selectionArgs);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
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
