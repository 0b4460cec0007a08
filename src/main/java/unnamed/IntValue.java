/*
 * Read access to a message that carries one int value.
 */
package unnamed;

public interface IntValue extends MessageLiteOrBuilder2 {
		int getValue();
}
