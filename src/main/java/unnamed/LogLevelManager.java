/*
 * Records which log destinations are enabled. All destinations are on until apply replaces the
 * set.
 */
package unnamed;

import com.yao.guang.base.log.LogConfigE;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.Set;

/**
 * 日志配置：记下开启的日志去向
 */
public final class LogLevelManager {

    private static final LogLevelManager INSTANCE = new LogLevelManager();

    private volatile Set<LogConfigE> enabled = EnumSet.allOf(LogConfigE.class);

    private LogLevelManager() {
    }

    public static LogLevelManager getInstance() {
        return INSTANCE;
    }

    public void apply(LogConfigE[] configs) {
        Set<LogConfigE> set = EnumSet.noneOf(LogConfigE.class);
        // An empty array turns every destination off, and a null array throws.
        set.addAll(Arrays.asList(configs));
        // The new set is built separately and swapped in with one volatile write, so isOn never
        // sees a half-filled set.
        enabled = set;
    }

    boolean isOn(LogConfigE config) {
        return enabled.contains(config);
    }
}
