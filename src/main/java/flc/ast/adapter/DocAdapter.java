/*
 * List adapter for MediaInfo items that registers two providers in order: a StkSingleSpanProvider
 * and a MultiItemProvider tied to this adapter with argument 6.
 */
package flc.ast.adapter;

import app.lanvibex.ui.MultiItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.basic.media.MediaInfo;

public class DocAdapter extends StkProviderMultiAdapter<MediaInfo> {
  public static final int DOC_TYPE = 0;

  public DocAdapter() {
    addItemProvider(new StkSingleSpanProvider());
    addItemProvider(new MultiItemProvider(this, 6));
  }
}
