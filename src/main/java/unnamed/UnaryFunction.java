package unnamed;

/**
 * 单参数函数（Kotlin 的 Function1）
 */
public interface UnaryFunction<P, R> extends kotlin.jvm.functions.Function1<P, R> {
}
