/*
 * Read access to the count, limit, offset and index ints of a message or its builder.
 */
package unnamed;

public interface CountInfoOrBuilder extends
    ProtoMessageOrBuilder {

  int getCount();

  int getLimit();

  int getOffset();

  int getIndex();
}
