/*
 * Read-only view of a content message: its type as text or bytes, its raw data and its indexed
 * list of parts.
 */
package unnamed;

import com.google.protobuf.ByteString;

import java.util.List;

public interface ContentPartsOrBuilder extends d6c {
    String getContentType();

    ByteString getContentTypeBytes();

    ByteString getData();

    com.google.protobuf.d getParts(int index);

    int getPartsCount();

    List<com.google.protobuf.d> getPartsList();
}
