/*
 * Holds one fixed integer id constant, view_tree_lifecycle_owner, in the nested Id class.
 */
package unnamed;

public final class ResourceIds {

  public static final class Id {

    public static final int view_tree_lifecycle_owner = 2131365592;
  }
}
