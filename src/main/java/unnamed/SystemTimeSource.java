/*
 * Answers Clock calls from the platform clocks. Wall time comes from System, elapsed time and
 * uptime come from SystemClock, and schedulers are backed by a Handler on the given Looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.annotation.Nullable;

public class SystemTimeSource implements Clock {
  @Override
  public long currentTimeMillis() {
    return System.currentTimeMillis();
  }

  @Override
  public Scheduler createScheduler(
      Looper looper, @Nullable final Handler.Callback callback) {
    return new HandlerScheduler(new Handler(looper, callback));
  }

  @Override
  public long elapsedRealtime() {
    // Counts time since boot, including deep sleep, unlike uptimeMillis.
    return SystemClock.elapsedRealtime();
  }

  @Override
  public long uptimeMillis() {
    return SystemClock.uptimeMillis();
  }

  @Override
  public void onThreadBlocked() {
    // Do nothing.
  }
}
