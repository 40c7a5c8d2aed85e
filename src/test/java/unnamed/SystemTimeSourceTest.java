/*
 * Makes two schedulers from SystemTimeSource on a HandlerThread's looper, one with a message
 * callback and one without. It checks that a sent message and a posted task each run on that
 * looper. The latch counts both, so the asserts run only after both have finished or five seconds
 * have passed.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.HandlerThread;
import android.os.Looper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 21: a scheduler's messages and tasks run on the looper it was made for. */
@RunWith(RobolectricTestRunner.class)
public class SystemTimeSourceTest {
  @Test
  public void schedulerRunsOnGivenLooper() throws Exception {
    HandlerThread thread = new HandlerThread("scheduler");
    thread.start();
    Looper looper = thread.getLooper();
    // Arrays let the lambdas, which can capture only effectively final locals, hand results back
    // to the test.
    Looper[] ranOn = new Looper[2];
    int[] what = new int[1];
    CountDownLatch done = new CountDownLatch(2);
    Clock clock = new SystemTimeSource();

    clock.createScheduler(looper, msg -> {
      what[0] = msg.what;
      ranOn[0] = Looper.myLooper();
      done.countDown();
      return true;
    }).sendEmptyMessage(7);
    clock.createScheduler(looper, null).post(() -> {
      ranOn[1] = Looper.myLooper();
      done.countDown();
    });

    assertTrue(done.await(5, TimeUnit.SECONDS));
    assertEquals(7, what[0]);
    assertEquals(looper, ranOn[0]);
    assertEquals(looper, ranOn[1]);
    thread.quit();
  }
}
