/*
 * Hosts the cart screen for the "cart" and "full_cart" routes, with a back button and one
 * CartFragment placed in the container. The fragment is added only when the FragmentManager has no
 * fragment with the "CartFragment" tag. On recreation the manager restores the fragment itself, so
 * no duplicate is stacked.
 */
package com.fd.mod.trade;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.fd.mod.trade.newcart.ui.CartFragment;
import com.brimeto.android.ui.common.BaseActivity;

import org.jetbrains.annotations.NotNull;

import unnamed.AnalyticsService2;
import unnamed.BridgeRegistry;
import unnamed.CartRouteInterceptor;
import unnamed.Interceptor;
import unnamed.Nullable2;
import unnamed.Route;

@Route({"cart", "full_cart"})
@Interceptor(CartRouteInterceptor.class)
public class CartActivity extends BaseActivity {

    public void goBack() {
        // Uses the regular back-press path, so a back tap behaves like the system back key.
        onBackPressed();
    }

    @NotNull
    @Override
    public String getPageName() {
        return "cart";
    }

    @Override
    public String getPageStaticUrl() {
        // The page URL joins the scheme from the analytics service with "://cartV2/".
        return BridgeRegistry.getInstance(AnalyticsService2.class)
                .getScheme() + "://cartV2/";
    }

    @Override
    public void onCreate(@Nullable2 Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(TradeResIds.LayoutRes.activity_cart);
        findViewById(TradeResIds.IdRes.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
            }
        });

        FragmentManager fm = getSupportFragmentManager();
        if (fm.findFragmentByTag("CartFragment") == null) {
            // The fragment is created with newInstance(true). The same tag is used for lookup and
            // add, and the two must stay equal or the duplicate check fails.
            CartFragment fragment = CartFragment.Companion.newInstance(true);

            fm.beginTransaction()
                    .add(TradeResIds.IdRes.fl_container, fragment, "CartFragment")
                    .commit();
        }
    }
}
