/*
 * Holds a row whose root is a LinearLayout and keeps its txtTile child as titleView; if the layout
 * lacks that child, titleView is null.
 */
package app.home.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldetor.reelsshows.R;

public final class TitleViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;

    public TitleViewHolder(LinearLayout linearLayout) {
        super(linearLayout);
        this.titleView = (TextView) linearLayout.findViewById(R.id.txtTile);
    }
}
