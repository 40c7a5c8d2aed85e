/*
 * Groups static and instance helpers that have no fields and share no state, so each method can be
 * called alone and in any order. The static printers write one greeting line to standard output
 * and ignore their argument array. The time checks compare successive wall-clock readings and
 * print one of three messages. The throwing methods turn a checked exception into an unchecked
 * one. The date methods return the instant of the call, and the loop methods count to ten with no
 * side effect.
 */
package unnamed;

import java.util.Date;

public class DemoHelper {
  /**
   * Prints the greeting without touching args, so a null or empty array is accepted.
   */
  public static void printHelloSix(String[] args) {
    System.out.println("Hello");
  }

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

  public static void printHelloSeven(String[] args) {
    System.out.println("Hello");
  }

  public static void printHelloFive(String[] args) {
    System.out.println("Hello");
  }

  public static void printHelloEight(String[] args) {
    System.out.println("Hello");
  }

  public static void printHelloNine(String[] args) {
    System.out.println("Hello");
  }

  public static void printHelloTen(String[] args) {
    System.out.println("Hello");
  }

  /**
   * Stores one clock reading in start, and then each test reads the clock again: the less-than
   * test uses a second reading and the equality test a third. Example: start is 1000 and the
   * second reading is 1000, so the first test fails; the third reading is 1001, so the equality
   * test fails too, and the forward message prints even though the second reading matched.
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
   * Same three-way comparison as checkTimeDirection. The stood-still message needs the third
   * reading to fall in the same millisecond as start.
   */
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

  /**
   * Throws on every call. The checked Exception is caught at once and rethrown as the cause of a
   * RuntimeException, so the method needs no throws clause. The wrapper's own message is the
   * cause's toString, here java.lang.Exception: Failed.
   */
  public void throwWrappedException() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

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

  /**
   * Returns a new Date set to the moment of the call, so two calls give separate objects that may
   * hold different times.
   */
  public Date currentDate() {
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

  /**
   * Behaves as throwWrappedException: a caller that catches RuntimeException gets the original
   * Exception back from getCause().
   */
  public void throwWrappedExceptionTwo() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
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

  public Date currentDateTwo() {
    return new Date();
  }

  public void throwWrappedExceptionThree() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public Date currentDateThree() {
    return new Date();
  }

  public void throwWrappedExceptionFour() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Another independent copy of the three-reading check; editing its messages leaves the other
   * checks unchanged.
   */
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

  public Date currentDateFour() {
    return new Date();
  }

  public Date currentDateFive() {
    return new Date();
  }

  public Date currentDateSix() {
    return new Date();
  }

  public Date currentDateSeven() {
    return new Date();
  }

  /**
   * Ends by throwing, so code placed after the try/catch could not complete normally.
   */
  public void throwWrappedExceptionFive() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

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
   * Each call allocates its own Date, so callers may change the returned object without affecting
   * later results.
   */
  public Date currentDateEight() {
    return new Date();
  }

  public void throwWrappedExceptionSix() {
    try {
      throw new Exception("Failed");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public Date currentDateNine() {
    return new Date();
  }

  public Date currentDateTen() {
    return new Date();
  }

  /**
   * Runs ten empty iterations, with i going from 0 to 9, and returns with no state changed and no
   * value produced.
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

  public void spinLoopThree() {
    // The braces-only body behaves the same as the commented body in spinLoop.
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

  /**
   * Also ten iterations with no effect; the loop variable is not visible outside the loop.
   */
  public void spinLoopSix() {
    for (int i = 0; i < 10; i++) {
      // intentionally empty
    }
  }
}
