// Part of the stand-in server (StandInServer): the SDK's account backend (user info, sign-in and verify, account status, feedback, device activation).
package standin;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class AccountAnswers {

    /** Devices whose account is cancelled, handed in by whoever runs the server. */
    public static final Set<String> CANCELLED = ConcurrentHashMap.newKeySet();
    /** Accounts seen per device: "game", "phone:...", "wx:...". */
    private static final Map<String, Set<String>> ACCOUNTS = new ConcurrentHashMap<>();
    private static final Map<String, Integer> ACTIVATIONS = new ConcurrentHashMap<>();

    private AccountAnswers() {
    }

    public static byte[] answer(String method, String path, String query, String contentType, byte[] body) {
        if (path == null || !path.startsWith("/account/") || body == null) {
            return null;
        }
        try {
            JSONObject req = new JSONObject(new String(body, StandardCharsets.UTF_8));
            String device = req.optString("deviceId");
            Set<String> accounts = ACCOUNTS.computeIfAbsent(device, d -> ConcurrentHashMap.newKeySet());
            JSONObject res = new JSONObject().put("code", 0).put("serverTime", System.currentTimeMillis());
            switch (path) {
                case "/account/status":
                    return utf8(res.put("unusable", CANCELLED.contains(device)));
                case "/account/game-login":
                    if (CANCELLED.contains(device)) {
                        return utf8(res.put("code", 1).put("msg", "account cancelled"));
                    }
                    boolean adult = accounts.stream().anyMatch(a -> a.startsWith("wx:"));
                    return utf8(res.put("registered", accounts.add("game")).put("deviceId", device)
                            .put("token", "t" + Integer.toHexString((device + System.nanoTime()).hashCode()))
                            .put("isAdult", adult).put("juvenilesPlayGameMaxHour", adult ? 0 : 1));
                case "/account/login":
                    String phone = req.optString("phone");
                    if (!phone.matches("1\\d{10}") || req.optString("code").isEmpty()) {
                        return utf8(res.put("code", 2).put("msg", "wrong phone or code"));
                    }
                    accounts.add("phone:" + phone);
                    return utf8(res.put("msg", "ok").put("phone", phone));
                case "/account/verify":
                    if (req.optString("openid").isEmpty()) {
                        return utf8(res.put("code", 3).put("msg", "no openid"));
                    }
                    accounts.add("wx:" + req.optString("openid"));
                    return utf8(res.put("msg", "ok").put("openid", req.optString("openid")));
                case "/account/userinfo":
                    return utf8(res.put("userId", "u" + Integer.toHexString(device.hashCode()))
                            .put("mustangUserNum", accounts.size()));
                case "/account/feedback":
                    return utf8(res.put("length", req.optString("content").length()));
                case "/account/activate":
                    return utf8(activate(req, device, res));
                default:
                    return null;
            }
        } catch (JSONException e) {
            return null;
        }
    }

    /** Echoes the device fields sent; the first activation of a device has status 1, later ones 2. */
    private static JSONObject activate(JSONObject req, String device, JSONObject res) throws JSONException {
        int count = ACTIVATIONS.merge(device, 1, Integer::sum);
        for (Iterator<String> it = req.keys(); it.hasNext(); ) {
            String key = it.next();
            res.put(key, req.get(key));
        }
        return res.put("installId", "i" + Integer.toHexString(device.hashCode())).put("logId", device + "-" + count)
                .put("status", count == 1 ? 1 : 2).put("message", count == 1 ? "activated" : "already activated")
                .put("detail", "activation " + count + " of this device");
    }

    private static byte[] utf8(JSONObject json) {
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }
}
