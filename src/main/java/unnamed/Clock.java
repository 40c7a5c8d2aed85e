package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

/** Time readings and schedulers, replaceable in place of the system's. */
public interface Clock {
  long currentTimeMillis();

  /** A scheduler running its messages on looper, handing them to callback (may be null). */
  Scheduler createScheduler(Looper looper, @Nullable Handler.Callback callback);

  long elapsedRealtime();

  long uptimeMillis();

  /** Called when the calling thread is about to block. */
  void onThreadBlocked();
}
