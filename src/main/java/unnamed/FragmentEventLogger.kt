/*
 * Forwards fragment lifecycle callbacks to an EventLogManager as page events. Creation is reported
 * only for fragments PageTypeChecker accepts as pages. Resume and pause report enter and shutdown
 * only for loggable pages that are visible, meaning neither the fragment nor any parent fragment
 * is hidden. Destroy and state saving are forwarded for every fragment without a check.
 */
package unnamed

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * FragmentManager 容器的上报监控监听实现类型
 */
class FragmentEventLogger(private val eventLogManager: EventLogManager) : FragmentManager.FragmentLifecycleCallbacks() {
    private fun hasHiddenAncestor(fragment: Fragment): Boolean {
        return findHiddenAncestor(fragment) != null
    }

    /**
     * Walks up the parentFragment chain and returns the nearest hidden parent, or null at the top;
     * e.g. a child whose grandparent is hidden returns that grandparent even when its direct
     * parent is shown.
     */
    private fun findHiddenAncestor(fragment: Fragment): Fragment? {
        val parent = fragment.parentFragment ?: return null
        return if (parent.isHidden) {
            parent
        } else {
            findHiddenAncestor(parent)
        }
    }

    override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
        if (PageTypeChecker.isPage(f)) {
            eventLogManager.onPageCreate(f as ActivityAware, savedInstanceState)
        }
    }

    override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
        eventLogManager.onPageDestroy(f)
    }

    override fun onFragmentPaused(fm: FragmentManager, f: Fragment) {
        if (PageTypeChecker.isLoggablePage(f)) {
            // 计算 Fragment 自身是否 hidden 或父类是否 hidden
            val hidden = f.isHidden || hasHiddenAncestor(f)
            if (!hidden) {
                eventLogManager.onPageShutdown(f as ActivityAware)
            }
        }
    }

    override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
        if (PageTypeChecker.isLoggablePage(f)) {
            // 计算当前 Fragment 自身是否 hidden 或父类是否 hidden
            val hidden = f.isHidden || hasHiddenAncestor(f)
            if (!hidden) {
                eventLogManager.onPageEnter(f as ActivityAware)
            }
        }
    }

    override fun onFragmentSaveInstanceState(fm: FragmentManager, f: Fragment, outState: Bundle) {
        eventLogManager.onPageSaveState(f, outState)
    }
}
