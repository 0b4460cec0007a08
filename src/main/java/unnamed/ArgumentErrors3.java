package unnamed;

/**
 * 参数错误工具类
 * 该类提供了一个静态方法来抛出非法参数异常，主要用于当方法接收到无效的参数时。
 */
public final class ArgumentErrors3 {

    /**
     * 抛出一个非法参数异常，消息由给定的值和整数拼接而成。
     *
     * @param capacity 消息缓冲区的初始容量（不出现在消息中）。
     * @param get 消息的前半部分。
     * @param size 追加在消息末尾的整数。
     */
    public static void throwArgumentError(int capacity, Object get, int size) {
        // capacity only sizes the builder. The message is get followed by size, e.g. "size " and 5
        // give "size 5"; a null get appends "null".
        throw new IllegalArgumentException(new StringBuilder(capacity).append(get).append(size).toString());
    }
}
