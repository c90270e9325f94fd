package app.home;

import androidx.recyclerview.widget.GridLayoutManager;

public final class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    // Rows alternate between 3 and 2 items on a 12-span grid
    @Override
    public final int getSpanSize(int position) {
        int[] span = {3, 2};
        int row = 0;
        for (; position >= span[row % 2]; row++) {
            position -= span[row % 2];
        }
        return 12 / (span[row  % 2]);
    }
}
