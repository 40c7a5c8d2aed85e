// Part of the stand-in server (StandInServer): answers the bids (protobuf and JSON) and the SDK's switch and ad position config.
package standin;

import com.yao.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class BidAnswers {

    /** Switches answered on /sdk/switch, handed in by whoever runs the server. */
    public static final Map<String, Boolean> SWITCHES = new ConcurrentHashMap<>();
    /** Ad positions (position id -> strategy id) answered on /sdk/position. */
    public static final Map<String, String> POSITIONS = new ConcurrentHashMap<>();

    private BidAnswers() {
    }

    public static byte[] answer(String method, String path, String query, String contentType, byte[] body) {
        try {
            if (contentType != null && contentType.contains("protobuf")) {
                return protoBid(GDTS2SBiddingBean.Req.parseFrom(body));
            }
            if ("/sdk/switch".equals(path)) {
                return utf8(new JSONObject().put("switches", new JSONObject(SWITCHES)));
            }
            if ("/sdk/position".equals(path)) {
                JSONArray positions = new JSONArray();
                for (Map.Entry<String, String> p : POSITIONS.entrySet()) {
                    positions.put(new JSONObject().put("positionId", p.getKey()).put("stgId", p.getValue()));
                }
                return utf8(new JSONObject().put("positions", positions));
            }
            String text = body == null ? "" : new String(body, StandardCharsets.UTF_8).trim();
            if ("POST".equals(method) && text.startsWith("{")) {
                JSONObject json = new JSONObject(text);
                if (json.optJSONArray("imp") != null) {
                    return jsonBid(json);
                }
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    /** Price for an impression: 1 plus a millionth of its area, to the cent. */
    private static double price(int w, int h) {
        return Math.round(100 * (1 + (double) w * h / 1_000_000)) / 100.0;
    }

    /** One seat bid per impression; an impression without a position id is refused (404). */
    private static byte[] protoBid(GDTS2SBiddingBean.Req req) {
        if (req.getImpCount() == 0) {
            return null;
        }
        GDTS2SBiddingBean.Resp.Builder resp = GDTS2SBiddingBean.Resp.newBuilder()
                .setId(req.getSessionId())
                .setBidid(req.getSessionId() + "-" + req.getImpCount())
                .setCur("CNY");
        for (GDTS2SBiddingBean.Imp imp : req.getImpList()) {
            if (imp.getTagid().isEmpty()) {
                return null;
            }
            resp.addSeatbid(GDTS2SBiddingBean.SeatBid.newBuilder()
                    .setSeat(req.getApp().getId())
                    .addBid(GDTS2SBiddingBean.Bid.newBuilder()
                            .setId(imp.getTagid() + "-bid")
                            .setImpid(imp.getTagid())
                            .setPrice(price(imp.getVideo().getW(), imp.getVideo().getH()))
                            .setBundle(req.getApp().getBundle())
                            .setW(imp.getVideo().getW())
                            .setH(imp.getVideo().getH())));
        }
        return resp.build().toByteArray();
    }

    /**
     * The JSON answer read by BidRequestClient, whose keys are hidden (all ""): {"": [seat, ...]}, a seat
     * {"": [bid]}, a bid {"": price}.
     */
    private static byte[] jsonBid(JSONObject req) throws JSONException {
        JSONArray imps = req.getJSONArray("imp");
        if (imps.length() == 0) {
            return null;
        }
        JSONArray seats = new JSONArray();
        for (int i = 0; i < imps.length(); i++) {
            JSONObject imp = imps.getJSONObject(i);
            if (imp.optString("tagid").isEmpty()) {
                return null;
            }
            JSONObject video = imp.optJSONObject("video");
            double price = video == null ? price(0, 0) : price(video.optInt("width"), video.optInt("height"));
            JSONObject bid = new JSONObject().put("", price);
            seats.put(new JSONObject().put("", new JSONArray().put(bid)));
        }
        return utf8(new JSONObject().put("", seats));
    }

    private static byte[] utf8(JSONObject json) {
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }
}
