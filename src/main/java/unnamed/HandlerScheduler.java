package unnamed;

import android.os.Handler;

/** A Scheduler over a Handler: everything runs on the handler's looper. */
public class HandlerScheduler implements Scheduler {
  private final Handler handler;

  public HandlerScheduler(Handler handler) {
    this.handler = handler;
  }

  @Override
  public boolean sendEmptyMessage(int what) {
    return handler.sendEmptyMessage(what);
  }

  @Override
  public boolean post(Runnable runnable) {
    return handler.post(runnable);
  }
}
