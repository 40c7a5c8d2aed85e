package unnamed;

/** The layer a shape's content is drawn in. */
public interface Layer {}
