package app.paging;

/** Told whether the device is online: by InternetConnectionBroadcast on registering and on each change. */
public interface LoadMoreListener {

    void onLoadMore(boolean connected);
}
