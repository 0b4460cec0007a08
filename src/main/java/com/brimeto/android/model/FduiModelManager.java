/*
 * A ViewModel that hands out one FduiModel2 per page id. Each model is cached only through a weak
 * reference, so it survives only while something else holds it; getModel creates and caches a
 * fresh one when none is cached or the old one was collected.
 */
package com.brimeto.android.model;

import androidx.lifecycle.ViewModel;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * 管理立即页面的model的统一管理器
 *  在activity => ViewModel中提供模型的唯一索引
 */
public class FduiModelManager extends ViewModel {


    // 管理pageId => model的映射关系 logic
    private Map<String, WeakReference<FduiModel2>> cacheModel = new HashMap<>();

    public FduiModel2 getModel(String pageId) {

        WeakReference<FduiModel2> modelRef = cacheModel.get(pageId);

        if (modelRef != null) {
            FduiModel2 model = modelRef.get();

            if (model != null) {
                return model;
            }

        }

        FduiModel2 model = new FduiModel2();
        model.pageId = pageId;

        // Replaces any entry whose model was collected; entries are never removed, only
        // overwritten.
        cacheModel.put(pageId, new WeakReference<>(model));

        return model;
    }

}
