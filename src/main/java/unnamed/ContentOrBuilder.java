/*
 * Read access to one content value, as text or as bytes.
 */
package unnamed;

import com.google.protobuf.ByteString;

public interface ContentOrBuilder
    extends MessageOrBuilder
{

    public abstract ByteString getContentBytes();

    public abstract String getContent();
}
