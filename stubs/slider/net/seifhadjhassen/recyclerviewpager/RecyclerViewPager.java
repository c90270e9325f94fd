/*
 * Stand-in for the JitPack library view net.seifhadjhassen.recyclerviewpager.RecyclerViewPager
 * (an image slider), which Maven Central does not serve. A horizontal RecyclerView with only the
 * members the app calls: the slide list, its context and adapter, the auto-scroll flag, the slide
 * width and the views that the auto-scroll steps and the slide timer are posted on.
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
    public final List<SliderItem> pagerModels = new ArrayList<>();
    public SliderAdapter sliderAdapter;
    public Context appContext;
    public boolean autoScroll;
    public int slideWidth;
    public View stepView = this;
    public View timerView = this;

    public RecyclerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        appContext = context;
        setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
    }

    public void setAppContext(Context context) {
        if (context != null) appContext = context;
    }

    public List<SliderItem> getPagerModels() {
        return pagerModels;
    }

    public void setOnItemClickListener(SliderAdapter.OnItemClickListener listener) {
        if (sliderAdapter != null) sliderAdapter.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        slideWidth = w;
    }
}
