/*
 * Adapter for the exported-APK list; the constructor registers two item providers, first a
 * StkSingleSpanProvider and then MultiItemProvider(1), before any data is set.
 */
package com.valtaza.lanvibex.lib.ui;

import app.lanvibex.ui.MultiItemProvider;

import com.valtaza.lanvibex.lib.model.AeExportInfo;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

/**
 * Rows of exported APKs, drawn by MultiItemProvider(1).
 */
public class AeExportedAppAdapter extends StkProviderMultiAdapter<AeExportInfo> {
    public AeExportedAppAdapter() {
        addItemProvider(new StkSingleSpanProvider());
        addItemProvider(new MultiItemProvider(1));
    }
}
