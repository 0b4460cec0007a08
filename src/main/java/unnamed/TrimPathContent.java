/*
 * Holds a trim path's name, type, hidden flag and three Float keyframe animations for start, end
 * and offset, all read from trimPath in the constructor. The constructor registers this object as
 * listener on all three animations. A change in any of them therefore calls onValueChanged, which
 * notifies the listeners added through addUpdateListener in insertion order. setContents ignores
 * both lists, so neighbouring contents do not affect it.
 */
package unnamed;

import com.airbnb.lottie.model.content.ShapeTrimPath;

import java.util.ArrayList;
import java.util.List;

public class TrimPathContent implements CloseableSource, BaseKeyframeAnimation.Listener {
  public final String name;
  public final boolean hidden;
  public final List<BaseKeyframeAnimation.Listener> listeners = new ArrayList<>();
  public final ShapeTrimPath.Type type;
  public final BaseKeyframeAnimation<?, Float> start;
  public final BaseKeyframeAnimation<?, Float> end;
  public final BaseKeyframeAnimation<?, Float> offset;

  public TrimPathContent(com.airbnb.lottie.model.layer.a layer, ShapeTrimPath trimPath) {
    this.name = trimPath.c();
    this.hidden = trimPath.g();
    this.type = trimPath.f();

    start = trimPath.e().a();
    end = trimPath.b().a();
    offset = trimPath.d().a();

    layer.j(start);
    layer.j(end);
    layer.j(offset);

    start.addUpdateListener(this);
    end.addUpdateListener(this);
    offset.addUpdateListener(this);
  }

  public void addUpdateListener(BaseKeyframeAnimation.Listener listener) {
    listeners.add(listener);
  }

  public BaseKeyframeAnimation<?, Float> getEnd() {
    return end;
  }

  @Override public void onValueChanged() {
    // Reads the size on each step, so a listener added during notification is still reached in the
    // same pass.
    for (int i = 0; i < listeners.size(); i++) {
      listeners.get(i).onValueChanged();
    }
  }

  @Override public void setContents(List<CloseableSource> contentsBefore, List<CloseableSource> contentsAfter) {
    // Do nothing.
  }

  @Override public String getName() {
    return name;
  }

  public BaseKeyframeAnimation<?, Float> getOffset() {
    return offset;
  }

  public BaseKeyframeAnimation<?, Float> getStart() {
    return start;
  }

  public ShapeTrimPath.Type getType() {
    return type;
  }

  public boolean isHidden() {
    return hidden;
  }
}
