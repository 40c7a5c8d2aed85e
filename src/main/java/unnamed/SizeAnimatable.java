package unnamed;

import android.graphics.PointF;

/** An animated size: x is the width, y the height. */
public interface SizeAnimatable {
  /** The value at the current frame. */
  PointF getValue();
}
