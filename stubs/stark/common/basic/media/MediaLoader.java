// Stand-in for the maker's framework class stark.common.basic.media.MediaLoader (not served): reads
// the files and the audio that the MediaStore indexes on external storage.
package stark.common.basic.media;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.media.bean.AudioBean;

public class MediaLoader {

    /**
     * Every file the MediaStore lists on external storage.
     */
    public static List<MediaInfo> loadAll() {
        Uri contentUri = MediaStore.Files.getContentUri("external");
        String[] projection = {MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.DATA,
                MediaStore.Files.FileColumns.DISPLAY_NAME, MediaStore.Files.FileColumns.SIZE,
                MediaStore.Files.FileColumns.DATE_MODIFIED};
        List<MediaInfo> list = new ArrayList<>();
        try (Cursor cursor = Utils.getApp().getContentResolver().query(contentUri, projection, null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                list.add(new MediaInfo(cursor.getString(1), cursor.getString(2), cursor.getLong(3), cursor.getLong(4),
                        ContentUris.withAppendedId(contentUri, cursor.getLong(0)).toString(), null));
            }
        }
        return list;
    }

    /**
     * Every audio file the MediaStore lists on external storage.
     */
    public static List<AudioBean> loadAudio() {
        Uri contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {MediaStore.Audio.Media._ID, MediaStore.Audio.Media.DISPLAY_NAME,
                MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.SIZE, MediaStore.Audio.Media.DURATION};
        List<AudioBean> list = new ArrayList<>();
        try (Cursor cursor = Utils.getApp().getContentResolver().query(contentUri, projection, null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                list.add(new AudioBean(ContentUris.withAppendedId(contentUri, cursor.getLong(0)).toString(),
                        cursor.getString(1), cursor.getString(2), cursor.getLong(3), cursor.getLong(4)));
            }
        }
        return list;
    }
}
