/*
 * Tag-keyed helpers that look up a fragment in a FragmentManager and then remove, hide, show or
 * rebuild it through fragment transactions. A FragmentCreator supplies a fresh instance only when
 * one is needed, so callers pass a factory rather than a fragment. replaceOrShowFragment uses
 * commitNow so that each step is applied before the next one runs. The other helpers use commit,
 * which queues the change for later.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * 这里的所有方法，都不支持添加和移除一个类的多个实例。
 */
public class FragmentUtils {

    /**
     * 根据TAG重建已存在的Fragment，并保持其原来的显示或隐藏状态
     * @param fragmentManager FragmentManager
     * @param tag             Fragment tag
     * @param containerId     容器 View ID
     * @param creator         创造器
     */
    public static void replaceOrShowFragment(FragmentManager fragmentManager,
                                             String tag,
                                             int containerId,
                                             FragmentCreator creator) {
        // No-op when nothing carries the tag: this method only rebuilds an existing fragment and
        // never adds a first one.
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment == null) {
            return;
        }
        // Visibility is captured before removal so the replacement can be put back in the same
        // shown or hidden state.
        boolean hidden = fragment.isHidden();
        try {
            // commitNow applies the removal synchronously, so the tag is free before the new
            // instance is added under it.
            fragmentManager.beginTransaction()
                    .remove(fragment)
                    .commitNow();

            fragment = creator.createFragment();
            fragmentManager.beginTransaction()
                    .add(containerId, fragment, tag)
                    .commitNow();
            if (hidden) {
                fragmentManager.beginTransaction()
                        .hide(fragment)
                        .commitNow();
            } else {
                fragmentManager.beginTransaction()
                        .show(fragment)
                        .commitNow();
            }
        } catch (Exception e) {
            // Any failure in the transactions is only printed; if it happens after the removal, no
            // fragment is left under the tag.
            e.printStackTrace();
        }
    }

    /**
     * @param fragmentManager FragmentManager
     * @param tag             fragment tag
     */
    public static void removeFragment(FragmentManager fragmentManager,
                                      String tag) {
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment != null) {
            fragmentManager.beginTransaction()
                    .remove(fragment)
                    .commit();
        }
    }

    /**
     * @param fragmentManager FragmentManager
     * @param tag             fragment tag
     */
    public static void hideFragment(FragmentManager fragmentManager, String tag) {
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment != null) {
            fragmentManager.beginTransaction()
                    .hide(fragment)
                    .commit();
        }
    }

    /**
     * 根据TAG查找Fragment，不存在时创建并添加，然后显示
     * @param fragmentManager FragmentManager
     * @param tag             Fragment tag
     * @param containerId     容器 View ID
     * @param creator         创造器
     */
    public static void addOrShowFragment(FragmentManager fragmentManager,
                                         String tag,
                                         int containerId,
                                         FragmentCreator creator) {
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        // creator runs only when the tag is absent, so an existing instance and its state are
        // reused.
        if (fragment == null) {
            fragment = creator.createFragment();
            fragmentManager.beginTransaction()
                    .add(containerId, fragment, tag)
                    .commit();
        }

        // Queued after the add, so the show applies either to the fragment just added or to a
        // previously hidden one.
        fragmentManager.beginTransaction()
                .show(fragment)
                .commit();
    }

    public interface FragmentCreator {
        Fragment createFragment();
    }
}
