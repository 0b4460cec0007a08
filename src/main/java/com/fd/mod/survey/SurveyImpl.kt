/*
 * Decides whether to fetch and show a questionnaire dialog from four entry points: account, search
 * keyword, category and delivered order. loadUserSurveyMakeup stores the per-entry configuration
 * in userSurveyMakeup, and each check method takes the first config of its section and passes it
 * to checkSurvey with its own suppression test and show recorder. checkSurvey runs config, qid,
 * suppression test, questionnaire request, question-type filter, dialog and then the show record,
 * in that order. Until the configuration has loaded, every check stops early and both tq counts
 * fall back to 50.
 */
package com.fd.mod.survey

import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.fd.mod.orders.models.OrderDetailInfo
import com.fd.mod.survey.data.SurveyRepository
import com.fd.mod.survey.model.UserSurveyConfigDTO
import com.fd.mod.survey.model.UserSurveyMakeupDTO
import com.fd.mod.survey.ui.dialog.SurveyDialog
import com.google.gson.JsonObject
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.BizPreferences
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import unnamed.OrderInfoReporter
import androidx.lifecycle.ViewModel

class SurveyImpl : OrderInfoReporter {
    companion object {
        /**
         * 48 * 60 * 60 * 1000 = 172,800,000 ms; oneDayMillis is half of that.
         */
        const val twoDaysMillis = 48 * 60 * 60 * 1000L
        const val oneDayMillis = 24 * 60 * 60 * 1000L
    }

    private val repository = SurveyRepository()

    /**
     * Shared by every check method. It stays null until a load succeeds, and a failed response
     * leaves the previous value in place.
     */
    var userSurveyMakeup: UserSurveyMakeupDTO? = null

    override fun onPageReset() {
        super.onPageReset()
    }

