package unnamed;

import com.airbnb.lottie.LottieDrawable;

/** A shape model that turns into drawable content for a layer. */
public interface ModelElement {
  Content toContent(LottieDrawable drawable, Layer layer);
}
