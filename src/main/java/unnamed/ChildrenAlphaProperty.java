package unnamed;

import android.util.Property;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

/**
 * Property for 'alpha' of children view within ViewGroup. This can be used to define fade in and
 * fade out animation.
 *
 * <p>Setting this property changes the alpha of every child, not the alpha of the ViewGroup
 * itself. The last set value is kept as a tag and returned by {@link #get(ViewGroup)}.
 */
public class ChildrenAlphaProperty extends Property<ViewGroup, Float> {

    public static final Property<ViewGroup, Float> CHILDREN_ALPHA =
            new ChildrenAlphaProperty("childrenAlpha");

    public ChildrenAlphaProperty(String name) {
        super(Float.class, name);
    }

    @NonNull
    @Override
    public Float get(@NonNull ViewGroup object) {
        // Returns 1 until set has stored a value, whatever alpha the children actually have.
        Float alpha = (Float) object.getTag(R.id.mtrl_internal_children_alpha_tag);
        if (alpha != null) {
            return alpha;
        } else {
            return 1f;
        }
    }

    @Override
    public void set(@NonNull ViewGroup object, @NonNull Float value) {
        float alpha = value;
        // Only the children present now are changed; views added later keep their own alpha.
        object.setTag(R.id.mtrl_internal_children_alpha_tag, value);
        int numChildren = object.getChildCount();
        for (int i = 0; i < numChildren; ++i) {
            object.getChildAt(i).setAlpha(alpha);
        }
    }
}
