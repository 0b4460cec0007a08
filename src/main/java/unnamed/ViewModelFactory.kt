package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

object ViewModelFactory : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T {
        // extras are ignored, and every ViewModel is built by the no-argument constructor of its Java
        // class.
        return ViewModelProvider.NewInstanceFactory().create(modelClass.java)
    }
}
