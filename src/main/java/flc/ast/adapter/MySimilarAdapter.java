/*
 * Adapter for SimilarFileGroup entries that registers a StkSingleSpanProvider and a
 * SimilarFileProvider bound to this adapter. The public provider and clickListener fields start
 * null because the constructor never sets them.
 */
package flc.ast.adapter;

import app.util.misc.ListenerAdapter;

import flc.ast.activity.DuplicateFileDeleteListener;
import flc.ast.bean.SimilarFileGroup;

import similar.SimilarFileProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class MySimilarAdapter extends StkProviderMultiAdapter<SimilarFileGroup> {
  public ListenerAdapter provider;
  public DuplicateFileDeleteListener clickListener;

  public MySimilarAdapter() {
    addItemProvider(new StkSingleSpanProvider());
    addItemProvider(new SimilarFileProvider(this));
  }
}
