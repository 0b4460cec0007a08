package unnamed;

import androidx.lifecycle.ViewModel;

/** The change-phone page's state that outlives recreation: the phone it started from and the new phone being verified. */
public class PhoneViewModel extends ViewModel {
    public String prePhoneNum;
    public String newPhone;
}
