// Stand-in for the maker's transfer module (com.valtaza.file.transfer, not served): the receive
// screen, a client of core.TransferableSendManager's server.
package com.valtaza.file.transfer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Toast;

import com.valtaza.file.transfer.core.TransferableSendManager;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Connects to the sender at the given address, saves each file into the app's Download folder
 * (beside any file of the same name), then shows that folder and closes. A failure is shown on
 * the screen.
 */
public class FileReceiveActivity extends TransferProgressActivity {
    private static final String EXTRA_IP = "ip";

    public static void start(Context context, String ip) {
        Intent intent = new Intent(context, FileReceiveActivity.class);
        intent.putExtra(EXTRA_IP, ip);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String ip = getIntent().getStringExtra(EXTRA_IP);
        File dir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        new Thread(() -> receive(ip, dir)).start();
    }

    private void receive(String ip, File dir) {
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(ip, TransferableSendManager.PORT), 10000);
            DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
            int count = in.readInt();
            dir.mkdirs();
            byte[] buffer = new byte[8192];
            for (int i = 0; i < count; i++) {
                // Only the last path segment is kept, so a name cannot leave the folder. A name
                // that exists becomes "name(1).ext", "name(2).ext", ... as fileserver.FileServer
                // names an upload.
                String name = new File(in.readUTF()).getName();
                int dot = name.lastIndexOf('.');
                File file = new File(dir, name);
                for (int counter = 1; file.exists(); counter++) {
                    file = new File(dir, dot > 0 ? name.substring(0, dot) + "(" + counter + ")" + name.substring(dot) : name + "(" + counter + ")");
                }
                in.readLong();
                try (OutputStream out = new FileOutputStream(file)) {
                    int length;
                    while ((length = in.readInt()) > 0) {
                        if (length > buffer.length) {
                            buffer = new byte[length];
                        }
                        in.readFully(buffer, 0, length);
                        out.write(buffer, 0, length);
                    }
                }
                int received = i + 1;
                runOnUiThread(() -> showProgress(received, count));
            }
            runOnUiThread(() -> {
                Toast.makeText(this, dir.getAbsolutePath(), Toast.LENGTH_LONG).show();
                finish();
            });
        } catch (IOException e) {
            e.printStackTrace();
            runOnUiThread(() -> statusView.setText(String.valueOf(e.getMessage())));
        }
    }
}
