/*
 * Hosts the wish-list screen: it binds the layout, obtains WishListViewModel, and on first
 * creation adds the list fragment to the container under the tag "WishListFragment". The back
 * button finishes the activity, and the edit button records a trace event and asks the view model
 * to toggle edit mode. Two LiveData observers drive the rest: edit mode sets the edit button's
 * label and color, and the all-selected flag switches between the list fragment and an empty-state
 * fragment, looked up by tag, hiding one and showing or adding the other.
 */
package com.fd.mod.wishlist.ui

import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.fd.mod.usersettings.R
import com.fd.mod.wishlist.ui.list.WishListFragment
import com.brimeto.android.FordealBaseActivity

import unnamed.ApplicationHolder
import unnamed.ActivityWishListBinding
import androidx.databinding.DataBindingUtil
import unnamed.Interceptor
import unnamed.LoginRouteInterceptor
import unnamed.Route
import unnamed.WishListEmptyFragment

/**
 * 心愿单页面 Activity
 */
@Route("wishlist")
@Interceptor(LoginRouteInterceptor::class)
class WishListActivity : FordealBaseActivity() {

    /**
     * Scoped to this activity through ViewModelProvider(this), so it outlives configuration
     * changes.
     */
    lateinit var model: WishListViewModel
    lateinit var binding: ActivityWishListBinding

    override fun getPageStaticUrl(): String {
        return ApplicationHolder.Environment().getScheme() + "://wishlist/"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be assigned before initView, which registers observers on it.
        model = ViewModelProvider(this)[WishListViewModel::class.java]
        binding = DataBindingUtil.setContentView(this, R.layout.activity_wish_list)
        initView()
        // On a restore, the fragment manager re-creates saved fragments itself, so adding the list
        // here again would stack a second one.
        if (savedInstanceState == null) {
            if (supportFragmentManager.findFragmentByTag("WishListFragment") == null) {
                supportFragmentManager.beginTransaction()
                    .add(R.id.fl_container, WishListFragment.newInstance(), "WishListFragment")
                    .commit()
            }
        }
    }

    /**
     * 初始化视图和监听器
     */
    private fun initView() {
        binding.btnBack.setOnClickListener { onBackClick(it) }
        binding.btnEdit.setOnClickListener { onEditClick(it) }
        // 监听 ViewModel 变化，更新按钮状态和列表显示
        model.editModeLiveData.observe(this) { editMode ->
            updateEditButton(editMode)
        }
        // If the flag already holds a value, it is delivered once the activity becomes active, so
        // the right fragment is also chosen on entry.
        model.allSelectedLiveData.observe(this) {
            updateListVisibility(it)
        }
    }

    /**
     * 根据编辑模式更新按钮文本和颜色
     * @param editMode true=编辑模式（显示Done），false=正常模式（显示edit）
     */
    private fun updateEditButton(editMode: Boolean?) {
        // Null means there is no value yet, so the button keeps its current text and color.
        if (editMode == null) return
        if (editMode) {
            // 编辑模式：显示 Done
            binding.btnEdit.setText(R.string.Done)
            binding.btnEdit.setTextColor(resources.getColor(R.color.G1))
        } else {
            // 正常模式：显示 edit，颜色恢复黑色
            binding.btnEdit.setText(R.string.edit)
            binding.btnEdit.setTextColor(resources.getColor(R.color.f_black))
        }
    }

    /**
     * 返回按钮点击事件
     */
    private fun onBackClick(view: View) {
        finish()
    }

    /**
     * edit 按钮点击事件
     */
    private fun onEditClick(view: View) {
        // Logged before toggling, with an empty extra value.
        addTraceEvent("event_wishlist_edit_clicked", "")
        model.toggleEditMode()
    }

    /**
     * 重新挂载列表或空状态的 Fragment
     * @param isAllSelected true=显示空状态并隐藏 edit 按钮；false=显示列表
     */
    private fun updateListVisibility(isAllSelected: Boolean?) {
        if (isAllSelected == null) return
        // Both are hidden, not removed, so the one shown below is an added fragment that show can
        // bring back; a page that was never added is added instead.
        val listFragment = supportFragmentManager.findFragmentByTag("WishListFragment")
        if (listFragment != null) {
            supportFragmentManager.beginTransaction().hide(listFragment).commit()
        }
        val emptyFragment = supportFragmentManager.findFragmentByTag("WishListEmptyFragment")
        if (emptyFragment != null) {
            supportFragmentManager.beginTransaction().hide(emptyFragment).commit()
        }
        // Run the hides now, before the next show or add is committed.
        supportFragmentManager.executePendingTransactions()
        // For example, when the flag turns true, the edit button is hidden and the empty fragment
        // is added the first time and only shown after that. When it turns false, the hidden list
        // fragment is shown again rather than rebuilt.
        if (isAllSelected) {
            binding.btnEdit.visibility = View.GONE
            if (emptyFragment == null) {
                supportFragmentManager.beginTransaction()
                    .add(R.id.fl_container, WishListEmptyFragment.newInstance(), "WishListEmptyFragment")
                    .commit()
            } else {
                supportFragmentManager.beginTransaction().show(emptyFragment).commit()
            }
        } else {
            binding.btnEdit.visibility = View.VISIBLE
            if (listFragment == null) {
                supportFragmentManager.beginTransaction()
                    .add(R.id.fl_container, WishListFragment.newInstance(), "WishListFragment")
                    .commit()
            } else {
                supportFragmentManager.beginTransaction().show(listFragment).commit()
            }
        }
    }
}
