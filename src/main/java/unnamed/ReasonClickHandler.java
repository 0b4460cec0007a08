package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fd.mod.refund.model.ReasonDetail;

/**
 * A tap on a refund reason row: the rows' bindings report the tapped reason, the reason dialog
 * takes the selection.
 */
public interface ReasonClickHandler {

    void onItemSelected(@NonNull ReasonDetail item);

    /** The rows' click: a row without a reason selects nothing. */
    default void onReasonClick(@Nullable ReasonDetail reasonDetail) {
        if (reasonDetail != null) {
            onItemSelected(reasonDetail);
        }
    }
}
