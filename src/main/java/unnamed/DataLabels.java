package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;
import javax.annotation.concurrent.Immutable;

/**
 * Label values together with their points and an optional annotation.
 */
@Immutable
public abstract class DataLabels {

  /**
   * Returns an instance with the passed values, no points and no annotation.
   */
  public static DataLabels ofLabels(List<LabelValue> values) {
    // Stores an empty immutable points list and a null annotation.
    return create(values, Collections.<Point2>emptyList(), null);
  }

  /**
   * Returns an instance with the passed values and an unmodifiable copy of the passed points.
   */
  public static DataLabels withPoints(List<LabelValue> values, List<Point2> points, @Nullable LabelStyle annotation) {
    ArgChecks.checkElementsNotNull(ArgChecks.checkNotNull(points, "points"), "point");
    // Nulls are rejected before copying. The copy keeps later changes to the caller's list out of
    // this instance.
    return create(values, Collections.unmodifiableList(new ArrayList<Point2>(points)), annotation);
  }

  /**
   * Values are copied into an unmodifiable list. Points are stored exactly as passed and are not
   * null-checked here, so callers must wrap them themselves.
   */
  public static DataLabels create(List<LabelValue> values, List<Point2> points,
                                  @Nullable LabelStyle annotation) {
    ArgChecks.checkElementsNotNull(ArgChecks.checkNotNull(values, "labelValues"), "labelValue");
    return new SimpleDataLabels(Collections.unmodifiableList(new ArrayList<LabelValue>(values)),
        points, annotation);
  }

  /**
   * Returns an instance with the passed values and the single passed point.
   */
  public static DataLabels withPoint(List<LabelValue> values, Point2 point, @Nullable LabelStyle annotation) {
    return create(values, Collections.singletonList(ArgChecks.checkNotNull(point, "point")), annotation);
  }

  public abstract List<LabelValue> getLabelValues();

  public abstract List<Point2> getPoints();

  @Nullable
  public abstract LabelStyle getAnnotation();

  /**
   * Returns a new instance with the current label values, only the passed point and no annotation.
   */
  public DataLabels withExtraPoint(Point2 point) {
    // Reuses the current label values list as is, without going through create.
    return new SimpleDataLabels(getLabelValues(), Collections.singletonList(ArgChecks.checkNotNull(point, "point")), null);
  }
}
