/*
 * Shows MyAlbumBean items through two row providers registered once in the constructor: a
 * single-span provider and a MultiItemProvider built with 5.
 */
package flc.ast.adapter;

import app.lanvibex.ui.MultiItemProvider;

import flc.ast.bean.MyAlbumBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

/**
 * Adapter for MyAlbumBean rows from a single-span provider and MultiItemProvider(5).
 */
public class AlbumAdapter extends StkProviderMultiAdapter<MyAlbumBean> {
  public AlbumAdapter() {
    addItemProvider(new StkSingleSpanProvider());
    addItemProvider(new MultiItemProvider(5));
  }
}
