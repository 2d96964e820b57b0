package paging;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

/**
 * Puts one loaded page into a BaseQuickAdapter: page 1 replaces the list, later pages are
 * appended, and the adapter's load-more state follows (end on a short page, fail on an error).
 */
public class AdapterFiller {

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void fill(BaseQuickAdapter adapter, List list, boolean success, int pageSize, int pageNo) {
        boolean loadMore = adapter instanceof LoadMoreModule;
        if (!success) {
            if (loadMore) {
                adapter.getLoadMoreModule().loadMoreFail();
            }
            return;
        }
        if (pageNo == 1) {
            adapter.setList(list);
        } else if (list != null) {
            adapter.addData(list);
        }
        if (loadMore) {
            if (list == null || list.size() < pageSize) {
                adapter.getLoadMoreModule().loadMoreEnd();
            } else {
                adapter.getLoadMoreModule().loadMoreComplete();
            }
        }
    }
}
