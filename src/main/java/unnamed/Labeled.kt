package unnamed

/** Interface denoting elements that can be described by a label. */
public interface Labeled {
    /**
     * Text that describes this element.
     */
    public val label: String
}
