/*
 * Shows a review screen for one order item and submits the review. The SKU arrives as a parcelable
 * extra written by start, and comment tags are fetched through CommentApi. The user adds text,
 * photos from the camera or album, and tag choices. The text is kept in mCommentText by a
 * TextWatcher, and KeyboardObserver callbacks move it between the EditText while the keyboard is
 * open and the tvHint preview while it is closed. The photo grid holds AlbumFile entries followed
 * by a placeholder model of holder type 100. Submitting passes a 200 ms click debounce and the
 * mSubmitting flag, builds a SaveCommentInfo, and on success opens CommentSuccessActivity, posts
 * an event and finishes.
 */
package com.brimeto.android.ui.comment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brimeto.android.R;
import com.brimeto.android.adapter.CommentTagAdapter;
import com.brimeto.android.adapter.UploadImageAdapter;
import com.brimeto.android.api.CommentApi;
import com.brimeto.android.camera.AlbumCallbacks;
import com.brimeto.android.camera.AlbumFile;
import com.brimeto.android.camera.AlbumGallery;
import com.brimeto.android.component.ApiCallbacks;
import com.brimeto.android.component.ApiError;
import com.brimeto.android.component.EventBus;
import com.brimeto.android.component.Logger;
import com.brimeto.android.dialog.AlbumSelectDialog;
import com.brimeto.android.dialog.GifWaittingDialog;
import com.brimeto.android.model.BaseModel;
import com.brimeto.android.model.CommentTagGroupData;
import com.brimeto.android.model.SaveCommentInfo;
import com.brimeto.android.model.SkuDetailParam;
import com.brimeto.android.ui.common.BaseActivity;
import com.brimeto.android.util.DensityUtil;
import com.brimeto.android.util.GradientUtil;
import com.brimeto.android.util.ImageLoader;
import com.brimeto.android.util.KeyboardObserver;
import com.brimeto.android.view.EmptyView;
import com.brimeto.android.view.Toaster;
import com.brimeto.android.view.decorations.CommonItemDecorationPro;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单写评论
 */
public class WriteCommentActivity extends BaseActivity {
    /**
     * Extra keys shared by start and the readers in onCreate and submitComment; the order id uses
     * the literal "ORDER_ID" instead of a constant.
     */
    private static final String KEY_SKU = "key_sku";
    private static final String CART_ID_KEY = "CART_ID";
    /**
     * Read once in onCreate and dereferenced by initView, loadCommentTags and submitComment, so
     * the activity needs the KEY_SKU extra to be present.
     */
    private SkuDetailParam skuParam;
    /**
     * Filled by WriteCommentActivity_ViewBinding from the layout ids and set back to null by its
     * unbind.
     */
    @BindView(R.id.iv_gooods) ImageView ivGoods;
    @BindView(R.id.tv_sku_name) TextView tvSkuName;
    @BindView(R.id.tv_sku_info) TextView tvSkuInfo;
    @BindView(R.id.tv_hint) TextView tvHint;
    @BindView(R.id.rv_album) RecyclerView rvAlbum;
    @BindView(R.id.et_comment_input) EditText mCommentInput;
    @BindView(R.id.scroll) NestedScrollView mScrollView;
    @BindView(R.id.tv_choose_head) TextView tvChooseHead;
    @BindView(R.id.btn_submit) TextView mSubmitText;
    @BindView(R.id.empty_view) EmptyView mEmptyView;
    @BindView(R.id.rv_comment_tag) RecyclerView mCommentTag;

