/*
 * Holds one fixed int id in a nested class for lookup by name.
 */
package unnamed;

public final class ResourceIds2 {

    public static final class NavigationIds {
        public static final int view_tree_navigation_event_dispatcher_owner = 2131365593;
    }
}
