package flc.ast.manager;

import java.lang.reflect.Type;

import stark.common.basic.collect.BaseCollectManager;

public final class MyShotManager extends BaseCollectManager {
    public static MyShotManager instance;

    /**
     * Lazy singleton. The second null check under the class lock means concurrent first calls
     * create only one instance.
     */
    public static MyShotManager getInstance() {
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
        // A new TypeToken is built on each call. It carries List<MyShotBean> for deserialization.
        return new MyShotManager$1(this).getType();
    }

    @Override
    public final String getSpName() {
        return "shot_result";
    }
}
