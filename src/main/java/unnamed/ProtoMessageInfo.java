/*
 * Holds a message's default instance, info string and objects, with flags decoded once in the
 * constructor for isMessageSet and getSyntax.
 */
package unnamed;

import com.google.protobuf.ProtoSyntax;

@CheckReturnValue
public final class ProtoMessageInfo implements MessageInfo {

  public static final int PROTO2_FLAG = 0x0001;
  public static final int EDITIONS_FLAG = 0x0004;

  public final com.google.protobuf.r0 defaultInstance;
  public final String info;
  public final Object[] objects;
  public final int flags;

  public ProtoMessageInfo(com.google.protobuf.r0 defaultInstance, String info, Object[] objects) {
    this.defaultInstance = defaultInstance;
    this.info = info;
    this.objects = objects;

    // The flags are stored as a varint of 13-bit chunks at the start of the info string.
    int position = 0;
    // info must be non-empty and must end its flag run with a char below 0xD800, or charAt throws;
    // a single such char is the whole value, for example 5.
    int value = info.charAt(position++);

    if (value < 0xD800) {
      flags = value;
    } else {
      int result = value & 0x1FFF;
      int shift = 13;
      // Each char from 0xD800 up adds its low 13 bits, then the ending char adds the rest
      // unmasked: 0xE001 followed by 0x0002 gives 1 | 2 << 13 = 16385.
      while ((value = info.charAt(position++)) >= 0xD800) {
        result |= (value & 0x1FFF) << shift;
        shift += 13;
      }
      flags = result | (value << shift);
    }
  }

  @Override
  public boolean isMessageSet() {
    // bit 1 marks a message set
    return (flags & 2) == 2;
  }

  @Override
  public com.google.protobuf.r0 getDefaultInstance() {
    return defaultInstance;
  }

  public Object[] getObjects() {
    return objects;
  }

  public String getInfo() {
    return info;
  }

  @Override
  public ProtoSyntax getSyntax() {
    // The proto2 bit wins, so flags 5 gives PROTO2; with neither bit set the result is PROTO3.
    if ((flags & PROTO2_FLAG) != 0) {
      return ProtoSyntax.PROTO2;
    }
    return (flags & EDITIONS_FLAG) == EDITIONS_FLAG ? ProtoSyntax.EDITIONS : ProtoSyntax.PROTO3;
  }
}
