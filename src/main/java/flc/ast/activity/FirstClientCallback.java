package flc.ast.activity;

import com.valtaza.file.transfer.FileSendActivity;
import com.valtaza.file.transfer.core.TransferableSendManager;

/**
 * Opens the send screen once the first client has connected to the send server; the send screen
 * then owns the transfer list.
 */
public final class FirstClientCallback implements TransferableSendManager.IServerCallback {
  public final SendShowQrActivity activity;

  public FirstClientCallback(SendShowQrActivity sendShowQrActivity) {
    this.activity = sendShowQrActivity;
  }

  @Override
  public final void onFirstClientCome() {
    SendShowQrActivity.setHasGoFileSend(this.activity, true);
    this.activity.startActivity(FileSendActivity.class);
  }
}
