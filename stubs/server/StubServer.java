// Stand-in for the video service (videoservice.example) and the offers server (offers.example), which can't be
// had here: one JDK-only HTTP server answering from the plain data files stubs/videos.tsv and stubs/apps.tsv and
// serving the image files of stubs/files. stubs/hosts points both host names at this machine.
// Run it by itself from the project folder: java stubs/server/StubServer.java (port 80, as root).
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public class StubServer {

    static final Path DIR = Paths.get("stubs");

    public static void main(String[] args) throws IOException {
        start(80);
    }

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/videostatus_adservice/get_all_video_data.php", new HttpHandler() {
            public void handle(HttpExchange exchange) throws IOException {
                String category = formField(exchange, "category");
                List<String> videos = new ArrayList<String>();
                for (String[] row : rows("videos.tsv")) {
                    if (row[0].equals(category)) {
                        videos.add("{\"name\":" + quote(row[1]) + ",\"video_url\":" + quote(row[2])
                                + ",\"img_url\":" + quote(row[3]) + "}");
                    }
                }
                send(exchange, 200, (videos.isEmpty() ? "{\"success\":0}"
                        : "{\"success\":1,\"data\":[" + String.join(",", videos) + "]}").getBytes(StandardCharsets.UTF_8));
            }
        });
        server.createContext("/apps.php", new HttpHandler() {
            public void handle(HttpExchange exchange) throws IOException {
                List<String> apps = new ArrayList<String>();
                for (String[] row : rows("apps.tsv")) {
                    apps.add("{\"App_Name\":" + quote(row[0]) + ",\"Icon\":" + quote(row[1]) + ",\"Link\":" + quote(row[2]) + "}");
                }
                send(exchange, 200, ("[" + String.join(",", apps) + "]").getBytes(StandardCharsets.UTF_8));
            }
        });
        server.createContext("/files/", new HttpHandler() {
            public void handle(HttpExchange exchange) throws IOException {
                Path file = DIR.resolve(exchange.getRequestURI().getPath().substring(1));
                if (Files.isRegularFile(file)) send(exchange, 200, Files.readAllBytes(file));
                else send(exchange, 404, new byte[0]);
            }
        });
        server.start();
        return server;
    }

    // the data files: one row a line, fields split by tabs
    static List<String[]> rows(String name) throws IOException {
        List<String[]> rows = new ArrayList<String[]>();
        for (String line : Files.readAllLines(DIR.resolve(name), StandardCharsets.UTF_8)) {
            if (!line.trim().isEmpty()) rows.add(line.split("\t"));
        }
        return rows;
    }

    static String formField(HttpExchange exchange, String field) throws IOException {
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2 && URLDecoder.decode(kv[0], "UTF-8").equals(field)) return URLDecoder.decode(kv[1], "UTF-8");
        }
        return null;
    }

    static String quote(String value) {
        return "\"" + value.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        OutputStream os = exchange.getResponseBody();
        os.write(body);
        os.close();
    }
}
