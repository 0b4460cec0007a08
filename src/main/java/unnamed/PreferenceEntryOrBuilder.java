/*
 * Read access to a named preference entry: its name as text or bytes, and an optional value.
 */
package unnamed;

import androidx.datastore.preferences.protobuf.ByteString;

public interface PreferenceEntryOrBuilder extends MessageListOrBuilder {

  boolean hasValue();

  androidx.datastore.preferences.protobuf.d getValue();

  ByteString getNameBytes();

  String getName();
}
