package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    public final int spanCount;
    public final int spacing;
    public final boolean includeEdge;

	public int right;
	public int left;
	public int top;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

	/**
	 * Two-column spacing of the add-on goods grid: LTR gives 8dp left and 4dp right; contentRTL
	 * swaps them.
	 */
	public GridSpacingItemDecoration(boolean contentRTL) {
		this(0, 0, false);
		top = DensityUtils2.dpToPx(8.0f);
		this.left = DensityUtils2.dpToPx(8.0f);
		right = DensityUtils2.dpToPx(4.0f);
		if (contentRTL) {
			int em = left;
			this.left = right;
			right = em;
		}
	}

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, RecyclerView parent, RecyclerView.State state) {
        if (spanCount == 0) {
            getColumnOffsets(outRect, view, parent);
            return;
        }
        int position = parent.getChildAdapterPosition(view); // item position
        int column = position % spanCount; // item column

        if (includeEdge) {
            outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
            outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

            // Only the first row gets top spacing. Every row gets bottom spacing, so the gap
            // between rows equals spacing.
            if (position < spanCount) { // top edge
                outRect.top = spacing;
            }
            outRect.bottom = spacing; // item bottom
        } else {
            outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
            outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /spanCount) * spacing)
            if (position >= spanCount) { // item top
                outRect.top = spacing;
            }
            outRect.bottom = 0; // item bottom
        }
    }

	private void getColumnOffsets(Rect outRect, View view, RecyclerView parent) {
		GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
		int position = lp.getViewAdapterPosition();
		int column = lp.getSpanIndex();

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
