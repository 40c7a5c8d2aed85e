/*
 * Checks LockedMultiset's counting and that its iterator and elementSet are snapshots. Both are
 * taken after three adds, then the set is changed. Each keeps the contents it was made from, while
 * the live set and forEach show the new ones.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.junit.Test;

/** Job 22: counts follow adds and removes; an iterator keeps the snapshot it was made from. */
public class LockedMultisetTest {
  @Test
  public void countsAndSnapshotIteration() {
    LockedMultiset<String> set = new LockedMultiset<>();
    set.add("a");
    set.add("b");
    set.add("a");
    Iterator<String> before = set.iterator();
    Set<String> elementsBefore = set.elementSet();

    set.remove("b");
    set.remove("a");
    // Removing an element that was never added must leave the counts unchanged.
    set.remove("c");

    assertEquals(1, set.count("a"));
    assertEquals(0, set.count("b"));
    assertEquals(Set.of("a"), set.elementSet());
    assertEquals(Set.of("a", "b"), elementsBefore);
    List<String> seen = new ArrayList<>();
    before.forEachRemaining(seen::add);
    assertEquals(List.of("a", "b", "a"), seen);
    List<String> now = new ArrayList<>();
    set.forEach(now::add);
    assertEquals(List.of("a"), now);
  }
}
