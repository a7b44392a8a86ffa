/*
 * Adapter for SelectFileBean items that registers a StkSingleSpanProvider and then a
 * MultiItemProvider built with argument 8 alone.
 */
package flc.ast.adapter;

import app.lanvibex.ui.MultiItemProvider;

import flc.ast.bean.SelectFileBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class MyApkAdapter extends StkProviderMultiAdapter<SelectFileBean> {
  public MyApkAdapter() {
    addItemProvider(new StkSingleSpanProvider());
    addItemProvider(new MultiItemProvider(8));
  }
}
