/*
 * Binds the feedback submission screen to a FeedBackSubmitViewModel and a fragment ActionHandler.
 * It shows or hides the tag, content, photo and contact sections and keeps the three text inputs
 * in sync in both directions. Each observed view model source is registered under an index from 0
 * to 8, and a change to it sets one bit in mDirtyFlags through onFieldChange; setVm, setHandler
 * and invalidateAll set bits 0x200, 0x400 and 0x800. executeBindings then takes and clears those
 * bits, rereads only the sources they cover, turns step booleans into extra derived bits and
 * updates only the views those bits reach. Edits flow back through the InverseBindingListener
 * fields, and clicks return through ClickDispatch ids 1 to 6 into _internalCallbackOnClick.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.brimeto.android.R;
import com.brimeto.android.model.RegionInfo;
import com.brimeto.android.model.feedback.FeedBackSubmitRenderInfo;
import com.brimeto.android.model.feedback.SubmitFeedbackRenderInfoStep;
import com.brimeto.android.model.feedback.Tag;
import com.brimeto.android.ui.feedback.ui.feedbacksubmit.FeedBackSubmitFragment;
import com.brimeto.android.ui.feedback.ui.feedbacksubmit.FeedBackSubmitViewModel;
import com.brimeto.lib.view.EmptyView;
import com.google.android.flexbox.FlexboxLayout;

import java.util.List;

/**
 * FeedBackSubmitBindingImpl 是 BaseFeedBackBinding 抽象类的实现类。它负责处理反馈提交页面的用户界面交互以及数据绑定。
 * 该类主要处理与反馈提交相关的视图交互，如内容、邮箱、电话等输入框的监听器、点击事件等。
 * 它还会根据视图模型（FeedBackSubmitViewModel）中的数据来动态更新UI部分。
 */
