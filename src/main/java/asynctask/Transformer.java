package asynctask;

/**
 * @param <T> 待转换的数据类型
 * @param <R> 转换后的数据类型
 */
public interface Transformer<T, R> {
    R transform(T t);
}
