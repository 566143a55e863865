/*
 * Stand-in for the object store that OssUtil's client puts files to, which can't be had here: a
 * small server on a free loopback port that keeps each PUT object under its key and gives it back
 * on a GET. Its address (http://localhost:port) is, for the SDK, the bucket's own domain, so the
 * request path is "/<key>".
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class OssServer {

    private final HttpServer server;
    private final Map<String, byte[]> objects = new ConcurrentHashMap<>();

    public static OssServer start() throws IOException {
        return new OssServer();
    }

    private OssServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String url() {
        return "http://localhost:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The object stored under key, or null. */
    public byte[] object(String key) {
        return objects.get("/" + key);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        exchange.getResponseHeaders().set("x-oss-request-id", UUID.randomUUID().toString());
        byte[] body;
        int status = 200;
        if ("PUT".equals(exchange.getRequestMethod())) {
            try (InputStream in = exchange.getRequestBody()) {
                byte[] data = ApiServer.readAll(in);
                objects.put(path, data);
                exchange.getResponseHeaders().set("ETag", "\"" + ApiServer.md5(data) + "\"");
            }
            body = new byte[0];
        } else if (objects.containsKey(path)) {
            body = objects.get(path);
        } else {
            status = 404;
            body = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>NoSuchKey</Code>"
                    + "<Message>The specified key does not exist.</Message></Error>").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/xml");
        }
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
