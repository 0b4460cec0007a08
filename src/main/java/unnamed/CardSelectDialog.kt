/*
 * Bottom dialog that lists the stored payment methods passed in its arguments, preselects the
 * first and reports the chosen one when the title text is clicked. newInstance puts the list in
 * the arguments, onCreateView inflates the binding, onViewCreated fills the adapter and
 * onActivityCreated sets the view height. The two callback properties are read only at click time,
 * so they may be set any time before a click.
 */
package unnamed

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.fd.mod.trade.R
import com.fd.mod.trade.model.DataHolder
import com.fd.mod.trade.model.pay.StoredMethod

class CardSelectDialog : BaseBottomDialog<DialogSelectCardBinding>() {

    override fun getTitle(): String = ""

    override fun getContentLayoutId(): Int = R.layout.dialog_select_card

    var onCardSelected: ((StoredMethod) -> Unit)? = null

    var onAddCardClick: (() -> Unit)? = null

    private fun initView() {
        dataBindingChecked.cardList.layoutManager = LinearLayoutManager(activity)

        val adapter = PaymentCardAdapter(requireActivity())
        adapter.onAddCardClick = {
            onAddCardClick?.invoke()
        }
        // The title text acts as the confirm control and is enabled only while the adapter reports
        // a selection.
        adapter.onSelectionChanged = { selected ->
            dataBindingChecked.titleText.isEnabled = selected != null
        }

        val cardList = arguments?.getParcelableArrayList<StoredMethod>(CARD_LIST_KEY)

        // An empty or missing list leaves nothing selected.
        val initialSelectedMethod = if (!cardList.isNullOrEmpty()) {
            cardList[0]
        } else {
            null
        }

        adapter.updateSelectedMethod(initialSelectedMethod)
        // Each card becomes a type-1 DataHolder, followed by one type-2 entry with no data, so the
        // list has a row even without cards.
        adapter.items.addAll(cardList?.map { DataHolder(1, it) } ?: emptyList())
        adapter.items.add(DataHolder(2,null))
        dataBindingChecked.cardList.adapter = adapter

        dataBindingChecked.titleText.setOnClickListener {
            val selectedCard = adapter.selectedMethod
            if (selectedCard != null) {
                onCardSelected?.invoke(selectedCard)
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // E.g. at density 3.0, 470dp gives 1410 px.
        val cardHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, CARD_HEIGHT_DP, resources.displayMetrics).toInt()
        val layoutParams = view?.layoutParams
        if (layoutParams != null) {
            layoutParams.height = cardHeight
            view?.layoutParams = layoutParams
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dataBinding = DialogSelectCardBinding.inflate(inflater, container, false)
        return dataBindingChecked.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    companion object {
        const val CARD_LIST_KEY = "PAYMENT_CARD"
        const val CARD_HEIGHT_DP = 470f

        fun newInstance(cards : ArrayList<StoredMethod>?) : CardSelectDialog {
            val dialog = CardSelectDialog()
            val args = Bundle()
            if (cards != null) {
                // A null list leaves the key out, and initView then reads no cards.
                args.putParcelableArrayList(CARD_LIST_KEY,cards)
            }
            dialog.arguments = args
            return dialog
        }
    }
}
