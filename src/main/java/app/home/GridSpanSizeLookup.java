package app.home;

import androidx.recyclerview.widget.GridLayoutManager;

public final class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    // Rows alternate between 3 and 2 items on a 12-span grid
    @Override
    public final int getSpanSize(int position) {
        int[] span = {3, 2};
        int i = 0;
        for (; position >= span[i % 2]; i++) {
            position -= span[i % 2];
        }
        return 12 / (span[i  % 2]);
    }
}
