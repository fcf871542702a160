package server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the SLP servers: an HTTP server on 127.0.0.1 that keeps JSON documents in memory
 * by path (with the query string when one is given). PUT stores the body. POST answers the
 * document stored at its path when there is one (a query's prepared answer), else stores the
 * body. GET answers what is stored at the path with its query, or at the bare path; 404
 * otherwise. DELETE removes. A POST to v1/commonapi/batch_get answers each URL of its body's
 * "urls", in order, from the stored documents: http_status "200" with the document as result, or
 * "404". An answer carries the time its document was stored as Last-Modified. Every request is
 * kept, in order, for whoever started the server.
 */
public class DocumentServer {
    private final Map<String, byte[]> documents = new ConcurrentHashMap<String, byte[]>();
    private final Map<String, Long> storedAt = new ConcurrentHashMap<String, Long>();
    private final List<String[]> requests = new ArrayList<String[]>();
    private final List<String> authorizations = new ArrayList<String>();
    private final HttpServer http;

    /** Starts on a free port of 127.0.0.1. */
    public DocumentServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                serve(exchange);
            }
        });
        http.start();
    }

    /** The address of the server, without a trailing slash. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void put(String path, String json) {
        documents.put(path, json.getBytes(StandardCharsets.UTF_8));
        storedAt.put(path, System.currentTimeMillis());
    }

    public String get(String path) {
        byte[] body = documents.get(path);
        return body == null ? null : new String(body, StandardCharsets.UTF_8);
    }

    /** The requests so far, each {method, path with query, body}. */
    public synchronized List<String[]> requests() {
        return new ArrayList<String[]>(requests);
    }

    /** The Authorization header of the request at that place in {@link #requests()}. */
    public synchronized String authorization(int request) {
        return authorizations.get(request);
    }

    public void stop() {
        http.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getRawPath();
        String query = exchange.getRequestURI().getRawQuery();
        String key = query == null ? path : path + "?" + query;
        byte[] body = read(exchange.getRequestBody());
        synchronized (this) {
            requests.add(new String[]{method, key, new String(body, StandardCharsets.UTF_8)});
            authorizations.add(exchange.getRequestHeaders().getFirst("Authorization"));
        }
        byte[] answer;
        if ("POST".equals(method) && path.endsWith("/v1/commonapi/batch_get")) {
            answer = batch(body);
        } else if ("PUT".equals(method) || ("POST".equals(method) && lookup(path, key) == null)) {
            documents.put(key, body);
            storedAt.put(key, System.currentTimeMillis());
            answer = body;
        } else if ("DELETE".equals(method)) {
            answer = documents.remove(key);
            if (answer == null) {
                answer = documents.remove(path);
            }
        } else {
            answer = lookup(path, key);
        }
        if (answer == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            Long time = storedAt.containsKey(key) ? storedAt.get(key) : storedAt.get(path);
            if (time != null) {
                SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
                format.setTimeZone(TimeZone.getTimeZone("GMT"));
                exchange.getResponseHeaders().set("Last-Modified", format.format(new Date(time)));
            }
            exchange.sendResponseHeaders(200, answer.length == 0 ? -1 : answer.length);
            OutputStream out = exchange.getResponseBody();
            out.write(answer);
            out.close();
        }
        exchange.close();
    }

    private byte[] lookup(String path, String key) {
        byte[] found = documents.get(key);
        return found != null ? found : documents.get(path);
    }

    /** The answers to the URLs of a batch_get body, each looked up as a GET of its path would be. */
    private byte[] batch(byte[] body) throws IOException {
        ObjectMapper mapper = new ObjectMapper();
        ArrayNode results = mapper.createArrayNode();
        for (JsonNode url : mapper.readTree(body).path("urls")) {
            String key = url.asText().replaceFirst("^[a-z]+://[^/]*", "").replaceFirst("^(?!/)", "/");
            byte[] document = lookup(key.split("\\?")[0], key);
            ObjectNode result = results.addObject().put("http_status", document == null ? "404" : "200");
            if (document != null) {
                result.set("result", mapper.readTree(document));
            }
        }
        return mapper.writeValueAsBytes(mapper.createObjectNode().set("results", results));
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
