package flc.ast.manager;

import com.google.gson.reflect.TypeToken;

import flc.ast.bean.MyShotBean;

import java.util.List;

/**
 * Subclassing TypeToken keeps the List<MyShotBean> element type available to Gson at runtime.
 */
class MyShotManager$1 extends TypeToken<List<MyShotBean>> {
    final MyShotManager outer;

    public MyShotManager$1(MyShotManager myShotManager) {
        super();
        this.outer = myShotManager;
    }
}
