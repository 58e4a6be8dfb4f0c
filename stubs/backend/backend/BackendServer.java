// Stand-in for the app's backend: answers the app's form-encoded POSTs under /OrderrNorviRenSolveandEarnOrderr/
// from what it has been sent, kept in memory. Run it with: java stubs/backend/backend/BackendServer.java PORT
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class BackendServer {
    static final String[] COUNTERS = {"taskclk", "taskimp", "taskinstall"};
    static final String[] TASKS = {"TaskOne", "TaskTwo", "TaskThree", "TaskFour", "TaskFive", "TaskSix"};

    public final List<Map<String, String>> messages = new CopyOnWriteArrayList<>();
    // by email: the three counters, the task flags and the scratch points
    public final Map<String, Map<String, String>> users = new ConcurrentHashMap<>();
    public final HttpServer server;

    public BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/OrderrNorviRenSolveandEarnOrderr/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        System.out.println("Backend on http://127.0.0.1:" + new BackendServer(Integer.parseInt(args[0])).server.getAddress().getPort());
    }

    public Map<String, String> user(String email) {
        return users.computeIfAbsent(email, e -> {
            Map<String, String> user = new ConcurrentHashMap<>();
            for (String key : COUNTERS) user.put(key, "0");
            for (String key : TASKS) user.put(key, "0");
            user.put("points", "0");
            return user;
        });
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            String[] keyValue = pair.split("=", 2);
            if (keyValue.length == 2) {
                form.put(URLDecoder.decode(keyValue[0], StandardCharsets.UTF_8), URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8));
            }
        }
        String path = exchange.getRequestURI().getPath(), answer;
        System.out.println(path + " " + form);
        int status = 200;
        Map<String, String> user;
        switch (path.substring(path.lastIndexOf('/') + 1)) {
            case "contactUs.php":
                messages.add(form);
                answer = "Thank you, we received your message \"" + form.get("title") + "\"";
                break;
            case "updatetask.php":
                user = user(form.get("email"));
                for (String key : COUNTERS) user.put(key, form.get(key));
                for (String key : TASKS) if (!"0".equals(form.get(key))) user.put(key, form.get(key));
                answer = "Task updated";
                break;
            case "taskdata.php":
                user = user(form.get("email"));
                StringBuilder json = new StringBuilder();
                for (String key : COUNTERS) json.append(",\"").append(key).append("\":\"").append(user.get(key)).append("\"");
                for (String key : TASKS) json.append(",\"").append(key).append("\":\"").append(user.get(key)).append("\"");
                answer = "{" + json.substring(1) + "}";
                break;
            case "updatescratch.php":
                user = user(form.get("email"));
                user.put("points", Integer.parseInt(user.get("points")) + Integer.parseInt(form.get("points")) + "");
                answer = "Points added, your balance is " + user.get("points");
                break;
            default:
                status = 404;
                answer = "Not found: " + path;
        }
        byte[] body = answer.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
