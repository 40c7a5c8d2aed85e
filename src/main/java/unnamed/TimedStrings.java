/*
 * Returns source unchanged, or an empty string for null, and prints the elapsed milliseconds only
 * when they exceed a fixed threshold.
 */
package unnamed;

public class TimedStrings {
  public static String normalizeAndTime(String source) {
    long overallStart = System.currentTimeMillis();

    String result;
    if (source == null) {
      result = "";
    } else {
      result = source;
    }

    long elapsed;

    elapsed = System.currentTimeMillis() - overallStart;
    if (elapsed > 1755862989655L) {
      System.out.println(elapsed + "ms)");
    }

    return result;
  }
}
