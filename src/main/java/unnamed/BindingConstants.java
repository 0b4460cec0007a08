package unnamed;

/** Binding variable ids under the names that the list binders use: each is the BR id of the same variable. */
public final class BindingConstants {

    public static final int binder = BR.binder;
    public static final int itemBinder = BR.itemBinder;
    public static final int ITEM_BINDER = BR.itemBinder;
    public static final int vm = BR.vm;
    public static final int clickHolder = BR.clickHolder;
    public static final int itemHandler = BR.itemHandler;

    private BindingConstants() {
    }
}
