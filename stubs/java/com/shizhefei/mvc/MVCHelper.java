// Stand-in for MVCHelper (com.shizhefei.mvc): drives an IAsyncDataSource into an IDataAdapter. refresh() loads
// the first page, loadMore() the next one (from the load-more footer or on scrolling to the end of a
// RecyclerView); the load views show loading/content/empty/failed and the footer normal/loading/failed/no-more.
package com.shizhefei.mvc;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class MVCHelper<DATA> {
    private static ILoadViewFactory loadViewFactory;

    private final IRefreshView refreshView;
    private final View contentView;
    private final ILoadViewFactory.ILoadView loadView;
    private final ILoadViewFactory.ILoadMoreView loadMoreView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private IAsyncDataSource<DATA> dataSource;
    private IDataAdapter<DATA> dataAdapter;
    private Sender current;
    private RequestHandle requestHandle;
    private boolean loadMoreInitialised;
    private boolean destroyed;

    public MVCHelper(IRefreshView refreshView) {
        this(refreshView, loadViewFactory == null ? null : loadViewFactory.madeLoadView(),
                loadViewFactory == null ? null : loadViewFactory.madeLoadMoreView());
    }

    public MVCHelper(IRefreshView refreshView, ILoadViewFactory.ILoadView loadView,
                     ILoadViewFactory.ILoadMoreView loadMoreView) {
        this.refreshView = refreshView;
        this.contentView = refreshView.getContentView();
        this.loadView = loadView;
        this.loadMoreView = loadMoreView;
        refreshView.setOnRefreshListener(new IRefreshView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        if (loadView != null) {
            loadView.init(refreshView.getSwitchView(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    refresh();
                }
            });
        }
        if (contentView instanceof RecyclerView) {
            ((RecyclerView) contentView).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                        loadMore();
                    }
                }
            });
        }
    }

    public static void setLoadViewFactory(ILoadViewFactory factory) {
        loadViewFactory = factory;
    }

    public void setDataSource(IAsyncDataSource<DATA> dataSource) {
        this.dataSource = dataSource;
    }

    public void setAdapter(IDataAdapter<DATA> adapter) {
        this.dataAdapter = adapter;
        if (contentView instanceof RecyclerView && adapter instanceof RecyclerView.Adapter
                && ((RecyclerView) contentView).getAdapter() != adapter) {
            // the list shows the adapter it is driven into
            ((RecyclerView) contentView).setAdapter((RecyclerView.Adapter<?>) adapter);
        }
        if (loadMoreView != null && !loadMoreInitialised) {
            loadMoreInitialised = true;
            loadMoreView.init(new ILoadViewFactory.FootViewAdder() {
                @Override
                public View addFootView(int layoutId) {
                    return addFooter(layoutId);
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadMore();
                }
            });
        }
    }

    private View addFooter(int layoutId) {
        ViewGroup parent = contentView instanceof ViewGroup ? (ViewGroup) contentView : null;
        View footer = LayoutInflater.from(contentView.getContext()).inflate(layoutId, parent, false);
        if (dataAdapter instanceof BaseQuickAdapter) {
            ((BaseQuickAdapter) dataAdapter).addFooterView(footer);
        } else if (contentView instanceof ListView) {
            ((ListView) contentView).addFooterView(footer);
        }
        return footer;
    }

    private boolean isLoading() {
        return current != null;
    }

    public void refresh() {
        if (destroyed || dataAdapter == null || dataSource == null) {
            refreshView.showRefreshComplete();
            return;
        }
        cancelCurrent();
        Sender sender = new Sender(true);
        current = sender;
        if (dataAdapter.isEmpty()) {
            if (loadView != null) {
                loadView.showLoading();
            }
        } else {
            refreshView.showRefreshing();
        }
        start(sender);
    }

    public void loadMore() {
        if (destroyed || dataAdapter == null || dataSource == null || isLoading() || !dataSource.hasMore()) {
            return;
        }
        Sender sender = new Sender(false);
        current = sender;
        if (loadMoreView != null) {
            loadMoreView.showLoading();
        }
        start(sender);
    }

    private void start(Sender sender) {
        RequestHandle handle;
        try {
            handle = sender.refresh ? dataSource.refresh(sender) : dataSource.loadMore(sender);
        } catch (Exception e) {
            sender.sendError(e);
            return;
        }
        if (current == sender) {
            requestHandle = handle;
        }
    }

    private void cancelCurrent() {
        if (requestHandle != null) {
            requestHandle.cancel();
        }
        requestHandle = null;
        current = null;
    }

    public void destory() {
        destroyed = true;
        cancelCurrent();
    }

    private void onData(boolean refresh, DATA data) {
        dataAdapter.notifyDataChanged(data, refresh);
        if (loadView != null) {
            if (dataAdapter.isEmpty()) {
                loadView.showEmpty();
            } else {
                loadView.showContent();
            }
        }
        if (refresh) {
            refreshView.showRefreshComplete();
        }
        showMoreState();
    }

    private void onError(boolean refresh, Throwable e) {
        if (refresh) {
            refreshView.showRefreshComplete();
            if (loadView != null && dataAdapter.isEmpty()) {
                loadView.showFailed(e);
            }
        } else {
            if (loadMoreView != null) {
                loadMoreView.showFailed(e);
            }
            if (loadView != null) {
                loadView.onLoadMoreError(e);
            }
        }
    }

    private void showMoreState() {
        if (loadMoreView == null) {
            return;
        }
        if (dataSource.hasMore()) {
            loadMoreView.showNormal();
        } else {
            loadMoreView.showNomore();
        }
    }

    /** One request's answer; answers of a request that was replaced or cancelled are dropped. */
    private class Sender implements ResponseSender<DATA> {
        final boolean refresh;

        Sender(boolean refresh) {
            this.refresh = refresh;
        }

        @Override
        public void sendData(final DATA data) {
            deliver(new Runnable() {
                @Override
                public void run() {
                    onData(refresh, data);
                }
            });
        }

        @Override
        public void sendError(final Throwable exception) {
            deliver(new Runnable() {
                @Override
                public void run() {
                    onError(refresh, exception);
                }
            });
        }

        private void deliver(final Runnable answer) {
            Runnable run = new Runnable() {
                @Override
                public void run() {
                    if (current != Sender.this || destroyed) {
                        return;
                    }
                    current = null;
                    requestHandle = null;
                    answer.run();
                }
            };
            if (Looper.myLooper() == Looper.getMainLooper()) {
                run.run();
            } else {
                handler.post(run);
            }
        }
    }
}
