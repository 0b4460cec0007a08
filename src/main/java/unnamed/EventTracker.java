/*
 * Static tracking entry points for screens, clicks, events, item lists, purchases, errors, batches
 * and close. Every method here has an empty body, so each call returns at once and records or
 * sends nothing.
 */
package unnamed;

import com.brimeto.android.model.PurchaseItem;

import java.util.List;

public class EventTracker {

  public static void trackScreen(String name) {
  }

  public static void trackClick(String category, String action, String label) {
  }

  public static void trackEvent(String category, String action, String name) {
  }

  public static void trackItems(String screen, String logType, List<String> logData) {
  }

  public static void trackPurchase(String screen, String orderId, String revenue, List<PurchaseItem> logData) {
  }

  public static void trackError(String logType, String errorMessage, String errorCode) {
  }

  public static void trackBatch(String[] events) {
  }

  public static void trackClose() {
  }
}
