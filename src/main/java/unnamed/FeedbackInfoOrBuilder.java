/*
 * Read-only accessors for a protobuf message: scalar getters, presence checks for optional fields,
 * and deprecated String and ByteString forms of the payload.
 */
package unnamed;

import com.google.protobuf.ByteString;

public interface FeedbackInfoOrBuilder extends
        MessageOrBuilder {

    int getVersion();

    boolean hasTitle();

    @Deprecated
    boolean hasPayload();

    @Deprecated
    String getPayload();

    @Deprecated
    ByteString
    getPayloadBytes();

    int getType();

    boolean hasReason();

    int getLevel();

    boolean hasContact();

    int getStatus();

    int getCount();

    boolean hasSubmitted();

    boolean getSubmitted();
}
