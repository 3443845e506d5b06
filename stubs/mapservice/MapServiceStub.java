/*
 * Stand-in for the map service that the app signs in to and uploads points to, which can't be had
 * here. A small working replacement on the JDK's HTTP server: accounts from a text file
 * (username;password;user id;name;role id;city id), sign-in, the user's configuration, and saving
 * points in memory. Every answer starts with a UTF-8 byte order mark, the one character that the
 * app's ParseResponseUtils strips.
 *
 * Run alone: java stubs/mapservice/MapServiceStub.java PORT stubs/users.txt
 */
package mapservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class MapServiceStub {

    private final HttpServer server;
    private final List<String[]> users = new ArrayList<>();
    private final List<Map<String, String>> points = new CopyOnWriteArrayList<>();

    private MapServiceStub(int port, Path usersFile) throws IOException {
        for (String line : Files.readAllLines(usersFile, StandardCharsets.UTF_8)) {
            if (!line.isBlank() && !line.startsWith("#")) {
                users.add(line.split(";"));
            }
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/eno/mobile/login", exchange -> answer(exchange, login(fields(exchange))));
        server.createContext("/eno/index/configure", exchange -> answer(exchange, configure(fields(exchange), exchange)));
        server.createContext("/eno/mobile/save", exchange -> answer(exchange, save(fields(exchange))));
        server.start();
    }

    public static MapServiceStub start(int port, Path usersFile) throws IOException {
        return new MapServiceStub(port, usersFile);
    }

    public void stop() {
        server.stop(0);
    }

    /** the points saved so far, each with its fields and photo_bytes, the size of its photo */
    public List<Map<String, String>> points() {
        return points;
    }

    private String login(Map<String, String> fields) {
        for (String[] user : users) {
            if (user[0].equals(fields.get("username")) && user[1].equals(fields.get("password"))) {
                return encrypt(user[2]) + " " + user[2];
            }
        }
        return "-1";
    }

    private String configure(Map<String, String> fields, HttpExchange exchange) {
        for (String[] user : users) {
            if (user[2].equals(fields.get("user_id"))) {
                String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/eno/mobile/map";
                return "{\"workspace\":\"eno\",\"workspaceBaseUrl\":\"" + base + "\",\"userInfo\":{\"user_id\":\""
                        + user[2] + "\",\"name\":\"" + user[3] + "\",\"role_id\":" + user[4] + ",\"city_id\":" + user[5] + "}}";
            }
        }
        return "-1";
    }

    private String save(Map<String, String> fields) {
        boolean knownUser = users.stream().anyMatch(user -> encrypt(user[2]).equals(fields.get("user_id")));
        if (!knownUser || isEmpty(fields.get("latitude")) || isEmpty(fields.get("longitude"))) {
            return "-1";
        }
        fields.putIfAbsent("photo_bytes", "0");
        points.add(fields);
        System.out.println("point " + points.size() + ": " + fields);
        return String.valueOf(points.size());
    }

    private static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    static String encrypt(String userId) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(userId.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.substring(0, 16);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** the request's fields, url-encoded or multipart; a file part gives its size as NAME_bytes */
    private static Map<String, String> fields(HttpExchange exchange) throws IOException {
        // ISO-8859-1 keeps every byte as one char, so binary parts survive the split
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        Map<String, String> fields = new LinkedHashMap<>();
        if (type != null && type.startsWith("multipart/form-data")) {
            String boundary = "--" + type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
            for (String part : body.split(boundary)) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) {
                    continue;
                }
                String headers = part.substring(0, split);
                String value = part.substring(split + 4, part.length() - 2);
                String name = headers.replaceAll("(?s).*?; name=\"([^\"]*)\".*", "$1");
                if (headers.contains("filename=")) {
                    fields.put(name + "_bytes", String.valueOf(value.length()));
                } else {
                    fields.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
        } else if (!body.isEmpty()) {
            for (String pair : body.split("&")) {
                String[] nameValue = pair.split("=", 2);
                fields.put(URLDecoder.decode(nameValue[0], StandardCharsets.UTF_8),
                        nameValue.length > 1 ? URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8) : "");
            }
        }
        return fields;
    }

    private static void answer(HttpExchange exchange, String text) throws IOException {
        byte[] bytes = ("\uFEFF" + text).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), Paths.get(args[1]));
        System.out.println("map service stub on http://127.0.0.1:" + args[0] + "/");
    }
}
