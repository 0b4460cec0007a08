/*
 * Immutable message with a timestamp, a user and named attachments. create copies the attachments
 * into an unmodifiable map, checks that no key or value is null, and returns a
 * MessageWithAttachmentsValue.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.concurrent.Immutable;

@Immutable
public abstract class MessageWithAttachments {

	public static MessageWithAttachments create(double timestamp, LabelStyle user, Map<String, StringKey> attachments) {
		Preconditions6.checkNotNull(attachments, "attachments");
		// Copying first means later changes to the caller's map cannot affect this message.
		Map<String, StringKey> copied = Collections.unmodifiableMap(new HashMap<>(attachments));
		for (Map.Entry<String, StringKey> entry : copied.entrySet()) {
			Preconditions6.checkNotNull(entry.getKey(), "key of attachments");
			Preconditions6.checkNotNull(entry.getValue(), "value of attachments");
		}
		return new MessageWithAttachmentsValue(timestamp, user, copied);
	}

	public abstract double getTimestamp();

	public abstract LabelStyle getUser();

	public abstract Map<String, StringKey> getAttachments();

}
