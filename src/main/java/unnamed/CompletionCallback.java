/*
 * Reports that an operation completed, or failed with an error message.
 */
package unnamed;

public interface CompletionCallback {

  void onComplete();

  void onFailure(String error);
}
