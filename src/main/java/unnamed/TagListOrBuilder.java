/*
 * Read access to a repeated string field: the whole list, its count, the element at an index, and
 * that element as a ByteString.
 */
package unnamed;

import androidx.datastore.preferences.protobuf.ByteString;

public interface TagListOrBuilder extends
    DatastoreMessageOrBuilder {

  java.util.List<String>
      getItemsList();

  int getItemsCount();

  String getItems(int index);

  ByteString
      getItemsBytes(int index);
}
