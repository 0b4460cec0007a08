package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

	public int right;
	public int left;
	public int top = DensityUtils2.dpToPx(8.0f);

	/**
	 * LTR gives 8dp left and 4dp right; contentRTL swaps them.
	 */
	public GridSpacingItemDecoration(boolean contentRTL) {
		this.left = DensityUtils2.dpToPx(8.0f);
		right = DensityUtils2.dpToPx(4.0f);
		if (contentRTL) {
			int em = left;
			this.left = right;
			right = em;
		}
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
		int position = lp.f();
		int column = lp.l();

		// Only view type 0 gets spacing.
		if (parent.getAdapter().getItemViewType(position) != 0) {
			outRect.set(0, 0, 0, 0); // items of other view types get no spacing.
			return;
		}

		// Column 1 mirrors column 0. In LTR, the inner gap is 4dp + 4dp = 8dp, matching the 8dp
		// outer edges. Any other column leaves outRect as passed in.
		switch (column) {
			case 0:
				outRect.set(left, top, right, 0);
				break;
			case 1:
				outRect.set(right, top, left, 0);
				break;

		}
	}
}
