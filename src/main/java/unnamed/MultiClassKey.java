/*
 * Acts as a mutable lookup key whose equals and hashCode cover two required classes and an
 * optional third. The two- and three-class constructors and setClasses all go through
 * setAllClasses. setClasses writes null to the third slot, so a reused key does not keep an old
 * third class.
 */
package unnamed;

import androidx.annotation.NonNull;

/**
 * A class that can be mapped in a map using up to 3 separate classes.
 */
public class MultiClassKey {
  public Class<?> firstClass;
  public Class<?> secondClass;

  public Class<?> thirdClass;

  public MultiClassKey() { }

  public MultiClassKey(@NonNull Class<?> first, @NonNull Class<?> second) {
    setClasses(first, second);
  }

  public MultiClassKey(@NonNull Class<?> first, @NonNull Class<?> second, @Nullable2 Class<?> third) {
    setAllClasses(first, second, third);
  }

  public void setClasses(@NonNull Class<?> first, @NonNull Class<?> second) {
    setAllClasses(first, second, null);
  }

  public void setAllClasses(@NonNull Class<?> first, @NonNull Class<?> second, @Nullable2 Class<?> third) {
    // Set new classes only while the key is not stored in a hash map, since the new hash would
    // leave the stored entry unreachable.
    this.firstClass = first;
    this.secondClass = second;
    this.thirdClass = third;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    MultiClassKey that = (MultiClassKey)o;
    if (!firstClass.equals(that.firstClass)) return false;
    if (!secondClass.equals(that.secondClass)) return false;
    // The third class may be null, so it is compared through ObjectUtils.safeEquals.
    return ObjectUtils.safeEquals(thirdClass, that.thirdClass);
  }

  @Override
  public int hashCode() {
    int result = firstClass.hashCode();
    result = 31 * result + secondClass.hashCode();
    // A null third class adds 0, so for (A, B, null) the result is 31 * (31 * hash(A) + hash(B)).
    result = 31 * result + (thirdClass != null ? thirdClass.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MultiClassKey{" + "first=" + firstClass + ", second=" + secondClass + '}';
  }
}
