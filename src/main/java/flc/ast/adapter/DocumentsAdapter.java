/*
 * Adapter for MediaInfo items with a single registered provider, a MultiItemProvider bound to this
 * adapter with argument 7.
 */
package flc.ast.adapter;

import app.lanvibex.ui.MultiItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.media.MediaInfo;

public class DocumentsAdapter extends StkProviderMultiAdapter<MediaInfo> {
  public static final int DOCUMENT_TYPE = 0;

  public DocumentsAdapter() {
    addItemProvider(new MultiItemProvider(this, 7));
  }
}
