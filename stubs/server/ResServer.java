// Stand-in for the resource API server, which can't be reached here: serves each tag's resources of
// resdata.json page by page, with `extra` as Base64 of its JSON, and a small page for each resource.
// Start: java -cp target/classes server.ResServer [port]
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class ResServer {
    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8790);
    }

    public static HttpServer start(int port) throws IOException {
        JsonObject data = new Gson().fromJson(new FileReader("stubs/server/resdata.json"), JsonObject.class);
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/api/tag/getTagResourceList/", ex -> {
            String path = ex.getRequestURI().getPath();
            JsonArray all = data.getAsJsonArray(path.substring(path.lastIndexOf('/') + 1));
            int page = param(ex, "page", 1), size = param(ex, "pageSize", 10);
            JsonArray rows = new JsonArray();
            for (int i = (page - 1) * size; all != null && i < Math.min(all.size(), page * size); i++) {
                JsonObject row = all.get(i).getAsJsonObject().deepCopy();
                row.addProperty("extra", Base64.getEncoder().encodeToString(row.get("extra").toString().getBytes(StandardCharsets.UTF_8)));
                rows.add(row);
            }
            JsonObject body = new JsonObject();
            body.addProperty("code", all == null ? 404 : 0);
            body.add("data", rows);
            send(ex, all == null ? 404 : 200, body.toString());
        });
        server.createContext("/res/", ex -> send(ex, 200, "<html><body>" + ex.getRequestURI().getPath() + "</body></html>"));
        server.start();
        return server;
    }

    private static int param(HttpExchange ex, String name, int def) {
        String q = ex.getRequestURI().getQuery();
        for (String kv : q == null ? new String[0] : q.split("&")) {
            if (kv.startsWith(name + "=")) return Integer.parseInt(kv.substring(name.length() + 1));
        }
        return def;
    }

    private static void send(HttpExchange ex, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
