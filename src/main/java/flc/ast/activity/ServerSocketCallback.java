/*
 * Opens a listening socket on port 8898 in the background and stores it on the activity. It then
 * blocks until one client connects and closes that connection and the server socket right away.
 * doBackground emits TRUE afterwards, including when an IOException was caught.
 */
package flc.ast.activity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.IOException;
import java.net.ServerSocket;

import stark.common.basic.utils.RxUtil;

public final class ServerSocketCallback implements RxUtil.Callback {
  public final SendShowQrActivity activity;

  public ServerSocketCallback(SendShowQrActivity sendShowQrActivity) {
    this.activity = sendShowQrActivity;
  }

  @Override
  public final void accept(Object obj) {
    Boolean bool = (Boolean) obj;
  }

  @Override
  public final void doBackground(ObservableEmitter observableEmitter) {
    SendShowQrActivity sendShowQrActivity = this.activity;
    try {
      SendShowQrActivity.setServerSocket(sendShowQrActivity, new ServerSocket(8898));
      SendShowQrActivity.getServerSocket(sendShowQrActivity).accept().close();
      SendShowQrActivity.getServerSocket(sendShowQrActivity).close();
    } catch (IOException e) {
      e.printStackTrace();
    }
    observableEmitter.onNext(Boolean.TRUE);
  }
}
