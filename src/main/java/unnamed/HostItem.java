package unnamed;

/**
 * One backend environment of the debug host list. The type is what SwitchHostActivity stores and
 * maps to a gateway env: 0 production, 1 test, 2 pre-release, 3 dev.
 */
public class HostItem {

    public final int type;

    public HostItem(int type) {
        this.type = type;
    }

    public String getName() {
        switch (type) {
            case 0:
                return "Production";
            case 1:
                return "Test";
            case 2:
                return "Pre-release";
            case 3:
                return "Dev";
            default:
                return String.valueOf(type);
        }
    }
}
