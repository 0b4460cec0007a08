/*
 * Holds fixed int constants in three nested groups, a, b and c_2, that other code reads by name;
 * nothing here runs or changes while the program runs.
 */
package com.chad.library.adapter4;

public final class c {

   /**
    * Twelve constants whose values fall in two separate ranges; each name has its own value, and
    * no two names here share a number.
    */
   public static final class a {
      public static final int BaseQuickAdapter_key_multi = 2131361798;
      public static final int BaseQuickAdapter_empty_view = 2131361797;
      public static final int load_more_load_fail_view = 2131363706;
      public static final int loading_progress = 2131363710;
      public static final int BaseQuickAdapter_databinding_support = 2131361795;
      public static final int BaseQuickAdapter_dragging_support = 2131361796;
      public static final int loading_text = 2131363711;
      public static final int load_more_loading_view = 2131363707;
      public static final int BaseQuickAdapter_swiping_support = 2131361799;
      public static final int BaseQuickAdapter_viewholder_support = 2131361800;
      public static final int load_more_load_end_view = 2131363705;
      public static final int load_more_load_complete_view = 2131363704;
   }

   /**
    * Two constants, named for trailing and leading load more.
    */
   public static final class b {
      public static final int brvah_trailing_load_more = 2131558581;
      public static final int brvah_leading_load_more = 2131558579;
   }

   /**
    * Named c_2 because Java does not let a nested class share the name c of the class that
    * encloses it.
    */
   public static final class c_2 {
      public static final int brvah_load_end = 2131952002;
      public static final int brvah_load_complete = 2131952001;
      public static final int brvah_loading = 2131952004;
      public static final int brvah_load_failed = 2131952003;
   }
}
