/*
 * Acts as a trampoline for the "home_cart" route: it opens the "index" route with POSITION 3 and
 * then closes itself. It finishes at once when the launching intent carries no data URI.
 */
package com.fd.mod.trade;

import android.content.Intent;
import android.os.Bundle;

import com.brimeto.android.ui.common.BaseActivity;

import unnamed.CartRouteInterceptor;
import unnamed.Interceptor;
import unnamed.Nullable2;
import unnamed.Route;
import unnamed.RouteRegistry;

@Route(value = "home_cart")
@Interceptor(CartRouteInterceptor.class)
public class HomeCartActivity extends BaseActivity {
    @Override
    public void onCreate(@Nullable2 Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent inIt = getIntent();
        if (inIt.getData() == null) {
            // Calling finish in onCreate makes Android skip onStart and onResume, so the redirect
            // below only happens when a data URI is present.
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Bundle bundle = new Bundle();
        bundle.putInt("POSITION", 3);
        RouteRegistry.resolvePath("index")
                .withExtras(bundle)
                .navigate(this);
        // Finishing right after navigating keeps this activity out of the back stack.
        finish();
    }

    @Override
    public String getPageStaticUrl() {
        return "";
    }
}
