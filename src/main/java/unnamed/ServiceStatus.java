/*
 * Two volatile flags read without locking: running starts false and enabled starts true, so the
 * service is available only after start and until stop or setEnabled(false).
 */
package unnamed;

/**
 * 日志上传服务的状态：已启动且已启用时可用。
 */
public final class ServiceStatus {

    private static final ServiceStatus INSTANCE = new ServiceStatus();

    private volatile boolean running;
    private volatile boolean enabled = true;

    private ServiceStatus() {
    }

    public static ServiceStatus getInstance() {
        return INSTANCE;
    }

    public void start() {
        running = true;
    }

    public void stop() {
        running = false;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isAvailable() {
        return running && enabled;
    }
}
