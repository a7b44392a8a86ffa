package flc.ast.manager;

import java.lang.reflect.Type;

import stark.common.basic.collect.BaseCollectManager;

/**
 * Unlike MyShotManager, this class has no shared instance accessor. Every instance returns the
 * same key and name.
 */
public final class SendRecordManager extends BaseCollectManager {
    @Override
    public final String getKey() {
        return "record_send";
    }

    @Override
    public final Type getListType() {
        // SendRecordManager$1 supplies the generic list type.
        return new SendRecordManager$1(this).getType();
    }

    @Override
    public final String getSpName() {
        return "send";
    }
}
