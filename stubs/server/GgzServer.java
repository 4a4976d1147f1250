// Stand-in for the pile server, answering from FILE's rows (a JSON row a line): java stubs/server/GgzServer.java PORT FILE
package server;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;

public class GgzServer {

    public static void main(String[] args) throws Exception {
        start(Integer.parseInt(args[0]), args[1]);
    }

    public static HttpServer start(int port, String file) throws Exception {
        List<String> rows = Files.readAllLines(Paths.get(file));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/envirmentggz/site/", exchange -> {
            String[] path = exchange.getRequestURI().getPath().split("/");
            String pile = "\"siteNo\":\"" + path[4] + "\"";
            String found = rows.stream().filter(row -> row.contains(pile)).collect(Collectors.joining(","));
            String body = path[3].equals("getsiteNo") ? "{\"rows\":[" + found + "]}"
                    : found.isEmpty() ? "{\"code\":404,\"msg\":\"no such pile\"}"
                    : "{\"code\":200,\"msg\":\"collection " + (path[5].equals("0") ? "started" : "ended") + "\"}";
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        return server;
    }
}
