/*
 * Reified extensions on FragmentTransaction that take the Fragment class from the type argument
 * and pass it, with optional arguments and tag, to the class-based add and replace overloads.
 */
package unnamed

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

/**
 * No container id is given, so the tag is required to find this fragment later.
 */
inline fun <reified F: Fragment> FragmentTransaction.addFragmentWithTag(
    tag: String,
    args: Bundle? = null
): FragmentTransaction = add(F::class.java, args, tag)

inline fun <reified F: Fragment> FragmentTransaction.replaceFragment(
    @IdRes containerViewId: Int,
    tag: String? = null,
    args: Bundle? = null
): FragmentTransaction = replace(containerViewId, F::class.java, args, tag)

inline fun <reified F: Fragment> FragmentTransaction.addFragment(
    @IdRes containerViewId: Int,
    tag: String? = null,
    args: Bundle? = null
): FragmentTransaction = add(containerViewId, F::class.java, args, tag)
