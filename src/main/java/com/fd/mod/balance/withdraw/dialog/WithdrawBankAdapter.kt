/*
 * Shows a selectable list of banks followed by one free-text other-bank row, and keeps the choice
 * in bankName and bankNameCode. Bank rows are created and bound normally. The other-bank holder is
 * built once by setupOtherBankName and returned from onCreateViewHolder, so setupOtherBankName
 * must run before that row is first laid out. Picking a bank sets both fields, rebinds so only the
 * matching row looks selected, then disables and unfocuses the text field. Picking the other row
 * clears the code, enables the field, shows the keyboard and later focuses it and scrolls to the
 * end. Typing updates bankName.
 */
package com.fd.mod.balance.withdraw.dialog

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fd.lib.common.CommonResources
import com.fd.mod.balance.model.BankListItem
import unnamed.BindingViewHolder3
import unnamed.ItemConfirmBankNameBinding
import unnamed.ItemConfirmOtherBankNameBinding
import unnamed.KeyboardUtils2
import unnamed.ViewTypeItem

class WithdrawBankAdapter(
    private val viewItemList: List<ViewTypeItem>,
    var bankName: String?,
    var bankNameCode: String?,
    ) :
    RecyclerView.Adapter<BindingViewHolder3<*>>() {

        companion object {
            const val VIEW_TYPE_BANK = 0
            const val VIEW_TYPE_OTHER = 1
        }

        /**
         * Reading this before setupOtherBankName has run throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var otherBankNameHolder: BindingViewHolder3<out ItemConfirmOtherBankNameBinding>

        override fun getItemCount(): Int {
            return viewItemList.size
        }

        override fun getItemViewType(position: Int): Int {
            return viewItemList[position].viewType
        }

        private fun bindBankItem(binding: ItemConfirmBankNameBinding, position: Int) {
            // The cast holds because only bank-layout holders reach here, and those positions hold
            // BankItem.
            val bank = (viewItemList[position] as BankItem).bankItem
            binding.bankNameText.text = bank.label
            // Selection is matched by code, so with bankNameCode null no bank row looks selected.
            binding.bankIcon.isSelected = bank.value == bankNameCode

            binding.root.setOnClickListener { onBankItemClick(bank) }
        }

        fun setupOtherBankName(rv: RecyclerView) {
            otherBankNameHolder = BindingViewHolder3.create(CommonResources.layout.item_confirm_other_bank_name, rv)
            val binding = otherBankNameHolder.binding as ItemConfirmOtherBankNameBinding

            // The other row starts selected only for a name without a code. For example, name "X"
            // with a null code gives a checked row, the text "X" and an enabled field; any code
            // gives an unchecked row, blank text and a disabled field.
            binding.ivStatus.isSelected = TextUtils.isEmpty(bankNameCode) && !TextUtils.isEmpty(bankName)
            binding.etBankName.setText(if(binding.ivStatus.isSelected) bankName else "")
            binding.etBankName.isEnabled = binding.ivStatus.isSelected

            binding.clOther.setOnClickListener { onClearClick(rv, it) }
            // The watcher is added after setText, so the initial blank text does not overwrite
            // bankName when a bank is chosen.
            binding.etBankName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, i: Int, i1: Int, i2: Int) {}
                override fun onTextChanged(s: CharSequence?, i: Int, i1: Int, i2: Int) {}

                override fun afterTextChanged(editable: Editable?) {
                    bankName = editable?.toString()
                }
            })
        }

        private fun scrollToBottom(rv: RecyclerView) {
            // The guard avoids scrolling to index -1 on an empty list; the cast assumes a
            // LinearLayoutManager.
            if (itemCount > 0) {
                val lastIndex = itemCount - 1
                (rv.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(lastIndex, 0)
            }
        }

        private fun onClearClick(rv: RecyclerView, view: View) {
            // Whatever text the field already holds becomes the name, so earlier custom input is
            // kept.
            bankName = otherBankNameHolder.binding.etBankName.text?.toString()
            bankNameCode = null
            // The code is cleared first so the rebind unchecks every bank row; the name follows the field.
            notifyDataSetChanged()
            setOtherBankSelected(true) {
                scrollToBottom(rv)
            }
        }

        private fun onBankItemClick(bank: BankListItem) {
            bankName = bank.label
            bankNameCode = bank.value
            // The rebind refreshes only the bank rows; the other row is updated directly just
            // after.
            notifyDataSetChanged()

            setOtherBankSelected(false)
        }

        override fun onBindViewHolder(holder: BindingViewHolder3<*>, position: Int) {
            // Other-bank bindings are skipped here because setOtherBankSelected manages that row's
            // state.
            when (val binding = holder.binding) {
                is ItemConfirmBankNameBinding -> {
                    bindBankItem(binding, position)
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder3<*> {
            return when (viewType) {
                VIEW_TYPE_BANK -> BindingViewHolder3.create<ItemConfirmBankNameBinding>(CommonResources.layout.item_confirm_bank_name, parent)
                VIEW_TYPE_OTHER -> otherBankNameHolder
                else -> TODO()
            }
        }

        private fun focusAndSelectEnd(binding: ItemConfirmOtherBankNameBinding, function: () -> Unit) {
            binding.etBankName.requestFocus()
            // This puts the cursor after any existing text.
            binding.etBankName.setSelection(binding.etBankName.length())
            function()
        }

        /**
         * delayFun runs only when opening, after focus has been applied.
         */
        private fun setOtherBankSelected(isOpen: Boolean, delayFun: () -> Unit = {}) {
            val binding = otherBankNameHolder.binding
            binding.ivStatus.isSelected = isOpen
            binding.etBankName.isEnabled = isOpen
            if (isOpen) {
                KeyboardUtils2.showSoftInput(binding.etBankName)
                // focus after the keyboard has been requested
                binding.etBankName.postDelayed({
                    focusAndSelectEnd(binding, delayFun)
                }, 500)
            } else {
                binding.etBankName.clearFocus()
                KeyboardUtils2.hideSoftInput(binding.etBankName)
            }
        }

        class BankItem(val bankItem: BankListItem) : ViewTypeItem(VIEW_TYPE_BANK)
        class OtherBankItem : ViewTypeItem(VIEW_TYPE_OTHER)
    }
