/*
 * Runs a minimal HTTP/1.1 file server on loopback. execute binds a port and starts an accept
 * thread, and each connection is served on its own thread and closed after one response. Requests
 * get 403 while locked, 404 unless the path names an existing file inside the save directory, and
 * otherwise the file typed by extension. finish closes the socket, which ends the accept loop and
 * lets execute start again on a new port.
 */
package com.mobile.ftfx_xatrjych.m3u8download;

import android.net.Uri;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * 本地 HTTP 服务（127.0.0.1），把下载好的 m3u8（分片和密钥）交给播放器：
 * createLocalHttpUrl(本地 m3u8 路径) 得到播放地址，列表里的相对地址也由它提供。
 * 只提供保存目录下的文件；encrypt() 后拒绝请求（页面暂停时），decrypt() 恢复。
 */
public class EncryptM3U8Server {
    private ServerSocket serverSocket;
    /**
     * Volatile because encrypt and decrypt write it on the caller's thread while client threads
     * read it.
     */
    private volatile boolean locked;

    /**
     * 启动服务（已启动则不重复启动）
     */
    public synchronized void execute() throws IOException {
        if (serverSocket != null) {
            return;
        }
        // Port 0 lets the system pick a free port, read back by createLocalHttpUrl; the socket
        // accepts only loopback connections.
        final ServerSocket socket = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        serverSocket = socket;
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // close() from finish makes accept throw; the exception is swallowed and isClosed
                // ends the loop.
                while (!socket.isClosed()) {
                    try {
                        final Socket client = socket.accept();
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                serve(client);
                            }
                        }).start();
                    } catch (IOException e) {
                        // 服务已关闭
                    }
                }
            }
        }, "EncryptM3U8Server");
        // Daemon, so this thread doesn't keep the process alive.
        thread.setDaemon(true);
        thread.start();
    }

    /**
     * 本地文件对应的播放地址
     */
    public synchronized String createLocalHttpUrl(String filePath) {
        int port = serverSocket == null ? 0 : serverSocket.getLocalPort();
        return "http://127.0.0.1:" + port + Uri.encode(filePath, "/");
    }

    /**
     * 暂停提供文件
     */
    public void encrypt() {
        locked = true;
    }

    /**
     * 恢复提供文件
     */
    public void decrypt() {
        locked = false;
    }

    /**
     * 关闭服务
     */
    public synchronized void finish() {
        if (serverSocket != null) {
            try {
                serverSocket.close();
            } catch (IOException e) {
            }
            serverSocket = null;
        }
    }

    private void serve(Socket client) {
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(client.getInputStream(), "UTF-8"));
            String requestLine = reader.readLine();
            String header;
            // Headers are drained up to the blank line and ignored.
            while ((header = reader.readLine()) != null && !header.isEmpty()) {
                // 请求头不需要
            }
            OutputStream out = client.getOutputStream();
            String[] parts = requestLine == null ? new String[0] : requestLine.split(" ");
            if (parts.length < 2) {
                respond(out, "400 Bad Request", null, 0);
                return;
            }
            // The query is stripped and percent escapes are decoded, so the request target maps
            // back to the absolute file path.
            String path = Uri.decode(parts[1].split("\\?")[0]);
            File file = new File(path);
            String saveDir = M3U8DownloaderConfig.getSaveDir();
            // The lock takes priority over every other check. The separator after the canonical
            // save directory makes /a/dl2/x.ts fail for saveDir /a/dl, and canonical paths resolve
            // .. before the comparison.
            if (locked) {
                respond(out, "403 Forbidden", null, 0);
            } else if (saveDir == null || !file.getCanonicalPath().startsWith(new File(saveDir).getCanonicalPath() + File.separator)
                    || !file.isFile()) {
                respond(out, "404 Not Found", null, 0);
            } else {
                // Content-Length is the file size for GET and HEAD alike; HEAD gets headers only.
                respond(out, "200 OK", contentType(path), file.length());
                if (!"HEAD".equals(parts[0])) {
                    InputStream in = new FileInputStream(file);
                    try {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                        }
                    } finally {
                        in.close();
                    }
                }
            }
            out.flush();
        } catch (IOException e) {
            // 播放器断开
        } finally {
            try {
                client.close();
            } catch (IOException e) {
            }
        }
    }

    private static void respond(OutputStream out, String status, String contentType, long length) throws IOException {
        StringBuilder head = new StringBuilder("HTTP/1.1 ").append(status).append("\r\n");
        if (contentType != null) {
            head.append("Content-Type: ").append(contentType).append("\r\n");
        }
        head.append("Content-Length: ").append(length).append("\r\n");
        head.append("Connection: close\r\n\r\n");
        out.write(head.toString().getBytes("UTF-8"));
    }

    private static String contentType(String path) {
        if (path.endsWith(".m3u8")) return "application/vnd.apple.mpegurl";
        if (path.endsWith(".ts")) return "video/mp2t";
        return "application/octet-stream";
    }
}
