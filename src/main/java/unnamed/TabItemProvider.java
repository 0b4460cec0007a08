/*
 * Read access to a message's items, as the whole list, by index, or as a count.
 */
package unnamed;

import java.util.List;

public interface TabItemProvider extends MessageOrBuilder {

  List<TabItemList.Item> getItems();

  TabItemList.Item getItems(int index);

  int getItemsCount();
}
