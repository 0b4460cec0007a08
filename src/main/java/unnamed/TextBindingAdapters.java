package unnamed;

/** The text view binding adapters (setText, getText, setTextWatcher) under another name the bindings use. */
public class TextBindingAdapters extends TextViewBindings {
}
