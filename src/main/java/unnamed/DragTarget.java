package unnamed;

/** The refresh layout's kernel that a refresh header gets in onInitialized (SmartRefreshLayout's RefreshKernel). */
public interface DragTarget {
}
