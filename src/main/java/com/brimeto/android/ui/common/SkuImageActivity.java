/*
 * Shows sku images in a horizontal, snapping pager that wraps around, starting at the image whose
 * url equals the POSITION extra. Positions are placed around Integer.MAX_VALUE / 2 and reduced
 * modulo the list size for the counter text and for the result. Every scroll sets RESULT_OK with
 * the zero-based real index. A missing or empty list finishes the activity before any layout is
 * set.
 */
package com.brimeto.android.ui.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.brimeto.android.model.SkuImageInfo;
import com.fd.mod.itemdetail.ItemDetailResources;

import java.util.ArrayList;

import unnamed.AnalyticsService2;
import unnamed.BridgeRegistry;
import unnamed.SkuImageAdapter;
import unnamed.Nullable2;

public class SkuImageActivity extends BaseActivity {

    public TextView positionView;
    public RecyclerView recyclerView;
    public int currentIndex;
    public LinearLayoutManager layoutManager;
    public SkuImageAdapter adapter;

    @Override
    public void onCreate(@Nullable2 Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ArrayList<SkuImageInfo> list = ( ArrayList<SkuImageInfo>) getIntent().getSerializableExtra("LIST");
        String position = getIntent().getStringExtra("POSITION");
        if (list == null || list.size() == 0) {
            finish();
            return;
        }
        // Start in the middle of a virtually endless list, aligned to the selected image
        int half = Integer.MAX_VALUE / 2;
        int offset = half % list.size();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).url.equals(position)) {
                // If no url matches, currentIndex stays 0, which still reduces to the first image
                // and shows 1/n.
                currentIndex = half - offset + i;
                break;
            }
        }

        setContentView(ItemDetailResources.layout.activity_sku_image);
        positionView = ( TextView)findViewById(ItemDetailResources.id.tv_position);
        recyclerView = ( RecyclerView)findViewById(ItemDetailResources.id.rv);
        findViewById(ItemDetailResources.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onCloseClicked();
            }
        });
        layoutManager = new LinearLayoutManager(activity , LinearLayoutManager.HORIZONTAL , false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        // Each fling settles on a single image, so the first visible position is the current one.
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        // Tapping an image closes the gallery.
        adapter = new SkuImageAdapter(activity , list , view -> finish());
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled( RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                currentIndex = layoutManager.findFirstVisibleItemPosition();
                // The counter is 1-based while the returned POSITION is 0-based.
                positionView.setText(currentIndex % list.size() + 1 + "/" + list.size());
                Intent intent = new Intent();
                intent.putExtra("POSITION" , currentIndex % list.size());
                setResult(Activity.RESULT_OK , intent);
            }
        });

        // Jumps straight to the computed middle position, and the counter is set here because no
        // scroll has happened yet.
        recyclerView.scrollToPosition(currentIndex);
        positionView.setText(currentIndex % list.size() + 1 + "/" + list.size());
    }

    @Override
    public void setStatusBar() {
        setDarkStatusBar();
    }

    @Override
    public String getPageStaticUrl() {
        return BridgeRegistry.getInstance(AnalyticsService2.class).getScheme() + "://sku_gallery/";
    }

    public void onCloseClicked() {
        onBackPressed();
    }
}
