package unnamed;

import android.graphics.Path;

/** Drawable content made from a model: its outline as a path. */
public interface Content {
  Path getPath();
}
