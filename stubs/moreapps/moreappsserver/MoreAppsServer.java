/*
 * Replacement for the more-apps server at Global.Base_url, run on this machine. It takes the posted
 * JSON request and answers eventName getMoreApplicationList with {"status":"Success","data":[...]},
 * at most "limit" items of the app list that it holds; any other request gets status "Failed".
 */
package moreappsserver;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

public class MoreAppsServer {
    /** The apps that the server lists. */
    public static final JSONArray apps = new JSONArray();
    /** The last request body, as posted. */
    public static volatile String lastRequest;

    static {
        addApp("Marathi Translator", "English to Marathi, word by word.", "com.velnovel.marathi");
        addApp("Gujarati Translator", "English to Gujarati sentences.", "com.velnovel.gujarati");
        addApp("Tamil Translator", "English to Tamil, with speech.", "com.velnovel.tamil");
    }

    private static void addApp(String name, String description, String id) {
        try {
            apps.put(new JSONObject().put("app_name", name).put("app_desc", description)
                    .put("img_link", "").put("app_link", "https://play.google.com/store/apps/details?id=" + id));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts the server on the loopback address; port 0 takes a free one. Returns its URL. */
    public static String start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            Scanner scanner = new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A");
            String body = scanner.hasNext() ? scanner.next() : "";
            lastRequest = body;
            byte[] reply = answer(body).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    static String answer(String body) {
        try {
            JSONObject request = new JSONObject(body);
            if (!"getMoreApplicationList".equals(request.optString("eventName"))) {
                return new JSONObject().put("status", "Failed").toString();
            }
            JSONArray data = new JSONArray();
            int limit = Math.min(request.optInt("limit", apps.length()), apps.length());
            for (int i = 0; i < limit; i++) {
                data.put(apps.get(i));
            }
            return new JSONObject().put("status", "Success").put("data", data).toString();
        } catch (JSONException e) {
            return "{\"status\":\"Failed\"}";
        }
    }
}
