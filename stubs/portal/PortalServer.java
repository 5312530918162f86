/*
 * Stands in for the TV portal's server, which can't be had: a JDK HTTP server on 127.0.0.1 that
 * answers type=stb&action=do_auth with {"js":true} when login and password match those it was
 * started with, else {"js":false}. It keeps the last request's query and headers.
 */
package portal;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class PortalServer {
    public final HttpServer server;
    public volatile String lastQuery;
    public volatile Headers lastHeaders;

    /** Port 0 takes any free port. */
    public PortalServer(final int port, final String login, final String password) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            lastHeaders = exchange.getRequestHeaders();
            lastQuery = exchange.getRequestURI().getRawQuery();
            final Map<String, String> query = new HashMap<>();
            for (final String pair : String.valueOf(lastQuery).split("&")) {
                final String[] kv = pair.split("=", 2);
                query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
            final boolean auth = "stb".equals(query.get("type")) && "do_auth".equals(query.get("action"));
            final byte[] body = (auth ? "{\"js\":" + (login.equals(query.get("login"))
                    && password.equals(query.get("password"))) + "}" : "{}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(auth ? 200 : 404, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/stalker_portal/server/load.php";
    }

    /** Arguments: port login password. */
    public static void main(final String[] args) throws IOException {
        System.out.println(new PortalServer(Integer.parseInt(args[0]), args[1], args[2]).url());
    }
}
