/*
 * Helpers for question fragments inside a survey dialog. They pass question navigation and
 * dismissal to the parent fragment and refresh the step counter, title and action button. A call
 * does nothing when the parent is not the expected dialog type.
 */
package unnamed

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.fd.mod.survey.model.QuestionDTO
import com.fd.mod.survey.model.UserSurveyDTO
import com.fd.mod.survey.ui.dialog.SurveyDialog
import com.fd.mod.usersettings.UserSettingsRes

object SurveyHelper {

    fun notifyParentSelectLink(
        fragment: Fragment,
        currentQuestionIndex: Int,
        linkId: String?
    ) {
        (fragment.parentFragment as? SurveyDialog)?.showQuestion(
            currentQuestionIndex,
            linkId,
        )
    }

    fun dismissParentDialog(fragment: Fragment) {
        (fragment.parentFragment as? DialogFragment)?.dismissAllowingStateLoss()
    }

    fun updateQuestionViews(
        data: UserSurveyDTO?,
        currentQuestion: QuestionDTO?,
        currentQuestionIndex: Int,
        step: TextView?,
        title: TextView?,
        action: TextView?
    ) {
        // Returns without touching any view when there are no questions, no current question or a
        // negative index.
        val questions = data?.data
        if (questions.isNullOrEmpty()) {
            return
        }
        if (currentQuestion == null) return
        if (currentQuestionIndex < 0) {
            return
        }
        title?.text = currentQuestion.title
        // Only the five answerable types count toward the total, so an end page does not. With
        // three such questions, index 2 shows (3/3) and the submit label.
        val questionSize = questions.count {
            it.type == "radio" || it.type == "select" || it.type == "npsRate" || it.type == "satisfyRate" || it.type == "open"
        }

        step?.let {
            step.visibility = View.GONE
            step.text = "(${currentQuestionIndex + 1}/${questionSize})"
        }
        action?.apply {
            when (currentQuestion.type) {
                "radio", "select", "satisfyRate", "npsRate", "open" -> {
                    action.setText(
                        if (currentQuestionIndex == questionSize - 1) {
                            UserSettingsRes.string.submit
                        } else {
                            UserSettingsRes.string.next
                        }
                    )
                    // A required question starts with the button disabled.
                    isEnabled = !currentQuestion.required
                }
                "end" -> {
                    action.text = currentQuestion.urlText
                }
            }

        }
    }
}
