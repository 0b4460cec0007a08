/*
 * Supplies the three coupon list pages, one per status code, and passes behavior value 1 so only
 * the visible fragment is resumed.
 */
package com.fd.mod.account.coupon

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import unnamed.CouponListFragment

internal class CouponPagerAdapter(fm: FragmentManager) :
    FragmentPagerAdapter(fm, 1) {
    // 101 未使用, 102 已使用, 103 已过期
    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> CouponListFragment.newInstance(101)
            1 -> CouponListFragment.newInstance(102)
            else -> CouponListFragment.newInstance(103)
        }
    }

    /**
     * Must stay 3: any position above 1 falls into the else branch and gets status 103.
     */
    override fun getCount(): Int {
        return 3
    }
}
