package unnamed

/** What runs once the app's start is finished: its timing is taken and the waiting dialogs show. */
object StartupHooks {
    @JvmStatic
    fun onStartUpFinished() {
        SpeedMonitor.getInstance().onStartUpFinished(System.currentTimeMillis())
        StartupDialogHelper.showStartupDialogs()
    }
}
