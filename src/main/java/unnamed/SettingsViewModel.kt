package unnamed

class SettingsViewModel : wdk() {
    val enabledLive = ric<Boolean>().apply {
        r(false)
    }
    val scaleLive =ric<Float>().apply {
        r(1f)
    }
    val visibleLive = ric<Boolean>().apply {
        r(true)
    }
}
