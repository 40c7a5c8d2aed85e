/*
 * Only logs the init mode it is given; init does nothing else with it.
 */
package unnamed;

/**
 * 按初始化模式（隐私模式）准备配置：本构建中各模式的配置相同，只记录模式
 */
public final class ConfigInitializer {

    private ConfigInitializer() {
    }

    public static void init(int initMode) {
        AppLogger.info("ConfigInitializer", "init mode " + initMode);
    }
}
