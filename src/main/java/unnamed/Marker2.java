package unnamed;

@Tagged
public interface Marker2 {
}
