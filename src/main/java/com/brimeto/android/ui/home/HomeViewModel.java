package com.brimeto.android.ui.home;

import androidx.lifecycle.ViewModel;

import com.brimeto.android.model.ItemDetailInfo;

/**
 * The older item page's state shared by its activity and dialogs: the item that they show.
 */
public class HomeViewModel extends ViewModel {
    public ItemDetailInfo itemDetailInfo;
}
