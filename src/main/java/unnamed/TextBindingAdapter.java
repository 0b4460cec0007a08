package unnamed;

/** The text view binding adapters under the name that some bindings use (the same as TextViewBindings). */
public class TextBindingAdapter extends TextViewBindings {
}
