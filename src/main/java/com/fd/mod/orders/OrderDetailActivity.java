/*
 * Shows one order's details, opened from a link whose first path segment is the order id. onCreate
 * registers observers on OrderDetailViewModel, builds the list, and starts the first load through
 * OrderRepository. Each successful load fills the view model's item list, which the adapter
 * shares. It also rebinds the footer buttons and the self-COD confirm bar, restarts the payment
 * countdown timers, and may open the stock-preparation dialog. Reloads come from local broadcasts,
 * retry, timer expiry, dialog callbacks and onResume, and all of them go through loadOrderDetail.
 * loadOrderDetail records the previous order state so handlePaymentStatus can compare it with the
 * new one; onDestroy releases the timers and the receiver.
 */
package com.fd.mod.orders;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.drabebex.android.base.netclient.util.GsonHolder;
import com.fd.lib.eventcenter.EventCenter;
import com.fd.lib.eventcenter.exposure.utils.ExposureUtil;
import com.fd.lib.widget.DialogParam;
import com.fd.mod.orders.dialogs.StockPreparationDialog;
import com.fd.mod.orders.models.AddCartReq;
import com.fd.mod.orders.models.BizumPayInfo;
import com.fd.mod.orders.models.ButtonControl;
import com.fd.mod.orders.models.CancelOrderResult;
import com.fd.mod.orders.models.CapitecPayInfo;
import com.fd.mod.orders.models.OrderDetailInfo;
import com.fd.mod.orders.models.PixPayInfo;
import com.fd.mod.orders.models.StockPreparation;
import com.fd.mod.orders.viewmodels.OrderDetailViewModel;
import com.fd.mod.orders.views.FooterControlView;
import com.brimeto.android.model.CommonItem;
import com.brimeto.android.ui.common.BaseActivity;
import com.brimeto.android.view.EmptyView;
import com.brimeto.android.view.Toaster;
import com.brimeto.android.view.decorations.CommonItemDecorationPro;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

import unnamed.BridgeRegistry;
import unnamed.CustomerServiceProvider;
import unnamed.ApiResponse2;
import unnamed.LoadingDialog;
import unnamed.RouteRegistry;
import unnamed.ExposureItem;
import unnamed.ItemsListener;
import unnamed.OrderInfoReporter;
import unnamed.CommonDialogKt;
import unnamed.OrderCancelHelper;
import unnamed.CartNavigator;
import unnamed.ResultObserver;
import unnamed.DensityUtils2;
import unnamed.AddressErrorDialogHelper;
import unnamed.ExposureTracker;
import unnamed.DataResult;
import unnamed.AnalyticsService2;
import unnamed.RefundService;
import unnamed.Logger4;
import unnamed.OrderDetailBinding;
import unnamed.ProgressTask;
import unnamed.PayBackDialog;
import unnamed.FooterStateMapper;
import unnamed.OrderDetailAdapter;
import unnamed.LifecycleBoundData;
import unnamed.Nullable2;
import unnamed.SimpleDialogFragment;
import unnamed.Route;
import unnamed.LocalBroadcaster;
import unnamed.HandlerTask;

/**
 * Both route forms reach this activity; if the URI carries no path segment, orderId stays empty
 * and onCreate finishes at once.
 */
