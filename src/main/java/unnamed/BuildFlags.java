/*
 * Fixed build switches: both skip checks return false in this build.
 */
package unnamed;

/**
 * 构建开关：本构建包含设备信息与推送两部分
 */
public final class BuildFlags {

    public static final BuildFlags INSTANCE = new BuildFlags();

    private BuildFlags() {
    }

    public boolean skipDeviceInfo() {
        return false;
    }

    public boolean skipPush() {
        return false;
    }
}
