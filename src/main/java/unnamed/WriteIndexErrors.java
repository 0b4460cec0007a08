package unnamed;

/**
 * 写入索引错误工具类
 * 该类提供了一个静态方法来抛出索引写入错误异常，主要用于处理在写入操作中索引越界的错误。
 */
public final class WriteIndexErrors {

    /**
     * 抛出一个索引越界异常，包含失败的具体信息。
     *
     * @param c 字符，指示写入操作的错误。
     * @param position 索引位置，指示错误发生的位置。
     */
    public static void throwWriteError(int c, int position) {
        // (char) c keeps only the low 16 bits, so the message shows a character, not its code.
        String message = "Failed writing " + (char) c + " at index " + position;
        throw new ArrayIndexOutOfBoundsException(message);
    }
}
