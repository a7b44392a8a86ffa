/*
 * Adapter for MyShotBean shot records that registers a StkSingleSpanProvider and then a
 * MultiItemProvider created with argument 9.
 */
package flc.ast.adapter;

import app.lanvibex.ui.MultiItemProvider;

import flc.ast.bean.MyShotBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class MyShotAdapter extends StkProviderMultiAdapter<MyShotBean> {
  public MyShotAdapter() {
    addItemProvider(new StkSingleSpanProvider());
    addItemProvider(new MultiItemProvider(9));
  }
}
