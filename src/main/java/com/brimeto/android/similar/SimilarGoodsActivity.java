/*
 * Shows goods similar to either a cart entry or a single item in a two-column grid. onCreate takes
 * the cart id, item id and similarity type from the intent extras or from the launch URI's query,
 * and closes the screen when neither id is present. It also collects the URI's query parameters as
 * request parameters. A WallFacade bound to the RecyclerView pages data through requestItems,
 * which picks the cart or item endpoint and, for page one, replaces the list with a header row.
 * The wall callback, the retry action and onCreate share the placeholder rows: a waiting row while
 * loading, a retry row after an error, and both removed on success.
 */
package com.brimeto.android.similar;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fd.lib.wall.WallFacade;
import com.fd.lib.wall.model.WallParam;
import com.brimeto.android.R;
import com.brimeto.android.model.CommonItem;
import com.brimeto.android.model.ItemDocsData;
import com.brimeto.android.model.ItemInfo;
import com.brimeto.android.model.SimilarGoodsData;
import com.brimeto.android.ui.common.BaseActivity;
import com.brimeto.android.view.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.BoxStoreProvider;
import unnamed.CtmTracker2;
import unnamed.DataState;
import unnamed.Nullable2;
import unnamed.Resource;
import unnamed.Route;
import unnamed.RouteRegistry;
import unnamed.ServiceLocator;
import unnamed.SpanSizeProvider2;
import unnamed.WallCallback;
import unnamed.WallDataSource;

@Route({"similar_goods", "cart/similar"})
public class SimilarGoodsActivity extends BaseActivity {
    public String cartId;
    public String item;

    // Non-empty query parameters of the launch URI plus itemId; sent with every item-based
    // similarity request and read for its code key.
    public final HashMap<String, String> params = new HashMap<>();
    // One waiting row and one retry row are reused throughout, so onDataStateChanged removes these
    // same instances from items.
    public CommonItem waitingItem = new CommonItem(SimilarGoodsAdapter.TYPE_WAITING, null);
    public CommonItem retryItem = new CommonItem(SimilarGoodsAdapter.TYPE_RETRY, null);

    public WallFacade wallFacade;

    public ArrayList<String> pendingIds = new ArrayList<>();
    public ArrayList<String> pendingKeys = new ArrayList<>();
    public ArrayList<CommonItem> items;
    public SimilarGoodsAdapter adapter;
    public ConstraintLayout returnTopView;
    public GridLayoutManager layoutManager;
    public TextView titleView;
    public CtmTracker2 ctmManager;

    public SimilarType similarType;

    public RefreshLayout refreshLayout;

    public static final String SIMILAR_GOODS = "similar_goods";
    public static final String EXTRA_SIMILAR_TYPE = "similar_type";

    // Puts no ID extra, so screens opened this way load by item and the given similarity type.
    public static void launch(Context context, String item, SimilarType similarType) {
        Intent intent = new Intent(context, SimilarGoodsActivity.class);
        intent.putExtra("ITEM", item);
        intent.putExtra(EXTRA_SIMILAR_TYPE, similarType);

        context.startActivity(intent);
    }

    // Clears tracker state and asks the wall to load again; ctmManager and wallFacade are created
    // in initWall, so this must not run before it.
    private void reload() {
        ctmManager.sweepCtm();
        wallFacade.refresh();
    }

