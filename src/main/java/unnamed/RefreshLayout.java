package unnamed;

/** A pull-to-refresh layout whose state changes reach a RefreshStateListener. */
public interface RefreshLayout {}
