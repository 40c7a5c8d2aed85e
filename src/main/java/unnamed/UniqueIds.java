/*
 * A random UUID's 32 hex digits with the hyphens stripped.
 */
package unnamed;

import java.util.UUID;

/**
 * 生成不重复的 id。
 */
public final class UniqueIds {

    private UniqueIds() {
    }

    public static String generate() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
