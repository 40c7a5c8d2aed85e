/*
 * Collects static and instance helpers that have no fields or shared state, so nothing depends on
 * call order. Each printHello method writes one greeting line. Each checkTimeDirection method
 * reads the wall clock up to three times and prints one of three messages. Each
 * throwWrappedException method fails with an unchecked exception that wraps a checked one, each
 * currentDate method returns a fresh Date, and each spinLoop method counts to ten doing nothing.
 */
package unnamed;

import java.util.Date;

public class DemoRunner {
  /**
   * Writes the greeting to standard output; args is not read, so null, empty or long arrays all
   * give the same output.
   */
  public static void printHelloOne(String[] args) {
    System.out.println("Hello");
  }

  public static void printHelloTwo(String[] args) {
    System.out.println("Hello");
  }

  public static void printHelloThree(String[] args) {
    System.out.println("Hello");
  }

  public static void printHelloFour(String[] args) {
    System.out.println("Hello");
  }

  public static void printHelloFive(String[] args) {
    System.out.println("Hello");
  }

  public static void printHelloSix(String[] args) {
    System.out.println("Hello");
  }

  public static void printHelloSeven(String[] args) {
    System.out.println("Hello");
  }

  public static void printHelloEight(String[] args) {
    System.out.println("Hello");
  }

  /**
   * Compares start against fresh readings rather than one saved value: the first test reads the
   * clock a second time, and only if that reading is not earlier does the equality test read it a
   * third time. Example: start 5000, second reading 5000, third 5001 gives the forward message.
   */
  public void checkTimeDirection() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  /**
   * Throws on every call. The inner Exception with message Failed becomes the cause of the
   * RuntimeException, whose own message is the cause's toString, so callers need no
   * checked-exception handling.
   */
  public void throwWrappedException() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void checkTimeDirectionTwo() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void throwWrappedExceptionTwo() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void throwWrappedExceptionThree() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void throwWrappedExceptionFour() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Returns a new Date holding the current time; separate calls give distinct objects.
   */
  public Date currentDate() {
    return new Date();
  }

  /**
   * Same clock comparison as checkTimeDirection, with the same chance that the second and third
   * readings differ.
   */
  public void checkTimeDirectionThree() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public Date currentDateTwo() {
    return new Date();
  }

  public void checkTimeDirectionFour() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void checkTimeDirectionFive() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void checkTimeDirectionSix() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public Date currentDateThree() {
    return new Date();
  }

  public Date currentDateFour() {
    return new Date();
  }

  /**
   * Wraps the same way as throwWrappedException; getCause() on the caught RuntimeException returns
   * the Exception with message Failed.
   */
  public void throwWrappedExceptionFive() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public Date currentDateFive() {
    return new Date();
  }

  /**
   * Prints exactly one of the three messages per call, chosen by the clock readings taken at that
   * moment.
   */
  public void checkTimeDirectionSeven() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  public void throwWrappedExceptionSix() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * The catch block does not return normally, so the method has no successful path.
   */
  public void throwWrappedExceptionSeven() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public void checkTimeDirectionEight() {
    long start = System.currentTimeMillis();
    if (System.currentTimeMillis() < start) {
      System.out.println("Time travelling, woo hoo!");
    } else if (System.currentTimeMillis() == start) {
      System.out.println("Time stood still!");
    } else {
      System.out.println("Ok, time still moving forward");
    }
  }

  /**
   * Iterates with i from 0 to 9 and does nothing in the body; the method returns no value and
   * changes no state.
   */
  public void spinLoop() {
    for (int i = 0; i < 10; i++) {
      // intentionally empty
    }
  }

  public void spinLoopTwo() {
    for (int i = 0; i < 10; i++) {
      // intentionally empty
    }
  }

  /**
   * An empty-brace body with the same ten iterations as spinLoop.
   */
  public void spinLoopThree() {
    for (int i = 0; i < 10; i++) {}
  }

  public void spinLoopFour() {
    for (int i = 0; i < 10; i++) {}
  }

  public void spinLoopFive() {
    for (int i = 0; i < 10; i++) {
      // intentionally empty
    }
  }

  public void spinLoopSix() {
    for (int i = 0; i < 10; i++) {
      // intentionally empty
    }
  }

  public void spinLoopSeven() {
    for (int i = 0; i < 10; i++) {
      // intentionally empty
    }
  }

  public void spinLoopEight() {
    for (int i = 0; i < 10; i++) {
      // intentionally empty
    }
  }

  /**
   * Ten iterations with no side effect, like the other loop methods.
   */
  public void spinLoopNine() {
    for (int i = 0; i < 10; i++) {}
  }

  public void spinLoopTen() {
    for (int i = 0; i < 10; i++) {
      // intentionally empty
    }
  }

  public void spinLoopEleven() {
    for (int i = 0; i < 10; i++) {
      // intentionally empty
    }
  }

  /**
   * Ten empty iterations; i goes out of scope when the loop ends.
   */
  public void spinLoopTwelve() {
    for (int i = 0; i < 10; i++) {}
  }
}
