package unnamed;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.airbnb.lottie.LottieDrawable;

/** The content of a RectangleShape: a rectangle round its position, with rounded corners. */
public class RectContent implements Content {
  private final RectangleShape shape;

  public RectContent(LottieDrawable drawable, Layer layer, RectangleShape shape) {
    // The values are read on each getPath(), so nothing is registered with drawable or layer.
    this.shape = shape;
  }

  /** The path from the current position (the centre), size and corner radius; empty if hidden. */
  @Override
  public Path getPath() {
    Path path = new Path();
    if (shape.isHidden()) {
      return path;
    }
    PointF position = shape.getPosition().getValue();
    PointF size = shape.getSize().getValue();
    float halfWidth = size.x / 2f;
    float halfHeight = size.y / 2f;
    // A radius over half a side would make the corners overlap.
    float radius = Math.min(shape.getCornerRadius().getValue(), Math.min(halfWidth, halfHeight));
    RectF rect = new RectF(position.x - halfWidth, position.y - halfHeight,
        position.x + halfWidth, position.y + halfHeight);
    path.addRoundRect(rect, radius, radius, Path.Direction.CW);
    return path;
  }
}
