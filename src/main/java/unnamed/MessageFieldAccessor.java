package unnamed;

import java.util.List;

/** Accesses a list field of a message at a given offset. */
@FieldAccessMarker
public interface MessageFieldAccessor {

  /**
   * Resets the field stored at offset within target.
   */
  void resetField(Object target, long offset);

  /** Gets the field value as a list. */
  <L> List<L> getList(Object target, long offset);

  <L> void mergeField(Object message, Object msgToMerge, long offset);
}
