/*
 * Spinner adapter contract for a separate drop-down theme. A helper keeps the inflater used for
 * drop-down views: the context's default inflater until a different theme is set.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.widget.SpinnerAdapter;

import androidx.annotation.NonNull;

public interface ThemedSpinnerAdapter extends SpinnerAdapter {

	@Nullable2
	Resources.Theme getDropDownViewTheme();

	void setDropDownViewTheme(@Nullable2 Resources.Theme theme);

	final class ThemedSpinnerHelper {
		public final Context context;
		public final LayoutInflater defaultInflater;
		public LayoutInflater dropDownInflater;

		public ThemedSpinnerHelper(@NonNull Context context) {
			this.context = context;
			this.defaultInflater = LayoutInflater.from(context);
		}

		@NonNull
		public LayoutInflater getInflater() {
			if (dropDownInflater != null) {
				return dropDownInflater;
			}  else {
				return defaultInflater;
			}
		}

		@Nullable2
		public Resources.Theme getDropDownTheme() {
			if (dropDownInflater == null) {
				return null;
			}  else {
				return dropDownInflater.getContext().getTheme();
			}
		}

		/**
		 * A theme equal to the context's own reuses the default inflater instead of wrapping the
		 * context, and null clears the drop-down inflater so getDropDownTheme returns null.
		 */
		public void setDropDownTheme(@Nullable2 Resources.Theme theme) {
			if (theme == null) {
				this.dropDownInflater = null;
			} else if (theme.equals(this.context.getTheme())) {
				this.dropDownInflater = this.defaultInflater;
			}  else {
				this.dropDownInflater = LayoutInflater.from(new ThemedContext(this.context, theme));
			}
		}
	}
}
