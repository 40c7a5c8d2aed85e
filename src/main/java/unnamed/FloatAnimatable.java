package unnamed;

/** An animated number. */
public interface FloatAnimatable {
  /** The value at the current frame. */
  float getValue();
}
