package unnamed;

/** Runs messages and tasks on one looper. */
public interface Scheduler {
  /** Sends a message with what to the scheduler's callback. */
  boolean sendEmptyMessage(int what);

  boolean post(Runnable runnable);
}
