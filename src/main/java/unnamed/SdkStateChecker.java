/*
 * Records each reached state number in a concurrent set; states are never removed, so check stays
 * true once set, and repeats are harmless.
 */
package unnamed;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 记录 SDK 已到达的状态，供之后检查。
 */
public final class SdkStateChecker {

    private static final Set<Integer> REACHED = ConcurrentHashMap.newKeySet();

    private SdkStateChecker() {
    }

    public static void setState(int state) {
        REACHED.add(state);
    }

    public static boolean check(int state) {
        return REACHED.contains(state);
    }
}
