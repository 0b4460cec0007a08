/*
 * Declares a single top-level string constant for use as a key.
 */
package unnamed

const val ROUTE_RESUME_CONTEXT_KEY = "ROUTE_RESUME_CONTEXT"
