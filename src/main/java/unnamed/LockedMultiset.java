package unnamed;

import androidx.annotation.GuardedBy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Thread-safe multiset implementation that maintains counts of elements in a hash map guarded by a
 * lock.
 *
 * @param <E> The element type.
 */
public final class LockedMultiset<E> implements Iterable<E> {
  private final Object lock = new Object();

  @GuardedBy("lock")
  private final Map<E, Integer> counts = new HashMap<>();

  @GuardedBy("lock")
  private Set<E> uniqueElements = Collections.emptySet();

  /**
   * Never mutated, only replaced on add or remove. An iterator obtained earlier keeps walking the
   * snapshot from its call.
   */
  @GuardedBy("lock")
  private List<E> elementList = Collections.emptyList();

  /** Returns the current occurrence count for {@code element}. */
  public int count(E element) {
    synchronized (lock) {
      // Absent elements report 0. Stored counts are always at least 1, because reaching zero
      // removes the key.
      return counts.containsKey(element) ? counts.get(element) : 0;
    }
  }

  /** Returns an immutable snapshot of all distinct elements. */
  public Set<E> elementSet() {
    synchronized (lock) {
      // Callers keep the set they received. Later changes swap in a new set instead of altering
      // this one.
      return uniqueElements;
    }
  }

  /** Removes a single occurrence of {@code element}, if any. */
  public void remove(E element) {
    synchronized (lock) {
      // Don't bother doing anything if the item isn't in the set.
      Integer count = counts.get(element);
      if (count == null) {
        return;
      }

      // Create a new element list.
      List<E> newElements = new ArrayList<>(elementList);
      // Removes only the first occurrence in insertion order.
      newElements.remove(element);
      elementList = Collections.unmodifiableList(newElements);

      // If decrementing the count takes us to zero, we need a new element set.
      if (count == 1) {
        counts.remove(element);
        Set<E> newUniqueElements = new HashSet<>(uniqueElements);
        newUniqueElements.remove(element);
        uniqueElements = Collections.unmodifiableSet(newUniqueElements);
      } else {
        counts.put(element, count - 1);
      }
    }
  }

  @Override
  public Iterator<E> iterator() {
    synchronized (lock) {
      // The iterator comes from an unmodifiable list, so its remove() throws
      // UnsupportedOperationException.
      return elementList.iterator();
    }
  }

  /** Adds a single occurrence of {@code element} and increments its count. */
  public void add(E element) {
    synchronized (lock) {
      // Create a new element list.
      List<E> newElements = new ArrayList<>(elementList);
      newElements.add(element);
      elementList = Collections.unmodifiableList(newElements);

      // If the current count is null, we need to also create a new set of unique elements.
      Integer count = counts.get(element);
      if (count == null) {
        Set<E> newUniqueElements = new HashSet<>(uniqueElements);
        newUniqueElements.add(element);
        uniqueElements = Collections.unmodifiableSet(newUniqueElements);
      }

      // Either initialize the count to 1, or increase it.
      counts.put(element, count != null ? count + 1 : 1);
    }
  }
}
