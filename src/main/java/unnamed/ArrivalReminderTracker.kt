package unnamed

/** The arrival reminder's analytics: the phone dialog's buttons report which one was tapped ("1" confirm, "0" cancel). */
object ArrivalReminderTracker {

    @JvmStatic
    fun arrivalPhoneClickEvent(confirm: Boolean): AnalyticsEvent2 =
        AnalyticsEvent2("arrival_reminder_phone_click", if (confirm) "1" else "0")
}
