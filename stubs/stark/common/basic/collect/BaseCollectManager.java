// Stand-in for the maker's framework class stark.common.basic.collect.BaseCollectManager (not
// served): a list of records kept as Gson JSON in SharedPreferences.
package stark.common.basic.collect;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * The list lives in the SharedPreferences file getSpName() under getKey(), typed by getListType()
 * (a List of the record type). It is read on first use; every change is written back at once.
 * The newest record comes first. A Bitmap in a record is stored as Base64 PNG.
 */
public abstract class BaseCollectManager<T> {
    private static final Gson GSON = new GsonBuilder()
            .registerTypeHierarchyAdapter(Bitmap.class, new BitmapAdapter().nullSafe()).create();
    private List<T> mList;

    protected abstract String getKey();

    protected abstract Type getListType();

    protected abstract String getSpName();

    /**
     * @return the stored records, newest first; changes to it are not stored unless made through
     * add or del
     */
    public List<T> getCollectList() {
        if (mList == null) {
            String json = Utils.getApp().getSharedPreferences(getSpName(), Context.MODE_PRIVATE).getString(getKey(), null);
            List<T> stored = json == null ? null : GSON.fromJson(json, getListType());
            mList = stored == null ? new ArrayList<>() : stored;
        }
        return mList;
    }

    public void add(T item) {
        getCollectList().add(0, item);
        save();
    }

    /**
     * Removes the first record equal to item.
     */
    public void del(T item) {
        if (getCollectList().remove(item)) {
            save();
        }
    }

    private void save() {
        Utils.getApp().getSharedPreferences(getSpName(), Context.MODE_PRIVATE).edit()
                .putString(getKey(), GSON.toJson(mList, getListType())).apply();
    }

    private static class BitmapAdapter extends TypeAdapter<Bitmap> {
        @Override
        public void write(JsonWriter out, Bitmap bitmap) throws IOException {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes);
            out.value(Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP));
        }

        @Override
        public Bitmap read(JsonReader in) throws IOException {
            byte[] bytes = Base64.decode(in.nextString(), Base64.NO_WRAP);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        }
    }
}
