/*
 * Binds a form layout made of 36 identified views plus its root. The constructor has the
 * data-binding library walk the view tree once and collect the views into an array, with the root
 * at slot 0 and each id at the slot given in the static table. It then passes them, typed, to the
 * superclass and keeps the root layout here. There are no variables or observed fields, so the
 * only state is one dirty-flag word: invalidateAll sets it and requests a rebind, executeBindings
 * clears it, and hasPendingBindings tests it.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.fd.mod.trade.R;
import com.fd.mod.trade.views.SelectionEditText;
import com.brimeto.android.view.CountdownView;
import com.kyleduo.switchbutton.SwitchButton;

public class CardFormBinding extends CardFormBindingBase {

	/**
	 * There are no included layouts, so mapBindings has none to resolve.
	 */
	@Nullable
	public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();
	// view id -> index in the bindings array
	static {
		// Indices run from 1 to 36 with no gaps. A new view takes index 37, and the count passed
		// to mapBindings in the constructor has to grow with it.
		sViewsWithIds.put(R.id.tv_title, 1);
		sViewsWithIds.put(R.id.iv_back, 2);
		sViewsWithIds.put(R.id.iv_whatsapp, 3);
		sViewsWithIds.put(R.id.divider, 4);
		sViewsWithIds.put(R.id.tv_number_top, 5);
		sViewsWithIds.put(R.id.et_number, 6);
		sViewsWithIds.put(R.id.iv_image, 7);
		sViewsWithIds.put(R.id.tv_number_error, 8);
		sViewsWithIds.put(R.id.tv_date_top, 9);
		sViewsWithIds.put(R.id.et_date, 10);
		sViewsWithIds.put(R.id.tv_date_error, 11);
		sViewsWithIds.put(R.id.tv_code_top, 12);
		sViewsWithIds.put(R.id.iv_code_tip, 13);
		sViewsWithIds.put(R.id.et_code, 14);
		sViewsWithIds.put(R.id.tv_code_error, 15);
		sViewsWithIds.put(R.id.card_holder_group, 16);
		sViewsWithIds.put(R.id.tv_cardholder_name, 17);
		sViewsWithIds.put(R.id.et_first_name, 18);
		sViewsWithIds.put(R.id.tv_first_name_error, 19);
		sViewsWithIds.put(R.id.et_last_name, 20);
		sViewsWithIds.put(R.id.tv_last_name_error, 21);
		sViewsWithIds.put(R.id.tv_installment_top, 22);
		sViewsWithIds.put(R.id.tv_select_installment, 23);
		sViewsWithIds.put(R.id.group_installment, 24);
		sViewsWithIds.put(R.id.iv_installment_arrow, 25);
		sViewsWithIds.put(R.id.group_remember, 26);
		sViewsWithIds.put(R.id.tv_save_card, 27);
		sViewsWithIds.put(R.id.sb_remember, 28);
		sViewsWithIds.put(R.id.tv_delete_info, 29);
		sViewsWithIds.put(R.id.divider_bottom, 30);
		sViewsWithIds.put(R.id.rv_price, 31);
		sViewsWithIds.put(R.id.group_countdown, 32);
		sViewsWithIds.put(R.id.tv_expired_title, 33);
		sViewsWithIds.put(R.id.countdown_view, 34);
		sViewsWithIds.put(R.id.pay_now, 35);
		sViewsWithIds.put(R.id.tv_secure_tip, 36);
	}

	/**
	 * Nonzero means a rebind is outstanding. The constructor makes the first write without the
	 * lock; every later read and write holds the instance lock.
	 */
	public long m_dirty_flags_;
	@NonNull
	public final ConstraintLayout rootLayout;

	@Override
	public boolean hasPendingBindings() {
		// Reading under the same lock that guards the writes makes a value written on another
		// thread visible here.
		synchronized (this) {
			if (m_dirty_flags_ != 0) {
				return true;
			}
		}
		return false;
	}
	@Override
	public void invalidateAll() {
		// Only the flag write is locked; requestRebind runs after the lock is released.
		synchronized (this) {
				m_dirty_flags_ = 1;
		}
		requestRebind();
	}
	/**
	 * Nothing is observed, so no field change can mark the binding dirty.
	 */
	@Override
	public boolean onFieldChange(int localFieldID, Object object, int fieldID) {
		return false;
	}
	@Override
	protected void executeBindings() {
		// Only clears the flags; no view is written here.
		synchronized (this) {
				m_dirty_flags_ = 0L;
		}
	}
	@Override
	public boolean setVariable(int variableId, @Nullable Object value) {
		// Returns true for any id and stores nothing.
		boolean returnValue = true;

 return returnValue;
	}
	/**
	 * 37 is the array size: slot 0 for the root plus the 36 mapped ids, so index 36 is the last
	 * slot that fits.
	 */
	public CardFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
	}
	
 	/**
 	 * The casts follow the superclass constructor's parameter order, not index order, so the first
 	 * argument is bindings[16]. A wrong index or type fails here with ClassCastException.
 	 */
 	public CardFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			,(Group) bindings[16]
			,(CountdownView) bindings[34]
			,(View) bindings[4]
			,(View) bindings[30]
			,(SelectionEditText) bindings[14]
			,(TextView) bindings[10]
			,(SelectionEditText) bindings[18]
			,(SelectionEditText) bindings[20]
			,(SelectionEditText) bindings[6]
			,(Group) bindings[32]
			,(Group) bindings[24]
			,(Group) bindings[26]
			,(ImageView) bindings[2]
			,(ImageView) bindings[13]
			,(ImageView) bindings[7]
			,(ImageView) bindings[25]
			,(ImageView) bindings[3]
			,(TextView) bindings[35]
			,(RecyclerView) bindings[31]
			,(SwitchButton) bindings[28]
			,(TextView) bindings[17]
			,(TextView) bindings[15]
			,(TextView) bindings[12]
			,(TextView) bindings[11]
			,(TextView) bindings[9]
			,(TextView) bindings[29]
			,(TextView) bindings[33]
			,(TextView) bindings[19]
			,(TextView) bindings[22]
			,(TextView) bindings[21]
			,(TextView) bindings[8]
			,(TextView) bindings[5]
			,(TextView) bindings[27]
			,(TextView) bindings[36]
			,(TextView) bindings[23]
			,(TextView) bindings[1]
			);
		// Sets all bits; invalidateAll below then narrows the flags to 1.
		m_dirty_flags_ = -1L;
		// Slot 0 holds the root; the cast assumes it is a ConstraintLayout.
		this.rootLayout = (ConstraintLayout) bindings[0];
		// Keep this before setRootTag: if the root layout is the root view itself, doing these in
		// the other order would erase the binding tag.
		this.rootLayout.setTag(null);
		setRootTag(root);
		// Leaves the flags at 1 and schedules the first executeBindings through requestRebind.
		invalidateAll();

	}

}
