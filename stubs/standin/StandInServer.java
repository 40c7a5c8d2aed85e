/*
 * Stand-in for the SDK's backend and the app's content server (not the real servers): one small JDK
 * HttpServer at the address of the one setting R.string.server_host (loopback in runs and tests). Each request is
 * answered by BidAnswers, QuestionBank, SdkAnswers or AccountAnswers, computed from what it carries.
 */
package standin;

import android.content.Context;
import android.net.Uri;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.torrerix.education.R;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.Executors;

public final class StandInServer {

    private static HttpServer server;

    private StandInServer() {}

    /** Starts the server once; later calls do nothing. */
    public static synchronized void start(Context context) throws IOException {
        if (server != null) {
            return;
        }
        Uri host = Uri.parse(context.getString(R.string.server_host));
        server = HttpServer.create(new InetSocketAddress(host.getHost(), host.getPort()), 0);
        server.setExecutor(Executors.newFixedThreadPool(2, r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/", StandInServer::handle);
        server.start();
    }

    private static void handle(HttpExchange exchange) throws IOException {
        byte[] body = exchange.getRequestBody().readAllBytes();
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] answer = BidAnswers.answer(method, path, query, type, body);
        if (answer == null) {
            answer = QuestionBank.answer(method, path, query, type, body);
        }
        if (answer == null) {
            answer = SdkAnswers.answer(method, path, query, type, body);
        }
        if (answer == null) {
            answer = AccountAnswers.answer(method, path, query, type, body);
        }
        boolean proto = type != null && type.contains("protobuf");
        exchange.getResponseHeaders().set("Content-Type", proto ? "application/x-protobuf" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(answer == null ? 404 : 200, answer == null ? -1 : answer.length);
        if (answer != null) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        }
        exchange.close();
    }
}
