package unnamed;

/** The name under which tasks listen for their page's destruction (a LifecycleManager callback). */
public final class DestroyNotifier {
    private DestroyNotifier() {
    }

    public interface OnDestroyListener extends LifecycleManager.Callback {
    }
}
