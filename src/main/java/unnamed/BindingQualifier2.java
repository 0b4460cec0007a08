/*
 * An empty javax.inject qualifier annotation that tells apart injected bindings of one type.
 */
package unnamed;

import javax.inject.Qualifier;

@Qualifier
public @interface BindingQualifier2 {}