    override fun loadUserSurveyMakeup() {
        // A fresh scope on the main dispatcher, so the request is not cancelled together with any
        // screen.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val resp = repository.getUserSurveyMakeup()
                if (!resp.isStatusSuccess) return@launch
                userSurveyMakeup = resp.data
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Returning true from checkNotYet suppresses the survey. onSurveyDialogShow runs only after
     * the dialog has been requested.
     */
    fun checkSurvey(
        ref: WeakReference<FragmentActivity>,
        viewModel: ViewModel,
        paramKey: String?,
        paramValue: String?,
        getSurveyConfig: () -> UserSurveyConfigDTO?,
        checkNotYet: () -> Boolean,
        onSurveyDialogShow: () -> Unit,
    ) {
        viewModel.viewModelScope.launch {
            try {
                val configDTO = getSurveyConfig() ?: return@launch
                // A null qid becomes empty and ends the check on the next line.
                val qid = configDTO.qid ?: ""
                if (TextUtils.isEmpty(qid)) return@launch
                // The suppression test reads preferences, so it runs on the IO dispatcher.
                val notYet = withContext(Dispatchers.IO) { checkNotYet() }
                if (notYet) return@launch

                val json = JsonObject()
                json.addProperty("id", qid)
                // With a null paramKey, as in the account survey, only the id is sent. For keyword
                // "shoes" the body is {"id": qid, "keyword": "shoes"}.
                if (!TextUtils.isEmpty(paramKey)) {
                    json.addProperty(paramKey, paramValue)
                }

                val resp = repository.getQuestionnaire(json)
                if (!resp.isStatusSuccess) return@launch
                val userSurveyDTO = resp.data

                if (userSurveyDTO == null) return@launch

                // Only questionnaires with status 1 or 2 continue.
                if (userSurveyDTO.status != 1 && userSurveyDTO.status != 2) return@launch

                val data = userSurveyDTO.data
                if (data.isNullOrEmpty()) return@launch

                userSurveyDTO.paramKey = paramKey
                userSurveyDTO.paramValue = paramValue

                // 过滤不支持的题型
                userSurveyDTO.data = data.filter { itemDTO ->
                    itemDTO.type == "radio" || itemDTO.type == "select" ||
                            itemDTO.type == "npsRate" || itemDTO.type == "satisfyRate" ||
                            itemDTO.type == "open" || itemDTO.type == "end"
                }

                // If the activity has already been collected, nothing is shown and no show time is
                // recorded.
                val activity = ref.get() ?: return@launch
                // Showing waits until the activity is resumed. The record runs after the show
                // call, so a screen that never resumes leaves the throttle untouched.
                activity.lifecycleScope.launchWhenResumed {
                    SurveyDialog.show(activity.supportFragmentManager, userSurveyDTO, configDTO)
                    withContext(Dispatchers.IO) { onSurveyDialogShow() }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun getHomeTqCount(): Int {
        val config = userSurveyMakeup?.config?.list?.firstOrNull()
        // Falls back to 50 when there is no configuration or no value.
        return config?.home_tq_count ?: 50
    }

    fun isShownWithinTwoDays(key: String): Boolean {
        // A missing key reads as 0, so the difference is huge and the result is false.
        val lastShowTime = BizPreferences.getPreferences().getLong(key, 0L)
        // A survey shown 30 hours ago gives 108,000,000 < 172,800,000, so this returns true and
        // the survey is suppressed.
        return System.currentTimeMillis() - lastShowTime < twoDaysMillis
    }

    fun isAgeRangeDialogRecent(): Boolean {
        val lastQuestionShowTime =
            BizPreferences.getValue("select_age_range_dialog_show_time", 0L) as Long
        val now = System.currentTimeMillis()
        return now - lastQuestionShowTime < oneDayMillis
    }

    fun recordSurveyShowTime(key: String) {
        val editor = BizPreferences.getPreferences().edit()
        editor.putLong(key, System.currentTimeMillis())
        // commit writes synchronously; checkSurvey calls this on the IO dispatcher.
        editor.commit()
    }

    override fun checkAccountSurvey(
        ref: WeakReference<FragmentActivity>,
        viewModel: ViewModel
    ) {
        // The account, keyword and category surveys share one timestamp key, so showing any of
        // them blocks all three for 48 hours.
        checkSurvey(
            ref,
            viewModel,
            null,
            null,
            { userSurveyMakeup?.account?.list?.firstOrNull() },
            { isShownWithinTwoDays("user_survey_last_show_time") },
            { recordSurveyShowTime("user_survey_last_show_time") }
        )
    }

    override fun checkKeywordSurvey(
        ref: WeakReference<FragmentActivity>,
        viewModel: ViewModel,
        keyword: String?
    ) {
        checkSurvey(
            ref,
            viewModel,
            "keyword",
            keyword,
            { userSurveyMakeup?.search?.list?.firstOrNull() },
            { isShownWithinTwoDays("user_survey_last_show_time") || isAgeRangeDialogRecent() },
            { recordSurveyShowTime("user_survey_last_show_time") }
        )
    }

    override fun getSearchTqCount(): Int {
        val config = userSurveyMakeup?.config?.list?.firstOrNull()
        return config?.search_tq_count ?: 50
    }

    override fun checkCateSurvey(
        ref: WeakReference<FragmentActivity>,
        viewModel: ViewModel,
        cateId: String?
    ) {
        checkSurvey(
            ref,
            viewModel,
            "cateId",
            cateId,
            { userSurveyMakeup?.home?.list?.firstOrNull() },
            { isShownWithinTwoDays("user_survey_last_show_time") || isAgeRangeDialogRecent() },
            { recordSurveyShowTime("user_survey_last_show_time") }
        )
    }

    override fun checkOrderSurvey(
        ref: WeakReference<FragmentActivity>,
        viewModel: ViewModel,
        orderNo: String?,
        info: OrderDetailInfo?
    ) {
        // Order surveys apply only to delivered orders with a number.
        if (TextUtils.isEmpty(orderNo) || info == null) return
        if (info.logisticsTip?.statusKey != "DELIVERED") return
        // A per-order boolean flag limits the survey to once per order, with no time window.
        val key = "order_survey_$orderNo"
        checkSurvey(
            ref, viewModel,
            "orderNo", orderNo,
            { userSurveyMakeup?.order_detail?.list?.firstOrNull() },
            { BizPreferences.getPreferences().getBoolean(key, false) },
            {
                val editor = BizPreferences.getPreferences().edit()
                editor.putBoolean(key, true)
                editor.commit()
            }
        )
    }
}
