/*
 * Plain fields filled in by AeExporter; fileSize is in bytes and exportTime is File.lastModified
 * in milliseconds.
 */
package com.valtaza.lanvibex.lib.model;

/**
 * One exported APK in the export folder.
 */
public class AeExportInfo {
    public String appName;
    public String packageName;
    public String versionName;
    public long fileSize;
    public long exportTime;
    public String exportFilePath;
}
