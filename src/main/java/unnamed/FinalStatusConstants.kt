/*
 * Holds, as a compile-time constant, the status string that marks a final success.
 */
package unnamed

public object FinalStatusConstants {
    public const val FINAL_SUCCESS_STATUS: String = "FINAL_SUCCESS"
}
