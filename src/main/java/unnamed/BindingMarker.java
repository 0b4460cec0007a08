/*
 * Empty interface annotated with InterfaceMarker; it declares no members.
 */
package unnamed;

@InterfaceMarker
public interface BindingMarker {
}
