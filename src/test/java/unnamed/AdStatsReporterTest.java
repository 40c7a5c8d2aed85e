/*
 * Checks that AdStatsReporter's report calls write to Android's log, captured here by
 * Robolectric's ShadowLog, only while debug logging is on. Each test sets the debug state through
 * debug() and finds its own log lines by a marker text unique to that test. clearLog empties the
 * captured log and saves the current config. restore puts the saved config and its debug flag
 * back, so later tests start as before.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

/** Job 17: every report logs through AppLogger when debug is on, and nothing when it is off. */
@RunWith(RobolectricTestRunner.class)
public class AdStatsReporterTest {

    private AppConfig saved;

    @Before
    public void clearLog() {
        ShadowLog.reset();
        saved = AppSdkFacade.getConfig();
    }

    @After
    public void restore() {
        AppSdkFacade.setConfig(saved);
        AppLogger.setDebug(saved.isDebug());
    }

    private static void debug(boolean on) {
        // The config and AppLogger's own flag are set together, so the reports see one debug state
        // whichever of the two they read.
        AppSdkFacade.setConfig(AppConfig.builder().isDebug(on).build());
        AppLogger.setDebug(on);
    }

    private static List<ShadowLog.LogItem> logsWith(String text) {
        // Matches on message text only and skips entries with a null message, so tag and level
        // play no part; a marker logged twice gives two entries.
        return ShadowLog.getLogs().stream().filter(l -> l.msg != null && l.msg.contains(text)).collect(Collectors.toList());
    }

    @Test
    public void debugOnLogsEachReport() {
        debug(true);

        AdStatsReporter.reportEvent("evt-17");
        AdStatsReporter.reportRequestError("req-17", new ErrorInfo(40417, "no-fill-17"));
        AdStatsReporter.reportCodeResult(10029, "load-17", false, false);

        // A plain event is expected at INFO, while reportCodeResult with these arguments is
        // expected at ERROR.
        assertEquals(Log.INFO, logsWith("evt-17").get(0).type);
        // The request error's line must carry both the code and the message of its ErrorInfo.
        assertTrue(logsWith("req-17").get(0).msg.contains("40417"));
        assertTrue(logsWith("req-17").get(0).msg.contains("no-fill-17"));
        assertEquals(Log.ERROR, logsWith("load-17").get(0).type);
    }

    @Test
    public void adShowIsLoggedOnceWithTheCachedDescription() {
        debug(true);
        AdCache.put("ad-17", new AdCache.CacheEntry("cached-desc-17"));
        AdItem item = new AdItem() {
            public String getId() { return "ad-17"; }
            public String getDescription() { return "item-desc-17"; }
            public void onActivity(android.app.Activity activity) { }
        };

        // The same item is reported twice on purpose: the assert below expects a single line for
        // its id.
        AdStatsReporter.reportAdShow(item);
        AdStatsReporter.reportAdShow(item);

        assertEquals(1, logsWith("ad-17").size());
        // The description logged comes from AdCache's entry for the id, not from the item's own
        // getDescription.
        assertTrue(logsWith("ad-17").get(0).msg.contains("cached-desc-17"));
    }

    @Test
    public void debugOffIsSilent() {
        debug(false);

        AdStatsReporter.reportEvent("off-17");
        AdStatsReporter.reportErrorCode(183004, "off-17");
        AdStatsReporter.reportSimple("off-17", false);
        // AppLogger.error is also expected to stay silent when debug is off, not only the
        // reporter.
        AppLogger.error("tag", "off-17");

        assertTrue(logsWith("off-17").isEmpty());
    }
}
