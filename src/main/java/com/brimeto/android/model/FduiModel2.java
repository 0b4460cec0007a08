/*
 * Mutable state for one page: a paged request of FDContext created up front so it is never null,
 * the root render node, the page id and a loading flag.
 */
package com.brimeto.android.model;

import com.brimeto.android.component.PagedRequest;
import com.brimeto.android.fdui.bean.FDContext;
import com.brimeto.android.render.node.Node;

/**
 * FDUI模型分离，将state/logic split 开来
 */
public class FduiModel2 {

    public PagedRequest<FDContext> fduiContext = new PagedRequest<>();
    public Node rootNode;

    public String pageId;

    // 是否正在loading
    public boolean isLoading;


}
