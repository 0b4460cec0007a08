package unnamed

import com.brimeto.android.App

/** The LangSwitcher that MainLifeCycle registers: the open screens are made again in the new language. */
class CoreServiceProvider : LangSwitcher {
    override fun reload() {
        App.getInstance().activities.toList().forEach { it.recreate() }
    }
}