    @Override
    public void onCreate(@Nullable2 Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        cartId = getIntent().getStringExtra("ID");
        similarType = (SimilarType) getIntent().getSerializableExtra(EXTRA_SIMILAR_TYPE);
        item = getIntent().getStringExtra("ITEM");
        Uri data = getIntentData();

        // Extras take priority; the URI's cartId and itemId query values only fill ids that are
        // still empty.
        if (data != null) {
            if (TextUtils.isEmpty(cartId)) {
                cartId = data.getQueryParameter("cartId");
            }
            if (TextUtils.isEmpty(item)) {
                item = data.getQueryParameter("itemId");
            }
        }

        // Without either id there is nothing to request, so the screen closes before inflating its
        // layout.
        if (TextUtils.isEmpty(cartId) && TextUtils.isEmpty(item)) {
            finish();
            return;
        }

        // Every query parameter with a non-empty value is copied, including cartId and itemId
        // themselves.
        if (data != null) {
            Set<String> paramKeys = data.getQueryParameterNames();
            for (String key : paramKeys) {
                String value = data.getQueryParameter(key);
                if (!TextUtils.isEmpty(value)) {
                    params.put(key, value);
                }
            }
        }
        // An itemId already given in the URI wins over the extra.
        if (!TextUtils.isEmpty(item) && !params.containsKey("itemId")) {
            params.put("itemId", item);
        }

        setContentView(R.layout.activity_similar_goods);

        titleView = findViewById(R.id.tv_title);
        returnTopView = findViewById(R.id.cl_return_top);
        refreshLayout = findViewById(R.id.refresh_layout);
        contentView = findViewById(R.id.content_view);

        returnTopView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollToTop();
            }
        });

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClick();
            }
        });
        // initView must come first: it creates items and adapter, which initWall binds to the
        // wall.
        initView();
        initWall();

        // Show only the loading placeholder until the first page arrives.
        items.clear();
        items.add(waitingItem);
        adapter.notifyDataSetChanged();
        reload();
    }

    public static SimilarType getSimilarType(SimilarGoodsActivity activity) {
        return activity.similarType;
    }

    private void initView() {
        // Two columns; the span size provider set in initWall decides which rows take both.
        layoutManager = new GridLayoutManager(activity, 2);
        contentView.setHasFixedSize(true);
        contentView.setLayoutManager(layoutManager);
        items = new ArrayList<>();
        adapter = new SimilarGoodsAdapter(activity, items);
        adapter.setListener(new SimilarGoodsAdapter.ItemActionListener() {
            @Override
            public void onRetry() {
                // Drops the base activity's pending task callbacks before resetting the list to
                // the waiting row and loading again.
                clearTaskCallback();
                items.clear();
                items.add(waitingItem);
                adapter.notifyDataSetChanged();
                SimilarGoodsActivity.this.reload();
            }

            @Override
            public void onItemClick(ItemInfo item) {
                // Opens the item's client_url route from the base activity.
                RouteRegistry.resolvePath(item.client_url).open(getBaseActivity(SimilarGoodsActivity.this));
            }
        });
        contentView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The back-to-top button appears once the row at position 9 (the tenth row) or any
                // later row is the last one visible.
                int lastPosition = layoutManager.findLastVisibleItemPosition();
                if (lastPosition < 9) {
                    returnTopView.setVisibility(View.GONE);
                } else {
                    returnTopView.setVisibility(View.VISIBLE);
                }
            }
        });

        refreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reload();
            }
        });
    }

    public static BaseActivity getBaseActivity(SimilarGoodsActivity activity) {
        return activity.activity;
    }

    public void onBackClick() {
        onBackPressed();
    }

    // Creates the tracker, then the wall with its data source, then binds the RecyclerView and
    // adapter and sets row spans, the state callback, and the scroll and refresh listeners.
    public final void initWall() {
        ctmManager = new CtmTracker2(this);
        wallFacade = new WallFacade(this, new WallDataSource() {
            @NotNull
            @Override
            public Resource<ItemDocsData> requestItems(@NotNull WallParam param) {
                Resource<SimilarGoodsData> resource = null;

                try {
                    // With a cart id the cart endpoint is used. Otherwise the code comes from the
                    // similarity type, then from the code query parameter, and falls back to
                    // SimilarType.WALL's code when still empty.
                    if (!TextUtils.isEmpty(cartId)) {
                        resource = ServiceLocator.getPandora().cartSimilarGoods(cartId, param.getPage(), param.getCparam());
                    } else {
                        SimilarType type = getSimilarType(SimilarGoodsActivity.this);
                        String code;

                        if (type != null) {
                            code = getSimilarType(SimilarGoodsActivity.this).getCode();
                        } else {
                            code = (String) getParams(SimilarGoodsActivity.this).get("code");
                        }
                        if (TextUtils.isEmpty(code)) {
                            code = SimilarType.WALL.getCode();
                        }

                        resource = ServiceLocator.getPandora().commonItemSimilar(code, getParams(SimilarGoodsActivity.this), param.getPage(), param.getCparam());
                    }
                    if (resource.isSuccess()) {
                        //query title info
                        SimilarGoodsData data = resource.getPayload();

                        // Only the first page rebuilds the header. For a cart, the cart's item
                        // becomes the top row under the similar-goods title, or a laid-down row
                        // appears under the sold-out title when the payload has no cart. For an
                        // item, its info becomes the top row when present. The new list replaces
                        // items entirely, which also drops the placeholders.
                        if (param.getPage() == 1) {
                            // post runs the update on the main thread, where views and the
                            // adapter's list may be changed.
                            contentView.post(new Runnable() {
                                @Override
                                public void run() {
                                    ArrayList<CommonItem> items = new ArrayList<>();
                                    if (!TextUtils.isEmpty(cartId)) {
                                        if (data.cart != null) {
                                            items.add(new CommonItem(SimilarGoodsAdapter.TYPE_TOP, data.cart.item));
                                            titleView.setText(R.string.similar_goods);
                                        } else {
                                            items.add(new CommonItem(SimilarGoodsAdapter.TYPE_LAID_DOWN, null));
                                            titleView.setText(R.string.the_goods_have_been_sold_out);
                                        }
                                    } else {
                                        if (data.itemInfo != null) {
                                            items.add(new CommonItem(SimilarGoodsAdapter.TYPE_TOP, data.itemInfo));
                                        }
                                    }

                                    SimilarGoodsActivity.this.items.clear();
                                    SimilarGoodsActivity.this.items.addAll(items);
                                    SimilarGoodsActivity.this.adapter.notifyDataSetChanged();
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // mapData with an identity function turns the SimilarGoodsData resource into the
                // ItemDocsData resource the wall expects.
                return resource.mapData(data -> data);
            }

            @Override
            public void onDataLoaded(@NotNull ItemDocsData data) {

            }

            @Override
            public void onRequestStart(@NotNull WallParam param, @Nullable Map<String, ?> xParams) {

            }
        }, ctmManager);

        wallFacade.bindRecyclerView(contentView, adapter);
        wallFacade.setSpanSizeProvider(adapter, new SpanSizeProvider2() {

            @Override
            public int getSpanSize(@NotNull RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter, int position, int columns) {
                // Compares the adapter position with the row type constants: positions equal to 0,
                // 1, 7 or 8 take both grid columns, and every other position takes one.
                if (position == SimilarGoodsAdapter.TYPE_TOP || SimilarGoodsAdapter.TYPE_LAID_DOWN == position || SimilarGoodsAdapter.TYPE_WAITING == position || SimilarGoodsAdapter.TYPE_RETRY == position) {
                    return 2;
                } else {
                    return 1;
                }
            }
        });

        wallFacade.setWallCallback(new WallCallback() {
            @Override
            public void onDataStateChanged(boolean refreshing, @NotNull DataState state) {
                // Ends the pull-to-refresh animation once a refresh reports its state.
                if (refreshing) {
                    refreshLayout.completeRefresh();
                }
                // An error replaces every row with the retry row; success removes whichever
                // placeholder is present and keeps the loaded rows.
                if (state instanceof DataState.ErrorState) {
                    items.clear();
                    items.add(retryItem);
                    adapter.notifyDataSetChanged();
                } else if (state instanceof DataState.SuccessState) {
                    items.remove(waitingItem);
                    items.remove(retryItem);
                    adapter.notifyDataSetChanged();
                }
            }
        });

        contentView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int lastPosition = layoutManager.findLastVisibleItemPosition();
                if (lastPosition < 9) {
                    returnTopView.setVisibility(View.GONE);
                } else {
                    returnTopView.setVisibility(View.VISIBLE);
                }
            }
        });

        refreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reload();
            }
        });
    }

    // Returns the activity's own request parameter map, typed as a raw HashMap; requestItems reads
    // the code key from it.
    public static HashMap getParams(SimilarGoodsActivity activity) {
        return activity.params;
    }

    public RecyclerView contentView;

    public void scrollToTop() {
        // Skips the scroll when the adapter has no rows.
        if (adapter.getItemCount() > 0) {
            contentView.scrollToPosition(0);
        }
    }

    @Override
    public String getApar() {
        // The cart id when non-empty, otherwise the item id.
        return !TextUtils.isEmpty(cartId) ? cartId : item;
    }

    @NotNull
    @Override
    public String getPageName() {
        return "similar";
    }

    @Override
    public String getPageStaticUrl() {
        // Built from the scheme reported by BoxStoreProvider's service followed by
        // ://cart/similar/.
        return BoxStoreProvider.getService().getScheme() + "://cart/similar/";
    }
}
