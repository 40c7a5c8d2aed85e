/*
 * Base for ad sources that keeps the Context; getName defaults to the subclass's getSourceName,
 * and subclasses may override it.
 */
package unnamed;

import android.content.Context;

/**
 * 广告源基类。
 */
public abstract class AdSourceBase {

    protected final Context context;

    protected AdSourceBase(Context context) {
        this.context = context;
    }

    public abstract String getSourceName();

    public String getName() {
        return getSourceName();
    }
}
