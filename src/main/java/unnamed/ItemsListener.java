/*
 * Callback with one method that receives a list of ExposureItem objects.
 */
package unnamed;

import java.util.List;

public interface ItemsListener {

    void onItemsReceived(List<ExposureItem> items);
}
