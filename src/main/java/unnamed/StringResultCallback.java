/*
 * Single-method callback that receives one string result, named token.
 */
package unnamed;

public interface StringResultCallback {
    void onResult(String token);
}
