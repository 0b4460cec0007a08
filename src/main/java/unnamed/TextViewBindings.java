package unnamed;

import androidx.databinding.adapters.TextViewBindingAdapter;

/** The text view binding adapters (setText, setTextWatcher, ...) under the name that the bindings use. */
public class TextViewBindings extends TextViewBindingAdapter {
}
