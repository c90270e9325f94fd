/*
 * Stand-in for the JitPack library view net.seifhadjhassen.recyclerviewpager.RecyclerViewPager
 * (an image slider), which Maven Central does not serve. A horizontal RecyclerView with only the
 * members the app calls: the slide list a1, its context c1 and adapter Z0, the auto-scroll flag f1,
 * the slide width g1 and the views d1/e1 that the auto-scroll steps are posted on.
 */
package net.seifhadjhassen.recyclerviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.slider.SliderAdapter;
import app.slider.SliderItem;

public class RecyclerViewPager extends RecyclerView {
    public final List<SliderItem> a1 = new ArrayList<>();
    public SliderAdapter Z0;
    public Context c1;
    public boolean f1;
    public int g1;
    public View d1 = this;
    public View e1 = this;

    public RecyclerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        c1 = context;
        setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
    }

    public void setAppContext(Context context) {
        if (context != null) c1 = context;
    }

    public List<SliderItem> getPagerModels() {
        return a1;
    }

    public void setOnItemClickListener(SliderAdapter.OnItemClickListener listener) {
        if (Z0 != null) Z0.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        g1 = w;
    }
}
