// Stand-in for the maker's transfer module (com.valtaza.file.transfer, not served): the send
// server, a ServerSocket on PORT that serves the chosen files to each receiver that connects.
package com.valtaza.file.transfer.core;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

/**
 * Stream format, per connection: int file count, then for each file its name (UTF), its size
 * (long), its bytes as chunks (int length, then that many bytes) and an int 0 that ends the file.
 */
public class TransferableSendManager {
    public static final int PORT = 8899;
    private static TransferableSendManager sInstance;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile List<Transferable> transferables = new ArrayList<>();
    private ServerSocket serverSocket;
    private ISendListener sendListener;
    /**
     * Files the last receiver has been sent, counted on the main thread.
     */
    private int sentCount;

    public static synchronized TransferableSendManager getInstance() {
        if (sInstance == null) {
            sInstance = new TransferableSendManager();
        }
        return sInstance;
    }

    public void setTransferables(List<? extends Transferable> list) {
        transferables = new ArrayList<>(list);
    }

    public List<Transferable> getTransferables() {
        return transferables;
    }

    /**
     * A listener is handed the count reached so far at once, then each count after.
     */
    public void setSendListener(ISendListener listener) {
        this.sendListener = listener;
        if (listener != null) {
            listener.onSendProgress(sentCount, transferables.size());
        }
    }

    /**
     * Opens the server on a background thread. The callback runs on the main thread when the
     * first receiver connects.
     */
    public synchronized void createServerSocket(IServerCallback callback) {
        closeServerSocket();
        try {
            ServerSocket server = new ServerSocket();
            server.setReuseAddress(true);
            serverSocket = server;
            new Thread(() -> serve(server, callback)).start();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void serve(ServerSocket server, IServerCallback callback) {
        boolean first = true;
        try {
            server.bind(new InetSocketAddress(PORT));
            while (!server.isClosed()) {
                Socket client = server.accept();
                if (first) {
                    first = false;
                    mainHandler.post(callback::onFirstClientCome);
                }
                try (Socket socket = client) {
                    send(socket.getOutputStream());
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } catch (IOException e) {
            // Closed by clear(), or the port could not be bound.
            if (!server.isClosed()) {
                e.printStackTrace();
            }
        }
    }

    private void send(OutputStream outputStream) throws IOException {
        List<Transferable> files = transferables;
        DataOutputStream out = new DataOutputStream(new BufferedOutputStream(outputStream));
        out.writeInt(files.size());
        byte[] buffer = new byte[8192];
        for (int i = 0; i < files.size(); i++) {
            Transferable file = files.get(i);
            out.writeUTF(file.getName());
            out.writeLong(file.getSize());
            try (InputStream in = Utils.getApp().getContentResolver().openInputStream(Uri.parse(file.getUri()))) {
                int read;
                while (in != null && (read = in.read(buffer)) > 0) {
                    out.writeInt(read);
                    out.write(buffer, 0, read);
                }
            }
            out.writeInt(0);
            out.flush();
            int sentCount = i + 1;
            mainHandler.post(() -> {
                this.sentCount = sentCount;
                if (sendListener != null) {
                    sendListener.onSendProgress(sentCount, files.size());
                }
            });
        }
        out.flush();
    }

    private void closeServerSocket() {
        if (serverSocket != null) {
            try {
                serverSocket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            serverSocket = null;
        }
    }

    /**
     * Stops the server and forgets the files.
     */
    public synchronized void clear() {
        closeServerSocket();
        transferables = new ArrayList<>();
        sentCount = 0;
    }

    public interface IServerCallback {
        void onFirstClientCome();
    }

    public interface ISendListener {
        void onSendProgress(int sentCount, int totalCount);
    }
}
