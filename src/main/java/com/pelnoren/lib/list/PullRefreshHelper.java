/*
 * A page number and a loading flag hold the flow together. startLoad, refresh and the pull
 * layout's onRefresh and onLoadMore all go through load, which builds a PageRequest from the data
 * source, adds the user's accessToken, and on success replaces or extends the adapter's items.
 * PageRequest.onDone clears the flag. The scroll listener calls the layout's onReachEnd while the
 * last row is visible.
 */
package com.pelnoren.lib.list;

import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.pelnoren.lib.R;
import com.pelnoren.lib.model.respond.BaseRespond;
import com.pelnoren.lib.request.BaseRequest;
import com.pelnoren.lib.request.SuccessCallback;
import com.lib.base.adapter.DataListAdapter;
import com.lib.base.app.BaseApplication;
import com.lib.base.bean.BufData;
import com.lib.base.http.RequestParams;
import com.lib.base.util.ValidUtils;
import com.lib.base.app.delegate.ViewDelegate;
import com.lib.base.app.view.BaseActivity;
import com.lib.base.app.view.FragmentHost;

import java.util.ArrayList;

/**
 * Loads a page's list from its ListDataSource: finds list_view and its PullRefreshLayout
 * refresh_layout in the page, sends the request of each page number, fills the adapter and tells
 * the refresh listeners; item taps go to the load listeners with the item.
 */
public class PullRefreshHelper<Respond extends BaseRespond, DataVo, Adapter extends DataListAdapter<DataVo>> extends ViewDelegate
        implements PullRefreshLayout.OnPullListener {

    /**
     * After every successful page, first or later, each listener in turn gets onPageLoaded and
     * then refreshView.
     */
    public interface RefreshListener {
        void onPageLoaded();

        void refreshView();
    }

    /**
     * Item taps reach every added listener with the item already looked up.
     */
    public interface LoadListener<DataVo> {
        void onItemClick(AdapterView<?> parent, View view, DataVo data, int position);
    }

    private ListDataSource<Respond, DataVo, Adapter> dataSource;
    private Class<Respond> respondClass;
    private ListView listView;
    private PullRefreshLayout refreshLayout;
    private Adapter adapter;
    private final ArrayList<RefreshListener> refreshListeners = new ArrayList<RefreshListener>();
    private final ArrayList<LoadListener<DataVo>> loadListeners = new ArrayList<LoadListener<DataVo>>();
    /**
     * The last page that came back with items; 0 means nothing has loaded yet or the last page was
     * empty, and either way onLoadMore does nothing.
     */
    private int page = 0;
    /**
     * Set when a request starts and cleared in PageRequest.onDone, whatever the answer.
     */
    private boolean loading = false;

    public PullRefreshHelper(FragmentHost host, ListDataSource<Respond, DataVo, Adapter> dataSource, Class<Respond> respondClass) {
        super(host);
        setup(dataSource, respondClass);
    }

    public PullRefreshHelper(BaseActivity activity, ListDataSource<Respond, DataVo, Adapter> dataSource, Class<Respond> respondClass) {
        super(activity);
        setup(dataSource, respondClass);
    }

    /**
     * Runs from the constructors, so the host's view must already hold list_view and
     * refresh_layout when the helper is built.
     */
    private void setup(ListDataSource<Respond, DataVo, Adapter> dataSource, Class<Respond> respondClass) {
        this.dataSource = dataSource;
        this.respondClass = respondClass;
        listView = findView(R.id.list_view);
        refreshLayout = findView(R.id.refresh_layout);
        refreshLayout.setOnPullListener(this);
        adapter = dataSource.createAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions count the list's headers, so those are subtracted: with one header, a
                // tap at position 3 gives adapter item 2. The listeners still get the raw
                // position.
                DataVo data = adapter.getItem(position - listView.getHeaderViewsCount());
                for (LoadListener<DataVo> listener : loadListeners) {
                    listener.onItemClick(parent, view, data, position);
                }
            }
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
                // Fires on every scroll callback while the last row is visible, not just once; an
                // empty list, where total is 0, never fires.
                if (total > 0 && first + visible >= total) {
                    refreshLayout.onReachEnd();
                }
            }
        });
    }

    @Override
    public void onInit() {
    }

    @Override
    public void onDestroy() {
        // With the lists cleared, an answer that arrives after destroy still updates the adapter
        // but reaches no listener.
        refreshListeners.clear();
        loadListeners.clear();
    }

    public void registerRefreshListener(RefreshListener listener) {
        refreshListeners.add(listener);
    }

    public void addDelegate(LoadListener<DataVo> listener) {
        loadListeners.add(listener);
    }

    public ListView getListView() {
        return listView;
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public PullRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    public void startLoad() {
        load(1);
    }

    public void refresh() {
        load(1);
    }

    @Override
    public void onRefresh() {
        refresh();
    }

    @Override
    public void onLoadMore() {
        // After page 2 loads this asks for page 3; while page is 0 it does nothing.
        if (page > 0) {
            load(page + 1);
        }
    }

    private void load(final int pageToLoad) {
        // A page-1 load is sent even while another request is running; only later pages wait for
        // it.
        if (loading && pageToLoad > 1) {
            return;
        }
        loading = true;
        // isActivity picks the constructor that matches how the helper was built.
        BaseRequest<Respond> request = isActivity() ? new PageRequest(getActivity()) : new PageRequest(getFragment());
        request.setDataClass(respondClass);
        request.setUrl(dataSource.getRequestPath());
        // The data source chooses the field names and how the page number is sent.
        RequestParams params = dataSource.createRequest(pageToLoad);
        // the page's fields replace the request's own, so the session goes with them
        BufData user = BaseApplication.getInstance().user;
        if (user != null) {
            // Put last, so it overwrites any accessToken the data source set; with no user logged
            // in, none is added.
            params.put("accessToken", user.accessToken);
        }
        request.setParams(params);
        request.setSuccessCallback(new SuccessCallback<Respond>() {
            @Override
            public void onSuccess(Respond respond) {
                ArrayList<DataVo> items = dataSource.extractDataList(respond);
                // Page 1 replaces the list, so a refresh drops earlier pages, and later pages are
                // appended.
                if (pageToLoad == 1) {
                    adapter.setItems(items);
                } else {
                    adapter.addItems(items);
                }
                adapter.notifyDataSetChanged();
                // An empty page is the end: load-more stops until the next refresh.
                page = ValidUtils.hasItems(items) ? pageToLoad : 0;
                // Listeners run after the adapter has been notified, so they see the new item
                // count.
                for (RefreshListener listener : refreshListeners) {
                    listener.onPageLoaded();
                    listener.refreshView();
                }
            }
        });
        request.execute();
    }

    /**
     * A page's request; whatever its answer, the next page may be asked for once it is done.
     */
    private class PageRequest extends BaseRequest<Respond> {
        PageRequest(BaseActivity activity) {
            super(activity);
        }

        PageRequest(FragmentHost host) {
            super(host);
        }

        @Override
        public void onDone() {
            // The inner class clears the helper's own flag, so a failed page does not block the
            // next load.
            loading = false;
        }
    }
}
