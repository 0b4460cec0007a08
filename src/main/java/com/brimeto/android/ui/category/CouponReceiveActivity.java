/*
 * Requests a coupon grant and, below it, shows a product wall in a two-column grid fed by the
 * nested WallDataSource. Every load, whether first, pull-to-refresh or retry, goes through
 * loadCoupons, whose request start also reloads the wall, so coupon and wall data refresh
 * together. A non-null grant result fills the adapter, changes the title text and asks the home
 * page and cart to refresh. Wall state changes from refreshes end the refresh spinner and switch
 * the empty view to retry or hide it, and a return-to-top button appears once the list is scrolled
 * far enough.
 */
package com.brimeto.android.ui.category;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fd.lib.wall.WallFacade;
import com.fd.lib.wall.model.WallParam;
import com.brimeto.android.R;
import com.brimeto.android.model.ItemDocsData;
import com.brimeto.android.ui.common.BaseActivity;
import com.brimeto.android.ui.trade.model.ReceiveCouponResp;
import com.brimeto.lib.view.EmptyView;
import com.brimeto.android.view.RefreshLayout;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

import unnamed.BoxStoreProvider;
import unnamed.BridgeRegistry;
import unnamed.CartNavigator;
import unnamed.CouponApi;
import unnamed.CouponReceiveAdapter;
import unnamed.DataState;
import unnamed.HandlerTask;
import unnamed.LocalBroadcaster;
import unnamed.Nullable2;
import unnamed.ApiResponse2;
import unnamed.Resource;
import unnamed.Route;
import unnamed.RouteRegistry;
import unnamed.ServiceLocator;
import unnamed.SpanSizeProvider2;
import unnamed.WallCallback;

/**
 * Registered under the coupon_receive route, which matches the path returned by getPageStaticUrl.
 */
@Route("coupon_receive")
public class CouponReceiveActivity extends BaseActivity {

    public TextView tipText;
    public ConstraintLayout returnTopLayout;
    public RefreshLayout refreshLayout;
    public EmptyView emptyView;
    public CouponReceiveAdapter contentAdapter;
    public RecyclerView contentView;
    public WallFacade wallFacade;
    /**
     * Kept as a field so the scroll listener can read the last visible position.
     */
    public GridLayoutManager layoutManager;

    @Override
    public void onCreate(@Nullable2 Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_coupon_receive);

        tipText = findViewById(R.id.tv_title);
        returnTopLayout = findViewById(R.id.cl_return_top);
        refreshLayout = findViewById(R.id.refresh_layout);
        emptyView = findViewById(R.id.empty_view);
        contentView = findViewById(R.id.content_view);

        returnTopLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollToTop();
            }
        });

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClicked();
            }
        });

        // initView has to run before loading, since requestReceiveCoupon's onStart uses the
        // wallFacade that initView creates.
        initView();
        loadCoupons();
    }

    private void loadCoupons() {
        // Shared by the first load, retry and pull-to-refresh, so each of them re-requests the
        // coupon and reloads the wall.
        requestReceiveCoupon();
    }


    private void initView() {
        // The waiting state lasts until a refresh-driven wall state hides it or turns it into
        // retry.
        emptyView.showWaiting();
        emptyView.setOnRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadCoupons();
            }
        });

        layoutManager = new GridLayoutManager(activity, 2);
        contentView.setHasFixedSize(true);
        contentView.setLayoutManager(layoutManager);
        contentAdapter = new CouponReceiveAdapter(activity, contentView);
        // The wall pulls its items through the static WallDataSource below and is attached to the
        // same RecyclerView as contentAdapter.
        wallFacade = new WallFacade(this, new WallDataSource(), null);
        wallFacade.attach(contentView, contentAdapter);
        wallFacade.setSpanSizeProvider(contentAdapter, new SpanSizeProvider2() {
            @Override
            public int getSpanSize(@NonNull RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter, int viewType, int viewIndex) {
                // Returning 2 in a two-column grid makes every contentAdapter item span the full
                // width, whatever its view type or index.
                return 2;
            }
        });

        contentAdapter.setClickListener(new CouponReceiveAdapter.CouponClickListener() {
            @Override
            public void onCouponClick() {
                RouteRegistry.resolvePath("coupon").navigate(activity);
            }
        });

        contentView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Despite the name this is an adapter position: a last visible position of 15
                // keeps the button hidden, 16 shows it.
                int page = layoutManager.findLastVisibleItemPosition();
                returnTopLayout.setVisibility(page < 16 ? View.GONE : View.VISIBLE);
            }
        });

        refreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                loadCoupons();
            }
        });
        wallFacade.setWallCallback(new WallCallback() {
            @Override
            public void onDataStateChanged(boolean isRefresh, @NonNull DataState state) {
                // Only refresh loads touch the spinner and empty view; states from loads that are
                // not refreshes are ignored here.
                if (isRefresh) {
                    refreshLayout.completeRefresh();
                    // States that are neither error nor success leave the empty view as it is.
                    if (state instanceof DataState.ErrorState) {
                        emptyView.showRetry();
                    } else if (state instanceof DataState.SuccessState) {
                        emptyView.hide();
                    }
                }
            }
        });
    }


    public void onBackClicked() {
        onBackPressed();
    }

    public final void requestReceiveCoupon() {
        startTask(CouponApi.get().receiveCoupon(new HandlerTask.Callback<ReceiveCouponResp>() {
            @Override
            public void onStart() {
                // Reloading the wall when the coupon request starts ties both to one refresh; the
                // wall's outcome then drives the spinner and empty view through the wall callback.
                wallFacade.reload();
            }

            @Override
            public void onSuccess(ReceiveCouponResp result) {
                // A null result is passed on as well; the title change and refresh notices below
                // run only for a non-null result.
                contentAdapter.setCouponData(result);
                if (result != null) {
                    tipText.setText(R.string.got_coupon_successfully);
                    // A local REFRESH_HOMEPAGE broadcast and the cart bridge refresh let those
                    // screens pick up the change.
                    LocalBroadcaster.getInstance().sendBroadcast(new Intent("REFRESH_HOMEPAGE"));
                    BridgeRegistry.getInstance(CartNavigator.class).refresh();
                }
            }

            @Override
            public void onResult(ApiResponse2 response) {
            }
        }));
    }


    public void scrollToTop() {
        // Skipped when the list has no laid-out children.
        if (contentView.getChildCount() > 0) {
            contentView.scrollToPosition(0);
        }
    }

    @NotNull
    @Override
    public String getPageName() {
        return "couponRecv";
    }

    @Override
    public String getPageStaticUrl() {
        return BoxStoreProvider.getService().getScheme() + "://coupon_receive/";
    }

    /**
     * Static nested class, so it keeps no reference to the activity; only requestItems does any
     * work.
     */
    public static class WallDataSource implements unnamed.WallDataSource {

        @NonNull
        @Override
        public Resource<ItemDocsData> requestItems(@NonNull WallParam wallParam) {
            // Forwards the wall's page number and cparam to the newUser call, and the wall
            // consumes the returned resource.
            return ServiceLocator.getPandora().newUser(wallParam.getPage(), wallParam.getCparam());
        }

        @Override
        public void onDataLoaded(@NonNull ItemDocsData rows) {

        }

        @Override
        public void onRequestStart(@NonNull WallParam wallParam, @Nullable2 Map<String, ?> rows) {

        }
    }
}
