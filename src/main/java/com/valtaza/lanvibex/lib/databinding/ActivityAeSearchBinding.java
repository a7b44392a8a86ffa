/*
 * Declares the search screen binding: the back image and the search view, which the subclass
 * passes in after finding them.
 */
package com.valtaza.lanvibex.lib.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The views of the app search screen, one final field each.
 */
public abstract class ActivityAeSearchBinding extends ViewDataBinding {
    public final ImageView ivBack;
    public final SearchView searchView;

    public ActivityAeSearchBinding(DataBindingComponent _bindingComponent, View _root,
        ImageView ivBack, SearchView searchView) {
        // The 0 is the number of observable fields this binding tracks; the screen has none.
        super((Object) _bindingComponent, _root, 0);
        this.ivBack = ivBack;
        this.searchView = searchView;
    }

}
