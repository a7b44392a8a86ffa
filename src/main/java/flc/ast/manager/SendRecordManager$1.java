package flc.ast.manager;

import com.google.gson.reflect.TypeToken;

import flc.ast.bean.SendBean;

import java.util.List;

/**
 * Subclassing TypeToken keeps the List<SendBean> element type available to Gson at runtime.
 */
class SendRecordManager$1 extends TypeToken<List<SendBean>> {
    final SendRecordManager outer;

    public SendRecordManager$1(SendRecordManager sendRecordManager) {
        super();
        this.outer = sendRecordManager;
    }
}
