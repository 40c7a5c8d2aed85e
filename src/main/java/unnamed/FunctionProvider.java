package unnamed;

/**
 * SDK 特性提供者
 */
public interface FunctionProvider {
}
