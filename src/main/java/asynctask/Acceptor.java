package asynctask;

/**
 * @param <T> 数据类型
 */
public interface Acceptor<T> {

    void accept(T t);

}
