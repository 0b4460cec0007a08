package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/** androidx's AndroidViewModel (getApplication()), under the name its users give it: so the default view model factories can create them. */
open class ApplicationViewModel(application: Application) : AndroidViewModel(application)
