// Part of the stand-in server: the app's content server for the question bank (standin/question_bank.json).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/** Answers GET ?page=P&size=S (page from 1) with {"page","size","total","list": that page of the bank}. */
public final class QuestionBank {

    private static JsonArray bank;

    private QuestionBank() {}

    public static byte[] answer(String method, String path, String query, String contentType, byte[] body) {
        Map<String, String> params = new HashMap<>();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] kv = pair.split("=", 2);
            params.put(kv[0], kv.length > 1 ? kv[1] : "");
        }
        if (!"GET".equals(method) || !params.containsKey("page") || !params.containsKey("size")) {
            return null;
        }
        int page = Math.max(1, Integer.parseInt(params.get("page")));
        int size = Math.max(0, Integer.parseInt(params.get("size")));
        JsonArray all = bank();
        JsonArray list = new JsonArray();
        for (long i = (long) (page - 1) * size; i < Math.min((long) page * size, all.size()); i++) {
            list.add(all.get((int) i));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("page", page);
        answer.addProperty("size", size);
        answer.addProperty("total", all.size());
        answer.add("list", list);
        return answer.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static synchronized JsonArray bank() {
        if (bank == null) {
            try (Reader reader = new InputStreamReader(
                    QuestionBank.class.getResourceAsStream("question_bank.json"), StandardCharsets.UTF_8)) {
                bank = JsonParser.parseReader(reader).getAsJsonArray();
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return bank;
    }
}
