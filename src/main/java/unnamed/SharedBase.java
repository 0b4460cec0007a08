/*
 * Empty abstract class with no members, marked GWT-compatible with an emulated form.
 */
package unnamed;

@ErrorProneAnnotation
@GwtCompatible(emulated = true)
public abstract class SharedBase {}
