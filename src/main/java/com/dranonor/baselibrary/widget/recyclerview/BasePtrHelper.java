/*
 * Drives page-by-page loading for a RecyclerView when the user scrolls near the end of the list.
 * The inner scroll listener records the scroll state and asks the layout manager how many items
 * remain past the last visible one. When the trigger count is reached it posts loadMore, which
 * moves the page forward and calls the subclass's loadData. The subclass must then call
 * refreshSuccess, loadSuccess or loadFailed to clear the loading flag, because no further page is
 * requested until it is cleared.
 */
package com.dranonor.baselibrary.widget.recyclerview;

import androidx.recyclerview.widget.RecyclerView;

import com.dranonor.baselibrary.widget.recyclerview.layoutmanager.ILayoutManager;

/**
 * @Description: (上拉加载更多的基类)
 */
public abstract class BasePtrHelper {
    // 距离触发加载还剩几项时触发加载更多
    private int triggerLoadMoreItemCount = 1;
    /**
     * Set only by loadMore and cleared by the three result callbacks, so at most one page request
     * is outstanding.
     */
    private boolean isLoadingMore = false;
    private boolean hasMoreData = true;
    /**
     * Stays -1 until the first scroll-state change, so onScrolled calls made during layout are
     * ignored.
     */
    private int scrollState = -1;
    private int page = 1;
    private int pageSize = 10;
    private int defaultStartPage = 1;

    public abstract void loadData(int pageSize, int curPage);

    public abstract ILayoutManager getLayoutManager();

    public abstract boolean isRefreshing();

    /**
     *  判断 列表是否已经滑动到底部
     */
    private boolean checkIfNeedLoadMore() {
        int lastVisiblePosition = getLayoutManager().findLastVisiblePosition();
        int totalItemCount = getLayoutManager().getLayoutManager().getItemCount();
        if (totalItemCount == 0) {
            return false;
        }
        // lastVisiblePosition is an index, so with 20 items and the last one visible 20 - 19 = 1
        // <= 1, which triggers.
        return (totalItemCount - lastVisiblePosition) <= triggerLoadMoreItemCount;
    }

    public void loadMore() {
        if (!isLoadingMore && !isRefreshing() && hasMoreData) {
            // The page is advanced before the request so loadData receives the next page, and
            // loadFailed rolls it back.
            page++;
            isLoadingMore = true;
            loadData(pageSize, page);
        }
    }

    public void refreshSuccess() {
        isLoadingMore = false;
        page = defaultStartPage;
        hasMoreData = true;
    }

    public void loadSuccess() {
        isLoadingMore = false;
        // hasMoreData is reset on every success, so a final page must be marked with
        // setHasMoreData(false) after this call.
        hasMoreData = true;
    }

    public void loadFailed() {
        isLoadingMore = false;
        // Undoing the increment makes the next loadMore request the same page again; the page
        // never drops below 0 here.
        if (page > 0) {
            page--;
        } else {
            page = 0;
        }
    }

    public class PtrOnScrollListener extends RecyclerView.OnScrollListener {
        public PtrOnScrollListener() {
            // The page is reset when the listener is built, so setDefaultStartPage should be
            // called before this.
            page = defaultStartPage;
        }

        @Override
        public void onScrollStateChanged(final RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            scrollState = newState;
        }

        @Override
        public void onScrolled(final RecyclerView recyclerView, int dx, int dy) {
            if (scrollState != -1) { // 防止初始化的时候触发自动加载更多
                if (checkIfNeedLoadMore()) {
                    // Several onScrolled calls can each post a run, but the loading flag lets only
                    // the first start a request.
                    recyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            loadMore();
                        }
                    });
                }
            }
        }
    }

    /**
     *  触发加载更多时的剩余项
     */
    public int getTriggerLoadMoreItemCount() {
        return triggerLoadMoreItemCount;
    }

    public void setTriggerLoadMoreItemCount(int triggerLoadMoreItemCount) {
        this.triggerLoadMoreItemCount = triggerLoadMoreItemCount;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setHasMoreData(boolean hasMoreData) {
        this.hasMoreData = hasMoreData;
    }

    public void setDefaultStartPage(int defaultStartPage) {
        this.defaultStartPage = defaultStartPage;
    }
}
