/*
 * Sends bids through BidRequestClient and checks what reaches the shared AdPoolConfigCallback when
 * BidAnswers answers them. jsonSwitch picks the body format by setting switches in BidAnswers. It
 * then makes ConfigChecker reload and waits until a fresh probe switch is seen, so the request
 * after it uses the new setting. Answers arrive asynchronously, so each test waits until onSuccess
 * or onFail has run. expectedPrice repeats BidAnswers' pricing from the screen size.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.blankj.utilcode.util.ScreenUtils;
import com.ju.lang.ad.WaitsKt;
import com.yao.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import standin.BidAnswers;

/** Job 18: the JSON and the protobuf bid are answered by the stand-in and parsed into onSuccess; a refused bid reaches onFail. */
@RunWith(RobolectricTestRunner.class)
public class BidRequestClientTest {

    /**
     * Filled by the callback; JUnit makes a new instance per test, so these start null or false
     * each time.
     */
    private GDTS2SBiddingBean.Resp answer;
    private String failure;
    private boolean failed;

    private final AdPoolConfigCallback<GDTS2SBiddingBean.Resp> callback = new AdPoolConfigCallback<GDTS2SBiddingBean.Resp>() {
        public void onSuccess(GDTS2SBiddingBean.Resp result) { answer = result; }
        public void onFail(String message) { failed = true; failure = message; }
    };

    private static void await(BooleanSupplier done) {
        // Fails the test with this message if waitUntil gives up.
        assertTrue("no answer in time", WaitsKt.waitUntil(done::getAsBoolean));
    }

    /** The backend's switch "" (hidden name) chooses the JSON body when on, the protobuf body when off. */
    private static void jsonSwitch(boolean on) {
        // A name unique to this call, so a switch left from an earlier call can't satisfy the
        // wait.
        String probe = "probe-" + System.nanoTime();
        BidAnswers.SWITCHES.put("", on);
        BidAnswers.SWITCHES.put(probe, true);
        ConfigChecker checker = ConfigChecker.getInstance();
        checker.prepare();
        checker.load();
        checker.apply();
        // The probe reads enabled only once the reload has taken in the switch values put in this
        // call.
        await(() -> checker.isEnabled(probe));
    }

    private static double expectedPrice() {
        double area = (double) ScreenUtils.getAppScreenWidth() * ScreenUtils.getAppScreenHeight();
        // For example, a 320 by 480 screen has area 153600, so 100 × 1.1536 = 115.36 rounds to
        // 115, giving 1.15.
        return Math.round(100 * (1 + area / 1_000_000)) / 100.0;
    }

    @Test
    public void jsonBidIsParsedIntoTheCallback() throws Exception {
        jsonSwitch(true);

        BidRequestClient.getInstance().requestBid("app-18", "pos-18", "buyer", "phone", "session-18", callback);
        await(() -> answer != null || failed);

        assertNull(failure);
        // The JSON answer holds one seat with one priced bid per impression, so the count and the
        // price are all it can show.
        assertEquals(1, answer.getSeatbidCount());
        assertEquals(expectedPrice(), answer.getSeatbid(0).getBid(0).getPrice(), 1e-9);
    }

    @Test
    public void protoBidIsParsedIntoTheCallback() throws Exception {
        jsonSwitch(false);
        AppLogger.setDebug(true); // the answer is also logged (JsonFormat)

        BidRequestClient.getInstance().requestBid("app-18", "pos-18", "buyer", "phone", "session-18", callback);
        await(() -> answer != null || failed);

        // The response id echoes the session id passed to requestBid; the bid's impression id is
        // the position and its width the screen width.
        assertEquals("session-18", answer.getId());
        GDTS2SBiddingBean.Bid bid = answer.getSeatbid(0).getBid(0);
        assertEquals("pos-18", bid.getImpid());
        assertEquals(ScreenUtils.getAppScreenWidth(), bid.getW());
        assertEquals(expectedPrice(), bid.getPrice(), 1e-9);
    }

    @Test
    public void bidWithoutPositionIsRefusedAndReachesOnFail() throws Exception {
        jsonSwitch(false);

        // An empty position makes BidAnswers refuse the bid, which the client must turn into
        // onFail.
        BidRequestClient.getInstance().requestBid("app-18", "", "buyer", "phone", "session-18", callback);
        await(() -> answer != null || failed);

        assertTrue(failed);
        // onSuccess must not have been called as well.
        assertNull(answer);
    }
}
