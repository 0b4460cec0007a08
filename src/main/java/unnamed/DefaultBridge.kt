/*
 * Subclasses BridgeScheme without adding or overriding any members.
 */
package unnamed

class DefaultBridge : BridgeScheme()
