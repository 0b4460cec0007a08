package unnamed

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import com.fd.mod.orders.models.OrderDetailInfo
import java.lang.ref.WeakReference

/**
 * The user survey bridge (SurveyImpl): loads the survey settings and, on the order, search,
 * category and account pages, asks for a questionnaire and shows it.
 */
interface OrderInfoReporter : DefaultPageActions {

    fun onPageReset() {
    }

    fun loadUserSurveyMakeup()

    /** How many home items are seen before a survey may show. */
    fun getHomeTqCount(): Int

    /** How many search results are seen before a survey may show. */
    fun getSearchTqCount(): Int

    fun checkAccountSurvey(ref: WeakReference<FragmentActivity>, viewModel: ViewModel)

    fun checkKeywordSurvey(ref: WeakReference<FragmentActivity>, viewModel: ViewModel, keyword: String?)

    fun checkCateSurvey(ref: WeakReference<FragmentActivity>, viewModel: ViewModel, cateId: String?)

    fun checkOrderSurvey(
        ref: WeakReference<FragmentActivity>,
        viewModel: ViewModel,
        orderNo: String?,
        info: OrderDetailInfo?
    )
}
