/*
 * Adapter for SelectFileBean items that registers a StkSingleSpanProvider followed by a
 * MultiItemProvider constructed with argument 10.
 */
package flc.ast.adapter;

import app.lanvibex.ui.MultiItemProvider;

import flc.ast.bean.SelectFileBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class SelAlbumAdapter extends StkProviderMultiAdapter<SelectFileBean> {
  public SelAlbumAdapter() {
    addItemProvider(new StkSingleSpanProvider());
    addItemProvider(new MultiItemProvider(10));
  }
}
