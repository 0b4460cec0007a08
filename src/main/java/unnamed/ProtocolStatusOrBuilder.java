/*
 * Declares read-only getters for a protobuf status message: three long timestamps, text fields as
 * String, binary fields as ByteString, boolean flags and an int status, on top of
 * MessageOrBuilder.
 */
package unnamed;

import com.google.protobuf.ByteString;

public interface ProtocolStatusOrBuilder extends MessageOrBuilder {

    long getCreatedTime();

    long getUpdatedTime();

    long getExpireTime();

    String getName();

    boolean isEnabled();

    String getDescription();

    ByteString getPayload();

    boolean isVerified();

    ByteString getSignature();

    ByteString getKeyId();

    ByteString getNonce();

    boolean isActive();

    String getProtocol();

    int getStatus();

    String getHost();

    String getPath();

    ByteString getChecksum();

    String getVersion();

    boolean isCompressed();

    ByteString getData();

    ByteString getHeader();

    com.google.protobuf.q getAttributes();

    String getToken();
}
