/*
 * Maps data-binding ids for this module. Variable ids are translated through BrIdMap and layout
 * tags through LayoutIdMap, two further mappers are returned as dependencies, and both
 * getDataBinder overloads check the root tag against LAYOUT_IDS.
 */
package com.valtaza.fileserver.lib;

import fileserver.BrIdMap;
import fileserver.LayoutIdMap;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(0);

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // A new list holding two new mapper instances is built on each call.
    List<DataBinderMapper> list = new ArrayList<>(2);
    list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    list.add(new stark.common.basic.DataBinderMapperImpl());
    return list;
  }

  @Override
  public final String convertBrIdToString(int id) {
    return BrIdMap.sKeys.get(id);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an absent key, so the tag check only applies to layout ids
    // stored in LAYOUT_IDS with a positive value.
    if (LAYOUT_IDS.get(layoutId) > 0 && view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // Null tags and tags absent from LayoutIdMap both map to 0.
    if (tag == null) {
      return 0;
    }
    Integer layoutId = LayoutIdMap.sKeys.get(tag);
    if (layoutId == null) {
      return 0;
    }
    return layoutId;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if (views != null && views.length != 0 && LAYOUT_IDS.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }
}
