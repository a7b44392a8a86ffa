// Stand-in for the maker's framework class stark.common.basic.utils.SPUtil (not served): keeps
// objects as Gson JSON in SharedPreferences, one entry per type.
package stark.common.basic.utils;

import android.content.Context;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class SPUtil {
    private static final String SP_NAME = "stk_sp_object";

    /**
     * Stores obj under the name of type, replacing what was stored for that type.
     */
    public static void putObject(Context context, Object obj, Type type) {
        context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit()
                .putString(type.getTypeName(), new Gson().toJson(obj, type)).apply();
    }

    /**
     * @return the object stored for type, or null when none is
     */
    public static <T> T getObject(Context context, Type type) {
        String json = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getString(type.getTypeName(), null);
        return json == null ? null : new Gson().fromJson(json, type);
    }
}
