/*
 * Works out each cell's offsets from its adapter position and the item count alone.
 */
package flc.ast.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing of a grid of spanCount columns: horizontal between columns, vertical below each row, and
 * lastBottom below the last row.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount, horizontal, vertical, lastBottom;

    public GridSpacingItemDecoration(int spanCount, int horizontal, int vertical, int lastBottom) {
        this.spanCount = spanCount;
        this.horizontal = horizontal;
        this.vertical = vertical;
        this.lastBottom = lastBottom;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        // Example with spanCount 3 and horizontal 30: column 0 gets left 0, right 20; column 1
        // gets 10 and 10; column 2 gets 20 and 0. Every inner gap is 30 and the outer edges get 0.
        outRect.left = column * horizontal / spanCount;
        outRect.right = horizontal - (column + 1) * horizontal / spanCount;
        int count = state.getItemCount();
        // The first index of the last row is count-1 minus its column. For count 7 and span 3 it
        // is 7-0-1=6, so only position 6 gets lastBottom; for count 8 it is 8-1-1=6.
        outRect.bottom = position >= count - (count - 1) % spanCount - 1 ? lastBottom : vertical;
    }
}
