package unnamed

import androidx.lifecycle.LiveData
import com.fd.mod.trade.survey.PaymentSurveyState

/**
 * 支付问卷的内存态门控。
 *
 * 状态流转：Idle → Probing → Probed → Showing，
 * 可经 [cancelProbing] / [resetSurvey] 回到 Idle。
 *
 * 状态只存内存，进程被杀即丢失。
 */
internal object PaymentSurveyGate {

    private val surveyState = StateLiveData<PaymentSurveyState>(PaymentSurveyState.Idle)

    /** 对外只读 LiveData。 */
    internal val surveyStateLiveData: LiveData<PaymentSurveyState>
        get() = surveyState

    /** Idle → Probing。返回 true 表示成功进入；返回 false 表示当前状态不是 Idle。 */
    internal fun tryStartProbing(): Boolean {
        // A null value counts as Idle, so probing can start.
        if (surveyState.value ?: PaymentSurveyState.Idle != PaymentSurveyState.Idle) {
            return false
        }
        surveyState.value = PaymentSurveyState.Probing
        return true
    }

    /** Probing → Probed，幂等（已在其他状态则忽略）。 */
    internal fun finishProbing() {
        if (surveyState.value == PaymentSurveyState.Probing) {
            surveyState.value = PaymentSurveyState.Probed
        }
    }

    /** Probed → Showing，幂等（已在其他状态则忽略）。 */
    internal fun startShowing() {
        if (surveyState.value == PaymentSurveyState.Probed) {
            surveyState.value = PaymentSurveyState.Showing
        }
    }

    /** Probing → Idle，幂等（已不是 Probing 就忽略）。 */
    internal fun cancelProbing() {
        // Probed and Showing are left alone; only resetSurvey takes them back to Idle.
        if (surveyState.value == PaymentSurveyState.Probing) {
            surveyState.value = PaymentSurveyState.Idle
        }
    }

    /** 无条件复位到 Idle。 */
    internal fun resetSurvey() {
        // This works from any state, including Showing.
        surveyState.value = PaymentSurveyState.Idle
    }
}
