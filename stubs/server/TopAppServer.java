package server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the top-app list server (the real one can't be had here): a small JDK HTTP server
 * on loopback. GET /apps/top?list=L&amp;page=P answers {"data":{"apps":[...]}} with page P (from 1)
 * of list L, PAGE_SIZE apps a page and an empty page past the end, and 404 for an unknown list.
 * The lists come from a JSON data file (stubs/top_apps.json) that holds each list as a block of
 * lines between a "[" line and a "]" line, one app object a line.
 * Start: java stubs/server/TopAppServer.java [dataFile] [port]  (8089, the app's setting)
 */
public class TopAppServer {

    public static final int PAGE_SIZE = 10;

    public static HttpServer start(String dataFile, int port) throws IOException {
        final List<List<String>> lists = new ArrayList<>();
        for (String line : Files.readAllLines(Paths.get(dataFile), StandardCharsets.UTF_8)) {
            String s = line.trim();
            if (s.equals("[")) {
                lists.add(new ArrayList<String>());
            } else if (s.startsWith("{") && !lists.isEmpty()) {
                lists.get(lists.size() - 1).add(s.endsWith(",") ? s.substring(0, s.length() - 1) : s);
            }
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/apps/top", exchange -> {
            int list = -1;
            int page = 1;
            String query = exchange.getRequestURI().getQuery();
            for (String pair : query == null ? new String[0] : query.split("&")) {
                String[] kv = pair.split("=", 2);
                try {
                    if (kv[0].equals("list")) list = Integer.parseInt(kv[1]);
                    if (kv[0].equals("page")) page = Integer.parseInt(kv[1]);
                } catch (RuntimeException e) {
                    list = -1;
                }
            }
            int status = 200;
            String body;
            if (list < 0 || list >= lists.size()) {
                status = 404;
                body = "{\"error\":\"unknown list\"}";
            } else {
                List<String> apps = lists.get(list);
                int from = Math.min(Math.max(0, (page - 1) * PAGE_SIZE), apps.size());
                int to = Math.min(from + PAGE_SIZE, apps.size());
                body = "{\"data\":{\"apps\":[" + String.join(",", apps.subList(from, to)) + "]}}";
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        String dataFile = args.length > 0 ? args[0] : "stubs/top_apps.json";
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8089;
        start(dataFile, port);
        System.out.println("Top-app list server on http://localhost:" + port + "/apps/top, serving " + dataFile);
    }
}
