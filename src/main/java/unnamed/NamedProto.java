/*
 * Read-only accessors for code, name and value, each as a String and as a ByteString.
 */
package unnamed;

import com.google.protobuf.ByteString;

public interface NamedProto extends MessageOrBuilder {

    String getCode();

    ByteString getCodeBytes();

    String getName();

    ByteString getNameBytes();

    String getValue();

    ByteString getValueBytes();
}
