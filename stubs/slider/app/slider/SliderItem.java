/* Stand-in for the slider library's slide model (image address and title); see RecyclerViewPager. */
package app.slider;

public class SliderItem {
    public final String url;
    public final String title;

    public SliderItem(String url, String title) {
        this.url = url;
        this.title = title;
    }
}
