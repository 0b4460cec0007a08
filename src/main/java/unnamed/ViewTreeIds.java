/*
 * Re-exports one resource id from R.id as a constant in a nested Id class.
 */
package unnamed;

public final class ViewTreeIds {

  public static final class Id {
    public static final int view_tree_view_model_store_owner = R.id.view_tree_view_model_store_owner;
  }
}
