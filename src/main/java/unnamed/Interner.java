/*
 * Declares one generic operation that takes a sample value and returns a value of the same type.
 */
package unnamed;

@TypeMarker
@DoNotUse("Use Interners.new*Interner")
@Concurrency
@Internal
public interface Interner<E>
{
	E intern(E sample);
}
