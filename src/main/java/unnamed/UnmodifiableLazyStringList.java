/*
 * Read-only view over a LazyStringList. Reads, including the byte-string and raw accessors, pass
 * straight through to the wrapped list, so later changes made through that list show up here.
 * Mutators, including those of the returned iterators, throw UnsupportedOperationException. The
 * two converted list views are wrapped with Collections.unmodifiableList, while
 * getUnderlyingElements returns whatever the wrapped list returns.
 */
package unnamed;

import androidx.datastore.preferences.protobuf.ByteString;

import java.util.AbstractList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

/**
 * An implementation of {@link LazyStringList} that wraps another
 * {@link LazyStringList} such that it cannot be modified via the wrapper.
 *
 */
@Deprecated
public class UnmodifiableLazyStringList extends AbstractList<String> implements LazyStringList, RandomAccess {

  /**
   * The wrapped list, held without copying, so this view follows it as it changes.
   */
  public final LazyStringList list;

  public UnmodifiableLazyStringList(LazyStringList list) {
    this.list = list;
  }

  @Override
  public String get(int index) {
    return list.get(index);
  }

  @Override
  public int size() {
    return list.size();
  }

  @Override
  public Iterator<String> iterator() {
    return new Iterator<String>() {
      // Iterates the wrapped list directly, and remove throws, so the iterator can't change the
      // list either.
      public Iterator<String> iter = UnmodifiableLazyStringList.getDelegate(UnmodifiableLazyStringList.this).iterator();

      @Override
      public boolean hasNext() {
        return iter.hasNext();
      }
      @Override
      public String next() {
        return iter.next();
      }

      @Override
      public void remove() {
        throw new UnsupportedOperationException();
      }
    };
  }

  @Override
  public ListIterator<String> listIterator(final int index) {
    return new ListIterator<String>() {
      // Starts at index just as the wrapped list's listIterator does, so an index outside 0 to
      // size throws there.
      public ListIterator<String> iter = UnmodifiableLazyStringList.getDelegate(UnmodifiableLazyStringList.this).listIterator(index);

      @Override
      public boolean hasNext() {
        return iter.hasNext();
      }

      @Override
      public String next() {
        return iter.next();
      }

      @Override
      public boolean hasPrevious() {
        return iter.hasPrevious();
      }

      @Override
      public String previous() {
        return iter.previous();
      }

      @Override
      public int nextIndex() {
        return iter.nextIndex();
      }

      @Override
      public int previousIndex() {
        return iter.previousIndex();
      }

      @Override
      public void remove() {
        throw new UnsupportedOperationException();
      }

      @Override
      public void set(String o) {
        throw new UnsupportedOperationException();
      }

      @Override
      public void add(String o) {
        throw new UnsupportedOperationException();
      }
    };
  }

  /**
   * The byte-based add methods come from LazyStringList and throw, just like the String add
   * inherited from AbstractList.
   */
  @Override
  public void add(ByteString element) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void add(byte[] element) {
    throw new UnsupportedOperationException();
  }

  @Override
  public boolean addAllByteStrings(Collection<? extends ByteString> element) {
    throw new UnsupportedOperationException();
  }

  @Override
  public boolean addAllByteArrays(Collection<byte[]> element) {
    throw new UnsupportedOperationException();
  }

  @Override
  public ByteString getByteString(int index) {
    return list.getByteString(index);
  }

  @Override
  public byte[] getByteArray(int index) {
    return list.getByteArray(index);
  }

  @Override
  public void set(int index, ByteString element) {
    throw new UnsupportedOperationException();
  }

  @Override
  public void set(int index, byte[] element) {
    throw new UnsupportedOperationException();
  }

  /**
   * Returns whatever the wrapped list holds at that index, with no conversion here.
   */
  @Override
  public Object getRaw(int index) {
    return list.getRaw(index);
  }

  @Override
  public List<?> getUnderlyingElements() {
    return list.getUnderlyingElements();
  }

  @Override
  public void replaceWith(LazyStringList other) {
    throw new UnsupportedOperationException();
  }

  @Override
  public List<byte[]> asByteArrayList() {
    // Wrapped again so the returned view can't be changed, e.g. set on it throws even if the inner
    // view allows it.
    return Collections.unmodifiableList(list.asByteArrayList());
  }

  @Override
  public List<ByteString> asByteStringList() {
    return Collections.unmodifiableList(list.asByteStringList());
  }

  @Override
  public LazyStringList asUnmodifiable() {
    // Already unmodifiable, so it returns itself instead of wrapping again.
    return this;
  }

  /**
   * Gives the anonymous iterators access to the wrapped list.
   */
  public static LazyStringList getDelegate(UnmodifiableLazyStringList list) {
    return list.list;
  }
}
