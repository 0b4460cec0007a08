/*
 * Function from FROM to TO whose apply may throw any checked Exception.
 */
package unnamed;

public interface ThrowingFunction<FROM, TO> {
	TO apply(FROM e) throws Exception;
}
