/*
 * Message view exposing a single boolean value through getValue.
 */
package unnamed;

public interface BooleanValue extends MessageListOrBuilder {
  boolean getValue();
}
