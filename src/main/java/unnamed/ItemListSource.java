/*
 * Gives access to ItemListProto items by count, as a full list, or by index.
 */
package unnamed;

import java.util.List;

public interface ItemListSource extends ProtoMessageView {

  int getCount();

  List<ItemListProto.Item> getItems();

  ItemListProto.Item getItem(int index);

}
