/*
 * Supplies message info only for classes that extend GeneratedMessageLite, through a shared
 * INSTANCE. messageInfoFor rejects other classes. It turns any exception from the lookup into a
 * failure that names the class.
 */
package unnamed;


import androidx.datastore.preferences.protobuf.MessageInfo;
import androidx.datastore.preferences.protobuf.MessageInfoFactory;
import com.google.protobuf.GeneratedMessageLite;

/** A factory for proto message info which is lite implementation */
public class ProtoMessageInfoFactory implements MessageInfoFactory {
  public static final ProtoMessageInfoFactory INSTANCE = new ProtoMessageInfoFactory();

  /** Returns the singleton instance. */
  public static ProtoMessageInfoFactory getInstance() {
    return INSTANCE;
  }

  @Override
  public boolean isSupported(Class<?> type) {
    return GeneratedMessageLite.class.isAssignableFrom(type);
  }

  @Override
  public MessageInfo messageInfoFor(Class<?> type) {
    if (!GeneratedMessageLite.class.isAssignableFrom(type)) {
      MessageTypeErrors.fail("Unsupported message type: ".concat(type.getName()));
      return null;
    }
    try {
      // The class is narrowed with asSubclass before the lookup, and the result is cast to
      // MessageInfo.
      return (MessageInfo) GeneratedMessageLite.jc(type.asSubclass(GeneratedMessageLite.class)).w9();
    } catch (Exception e) {
      MessageInfoErrors.fail("Unable to get message info for ".concat(type.getName()), e);
      return null;
    }
  }
}
