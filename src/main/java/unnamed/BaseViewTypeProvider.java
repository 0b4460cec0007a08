package unnamed;

/**
 * Base item type that always reports the same view type.
 */
public abstract class BaseViewTypeProvider extends BaseItemType {

    private static final int VIEW_TYPE_MALFORMED = 9;

    @Override
    public int getViewType() {
        // Every subclass reports view type 9 unless it overrides getViewType.
        return VIEW_TYPE_MALFORMED;
    }
}
