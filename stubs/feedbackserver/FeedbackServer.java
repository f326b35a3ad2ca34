// Stand-in for the feedback server at Constants.BASE_URL, which can't be had here. It serves the two
// endpoints the SDK calls, below /v1/, from a JSON data file that maps each API key to its helps.
// Alone: java -cp <android-all jar, for org.json> stubs/feedbackserver/FeedbackServer.java PORT DATA
package feedbackserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedbackServer {
  private static final String PREFIX = "/v1/apikeys/";

  private final JSONObject mData;
  private final Map<String, List<JSONObject>> mComments = new ConcurrentHashMap<>();
  private final HttpServer mServer;

  public static void main(String[] args) throws Exception {
    new FeedbackServer(Integer.parseInt(args[0]), args[1]).start();
    System.out.println("feedback stub listening on http://127.0.0.1:" + args[0] + "/v1/");
  }

  public FeedbackServer(int port, String dataFile) throws IOException, JSONException {
    mData = new JSONObject(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8));
    mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    mServer.createContext(PREFIX, this::handle);
  }

  public void start() {
    mServer.start();
  }

  public void stop() {
    mServer.stop(0);
  }

  /** The comments received for the key, in the order they came. */
  public List<JSONObject> comments(String apiKey) {
    return mComments.getOrDefault(apiKey, Collections.<JSONObject>emptyList());
  }

  private void handle(HttpExchange exchange) throws IOException {
    // {key}/helps or {key}/comments
    String[] path = exchange.getRequestURI().getPath().substring(PREFIX.length()).split("/");
    String method = exchange.getRequestMethod();
    if (path.length != 2 || !mData.has(path[0])) {
      answer(exchange, 404, "");
    } else if (path[1].equals("helps") && method.equals("GET")) {
      answer(exchange, 200, mData.optJSONObject(path[0]).toString());
    } else if (path[1].equals("comments") && method.equals("POST")) {
      String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
      try {
        JSONObject comment = new JSONObject(body);
        comment.getString("comment_content");
        mComments.computeIfAbsent(path[0], key -> Collections.synchronizedList(new ArrayList<>())).add(comment);
        System.out.println("comment for " + path[0] + ": " + comment);
        answer(exchange, 201, comment.toString());
      } catch (JSONException e) {
        answer(exchange, 400, "");
      }
    } else {
      answer(exchange, 404, "");
    }
  }

  private static void answer(HttpExchange exchange, int status, String body) throws IOException {
    byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
    exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
    try (OutputStream os = exchange.getResponseBody()) {
      os.write(bytes);
    }
  }
}
