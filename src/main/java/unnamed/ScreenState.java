/*
 * Read accessors of a protobuf message describing a screen request: request and response info,
 * payload, primary, secondary and callback actions, badge, and status flags.
 */
package unnamed;


import com.google.protobuf.MessageOrBuilder;
public interface ScreenState extends
        MessageOrBuilder {

    PageProtos.ItemInfo2 getRequestInfo();

    PageProtos.ItemPayload getPayload();

    boolean isExpired();

    boolean isFailed();

    boolean isRetryable();

    boolean isCancelled();

    PageProtos.ActionInfo getCallback();

    boolean isEnabled();

    boolean isPending();

    PageProtos.ResponseInfo getResponse();

    PageProtos.ActionInfo getPrimaryAction();

    boolean isReady();

    PageProtos.ActionInfo getSecondaryAction();

    PageProtos.BadgeInfo getBadge();
}
