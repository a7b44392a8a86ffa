// Stand-in for the maker's transfer module (com.valtaza.file.transfer, not served): the module's
// own scan screen; the app scans with flc.ast.activity.ScanQrActivity instead.
package com.valtaza.file.transfer;

import com.valtaza.file.transfer.base.BaseReceiveScanQrActivity1;

public abstract class FileReceiveScanQrActivity1 extends BaseReceiveScanQrActivity1 {
}
