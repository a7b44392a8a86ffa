/*
 * Adapter for SelectFileBean items with one SelectItemProvider bound to this adapter, and
 * selectedCount starts at zero.
 */
package flc.ast.adapter;

import select.SelectItemProvider;

import flc.ast.bean.SelectFileBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class SelAudioAdapter extends StkProviderMultiAdapter<SelectFileBean> {
  public int selectedCount = 0;

  public SelAudioAdapter() {
    addItemProvider(new SelectItemProvider(this, 3));
  }
}
