package unnamed;

/**
 * An animated point.
 *
 * @param <K> the type of its keyframes
 * @param <A> the type of its value
 */
public interface PointAnimatable<K, A> {
  /** The value at the current frame. */
  A getValue();
}
