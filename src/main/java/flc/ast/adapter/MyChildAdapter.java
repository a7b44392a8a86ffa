/*
 * Adapter for SelectMediaEntity items. It registers a StkSingleSpanProvider and then a
 * SelectItemProvider bound to this adapter with argument 2.
 */
package flc.ast.adapter;

import select.SelectItemProvider;

import com.valtaza.picselect.entity.SelectMediaEntity;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class MyChildAdapter extends StkProviderMultiAdapter<SelectMediaEntity> {
  public MyChildAdapter() {
    addItemProvider(new StkSingleSpanProvider());
    addItemProvider(new SelectItemProvider(this, 2));
  }
}
