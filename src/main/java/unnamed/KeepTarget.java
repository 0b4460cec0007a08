/*
 * Member-less annotation allowed on types, fields, methods and constructors, itself marked
 * KeepForSdk.
 */
package unnamed;

import com.google.android.gms.common.annotation.KeepForSdk;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target({ElementType.TYPE, ElementType.FIELD, ElementType.METHOD, ElementType.CONSTRUCTOR})
@KeepForSdk
public @interface KeepTarget {}
