/*
 * Lets screens keep a copy of the export folder's contents by getting each added or deleted entry.
 */
package com.valtaza.lanvibex.lib.model;

/**
 * Told on the main thread when AeExporter adds or deletes an export.
 */
public interface AeExportListener {
    void onAddExportInfo(AeExportInfo info);

    void onDelExportInfo(AeExportInfo info);
}