public class FeedBackSubmitBindingImpl extends BaseFeedBackBinding implements ClickDispatch.ClickListener {
    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;  // 视图的包含标识符
    /**
     * Views that carry no binding expression are found by layout id and placed at slots 22 to 32
     * of the 33-slot array that the constructor reads.
     */
    @Nullable
    public static final SparseIntArray sViewIds = new SparseIntArray();  // 视图ID与绑定数组下标的映射
    /**
     * This is the reverse path of the content input. Each text change is copied into the view
     * model's content field, and nothing is written while no view model or field is set. The write
     * then comes back through onContentChanged as bit 0x10.
     */
    public InverseBindingListener contentWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // 处理内容输入框内容变化时的逻辑
            String text = TextViewBindingAdapter.getTextString(contentInput);
            FeedBackSubmitViewModel viewModel = FeedBackSubmitBindingImpl.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> content = viewModel.getContent();
                if (content != null) {
                    content.set(text);
                }
            }
        }
    };
    /**
     * This is the reverse path of the email input into the view model's email field, which returns
     * as bit 0x20.
     */
    public InverseBindingListener emailWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // 处理邮箱输入框内容变化时的逻辑
            String text = TextViewBindingAdapter.getTextString(emailInput);
            FeedBackSubmitViewModel viewModel = FeedBackSubmitBindingImpl.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> content = viewModel.getEmail();
                if (content != null) {
                    content.set(text);
                }
            }
        }
    };
    /**
     * This is the reverse path of the phone input into the view model's phone field, which returns
     * as bit 0x2.
     */
    public InverseBindingListener phoneWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // 处理电话输入框内容变化时的逻辑
            String text = TextViewBindingAdapter.getTextString(phoneInput);
            FeedBackSubmitViewModel viewModel = FeedBackSubmitBindingImpl.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> phone = viewModel.getPhone();
                if (phone != null) {
                    phone.set(text);
                }
            }
        }
    };
    /**
     * Low bits 0x1 to 0x100 match registrations 0 to 8: render info, phone, region, step, content,
     * email, notice text, can-submit and phone mode. Bit 0x200 marks a new view model, 0x400 a new
     * handler and 0x800 a full refresh. Bits from 0x1000 up are set only inside executeBindings,
     * as true/false pairs of derived values. Starting at -1 marks everything as pending.
     */
    public long mDirtyFlags = -1L;  // 用于跟踪视图属性变化的标志
    @NonNull
    public final ConstraintLayout rootLayout;  // 根布局
    @NonNull
    public final ImageView backIcon;  // 返回图标
    /**
     * Each of the six ClickDispatch listeners carries an id that selects its branch in
     * _internalCallbackOnClick: 1 is back, 2 the phone tab, 3 the email tab, 4 region, 5 submit
     * and 6 retry.
     */
    @Nullable
    public final View.OnClickListener phoneTabClickListener;  // 电话选项点击事件
    @Nullable
    public final View.OnClickListener backClickListener;  // 返回点击事件
    @Nullable
    public final View.OnClickListener retryClickListener;  // 重试按钮点击事件
    @Nullable
    public final View.OnClickListener submitClickListener;  // 提交按钮点击事件
    @Nullable
    public final View.OnClickListener regionClickListener;  // 区域选择点击事件
    @Nullable
    public final View.OnClickListener emailTabClickListener;  // 邮箱选项点击事件
    @NonNull
    public final TextView phoneTab;  // 电话选项
    @NonNull
    public final EditText phoneInput;  // 电话号码输入框
    @NonNull
    public final EmptyView emptyView;  // 空视图显示

    static {
        // 初始化视图ID和绑定数组下标的映射
        sViewIds.put(R.id.gl_s0, 22);
        sViewIds.put(R.id.gl_e0, 23);
        sViewIds.put(R.id.title, 24);
        sViewIds.put(R.id.s_1, 25);
        sViewIds.put(R.id.gl_s, 26);
        sViewIds.put(R.id.gl_e, 27);
        sViewIds.put(R.id.tv_region, 28);
        sViewIds.put(R.id.iv_arrow, 29);
        sViewIds.put(R.id.bg_phone, 30);
        sViewIds.put(R.id.barrier, 31);
        sViewIds.put(R.id.tv_privacy_policy, 32);
    }

    /**
     * 构造函数，初始化视图绑定并设置点击事件监听器。
     *
     * @param bindingComponent 数据绑定组件
     * @param rootView         根视图
     * @param objArray         绑定的视图数组
     */
    public FeedBackSubmitBindingImpl(DataBindingComponent bindingComponent, View rootView, Object[] objArray) {
        // The value 9 is the number of observable registrations, indices 0 to 8 as used by
        // onFieldChange. Slots 22 to 32 of objArray come from sViewIds, and the lower slots come
        // from the layout's tagged views.
        super(bindingComponent, rootView, 9,
                (Barrier) objArray[31],
                (View) objArray[30],
                (View) objArray[14],
                (TextView) objArray[19],
                (ConstraintLayout) objArray[13],
                (View) objArray[8],
                (View) objArray[11],
                (EditText) objArray[6],
                (EditText) objArray[18],
                (FlexboxLayout) objArray[3],
                (Guideline) objArray[27],
                (Guideline) objArray[23],
                (Guideline) objArray[26],
                (Guideline) objArray[22],
                (ImageView) objArray[29],
                (RecyclerView) objArray[7],
                (View) objArray[25],
                (TextView) objArray[24],
                (TextView) objArray[20],
                (TextView) objArray[16],
                (TextView) objArray[9],
                (TextView) objArray[5],
                (TextView) objArray[15],
                (TextView) objArray[12],
                (TextView) objArray[32],
                (TextView) objArray[28],
                (TextView) objArray[2],
                (View) objArray[4]);

        // 初始化视图绑定和事件监听器
        regionArea.setTag(null);
        // Tags are cleared on every bound view once mapBindings has located it, and setRootTag
        // then ties rootView to this binding.
        submitButton.setTag(null);
        phoneLayout.setTag(null);
        contactDivider.setTag(null);
        contactBackground.setTag(null);
        contentInput.setTag(null);
        emailInput.setTag(null);
        tagContainer.setTag(null);
        rootLayout = (ConstraintLayout) objArray[0];
        rootLayout.setTag(null);
        backIcon = (ImageView) objArray[1];
        backIcon.setTag(null);
        phoneTab = (TextView) objArray[10];
        phoneTab.setTag(null);
        phoneInput = (EditText) objArray[17];
        phoneInput.setTag(null);
        emptyView = (EmptyView) objArray[21];
        emptyView.setTag(null);
        rvPhotos.setTag(null);
        tvNotice.setTag(null);
        callingCodeText.setTag(null);
        contactTitle.setTag(null);
        contentTitle.setTag(null);
        regionNameText.setTag(null);
        emailTab.setTag(null);
        typeTitle.setTag(null);
        tagsDivider.setTag(null);
        setRootTag(rootView);

        // 设置点击事件监听器
        phoneTabClickListener = new ClickDispatch(this, 2);
        backClickListener = new ClickDispatch(this, 1);
        retryClickListener = new ClickDispatch(this, 6);
        submitClickListener = new ClickDispatch(this, 5);
        regionClickListener = new ClickDispatch(this, 4);
        emailTabClickListener = new ClickDispatch(this, 3);

        // This sets mDirtyFlags to 0x800, replacing the initial -1, so the first executeBindings
        // installs the listeners and reads every view model source.
        invalidateAll();  // 触发视图的初始化
    }

    /**
     * Looks up the 33 views through mapBindings and passes them to the main constructor.
     */
    public FeedBackSubmitBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View rootView) {
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 33, sIncludes, sViewIds));
    }

    /**
     * Only the viewModel and handler ids are accepted, and any other id returns false. An object
     * of the wrong type for either id fails with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object obj) {
        boolean isHandled = false;
        // 根据变量ID设置不同的变量值
        if (BindingIds2.viewModel == variableId) {
            setVm((FeedBackSubmitViewModel) obj);
            isHandled = true;
        } else if (BindingIds2.handler == variableId) {
            setHandler((FeedBackSubmitFragment.ActionHandler) obj);
            isHandled = true;
        }
        return isHandled;
    }

    @Override
    public void setHandler(@Nullable FeedBackSubmitFragment.ActionHandler handler) {
        this.handler = handler;
        // Only bit 0x400 is set. executeBindings guards its view model reads with mask 0xbff,
        // which leaves this bit out, so a new handler alone updates no views and is read only when
        // a click arrives.
        synchronized (this) {
            mDirtyFlags |= 0x400L;  // 标记为修改
        }
        notifyPropertyChanged(BindingIds2.handler);
        super.requestRebind();
    }

    @Override
    public void setVm(@Nullable FeedBackSubmitViewModel viewModel) {
        this.viewModel = viewModel;
        // Bit 0x200 is part of every read mask, so a new view model makes the next pass re-read
        // and re-register all nine sources.
        synchronized (this) {
            mDirtyFlags |= 0x200L;  // 标记为修改
        }
        notifyPropertyChanged(BindingIds2.viewModel);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns instead of ORing because 0x800 is part of each base mask that starts a
            // read, and the derived bits follow from those masks.
            mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Bindings are pending while any bit is set, including the initial -1.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * id is the registration index passed to updateRegistration or updateLiveDataRegistration in
     * executeBindings, so each case casts keyValue to the type registered at that index. The
     * result is true when a rebind is needed, and ids outside 0 to 8 return false.
     */
    @Override
    public boolean onFieldChange(int id, Object keyValue, int fieldId) {
        // 根据字段变化处理更新
        switch (id) {
            case 0:
                return onRenderInfoChanged((LiveData<Resource<FeedBackSubmitRenderInfo>>) keyValue, fieldId);
            case 1:
                return onPhoneChanged((ObservableField<String>) keyValue, fieldId);
            case 2:
                return onRegionChanged((ObservableField<com.brimeto.android.model.RegionInfo>) keyValue, fieldId);
            case 3:
                return onStepChanged((LiveData<SubmitFeedbackRenderInfoStep>) keyValue, fieldId);
            case 4:
                return onContentChanged((ObservableField<String>) keyValue, fieldId);
            case 5:
                return onEmailChanged((ObservableField<String>) keyValue, fieldId);
            case 6:
                return onSpannableChanged((LiveData<SpannableStringBuilder>) keyValue, fieldId);
            case 7:
                return onSubmitEnabledChanged((ObservableField<Boolean>) keyValue, fieldId);
            case 8:
                return onPhoneModeChanged((ObservableBoolean) keyValue, fieldId);
        }
        return false;
    }

    // 区域信息变化
    public final boolean onRegionChanged(ObservableField<com.brimeto.android.model.RegionInfo> regionField, int fieldId) {
        // Only a whole-object change (_all) queues work, here bit 0x4 for the region texts. Any
        // other property id returns false. Each onXChanged helper below follows the same pattern
        // with its own bit.
        if (fieldId == BindingIds2._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    // 渲染信息变化
    public final boolean onRenderInfoChanged(LiveData<Resource<FeedBackSubmitRenderInfo>> renderInfoData, int fieldId) {
        // Bit 0x1 is read under mask 0xa01 and feeds the empty view.
        if (fieldId == BindingIds2._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    // 提示文本变化
    public final boolean onSpannableChanged(LiveData<SpannableStringBuilder> spannableData, int fieldId) {
        // Bit 0x40 is read under mask 0xa40 and feeds tvNotice.
        if (fieldId == BindingIds2._all) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    // 电话号码变化
    public final boolean onPhoneChanged(ObservableField<String> phoneField, int fieldId) {
        // Bit 0x2 is read under mask 0xa02 and feeds phoneInput.
        if (fieldId == BindingIds2._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    // 当前步骤变化
    public final boolean onStepChanged(LiveData<SubmitFeedbackRenderInfoStep> stepData, int fieldId) {
        // Bit 0x8 drives every section visibility and also forces a re-read of the phone mode.
        if (fieldId == BindingIds2._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    // 提交按钮可用状态变化
    public final boolean onSubmitEnabledChanged(ObservableField<Boolean> needFlagField, int fieldId) {
        // Bit 0x80 is read under mask 0xa80 and feeds the enabled state of submitButton.
        if (fieldId == BindingIds2._all) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    // 电话/邮箱模式切换
    public final boolean onPhoneModeChanged(ObservableBoolean booleanField, int fieldId) {
        // Bit 0x100 drives tab selection and which contact input is shown.
        if (fieldId == BindingIds2._all) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    // 反馈内容变化
    public final boolean onContentChanged(ObservableField<String> contentField, int fieldId) {
        // Bit 0x10 is read under mask 0xa10 and feeds contentInput.
        if (fieldId == BindingIds2._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    // 邮箱变化
    public final boolean onEmailChanged(ObservableField<String> emailField, int fieldId) {
        // Bit 0x20 is read under mask 0xa20 and feeds emailInput.
        if (fieldId == BindingIds2._all) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // 取出并清空脏标志，按标志位只刷新发生变化的部分
        long dirtyFlags;
        // The bits are taken and cleared under the lock. A change that arrives while views are
        // being updated therefore sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        FeedBackSubmitViewModel viewModel = this.viewModel;
        Resource renderInfo;
        String phoneText;
        String regionName;
        String callingCode;
        LiveData<SubmitFeedbackRenderInfoStep> stepData;
        boolean showTags;
        boolean showContent;
        SpannableStringBuilder contentHint;
        boolean showPicUpload;
        String contentText;
        String emailText;
        SpannableStringBuilder notice;
        boolean submitEnabled;
        boolean emailMode;
        Boolean needContent;
        boolean phoneMode;
        SubmitFeedbackRenderInfoStep step;
        Boolean needContact;
        // Mask 0xbff covers the registration bits, 0x200 and 0x800 but not 0x400, so a change to
        // the handler alone skips every read below.
        if ((0xbffL & dirtyFlags) != 0L) {
            // Each block's mask is its own bit plus 0x200 and 0x800. Registering again at the same
            // index keeps that index following the current view model's source.
            if ((dirtyFlags & 0xa01L) != 0L) {
                LiveData renderInfoData;
                if (viewModel != null) {
                    renderInfoData = viewModel.getRenderInfoLiveData();
                } else {
                    renderInfoData = null;
                }
                updateLiveDataRegistration(0, renderInfoData);
                if (renderInfoData != null) {
                    renderInfo = (Resource) renderInfoData.getValue();
                } else {
                    renderInfo = null;
                }
            } else {
                renderInfo = null;
            }
            if ((dirtyFlags & 0xa02L) != 0L) {
                ObservableField<String> field;
                if (viewModel != null) {
                    field = viewModel.getPhone();
                } else {
                    field = null;
                }
                updateRegistration(1, field);
                if (field != null) {
                    phoneText = field.get();
                } else {
                    phoneText = null;
                }
            } else {
                phoneText = null;
            }
            // The region supplies both the calling code and the name, and a null region or field
            // clears both texts.
            if ((dirtyFlags & 0xa04L) != 0L) {
                ObservableField<RegionInfo> field;
                if (viewModel != null) {
                    field = viewModel.getRegion();
                } else {
                    field = null;
                }
                updateRegistration(2, field);
                RegionInfo info;
                if (field != null) {
                    info = field.get();
                } else {
                    info = null;
                }
                if (info != null) {
                    regionName = info.name;
                    callingCode = info.calling_code;
                } else {
                    callingCode = null;
                    regionName = null;
                }
            } else {
                callingCode = null;
                regionName = null;
            }
            // The step decides the section booleans. A missing step or a null flag unboxes to
            // false through safeUnbox.
            long stepDirty = dirtyFlags & 0xa08L;
            if (stepDirty != 0L) {
                if (viewModel != null) {
                    stepData = viewModel.getCurrentStep();
                } else {
                    stepData = null;
                }
                updateLiveDataRegistration(3, stepData);
                if (stepData != null) {
                    step = stepData.getValue();
                } else {
                    step = null;
                }
                Boolean needTags;
                String defaultContent;
                Boolean needPicUpload;
                if (step != null) {
                    needContact = step.getNeedContact();
                    needTags = step.getNeedTags();
                    needContent = step.getNeedContent();
                    defaultContent = step.getDefaultContent();
                    needPicUpload = step.getNeedPicUpload();
                } else {
                    defaultContent = null;
                    needPicUpload = null;
                    needContact = null;
                    needTags = null;
                    needContent = null;
                }
                showTags = ViewDataBinding.safeUnbox(needTags);
                showContent = ViewDataBinding.safeUnbox(needContent);
                // The hint is rebuilt from the step's default content, which is null when there is
                // no step.
                contentHint = HintFormatter.build(getRoot().getContext(), defaultContent);
                showPicUpload = ViewDataBinding.safeUnbox(needPicUpload);
                // Each boolean is stored as a pair of derived bits, true/false: tags use
                // 0x200000/0x100000, content uses 0x20000/0x10000 and pictures use
                // 0x80000/0x40000. Later phases test these bits.
                if (stepDirty != 0L) {
                    if (showTags) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }
                if ((dirtyFlags & 0xa08L) != 0L) {
                    dirtyFlags |= showContent ? 131072L : 65536L;
                }
                if ((dirtyFlags & 0xa08L) != 0L) {
                    if (showPicUpload) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }
            } else {
                stepData = null;
                step = null;
                contentHint = null;
                showPicUpload = false;
                needContact = null;
                showTags = false;
                needContent = null;
                showContent = false;
            }
            if ((dirtyFlags & 0xa10L) != 0L) {
                ObservableField<String> field;
                if (viewModel != null) {
                    field = viewModel.getContent();
                } else {
                    field = null;
                }
                updateRegistration(4, field);
                if (field != null) {
                    contentText = field.get();
                } else {
                    contentText = null;
                }
            } else {
                contentText = null;
            }
            if ((dirtyFlags & 0xa20L) != 0L) {
                ObservableField<String> field;
                if (viewModel != null) {
                    field = viewModel.getEmail();
                } else {
                    field = null;
                }
                updateRegistration(5, field);
                if (field != null) {
                    emailText = field.get();
                } else {
                    emailText = null;
                }
            } else {
                emailText = null;
            }
            if ((dirtyFlags & 0xa40L) != 0L) {
                LiveData<SpannableStringBuilder> noticeData;
                if (viewModel != null) {
                    noticeData = viewModel.getCustomerServiceText();
                } else {
                    noticeData = null;
                }
                updateLiveDataRegistration(6, noticeData);
                if (noticeData != null) {
                    notice = noticeData.getValue();
                } else {
                    notice = null;
                }
            } else {
                notice = null;
            }
            if ((dirtyFlags & 0xa80L) != 0L) {
                ObservableField<Boolean> field;
                if (viewModel != null) {
                    field = viewModel.getCanSubmit();
                } else {
                    field = null;
                }
                updateRegistration(7, field);
                // A missing field or a null value leaves the submit button disabled.
                submitEnabled = ViewDataBinding.safeUnbox(field != null ? field.get() : null);
            } else {
                submitEnabled = false;
            }
            // The mode is also re-read when the step changes, because mask 0xb08 includes 0x8 and
            // the visible contact input depends on both the mode and the step.
            long modeDirty = dirtyFlags & 0xb08L;
            if (modeDirty != 0L) {
                ObservableBoolean modeField;
                if (viewModel != null) {
                    modeField = viewModel.getPhoneMode();
                } else {
                    modeField = null;
                }
                updateRegistration(8, modeField);
                if (modeField != null) {
                    phoneMode = modeField.get();
                } else {
                    phoneMode = false;
                }
                if (modeDirty != 0L) {
                    // Phone mode sets 0x8000 when true and 0x4000 when false; email mode sets
                    // 0x800000 or 0x400000. Because emailMode is !phoneMode, exactly one of 0x8000
                    // and 0x800000 is set whenever this block runs.
                    dirtyFlags |= phoneMode ? 32768L : 16384L;
                }
                emailMode = !phoneMode;
                dirtyFlags = (dirtyFlags & 0xb08L) != 0L ? dirtyFlags | (!phoneMode ? 8388608L : 4194304L) : dirtyFlags;
            } else {
                phoneMode = false;
                emailMode = false;
            }
        } else {
            // This branch is reached only when at most bit 0x400 is set. No view update below
            // fires in that case, so these defaults are never shown.
            submitEnabled = false;
            phoneMode = false;
            needContent = null;
            notice = null;
            callingCode = null;
            renderInfo = null;
            phoneText = null;
            emailText = null;
            regionName = null;
            contentText = null;
            stepData = null;
            step = null;
            contentHint = null;
            showPicUpload = false;
            emailMode = false;
            needContact = null;
            showTags = false;
            showContent = false;
        }
        boolean showContact;
        boolean hasTags;
        boolean hasPictures;
        // This second phase runs when a true derived bit is set for email mode, tags, pictures or
        // phone mode. The step is fetched again because a change to the mode alone skips the step
        // block above, which leaves step null.
        if ((dirtyFlags & 0xa88000L) != 0L) {
            if (viewModel != null) {
                stepData = viewModel.getCurrentStep();
            }
            updateLiveDataRegistration(3, stepData);
            if (stepData != null) {
                step = stepData.getValue();
            }
            // Contact is shown only for the active mode. For example, phone mode with needContact
            // true gives showContact true.
            if ((dirtyFlags & 0x808000L) != 0L) {
                if (step != null) {
                    needContact = step.getNeedContact();
                }
                showContact = ViewDataBinding.safeUnbox(needContact);
            } else {
                showContact = false;
            }
            if ((dirtyFlags & 0x200000L) != 0L) {
                List<Tag> validTags;
                if (step != null) {
                    validTags = step.getValidTags();
                } else {
                    validTags = null;
                }
                // The tag section counts as filled only when the step lists at least one valid
                // tag, and a null list counts as zero. With needTags true and an empty list,
                // hasTags is false and the tag views stay hidden.
                if ((validTags != null ? validTags.size() : 0) > 0) {
                    hasTags = true;
                } else {
                    hasTags = false;
                }
            } else {
                hasTags = false;
            }
            if ((dirtyFlags & 0x80000L) != 0L) {
                // Photos count as present only when picCount is above zero. A null step or count
                // unboxes to 0.
                if (ViewDataBinding.safeUnbox(step != null ? step.getPicCount() : null) > 0) {
                    hasPictures = true;
                } else {
                    hasPictures = false;
                }
            } else {
                hasPictures = false;
            }
        } else {
            showContact = false;
            hasPictures = false;
            hasTags = false;
        }
        // hasUpperSection is true when the step shows either the content input or photo upload. It
        // is recorded as bit 0x2000 when true and 0x1000 when false.
        long stepDirty = dirtyFlags & 0xa08L;
        boolean hasUpperSection;
        if (stepDirty != 0L) {
            if (showContent) {
                hasUpperSection = true;
            } else {
                hasUpperSection = showPicUpload;
            }
            if (stepDirty != 0L) {
                if (hasUpperSection) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
        } else {
            hasUpperSection = false;
        }
        long modeDirty = dirtyFlags & 0xb08L;
        boolean showPhoneLayout;
        boolean showEmailInput;
        // With needContact true and phone mode, the phone layout is shown and the email input
        // hidden; email mode reverses them. With needContact false, both stay hidden.
        if (modeDirty != 0L) {
            showPhoneLayout = phoneMode ? showContact : false;
            if (emailMode) {
                showEmailInput = showContact;
            } else {
                showEmailInput = false;
            }
        } else {
            showPhoneLayout = false;
            showEmailInput = false;
        }
        // Tags and photos need both the step's section flag and the second-phase check. For
        // example, picCount 2 with needPicUpload false still hides the photo list.
        long visibilityDirty = dirtyFlags & 0xa08L;
        if (visibilityDirty != 0L) {
            if (!showPicUpload) {
                hasPictures = false;
            }
            if (!showTags) {
                hasTags = false;
            }
        } else {
            hasPictures = false;
            hasTags = false;
        }
        // The contact divider shows only when the step has content or photo upload and also needs
        // contact. When hasUpperSection is false it stays hidden whatever contactVisible holds.
        boolean contactVisible = (dirtyFlags & 0x2000L) != 0L ? ViewDataBinding.safeUnbox(needContact) : showContact;
        boolean showDivider = visibilityDirty != 0L && hasUpperSection ? contactVisible : false;
        // Bit 0x800 is set only on the initial pass and by invalidateAll. That pass installs the
        // click listeners and text watchers and sets the three section titles through
        // TitleFormatter.required.
        if ((dirtyFlags & 0x800L) != 0L) {
            regionArea.setOnClickListener(regionClickListener);
            submitButton.setOnClickListener(submitClickListener);
            TextViewBindingAdapter.setTextWatcher(contentInput, null, null, null, contentWatcher);
            TextViewBindingAdapter.setTextWatcher(emailInput, null, null, null, emailWatcher);
            backIcon.setOnClickListener(backClickListener);
            phoneTab.setOnClickListener(phoneTabClickListener);
            TextViewBindingAdapter.setTextWatcher(phoneInput, null, null, null, phoneWatcher);
            TextView view = contactTitle;
            TextViewBindingAdapter.setText(view, TitleFormatter.required(view.getResources().getString(R.string.feedback_contact_title), getRoot().getContext()));
            TextView contentTitle = this.contentTitle;
            TextViewBindingAdapter.setText(contentTitle, TitleFormatter.required(contentTitle.getResources().getString(R.string.feedback_content_title), getRoot().getContext()));
            emailTab.setOnClickListener(emailTabClickListener);
            TextView typeTitle = this.typeTitle;
            TextViewBindingAdapter.setText(typeTitle, TitleFormatter.required(typeTitle.getResources().getString(R.string.feedback_type), getRoot().getContext()));
        }
        if ((dirtyFlags & 0xa80L) != 0L) {
            submitButton.setEnabled(submitEnabled);
        }
        if (modeDirty != 0L) {
            BindingAdapters.setVisible(phoneLayout, showPhoneLayout);
            BindingAdapters.setVisible(emailInput, showEmailInput);
        }
        // These visibilities are driven by the step. The contact background, contact title and
        // both tabs follow needContact directly, and the content title and input follow
        // needContent.
        if (visibilityDirty != 0L) {
            BindingAdapters.setVisible(contactDivider, showDivider);
            BindingAdapters.setVisible(contactBackground, needContact);
            BindingAdapters.setVisible(contentInput, needContent);
            contentInput.setHint(contentHint);
            BindingAdapters.setVisible(tagContainer, hasTags);
            BindingAdapters.setVisible(phoneTab, needContact);
            BindingAdapters.setVisible(rvPhotos, hasPictures);
            BindingAdapters.setVisible(contactTitle, needContact);
            BindingAdapters.setVisible(this.contentTitle, needContent);
            BindingAdapters.setVisible(emailTab, needContact);
            BindingAdapters.setVisible(this.typeTitle, hasTags);
            BindingAdapters.setVisible(tagsDivider, hasTags);
        }
        if ((dirtyFlags & 0xa10L) != 0L) {
            TextViewBindingAdapter.setText(contentInput, contentText);
        }
        if ((dirtyFlags & 0xa20L) != 0L) {
            TextViewBindingAdapter.setText(emailInput, emailText);
        }
        // Tab selection follows the mode (0x100 with 0x200 or 0x800), not the step.
        if ((dirtyFlags & 0xb00L) != 0L) {
            phoneTab.setSelected(phoneMode);
            emailTab.setSelected(emailMode);
        }
        if ((dirtyFlags & 0xa02L) != 0L) {
            TextViewBindingAdapter.setText(phoneInput, phoneText);
        }
        // The empty view receives the render Resource and the retry listener with ClickDispatch id
        // 6, which leads to fetchRenderInfo.
        if ((dirtyFlags & 0xa01L) != 0L) {
            BindingAdapters.bindEmptyView(emptyView, renderInfo, retryClickListener, null);
        }
        if ((dirtyFlags & 0xa40L) != 0L) {
            TextViewBindingAdapter.setText(tvNotice, notice);
        }
        if ((dirtyFlags & 0xa04L) != 0L) {
            TextViewBindingAdapter.setText(callingCodeText, callingCode);
            TextViewBindingAdapter.setText(regionNameText, regionName);
        }
    }

    /**
     * sourceId is the id given to each ClickDispatch in the constructor. The handler cases (back,
     * region, submit) and the view model cases (the two tabs, retry) do nothing while that object
     * is null.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // 处理点击事件的回调
        switch (sourceId) {
            case 1: {
                // 返回点击事件
                FeedBackSubmitFragment.ActionHandler fragmentHandler = handler;
                if (fragmentHandler != null) {
                    fragmentHandler.goBack();
                }
                break;
            }
            case 2: {
                // 电话选项点击事件
                FeedBackSubmitViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.switchToPhone();
                }
                break;
            }
            case 3: {
                // 邮箱选项点击事件
                FeedBackSubmitViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.switchToEmail();
                }
                break;
            }
            case 4: {
                // 区域选择点击事件
                FeedBackSubmitFragment.ActionHandler fragmentHandler = handler;
                if (fragmentHandler != null) {
                    fragmentHandler.openRegionPicker();
                }
                break;
            }
            case 5: {
                // 提交按钮点击事件
                FeedBackSubmitFragment.ActionHandler fragmentHandler = handler;
                if (fragmentHandler != null) {
                    fragmentHandler.showLoadingDialog();
                }
                break;
            }
            // This is the last case, so it needs no break.
            case 6: {
                // 重试按钮点击事件
                FeedBackSubmitViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.fetchRenderInfo();
                }
            }
        }
    }
}
