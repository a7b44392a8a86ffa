/*
 * Stores the saved shot list through BaseCollectManager, supplying its storage key, store name and
 * Gson list type. One lazily created instance is shared through getInstance.
 */
package flc.ast.manager;

import com.google.gson.reflect.TypeToken;

import flc.ast.bean.MyShotBean;

import java.lang.reflect.Type;
import java.util.List;

import stark.common.basic.collect.BaseCollectManager;

public final class MyShotManager extends BaseCollectManager {
    public static MyShotManager instance;

    public static MyShotManager getInstance() {
        // Checked once without the lock and again inside it, so two threads racing here cannot
        // both create an instance.
        if (instance == null) {
            synchronized (MyShotManager.class) {
                if (instance == null) {
                    instance = new MyShotManager();
                }
            }
        }
        return instance;
    }

    @Override
    public final String getKey() {
        return "my_record_shot";
    }

    @Override
    public final Type getListType() {
        return new ShotListType(this).getType();
    }

    @Override
    public final String getSpName() {
        return "shot_result";
    }

    /**
     * Subclassing TypeToken keeps the List<MyShotBean> type argument available at runtime, so Gson
     * can rebuild the bean list.
     */
    static class ShotListType extends TypeToken<List<MyShotBean>> {
        final MyShotManager outer;

        public ShotListType(MyShotManager myShotManager) {
            super();
            this.outer = myShotManager;
        }
    }
}
