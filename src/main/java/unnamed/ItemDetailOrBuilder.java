/*
 * Read-only accessor contract for an item detail message, extending ProtoMessageOrBuilder. Text
 * fields come with ByteString variants for their raw bytes. The repeated headers and customs
 * fields are read by count, by index or as a whole list.
 */
package unnamed;

import com.google.protobuf.ByteString;

import java.util.List;

public interface ItemDetailOrBuilder extends ProtoMessageOrBuilder {

  int getOptCount();

  String getMain();

  ByteString getMainBytes();

  String getAmount();

  String getOriginal();

  ByteString getOriginalBytes();

  String getFlow();

  ByteString getFlowBytes();

  int getHeadersCount();

  String getHeaders(int index);

  ByteString getHeadersBytes(int index);

  int getCustomsCount();

  String getCustoms(int index);

  ByteString getCustomsBytes(int index);

  String getItemId();

  ByteString getItemIdBytes();

  List<String> getHeadersList();

  ByteString getTitleBytes();

  List<String> getCustomsList();

  String getImg();

  String getVideo();

  ByteString getVideoBytes();

  ByteString getVideoCoverBytes();

  ByteString getImgBytes();

  String getItemCornerUrl();
}
