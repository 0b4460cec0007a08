package unnamed;

/** The component that handles types annotated with ComponentMarker; it holds no state. */
final class MarkerComponent {
    private MarkerComponent() {
    }
}
