package unnamed;

/** The name that the shared dialogs use for com.brimeto.android.dialog.BaseDialogFragment. */
public class BaseDialogFragment extends com.brimeto.android.dialog.BaseDialogFragment {
}
