/*
 * Callback that receives the position of the clicked row.
 */
package app.home.adapter;

public interface ItemClickListener {
    void onItemClick(int position);
}
