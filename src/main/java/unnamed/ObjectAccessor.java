/*
 * Reflection-style accessor whose methods have no effect: both resolvers return null, hasField
 * returns false and assignValue changes nothing.
 */
package unnamed;

import java.lang.reflect.Field;
import java.util.Collection;

@Beta2
public class ObjectAccessor {

  public Collection<Object> resolveCollection(Object instance, Field withAnnotation) {
    return null;
  }
  
  public Object resolveValue(Object instance, Class<?> fieldType) {
    return null;
  }

  public boolean hasField(Object instance, String fieldName) {
    return false;
  }
  
  public void assignValue(Object instance, String fieldName) {
    
  }
}