@Route({"order", "order/{id}"})
public class OrderDetailActivity extends BaseActivity implements
    OrderDetailAdapter.OrderActionListener, FooterControlView.FooterActionListener {

  // Set to true only in checkStockPreparation and never reset here, so the automatic dialog opens
  // at most once per activity instance. The adapter-triggered onShowStockPreparation path ignores
  // this flag.
  public boolean urgencyShown = false; // 标记紧迫度弹窗是否已显示

  public OrderDetailBinding binding;
  public EmptyView emptyView;
  public RecyclerView recyclerView;
  public OrderDetailAdapter adapter;
  public GridLayoutManager layoutManager;
  public ExposureTracker exposureListener;
  public LoadingDialog loadingDialog;
  // onCreate takes the first path segment and onNewIntent the last; for a one-segment path such as
  // order/123 both give "123".
  public String orderId;
  public OrderDetailViewModel viewModel;
  public FooterControlView footerView;

  // At most one live timer per payment type. Each successful load replaces the timer, and
  // onDestroy cancels all three.
  public CountDownTimer capitecTimer;
  public CountDownTimer bizumTimer;
  public CountDownTimer pixTimer;

  // Holds the order state captured just before a reload. It is null before the first load, so
  // handlePaymentStatus does nothing on the first result.
  public String previousState;

  // Chooses the loading indicator in loadOrderDetail: true shows the full-page waiting state,
  // false shows a waiting dialog. onComplete clears it after every result.
  public boolean loading; // 为 true 时在空页面上显示加载中

  @Override
  public void onCreate(@Nullable2 Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Uri uri = getIntent().getData();
    if (uri == null) {
      finish();
      return;
    }

    List<String> pathSegments = uri.getPathSegments();
    if (pathSegments != null && pathSegments.size() > 0) {
      orderId = pathSegments.get(0);
    }

    if (TextUtils.isEmpty(orderId)) {
      finish();
      return;
    }
    // Runs before any data loads, so the pay-back dialog can show while the first request is still
    // in flight.
    showPayBackDialog(uri);

    // The view model is scoped to this activity and survives configuration changes. That is why a
    // restored instance (savedInstanceState not null) skips the initial load and keeps the
    // existing item list.
    viewModel = ViewModelProviders.of(activity).get(OrderDetailViewModel.class);

    viewModel.getDetailState().observe(activity,
        new ResultObserver<Pair<OrderDetailInfo, List<CommonItem>>>() {
          @Override
          public void onError(ApiResponse2 response) {
            Toaster.show(response.message);
            if (emptyView.isShow()) {
              emptyView.showRetry();
            }
          }

          @Override
          public void onComplete() {
            loading = false;
            CommonDialogKt.dismissWaitingDialog(getSupportFragmentManager());
          }

          @Override
          public void onSuccess(Pair<OrderDetailInfo, List<CommonItem>> data) {
            OrderDetailInfo orderInfo = data.getFirst();
            handlePaymentStatus(orderInfo);
            viewModel.setOrderDetail(orderInfo);
            viewModel.getCommonItems().clear();
            viewModel.getCommonItems().addAll(data.getSecond());
            adapter.notifyDataSetChanged();
            viewModel.getRefreshEvent().setValue(null);
            bindButtons(orderInfo);
            bindSelfCodConfirmAction(orderInfo);
            // Each timer is cancelled and rebuilt from the freshly loaded remaining seconds, so
            // repeated loads never stack timers.
            onCapitecTimerStart(orderInfo.getCapitecPayInfo());
            onBizumTimerStart(orderInfo.getBizumPayInfo());
            onPixTimerStart(orderInfo.getPixPayInfo());
            emptyView.hide();
            exposureListener.checkExposure();
            // 补货弹窗
            checkStockPreparation(orderInfo);
            // The survey check gets only a weak reference to the activity, so it does not keep the
            // activity in memory on its own.
            BridgeRegistry.getInstance(OrderInfoReporter.class)
                .checkOrderSurvey(new WeakReference<>(OrderDetailActivity.this), viewModel, orderId, orderInfo);
            BridgeRegistry.getInstance(CustomerServiceProvider.class).bindContactUs(
                OrderDetailActivity.this,
                OrderDetailActivity.this.getPageName(),
                binding.serviceEntryView,
                (Function0<JSONObject>) () -> {
                  return viewModel.getOrderDetail().getCustomServiceEntry();
                },
                (Function0<String>) () -> {
                  return BridgeRegistry.getInstance(
                      CustomerServiceProvider.class).buildOrderMessage(
                      viewModel.getShipmentTitle(),
                      viewModel.getLogisticsStatusKey(),
                      orderId,
                      viewModel.getImgPaths()
                  ).toJSONString();
                }
            );
          }
        });

    viewModel.getMessageEvent().observe(activity, new ResultObserver<String>() {
      @Override
      public void onError(ApiResponse2 response) {
        Toaster.show(response.message);
      }

      @Override
      public void onComplete() {
        loadingDialog.dismiss();
      }

      @Override
      public void onSuccess(String message) {
        Toaster.show(R.string.suc);
        CartNavigator cartNavigator = BridgeRegistry.getInstance(CartNavigator.class);
        cartNavigator.refresh();
        // 跳转到首页第 3 个 Tab
        Bundle bundle = new Bundle();
        bundle.putInt("POSITION", 3);
        RouteRegistry.resolvePath("index").withExtras(bundle).navigate(activity);
      }
    });

    // 监听自提点选择状态变化
    viewModel.getPickupState().observe(activity, pickup -> {
      // 更新 adapter 中的自提点数据
      if (adapter != null) {
        adapter.updatePickup(pickup);
      }
    });

    // The layout is inflated only after the observers are registered; all views are looked up
    // here, before initView uses them.
    this.binding = DataBindingUtil.setContentView(this,
        R.layout.activity_order_detail);
    this.emptyView = findViewById(R.id.empty_view);
    this.recyclerView = findViewById(R.id.rv);
    this.footerView = findViewById(R.id.footer_view);
    findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        goBack();
      }
    });

    // Both actions trigger a reload, and onDestroy unregisters the receiver so it stops calling
    // into a destroyed activity.
    LocalBroadcaster.get().register(refreshReceiver,
            "GET_REFUND_SUCCESS", "REFRESH_ORDER_DETAIL");
    this.initView();
    // A restored instance already holds its data in the view model, so only a fresh start loads
    // with the full-page waiting state.
    if (savedInstanceState == null) {
      this.loading = true;
      loadOrderDetail();
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    LocalBroadcaster.get().unregister(refreshReceiver);
    cancelCapitecTimer();
    cancelBizumTimer();
    cancelPixTimer();
    if (loadingDialog != null) loadingDialog.dismiss();
  }

  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    Uri uri = intent.getData();
    if (uri == null) {
      finish();
      return;
    }

    orderId = uri.getLastPathSegment();
    Logger4.log("OrderDetailActivity onNewIntent");
    if (TextUtils.isEmpty(orderId)) return;
    this.loading = true;
    loadOrderDetail();
  }

  // Both actions reload with loading left unchanged. After the first result loading is false, so
  // these refreshes show the waiting dialog over the current content.
  public BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      switch (intent.getAction()) {
        case "REFRESH_ORDER_DETAIL":
        case "GET_REFUND_SUCCESS":
          loadOrderDetail();
          break;
      }
    }
  };

  // Captures previousState before the request goes out, so the next onSuccess can detect
  // transitions such as leaving PAID_PENDING. The result arrives through the detail-state
  // observer, whose onComplete clears loading and dismisses the waiting dialog.
  private void loadOrderDetail() {
    OrderDetailInfo orderDetailInfo = viewModel.getOrderDetail();
    previousState = orderDetailInfo == null ? null : orderDetailInfo.getState();
    viewModel.getDetailState().notifyListeners();
    if (emptyView != null && loading) {
      emptyView.showWaiting();
    } else {
      CommonDialogKt.showWaitingDialog(getSupportFragmentManager());
    }
    OrderRepository.loadOrderDetail(viewModel.getDetailState(), orderId);
  }

  private void initView() {
    // For each item reported as exposed, logs that item's action and data to EventCenter.
    this.exposureListener = ExposureUtil.INSTANCE.createRecyclerViewListener(recyclerView);
    this.exposureListener.setListener(new ItemsListener() {

      @Override
      public void onItemsReceived(@NotNull List<ExposureItem> exposureItemList) {
        for (int i = 0; i < exposureItemList.size(); i++) {

          final ExposureItem item = exposureItemList.get(i);
          EventCenter.get()
              .logEvent(OrderDetailActivity.this, item.data.getAction(), item.data.getData());
        }
      }
    });

    recyclerView.addOnScrollListener(this.exposureListener);

    // Fades the top bar in over the first 200 pixels of scroll. The alpha is offset/200, clamped
    // to 0..1: an offset of 50 gives 0.25, and 300 gives 1.0.
    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      public int threshold = 200;

      @Override
      public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
      }

      @Override
      public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        int currentScroll = recyclerView.computeVerticalScrollOffset();
        float alpha = Math.max(Math.min((float) currentScroll / threshold, 1.0f), 0.0f);
        binding.topBarBackground.setAlpha(alpha);
        binding.topBarTitle.setAlpha(alpha);
      }
    });

    // A retry restores the full-page waiting state before reloading.
    emptyView.setOnRetryListener(v -> {
      loading = true;
      loadOrderDetail();
    });

    // The grid has two spans, but every position spans both, so each item fills a whole row.
    this.layoutManager = new GridLayoutManager(this, 2);
    layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
      @Override
      public int getSpanSize(int position) {
        return 2;
      }
    });
    recyclerView.setHasFixedSize(true);
    recyclerView.setLayoutManager(layoutManager);
    // 12dp is converted to pixels once and reused. addDecoration keys each Decoration by the
    // integer given, and addDefaultDecoration covers all other keys.
    int itemSpace = DensityUtils2.dp2px(12f);
    recyclerView.addItemDecoration(new CommonItemDecorationPro.ItemDecorationBuilder()
        .addDecoration(6,
            new CommonItemDecorationPro.Decoration(itemSpace, 0, 0, 0))
        .addDecoration(10,
            new CommonItemDecorationPro.Decoration(DensityUtils2.dp2px(8f), 0, 0, 0))
        .addDefaultDecoration(
            new CommonItemDecorationPro.Decoration(itemSpace, 0, itemSpace, 0))
        .addDecoration(4,
            new CommonItemDecorationPro.Decoration(itemSpace, 0, itemSpace, 0))
        .addDecoration(13,
            new CommonItemDecorationPro.Decoration(itemSpace, 0, itemSpace, 0))
        .addDecoration(12,
            new CommonItemDecorationPro.Decoration(itemSpace, 0, 0, itemSpace))
        .addDecoration(2,
            new CommonItemDecorationPro.Decoration(itemSpace, 0, 0, 0))
        .addDecoration(20,
            new CommonItemDecorationPro.Decoration(itemSpace, 0, itemSpace, 0))
        .addDecoration(16,
            new CommonItemDecorationPro.Decoration(0, 0, 0, 0))
        .build());

    // The adapter receives the view model's list itself, which the onSuccess callback clears and
    // refills.
    this.adapter = new OrderDetailAdapter(activity, viewModel.getCommonItems(), recyclerView);
    recyclerView.setAdapter(adapter);

    // This dialog is shared by repurchaseItems and the message-event observer; the self-COD
    // confirm click creates its own dialog.
    this.loadingDialog = new LoadingDialog(activity);
    adapter.setActionListener(this);
    // The mark-as-read call and the navigation run independently, and only a successful mark
    // triggers a reload. One reverse number opens its refund detail with reverseType "5"; several
    // open the refund progress list; a null list opens nothing.
    adapter.setOnReverseClickListener((view, reverseList, reverseNoList) -> {
      viewModel.markReverseMovingRead(reverseList, new LifecycleBoundData<Object>(this) {
        @Override
        public void onError(@NotNull DataResult<Object> dataResult) {
          super.onError(dataResult);
          Logger4.log("error");
        }

        @Override
        public void onSuccess(Object object) {
          Logger4.log("onSuccess");
          loadOrderDetail();
        }

        @Override
        public void onFinish() {
          Logger4.log("onFinish");
        }
      });
      if (reverseNoList != null) {
        if (reverseNoList.size() == 1) {
          Bundle bundle = new Bundle();
          bundle.putString("reverseNo", reverseNoList.get(0));//退款单号
          bundle.putString("reverseType", "5");//逆向类型 退款

          RouteRegistry.resolvePath("refund_detail")
              .withExtras(bundle)
              .navigate(OrderDetailActivity.this);
        } else {
          BridgeRegistry.getInstance(RefundService.class)
              .openRefundProgressList(OrderDetailActivity.this, orderId);
        }
      }
    });
  }

  // When selfCodConfirm is true the method returns before touching the footer, leaving its
  // visibility as it was. Otherwise it logs one show event per button, with a JSON object holding
  // the button name, then binds the footer.
  public final void bindButtons(OrderDetailInfo orderInfo) {
    // selfCodConfirm 时在底部展示独立按钮，其他订单按钮无需展示
    if (orderInfo.getSelfCodConfirm() != null && orderInfo.getSelfCodConfirm()) {
      return;
    }

    if (orderInfo.getButtonControls() != null && !orderInfo.getButtonControls().isEmpty()) {
      footerView.setVisibility(View.VISIBLE);
    } else {
      footerView.setVisibility(View.GONE);
      return;
    }
    List<ButtonControl> buttonControls = orderInfo.getButtonControls();
    if (buttonControls != null && !buttonControls.isEmpty()) {
      for (int i = 0; i < buttonControls.size(); i++) {
        Map<String, String> activityMap = new HashMap<>();
        String button = buttonControls.get(i).getButton();
        activityMap.put("button", button);
        String logApiJson = GsonHolder.getGson().toJson(activityMap);
        EventCenter.get().logEvent(this, "order_operation_btn_show", logApiJson);
      }
    }
    footerView.bindOrders(FooterStateMapper.map(orderInfo), this, false);
  }

  // The layout is hidden first, so a reload that clears the flag also removes the bar. On click, a
  // dedicated loading dialog is shown and the button is disabled. CancelOrderCallback.onStart
  // later dismisses that dialog and enables the button again.
  public final void bindSelfCodConfirmAction(OrderDetailInfo info) {
    boolean selfCodConfirm = info.getSelfCodConfirm() != null && info.getSelfCodConfirm();
    // 确认领取
    binding.selfCodConfirmLayout.setVisibility(View.GONE);
    if (!selfCodConfirm) {
      return;
    }
    binding.selfCodConfirmLayout.setVisibility(View.VISIBLE);
    binding.btnSelfCodConfirm.setOnClickListener((View.OnClickListener) (v -> {
      final LoadingDialog loadingDialog = new LoadingDialog(OrderDetailActivity.this);
      loadingDialog.show();
      binding.btnSelfCodConfirm.setEnabled(false);
      startTask(OrderRepository.codConfirmTask(info.getSn())
          .setCallback(new CancelOrderCallback(OrderDetailActivity.this, loadingDialog)));
    }));
  }

  @Override
  public void onOptionSelected(int optionId) {
    viewModel.selectPickup(optionId);
  }

  @Override
  public void onRefresh() {
    loadOrderDetail();
  }

  @Override
  public void onModifyAddress(@NonNull OrderDetailInfo order) {
    ButtonControl button = order.getModifyAddressButton();
    if (button == null) return;
    EventCenter.get().logEvent(this, "event_modify_address_button_clicked", "");
    String uri = button.getUri();
    if (TextUtils.isEmpty(uri)) {
      HashMap<String, Object> params = new HashMap<>();
      params.put("orderId", order.getId());
      params.put("orderNo", order.getSn());
      if (order.getAddressDetail() != null && order.getAddressDetail().getType().intValue() == 1) {
        BridgeRegistry.getInstance(CartNavigator.class)
            .openAddressEditor(OrderDetailActivity.this, order.getAddressDetail(), 0, "order_detail", params);
      } else {
        BridgeRegistry.getInstance(AddressErrorDialogHelper.class)
            .showAddressEditor(OrderDetailActivity.this, false, order.getAddressDetail(),
                null, null, "order_detail", params);
      }
    } else {
      RouteRegistry.resolvePath(uri).navigate(this);
    }
    needsRefresh = true;
  }

  @Override
  public void onShowStockPreparation(@NotNull OrderDetailInfo orderDetail) {
    showStockPreparationDialog(orderDetail);
  }

  @Override
  public void onCancelOrder(@NotNull String orderNo, long orderId, boolean codCancel) {
    activity.addTraceEvent("event_orderdetail_cancel_clicked", String.valueOf(orderId));
    if (codCancel) {
      confirmCancelOrder(orderNo);
    } else {
      OrderCancelHelper.cancelOrderAsync(orderNo, "CUSTOMER_OTHER",
          new ProgressTask<CancelOrderResult>(this, true) {

            @Override
            public void onError(@NotNull DataResult<CancelOrderResult> result) {
              Toaster.show(result.getMsg());
            }

            @Override
            public void onSuccess(CancelOrderResult cancelOrderResult) {
              if (cancelOrderResult.getCancelResult()) {
                // This activity's receiver listens only for REFRESH_ORDER_DETAIL and
                // GET_REFUND_SUCCESS, not for ORDER_CANCEL_SUCCESS.
                LocalBroadcaster.get().send(new Intent("ORDER_CANCEL_SUCCESS"));
                Toaster.show(R.string.suc);
              } else {
                if (!TextUtils.isEmpty(cancelOrderResult.getExceptionMessage())) {
                  SimpleDialogFragment.newInstance(new DialogParam()
                      .content(cancelOrderResult.getExceptionMessage())
                      .title(cancelOrderResult.getExceptionTitle())
                      .positiveButton(
                          cancelOrderResult.getExceptionButton() == null ? ""
                              : cancelOrderResult.getExceptionButton(),
                          null)
                      .build()).show(getSupportFragmentManager(), null);
                }
              }
            }
          });
    }
  }

  /**
   * 满足条件时弹出一次补货弹窗
   * @param orderInfo 订单信息，包含补货相关数据
   */
  public final void checkStockPreparation(OrderDetailInfo orderInfo) {
    // All of these must hold: no dialog shown yet, stock data present, the urgency action enabled,
    // and at least one pending item. The flag is set before showing so later loads skip the check.
    if (urgencyShown) return;

    StockPreparation stockPreparation = orderInfo.getStockPreparation();
    if (stockPreparation == null || !stockPreparation.getShowUrgencyAction() ||
        stockPreparation.getPendingItems() == null || stockPreparation.getPendingItems().isEmpty()) {
      return;
    }

    urgencyShown = true;
    showStockPreparationDialog(orderInfo);
  }

  // Without stock data nothing is shown. The dialog's callback reloads the order and returns Unit
  // for the Kotlin function type.
  public final void showStockPreparationDialog(OrderDetailInfo info) {
    StockPreparation stockPreparation = info.getStockPreparation();
    if (stockPreparation == null) return;
    StockPreparationDialog.Companion.show(getSupportFragmentManager(),
        info.getId(), orderId,
        stockPreparation, () -> {
          loadOrderDetail();
          return Unit.INSTANCE;
        });
  }

  // Set by onModifyAddress and consumed once in onResume, so returning from the address editor
  // causes exactly one reload.
  public boolean needsRefresh = false;

  @Override
  public void onResume() {
    super.onResume();
    if (needsRefresh) {
      needsRefresh = false;
      loadOrderDetail();
    }
  }

  @Override
  public void onApplyRefundExposed() {
    addTraceEvent("event_apply_refund_showed", "");
  }

  public void goBack() {
    onBackPressed();
  }

  @Override
  public void onRepurchase(long orderId, @NotNull List<AddCartReq> cartList) {
    repurchaseItems(cartList);
    String orderIdStr = String.valueOf(orderId);
    activity.addTraceEvent("event_order_repurchase_clicked", orderIdStr);
  }

  @Override
  public void onApplyRefund(@NotNull String orderNo) {
    BridgeRegistry.getInstance(RefundService.class).openRefundList(this, orderNo, 2, "order_detail");
  }

  @Override
  public void onRefundClicked(@NotNull String reverseList) {
    addTraceEvent("event_refund_entry_clicked", "");
    viewModel.markReverseMovingRead(reverseList, new LifecycleBoundData<Object>(this) {
      @Override
      public void onError(@NotNull DataResult<Object> result) {
        super.onError(result);
        Logger4.log("error");
      }

      @Override
      public void onSuccess(Object result) {
        Logger4.log("onSuccess");
        loadOrderDetail();
      }

      @Override
      public void onFinish() {
        Logger4.log("onFinish");
      }
    });
    BridgeRegistry.getInstance(RefundService.class).openRefundProgressList(this, orderId);
  }

  /**
   * 重新购买物品
   *
   * @param reqList 购物车请求数据列表
   */
  public final void repurchaseItems(List<AddCartReq> reqList) {
    loadingDialog.show();
    OrderRepository.addCartBatchLiveData(
        viewModel.getMessageEvent(), reqList, this.mCustomerTrace
    );
  }

  @Override
  public void onContactService(@NotNull String sn) {
    BridgeRegistry.getInstance(RefundService.class).openRefundList(
        this,sn, 1, "order_detail"
    );
  }

  // The argument is passed to showCancelDialog as given, and its callback reloads the order.
  public final void confirmCancelOrder(String reason) {
    OrderCancelHelper.showCancelDialog(this, reason, () -> loadOrderDetail());
  }

  // Callback for the self-COD confirm task, holding a strong reference to the activity and the
  // dialog shown on click. Both onResult and onSuccess toast and reload; onSuccess also broadcasts
  // REFRESH_ORDER_LIST.
  public static class CancelOrderCallback extends HandlerTask.Callback<String> {

    public final OrderDetailActivity activity;
    public final LoadingDialog loadingDialog;

    public CancelOrderCallback(OrderDetailActivity activity, LoadingDialog loadingDialog) {
      this.activity = activity;
      this.loadingDialog = loadingDialog;
    }

    @Override
    public void onStart() {
      super.onStart();
      loadingDialog.dismiss();
      // 启用订单按钮
      activity.binding.btnSelfCodConfirm.setEnabled(true);
    }

    @Override
    public void onResult(ApiResponse2 response) {
      Toaster.show(response.message);
      activity.loadOrderDetail();
    }

    @Override
    public void onSuccess(String message) {
      Toaster.show(message);
      activity.loadOrderDetail();
      LocalBroadcaster.get().send(new Intent("REFRESH_ORDER_LIST"));
    }
  }

  // Setting the field to null after cancel makes repeated calls, such as from onDestroy, no-ops.
  public final void cancelBizumTimer() {
    if (bizumTimer != null) {
      bizumTimer.cancel();
      bizumTimer = null;
    }
  }

  public final void cancelCapitecTimer() {
    if (capitecTimer != null) {
      capitecTimer.cancel();
      capitecTimer = null;
    }
  }

  public final void cancelPixTimer() {
    if (pixTimer != null) {
      pixTimer.cancel();
      pixTimer = null;
    }
  }

  // A null info or a remaining time of zero or less leaves no timer, after the old one has been
  // cancelled. For 90 seconds the timer runs 90,000 ms with a tick every 1,000 ms. Each tick
  // re-renders the list and footer from the stored order, and the finish reloads the order.
  public final void onCapitecTimerStart(CapitecPayInfo capitecPayInfo) {
    // 停止已存在的定时器
    cancelCapitecTimer();
    // 创建新的定时器
    if (capitecPayInfo != null) {
      long remainingSeconds = capitecPayInfo.getRemainingSeconds();
      if (remainingSeconds <= 0L) {
        return;
      }
      capitecTimer = new CountDownTimer(remainingSeconds * 1000L, 1000L) { // 倒计时，每秒更新
        @Override
        public void onTick(long millisUntilFinished) {
          // 更新倒计时显示
          if (adapter != null) {
            adapter.notifyDataSetChanged();
          }
          if (footerView != null && viewModel.getOrderDetail() != null) {
            footerView.bindOrders(FooterStateMapper.map(viewModel.getOrderDetail()), OrderDetailActivity.this, false);
          }
        }

        @Override
        public void onFinish() {
          // 倒计时结束，刷新订单详情
          loadOrderDetail();
        }
      };
      capitecTimer.start();
    }
  }

  // Same pattern as the Capitec timer, driven by the Bizum remaining seconds.
  public final void onBizumTimerStart(BizumPayInfo bizumPayInfo) {
    // 停止已存在的定时器
    cancelBizumTimer();
    // 创建新的定时器
    if (bizumPayInfo != null) {
      long remainingSeconds = bizumPayInfo.getRemainingSeconds();
      if (remainingSeconds <= 0L) {
        return;
      }
      bizumTimer = new CountDownTimer(remainingSeconds * 1000L, 1000L) { // 倒计时，每秒更新
        @Override
        public void onTick(long millisUntilFinished) {
          // 更新倒计时显示
          if (adapter != null) {
            adapter.notifyDataSetChanged();
          }
          if (footerView != null && viewModel.getOrderDetail() != null) {
            footerView.bindOrders(FooterStateMapper.map(viewModel.getOrderDetail()), OrderDetailActivity.this, false);
          }
        }

        @Override
        public void onFinish() {
          // 倒计时结束，刷新订单详情
          loadOrderDetail();
        }
      };
      bizumTimer.start();
    }
  }

  // Same pattern as the Capitec timer, driven by the Pix remaining seconds.
  public final void onPixTimerStart(PixPayInfo pixPayInfo) {
    // 停止已存在的定时器
    cancelPixTimer();
    // 创建新的定时器
    if (pixPayInfo != null) {
      long remainingSeconds = pixPayInfo.getRemainingSeconds();
      if (remainingSeconds <= 0L) {
        return;
      }
      pixTimer = new CountDownTimer(remainingSeconds * 1000L, 1000L) { // 倒计时，每秒更新
        @Override
        public void onTick(long millisUntilFinished) {
          // 更新倒计时显示
          if (adapter != null) {
            adapter.notifyDataSetChanged();
          }
          if (footerView != null && viewModel.getOrderDetail() != null) {
            footerView.bindOrders(FooterStateMapper.map(viewModel.getOrderDetail()), OrderDetailActivity.this, false);
          }
        }

        @Override
        public void onFinish() {
          // 倒计时结束，刷新订单详情
          loadOrderDetail();
        }
      };
      pixTimer.start();
    }
  }

  // Acts only when from equals payBack and a savedAmount is present. For example,
  // ?from=payBack&savedAmount=5 shows the dialog with "5".
  public final void showPayBackDialog(Uri uri) {
    if (uri == null) return;
    String from = uri.getQueryParameter("from");
    if (from != null && from.equals("payBack")) {
      String savedAmount = uri.getQueryParameter("savedAmount");
      if (savedAmount != null) {
        PayBackDialog.newInstance(savedAmount).showSafely(this.getSupportFragmentManager(), "");
      }
    }
  }

  // Reacts only when the last loaded state was PAID_PENDING. A move to CANCEL_STATUS closes all
  // three pay dialogs and shows the failure toast. Staying PAID_PENDING shows the pending view for
  // the first pay info present, in the order Capitec, Bizum, Pix, or a toast if none is present.
  // Any other non-empty state closes the dialogs and shows the success toast.
  public final void handlePaymentStatus(OrderDetailInfo orderDetailInfo) {
    if ("PAID_PENDING".equals(previousState)) {
      String state = orderDetailInfo.getState();
      if ("CANCEL_STATUS".equals(state)) {
        BridgeRegistry.getInstance(CartNavigator.class)
            .dismissCapitecPayDialog(getSupportFragmentManager());
        BridgeRegistry.getInstance(CartNavigator.class)
            .dismissBizumPayDialog(getSupportFragmentManager());
        BridgeRegistry.getInstance(CartNavigator.class).dismissPixPayDialog(getSupportFragmentManager());
        Toaster.show(R.string.payment_failed_please_try_again);
      } else if ("PAID_PENDING".equals(state)) {
        if (orderDetailInfo.getCapitecPayInfo() != null) {
          BridgeRegistry.getInstance(CartNavigator.class)
              .showCapitecPayPending(getSupportFragmentManager());
        } else if (orderDetailInfo.getBizumPayInfo() != null) {
          BridgeRegistry.getInstance(CartNavigator.class)
              .showBizumPayPending(getSupportFragmentManager());
        } else if (orderDetailInfo.getPixPayInfo() != null) {
          BridgeRegistry.getInstance(CartNavigator.class)
              .showPixPayPending(getSupportFragmentManager());
        } else {
          Toaster.show(R.string.payment_pending);
        }
      } else if (!TextUtils.isEmpty(state)) {
        BridgeRegistry.getInstance(CartNavigator.class)
            .dismissCapitecPayDialog(getSupportFragmentManager());
        BridgeRegistry.getInstance(CartNavigator.class)
            .dismissBizumPayDialog(getSupportFragmentManager());
        BridgeRegistry.getInstance(CartNavigator.class).dismissPixPayDialog(getSupportFragmentManager());
        Toaster.show(R.string.payment_successful);
      }
    }
  }

  @Override
  public boolean shouldApplyNavigationBarInsets() {
    return true;
  }

  @NotNull
  @Override
  public String getPageName() {
    return "orderDetail";
  }
    @Override
    public String getPageStaticUrl() {
        return BridgeRegistry.getInstance(AnalyticsService2.class).getScheme()+"://order/";
    }

    @Override
  public String getApar() {
    return this.orderId;
  }
}
