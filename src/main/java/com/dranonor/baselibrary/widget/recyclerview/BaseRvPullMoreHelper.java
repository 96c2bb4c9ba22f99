/*
 * Requests older pages when a RecyclerView with a LinearLayoutManager is scrolled near its top.
 * The inner listener records the scroll state and checks the first visible position. When that
 * check passes it posts loadMore, which advances the page and calls the subclass's loadData.
 * loadSuccess or loadFailed must follow to clear the loading flag.
 */
package com.dranonor.baselibrary.widget.recyclerview;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * @Description: (RecycleView 滚动到顶部触发获取更多数据的 时间处理类 )
 */
public abstract class BaseRvPullMoreHelper {
    // 距离触发加载还剩几项时触发加载更多
    private int triggerLoadMoreItemCount = 1;
    private boolean isLoadingMore = false;
    private boolean hasMoreData = true;
    private int scrollState = -1;
    /**
     * With the default start of 0, the first request asks loadData for page 1.
     */
    private int page = 0;
    private int pageSize = 10;
    private int defaultStartPage = 0;

    public abstract void loadData(int pageSize, int curPage);

    public abstract LinearLayoutManager getLayoutManager();


    /**
     *  判断 列表是否已经滑动到顶部
     */
    private boolean checkIfNeedLoadMore() {
        int firstVisiblePosition = getLayoutManager().findFirstVisibleItemPosition();
        int totalItemCount = getLayoutManager().getItemCount();
        if (totalItemCount == 0) {
            return false;
        }
        // With a trigger of 1 only position 0 counts; with 3, positions 0 to 2 count.
        return firstVisiblePosition < triggerLoadMoreItemCount;
    }

    private void loadMore() {
        // Unlike the bottom-loading helper, there is no refresh check here; only the loading flag
        // and hasMoreData gate a request.
        if (!isLoadingMore && hasMoreData) {
            page++;
            isLoadingMore = true;
            loadData(pageSize, page);
        }
    }


    /**
     * Nothing here resets the page to defaultStartPage; only constructing a new listener does
     * that.
     */
    public void loadSuccess() {
        isLoadingMore = false;
        hasMoreData = true;
    }

    public void loadFailed() {
        isLoadingMore = false;
        // Rolls back the increment so the failed page is requested again on the next trigger.
        if (page > 0) {
            page--;
        } else {
            page = 0;
        }
    }



    public class PtrOnScrollListener extends RecyclerView.OnScrollListener {
        public PtrOnScrollListener() {
            // The page is reset when the listener is built, so setDefaultStartPage must come first
            // to take effect.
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
                    // Repeated onScrolled calls may post several runs, but isLoadingMore lets only
                    // the first load proceed.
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
