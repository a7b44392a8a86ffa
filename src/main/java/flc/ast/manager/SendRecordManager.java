package flc.ast.manager;

import com.google.gson.reflect.TypeToken;

import flc.ast.bean.SendBean;

import java.lang.reflect.Type;
import java.util.List;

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
        // SendListType supplies the generic list type.
        return new SendListType(this).getType();
    }

    @Override
    public final String getSpName() {
        return "send";
    }

    /**
     * Subclassing TypeToken keeps the List<SendBean> element type available to Gson at runtime.
     */
    static class SendListType extends TypeToken<List<SendBean>> {
        final SendRecordManager outer;

        public SendListType(SendRecordManager sendRecordManager) {
            super();
            this.outer = sendRecordManager;
        }
    }
}
