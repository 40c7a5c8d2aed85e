/*
 * Turns a RectangleShape with position (50, 40) and size (60, 20) into content and checks its
 * path's bounds. Half the size either side of the centre gives 50 ± 30 by 40 ± 10, that is (20,
 * 30, 80, 50).
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.graphics.PointF;
import android.graphics.RectF;

import com.airbnb.lottie.LottieDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 20: the rectangle's path is centred on its position with its size. */
@RunWith(RobolectricTestRunner.class)
public class RectContentTest {
  @Test
  public void pathCoversPositionAndSize() {
    RectangleShape shape = new RectangleShape("r", () -> new PointF(50f, 40f),
        () -> new PointF(60f, 20f), () -> 4f, false);

    RectF bounds = new RectF();
    shape.toContent(new LottieDrawable(), new Layer() {}).getPath().computeBounds(bounds, true);

    assertEquals(new RectF(20f, 30f, 80f, 50f), bounds);
  }
}