    private UploadImageAdapter photoAdapter;
    private CommentTagAdapter tagAdapter;
    private KeyboardObserver mKeyboardObserver;
    /**
     * Latest text of the input, kept while the input is hidden; it feeds the hint preview, the
     * refill on keyboard open and the submitted content, and stays null until the first text
     * change.
     */
    private CharSequence mCommentText;
    /**
     * Time of the last accepted submit click, used only for the 200 ms debounce in onSubmit.
     */
    private long mLastSubmitTime;
    /**
     * True from the moment a request starts until its onFinish callback; while set, further
     * submits only show the waiting dialog again.
     */
    private boolean mSubmitting;
    private GifWaittingDialog mWaittingDialog;
    /**
     * One cap for three things: the adapter's max count, the album chooser limit, and whether the
     * add-photo placeholder stays at the end of the grid.
     */
    private static final int MAX_PHOTOS = 9;

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_write_comment);
        skuParam = (SkuDetailParam) getIntent().getParcelableExtra(KEY_SKU);
        // 监听键盘弹出事件
        mKeyboardObserver = new KeyboardObserver(getWindow().getDecorView());
        // Order matters: initView creates photoAdapter and tagAdapter, bindListeners attaches
        // listeners to them, and loadCommentTags delivers its results into tagAdapter.
        initView();
        bindListeners();
        loadCommentTags();
    }

    @OnClick(R.id.iv_back) void back() {
        onBackPressed();
    }

    /**
     * Replaces the read-only preview with the editable input and gives it focus.
     */
    @OnClick(R.id.tv_hint) void hintClick() {
        tvHint.setVisibility(View.INVISIBLE);
        mCommentInput.setVisibility(View.VISIBLE);
        mCommentInput.requestFocus();
        // Posted to the scroll view so the call runs on a later pass, after the input has become
        // visible.
        mScrollView.post(new Runnable() {
            @Override public void run() {
                c.a.a.g.c_2.b(mCommentInput);
            }
        });
    }

    private void initView() {
        mWaittingDialog = new GifWaittingDialog();
        mEmptyView.showWaiting();
        // Builds the header so only the bracketed part is red; e.g. a label "Review" gives
        // "*Review " of length 8, so the span covers index 8 to the end, the "(choose one)" text.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("*").append(getResources().getString(R.string.review_on_product)).append(" ");
        int size = builder.length();
        builder.append("(").append(getResources().getString(R.string.choose_one)).append(")");
        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.bg_red)), size, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvChooseHead.setText(builder);
        tvSkuName.setText(skuParam.skuTitle);
        tvSkuInfo.setText(skuParam.skuDetail);
        ImageLoader.load(this, skuParam.skuPic, ivGoods);
        photoAdapter = new UploadImageAdapter(this);
        photoAdapter.setMaxCount(MAX_PHOTOS);
        // The grid starts with only the placeholder model of holder type 100; the photo callbacks
        // below remove and re-append this kind of item so it always comes after the photos.
        ArrayList list = new ArrayList();
        list.add(new BaseModel() {
            @Override public int getHolderType() {
                return 100;
            }
        });
        photoAdapter.setItems(list);
        // Four photo tiles per row.
        rvAlbum.setLayoutManager(new GridLayoutManager(this, 4, RecyclerView.VERTICAL, false));
        rvAlbum.setAdapter(photoAdapter);

        rvAlbum.addItemDecoration(new CommonItemDecorationPro.ItemDecorationBuilder()
                .addDefaultDecoration(new CommonItemDecorationPro.Decoration(0, DensityUtil.dp(8), 0, DensityUtil.dp(8)))
                .build());
        // Starts empty; loadCommentTags fills it through setTags.
        tagAdapter = new CommentTagAdapter(this, new ArrayList());
        mCommentTag.setLayoutManager(new LinearLayoutManager(this));
        mCommentTag.setAdapter(tagAdapter);

        // Both lists leave nested scrolling off, so they do not scroll separately from the outer
        // NestedScrollView.
        ViewCompat.setNestedScrollingEnabled(mCommentTag, false);
        ViewCompat.setNestedScrollingEnabled(rvAlbum, false);

        // Puts 12 dp above every tag row, including the first.
        mCommentTag.addItemDecoration(new RecyclerView.ItemDecoration(){
            @Override public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.set(0,DensityUtil.dp(12),0,0);
            }
        });

    }

    /**
     * Ignores a click within 200 ms of the last accepted one; the time updates only on accepted
     * clicks, so clicks at 1000, 1150 and 1250 ms pass, drop, then pass.
     */
    @OnClick(R.id.btn_submit) void onSubmit() {
        if (System.currentTimeMillis() - mLastSubmitTime < 200) return;
        mLastSubmitTime = System.currentTimeMillis();
        submitComment();
    }

    /**
     * On success, hides the loading view and hands the groups to the adapter; on error, toasts the
     * message and shows the retry state, whose listener calls this method again.
     */
    private void loadCommentTags() {
        startTask(CommentApi.fetchCommentTags(skuParam.skuId, skuParam.itemId)
                .setCallback(new ApiCallbacks.ApiCallback<List<CommentTagGroupData>>() {
            @Override public void onSuccess(List<CommentTagGroupData> datas) {
                mEmptyView.hide();
                tagAdapter.setTags(datas);
            }

            @Override public void onError(ApiError apiError) {
                Toaster.show(apiError.message);
                mEmptyView.showRetry();
            }
        }));
    }

    @SuppressLint("ClickableViewAccessibility") private void bindListeners() {
        mEmptyView.setOnRetryListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                loadCommentTags();
            }
        });
        mKeyboardObserver.setListener(new KeyboardObserver.KeyboardListener() {
            // Copies the saved text back into the input with the cursor at its end; setText fires
            // the TextWatcher, so mCommentText is then reassigned to the input's own text.
            @Override public void onOpened(final int height) {
                Log.d("robin", "onSoftKeyboardOpened:" + height);
                if(TextUtils.isEmpty(mCommentText)){
                    mCommentInput.setText("");
                } else {
                    mCommentInput.setText(mCommentText);
                    mCommentInput.setSelection(mCommentText.length());
                }
                // 焦点落在了评论区域输入框上
                mCommentInput.postDelayed(new Runnable() {
                    @Override public void run() {
                        Log.d("sam", height + "");
                        // 滚动使输入框区域可见
                        mScrollView.scrollBy(0, tvHint.getTop() - mScrollView.getTop() - mScrollView.getScrollY() - tvHint.getHeight());
                        Log.d("sam", "dy:"+(tvHint.getTop() - mScrollView.getTop() - mScrollView.getScrollY()));
                    }
                }, 0);
            }

            // When the keyboard closes, the input is hidden and the hint shows either the default
            // prompt in light gray or the typed text in the ramadan color.
            @Override public void onClosed() {
                Log.d("robin", "onSoftKeyboardClosed");
                mCommentInput.setVisibility(View.GONE);
                tvHint.setVisibility(View.VISIBLE);
                if(TextUtils.isEmpty(mCommentText)){
                    tvHint.setText(getResources().getString(R.string.comment_hint));
                    tvHint.setTextColor(getResources().getColor(R.color.f_gray_light));
                } else {
                    tvHint.setText(mCommentText);
                    tvHint.setTextColor(getResources().getColor(R.color.ramadan));
                }
            }
        });
        // While the input's content can scroll, the parent may not intercept the gesture, so drags
        // scroll the text; this is lifted on ACTION_UP. Returning false keeps the EditText's own
        // touch handling.
        mCommentInput.setOnTouchListener(new View.OnTouchListener() {
            @Override public boolean onTouch(View v, MotionEvent event) {
                if (GradientUtil.canScroll(mCommentInput)) {
                    v.getParent().requestDisallowInterceptTouchEvent(true); //通知父控件勿干扰。
                    if(event.getAction() == MotionEvent.ACTION_UP){
                        // 滑动完成之后，开放父控件的拦截权限
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                return false;
            }
        });
        mCommentInput.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                mCommentText = s;
            }
            @Override public void afterTextChanged(Editable s) {}
        });
        // The placeholder tile calls onSelect, which opens a dialog offering the camera or the
        // album.
        photoAdapter.setSelectPicListener(new UploadImageAdapter.OnSelectPicListener() {
            @Override public void onSelect() {
                AlbumSelectDialog dialog = new AlbumSelectDialog();
                dialog.setListener(new AlbumSelectDialog.AlbumSelectListener() {
                    @Override public void onTakePhoto(View view) {
                        // Refuses the camera, with a tip naming the limit, once the adapter's item
                        // count exceeds MAX_PHOTOS.
                        if (photoAdapter.getItemCount() > MAX_PHOTOS) {
                            Toaster.show(getResources().getString(R.string.upload_image_tip, MAX_PHOTOS));
                            return;
                        }
                        // 按下拍照按钮时，照片资源也就是有了，只需要把图片加入到相册列表中就可以了
                        AlbumGallery.with((Context)mActivity).camera().setCallback(new AlbumCallbacks.ResultCallback<AlbumFile>() {
                            @Override public void onResult(@NonNull AlbumFile result) {
                                // 保留当前的去选择图片的位置
                                BaseModel model = photoAdapter.removeSelectItem();
                                // 在相册列表的末尾加入新的图片
                                photoAdapter.getData().add(result);
                                // 如果【相册列表】的大小小于9，就在【相册列表】的最后添加【去选择图片】的Item
                                if (photoAdapter.getAlbumFiles().size() < MAX_PHOTOS) {
                                    photoAdapter.getData().add(model);
                                }
                                // 刷新相册列表
                                photoAdapter.notifyDataSetChanged();
                            }
                        }).start();
                    }

                    @Override public void onAlbumSelected(View view) {
                        // The chooser is given the current files as preselected, so its result is
                        // the full new selection; it replaces the grid data, and a fresh
                        // placeholder is added when there is room.
                        AlbumGallery.with(mActivity)
                                .chooser()
                                .setSelected(photoAdapter.getAlbumFiles())
                                .setLimit(MAX_PHOTOS)
                                .setColumns(3)
                                .setCallback(new AlbumCallbacks.ResultCallback<ArrayList<AlbumFile>>() {
                                    @Override public void onResult(@NonNull ArrayList<AlbumFile> result) {
                                        photoAdapter.getData().clear();
                                        // 添加选择过来的图片
                                        photoAdapter.getData().addAll(result);
                                        // 如果【相册列表】的大小小于9，就在【相册列表】的最后添加【去选择图片】的Item
                                        if (photoAdapter.getAlbumFiles().size() < MAX_PHOTOS) {
                                            photoAdapter.getData().add(new BaseModel() {
                                                @Override
                                                public int getHolderType() {
                                                    return 100;
                                                }
                                            });
                                        }
                                        photoAdapter.notifyDataSetChanged();
                                    }
                                }).start();
                    }
                });
                dialog.show(getSupportFragmentManager());
            }
        });
        // Submit is enabled only while at least one tag is selected.
        tagAdapter.setOnTagSelectedListener(new CommentTagAdapter.OnTagSelectedListener() {
            @Override public void onSelectionChanged(boolean hasSelected) {
                mSubmitText.setEnabled(hasSelected);
            }
        });
    }

    private void submitComment() {
        if (mSubmitting) {
            mWaittingDialog.show(getSupportFragmentManager());
            return;
        }
        SaveCommentInfo commentInfo = new SaveCommentInfo();
        // Content falls back to an empty string when nothing was ever typed.
        commentInfo.content = mCommentText == null ? "" : mCommentText.toString();
        commentInfo.skuId = skuParam.skuId;
        commentInfo.orderId = getIntent().getStringExtra("ORDER_ID");
        commentInfo.itemId = skuParam.itemId;
        commentInfo.photos = new ArrayList<>();
        commentInfo.cartId = getIntent().getStringExtra(CART_ID_KEY);
        // Only the album files become photo beans, each carrying the file path.
        for (AlbumFile file : photoAdapter.getAlbumFiles()) {
            SaveCommentInfo.PhotosBean photosBean = new SaveCommentInfo.PhotosBean(file.getPath());
            commentInfo.photos.add(photosBean);
        }
        commentInfo.tags = tagAdapter.getSelectedTags();
        mWaittingDialog.show(getSupportFragmentManager());
        // Set only after the dialog is shown and cleared in onFinish, which also dismisses it with
        // state loss allowed.
        mSubmitting = true;
        startTask(CommentApi.submitComment(commentInfo)
                .setCallback(new ApiCallbacks.ApiCallback<String>() {
                    @Override public void onSuccess(String commentId) {
                        CommentSuccessActivity.start(WriteCommentActivity.this, skuParam.skuId, skuParam.itemId);
                        // Broadcasts an Intent with action "COMMEN_SUCCESS" through the app's
                        // EventBus before this screen finishes.
                        EventBus.getInstance().post(new Intent("COMMEN_SUCCESS"));
                        finish();
                    }
                    // On error the screen stays open with the entered data, so the user can submit
                    // again.
                    @Override public void onError(ApiError apiError) {
                        Toaster.show(apiError.message);
                        Logger.error("submit error");
                    }

                    @Override public void onFinish() {
                        super.onFinish();
                        mSubmitting = false;
                        mWaittingDialog.dismissAllowingStateLoss();
                    }
                }));
    }

    /**
     * Packs the SKU, order id and cart id under the keys read back by onCreate and submitComment.
     */
    public static void start(Context context, SkuDetailParam skuParam, String orderId, String mCartId) {
        Intent intent = new Intent(context, WriteCommentActivity.class);
        intent.putExtra(KEY_SKU, skuParam);
        intent.putExtra("ORDER_ID", orderId);
        intent.putExtra(CART_ID_KEY, mCartId);
        context.startActivity(intent);
    }
}
