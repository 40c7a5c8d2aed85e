package unnamed;

/**
 * 默认的特性提供者
 */
public class DefaultFunctionProvider implements FunctionProvider {
}
