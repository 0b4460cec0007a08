/*
 * Hosts the recently viewed screen. On first creation it adds the list fragment under a fixed tag,
 * then observes two view-model values. One value sets the edit button's label and color. The other
 * switches the shared container between the list fragment and an empty-page fragment, reusing
 * whichever is already found by tag. Tapping edit toggles the view model's state and records a
 * trace event with the resulting mode.
 */
package com.fd.mod.recentlyviewed.ui

import android.os.Bundle
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.fd.mod.recentlyviewed.ui.list.RecentlyViewedFragment
import com.fd.mod.usersettings.R
import com.brimeto.android.FordealBaseActivity
import com.google.gson.JsonObject

import unnamed.ActivityRecentlyViewedBinding
import unnamed.ApplicationHolder
import unnamed.RecentlyViewedEmptyFragment
import unnamed.Route

@Route("item_view_history")
class RecentlyViewedActivity : FordealBaseActivity() {

    lateinit var model: RecentlyViewedViewModel
    lateinit var binding: ActivityRecentlyViewedBinding

    override fun getPageStaticUrl(): String {
        return ApplicationHolder.Environment().getScheme() + "://wishlist/"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Fetched through ViewModelProvider, so the same instance survives configuration changes
        // such as rotation.
        model = ViewModelProvider(this).get(RecentlyViewedViewModel::class.java)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_recently_viewed)
        // Must run after model and binding are assigned, since initView reads both lateinit
        // fields.
        initView()
        // On recreation the fragment manager restores its fragments itself, so adding here again
        // would stack a second list fragment.
        if (savedInstanceState == null && supportFragmentManager.findFragmentByTag("RecentlyViewedFragment") == null) {
            val fragment = com.fd.mod.recentlyviewed.ui.list.RecentlyViewedFragment.newInstance()

            supportFragmentManager.beginTransaction()
                    .add(R.id.fl_container, fragment, "RecentlyViewedFragment")
                    .commit()
        }
    }

    private fun initView() {
        binding.btnBack.setOnClickListener(this::onBackClicked)
        binding.tvEdit.setOnClickListener(this::onEditClicked)
        model.primaryPopState.observe(this, Observer { this.updateEditButton(it) })
        model.floatPops.observe(this, Observer { this.updateListVisibility(it) })
    }

    private fun onBackClicked(view: View) {
        finish()
    }

    private fun onEditClicked(view: View) {
        model.togglePrimaryPop()
        val ja = JsonObject()
        // The flag is read after the toggle, so the event reports the new mode: true is sent as
        // "edit", false as "done".
        ja.addProperty("current_mode", if (model.primaryPopInfo) "edit" else "done")
        addTraceEvent("view_history_toggle_edit", ja.toString())
    }

    /**
     * A null value changes nothing, so the button keeps its current label and color until true or
     * false arrives.
     */
    private fun updateEditButton(isEditing: Boolean?) {
        if (isEditing == true) {
            binding.tvEdit.setText(R.string.Done)
            binding.tvEdit.setTextColor(resources.getColor(R.color.G1))
        } else if (isEditing == false) {
            binding.tvEdit.apply {
                setText(R.string.edit)
                setTextColor(this@RecentlyViewedActivity.resources.getColor(R.color.f_black))
            }
        }
    }

    // Hides both fragments, then shows either the empty page or the list
    private fun updateListVisibility(isEmpty: Boolean?) {
        // Null means there is no state yet, and the current fragments stay as they are.
        isEmpty ?: return
        val listFragmentTag = "RecentlyViewedFragment"
        val emptyFragmentTag = "RecentlyViewedEmptyFragment"

            val listFragment = supportFragmentManager.findFragmentByTag(listFragmentTag)
            if (listFragment != null) {supportFragmentManager.beginTransaction().hide(listFragment).commit()}
            val emptyFragment = supportFragmentManager.findFragmentByTag(emptyFragmentTag)
            if (emptyFragment != null) {supportFragmentManager.beginTransaction().hide(emptyFragment).commit()}
            supportFragmentManager.popBackStackImmediate()
            if (isEmpty == true) {
                // The edit button is hidden while the empty page shows and is made visible again
                // with the list.
                binding.tvEdit.visibility = View.GONE
            // The empty fragment is created only the first time and is shown again on later
            // updates, so repeated updates never add copies.
            if (emptyFragment == null) {
                    supportFragmentManager.beginTransaction().add(R.id.fl_container, RecentlyViewedEmptyFragment.newInstance(), emptyFragmentTag).commit()
                } else {
                    supportFragmentManager.beginTransaction().show(emptyFragment).commit()
                }
            } else {
                binding.tvEdit.visibility = View.VISIBLE
            // The list fragment is reused by tag in the same way and added only when none exists.
            if (listFragment == null) {
                    supportFragmentManager.beginTransaction().add(R.id.fl_container, RecentlyViewedFragment.newInstance(), listFragmentTag).commit()
                } else {
                    supportFragmentManager.beginTransaction().show(listFragment).commit()
                }
        }
    }
}
