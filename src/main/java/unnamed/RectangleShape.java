/*
 * Holds an immutable description of a rectangle: its name, animated position, size and corner
 * radius, and a hidden flag. These are set once in the constructor and read through getters.
 * toContent turns the shape into drawable content by passing itself, with the drawable and layer,
 * to a new RectContent.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.LottieDrawable;

public class RectangleShape implements ModelElement {
    private final PointAnimatable<PointF, PointF> position;
    private final SizeAnimatable size;
    private final FloatAnimatable cornerRadius;
    private final String name;
    private final boolean hidden;

    public RectangleShape(String name, PointAnimatable<PointF, PointF> position, SizeAnimatable size,
                          FloatAnimatable cornerRadius, boolean hidden) {
        this.name = name;
        this.position = position;
        this.size = size;
        this.cornerRadius = cornerRadius;
        this.hidden = hidden;
    }

    public boolean isHidden() {
        return hidden;
    }

    public PointAnimatable<PointF, PointF> getPosition() {
        return position;
    }

    public SizeAnimatable getSize() {
        return size;
    }

    @Override
    public Content toContent(LottieDrawable drawable, Layer layer) {
        return new RectContent(drawable, layer, this);
    }

    @Override
    public String toString() {
        // Leaves out name, corner radius and hidden, so shapes that differ only in those print the
        // same text.
        return "RectangleShape{position=" + position + ", size=" + size + "}";
    }

    public FloatAnimatable getCornerRadius() {
        return cornerRadius;
    }

    public String getName() {
        return name;
    }
}
