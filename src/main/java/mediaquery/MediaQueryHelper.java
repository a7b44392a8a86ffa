/*
 * Runs one MediaStore query for pictures or videos and turns each row into a SelectMediaEntity.
 * Each entity gets a content URI, file path, display name, size and, for videos, a duration. Any
 * type other than 2 is treated as pictures.
 */
package mediaquery;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.valtaza.picselect.entity.SelectMediaEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the shared pictures (type 1) or videos (type 2) from the MediaStore, newest first.
 */
public class MediaQueryHelper {

    public static List<SelectMediaEntity> queryMedia(Context context, int type) {
        boolean video = type == 2;
        Uri contentUri = video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // Only videos have a duration; pictures keep 0.
        String[] projection = video
                ? new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.SIZE, MediaStore.Video.Media.DURATION}
                : new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.SIZE};
        List<SelectMediaEntity> list = new ArrayList<>();
        // There is no selection, so every row of the collection comes back, ordered by
        // modification time with the latest first.
        Cursor cursor = context.getContentResolver().query(contentUri, projection, null, null,
                MediaStore.MediaColumns.DATE_MODIFIED + " DESC");
        // A null cursor yields an empty list, so callers never receive null.
        if (cursor == null) {
            return list;
        }
        try {
            while (cursor.moveToNext()) {
                SelectMediaEntity entity = new SelectMediaEntity();
                // Columns are read by index, so the projection order must stay _ID, DATA,
                // DISPLAY_NAME, SIZE, DURATION. For example, _ID 42 gives the collection URI with
                // /42 appended.
                entity.setUri(ContentUris.withAppendedId(contentUri, cursor.getLong(0)).toString());
                entity.setPath(cursor.getString(1));
                entity.setMediaName(cursor.getString(2));
                entity.setSize(cursor.getLong(3));
                if (video) {
                    entity.setDuration(cursor.getLong(4));
                }
                list.add(entity);
            }
        } finally {
            // Closed in finally, so an exception from a getter does not leave the cursor open.
            cursor.close();
        }
        return list;
    }
}
