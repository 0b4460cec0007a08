/*
 * Generic abstract base that declares no members, only its class annotations.
 */
package unnamed;

@ElementsNonnullByDefault
@GwtCompat(
        emulated = true
)
public abstract class ElementCollection<E> {
}
