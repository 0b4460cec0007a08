/*
 * Binds an arrival-reminder view model to a layout with a text input, confirm and cancel texts, a
 * reminder text, images and a loading frame. Setters and field-change callbacks only OR bits into
 * dirtyFlags under the instance lock and ask for a rebind. executeBindings later takes a snapshot
 * of those bits and updates just the views whose inputs changed. The view model's title LiveData,
 * input ObservableField and request-state LiveData are observed as local fields 0, 1 and 2.
 * inputWatcher carries edits in the input back into the view model, which gives two-way binding of
 * the input text.
 */
package unnamed;

import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.databinding.ViewDataBinding;

import com.drabebex.android.base.netclient.repository.Status;
import com.fd.mod.itemdetail.ItemDetailResources;
import com.brimeto.android.ui.item.model.ArrivalReminderViewModel;

public class ArrivalReminderBinding extends ItemDetailComponentArrivalReminderBinding {
  @Nullable
  public static final SparseIntArray idViewMap = new SparseIntArray();
  @NonNull
  public final FrameLayout frameLayout;
  /**
   * Created in the constructor and attached to the input only during a full rebind (bit 0x20).
   */
  public InverseBindingListener inputWatcher;
  // dirty bits: 0x1 title, 0x2 input text, 0x4 request state, 0x8 view model, 0x10 click listener, 0x20 all
  public long dirtyFlags;
  @Nullable
  public static final ViewDataBinding.IncludedLayouts null_sentinel_info = null;
  @NonNull
  public final ConstraintLayout rootLayout;

  static {
    idViewMap.put(ItemDetailResources.id.title, 8);
    idViewMap.put(ItemDetailResources.id.content, 9);
    idViewMap.put(ItemDetailResources.id.v_divider, 10);
  }

  @Override
  public void setClickHandler(@Nullable View.OnClickListener handler) {
    // The handler is stored before the bit is set, so the rebind that follows reads the new one;
    // bit 0x10 refreshes only the four click listeners.
    this.clickListener = handler;
    synchronized(this) {
      this.dirtyFlags |= 16L;
    }
    notifyPropertyChanged(BR.clickListener);
    super.requestRebind();
  }

  private boolean onRequestStateChanged(LiveData<Resource<Boolean>> requestState,
      int fieldId) {
    // Only a change of the whole value (BR._all) marks the bit; returning true tells the
    // caller a rebind is needed.
    if (fieldId == BR._all) {
      synchronized(this) {
        this.dirtyFlags |= 4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable ArrivalReminderViewModel viewModel) {
    // Bit 0x8 is in every view mask except the click and once-only setup masks, so a new view
    // model refreshes the title, input, request state and confirm button.
    this.viewModel = viewModel;
    synchronized(this) {
      this.dirtyFlags |= 8L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  /**
   * Reached through onFieldChange for local field 0; only whole-value changes (BR._all) mark bit
   * 0x1.
   */
  public final boolean onTitleChanged(LiveData<String> title, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        this.dirtyFlags |= 1L;
      }
      return true;
    }
    return false;
  }

  /**
   * Same rule for local field 1, the input text, marking bit 0x2.
   */
  public final boolean onFieldChanged(ObservableField<String> field, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        this.dirtyFlags |= 2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any unconsumed bit, including the full-rebind bit the constructor sets, means the views
      // are out of date.
      if (this.dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces the bits instead of ORing them: 0x20 alone matches every view mask in
      // executeBindings.
      this.dirtyFlags = 32L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for ids other than viewModel and clickListener, so the caller can tell the
    // variable does not belong to this layout.
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((ArrivalReminderViewModel) variable);
    }
    else if (BR.clickListener == variableId) {
      setClickHandler((View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The ids match the registration slots used in executeBindings (0 title, 1 input text, 2
    // request state); any other id is ignored.
    switch (localFieldId) {
      case 0 :
        return onTitleChanged((LiveData<String>) object, fieldId);
      case 1 :
        return onFieldChanged((ObservableField<String>) object, fieldId);
      case 2 :
        return onRequestStateChanged((LiveData<Resource<Boolean>>) object, fieldId);
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // Copying and zeroing the bits under the lock means a change that arrives during this pass
    // sets fresh bits and is picked up by the next rebind instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ArrivalReminderViewModel viewModel = this.viewModel;
    View.OnClickListener clickHandler = this.clickListener;
    String viewModelTitleF = null;
    boolean viewModelTitleNotEmpty = false;
    ObservableField<String> viewModelField = null;
    String viewModelFieldGet = null;
    Resource viewModelRequestStateData = null;
    boolean boolViewModelRequestStateDataGetStatusLOADING = false;
    // 47 is 0x1|0x2|0x4|0x8|0x20, so the view model is read only when one of its observed values,
    // the view model itself, or everything is dirty.
    if ((dirtyFlags & 47L) != 0) {
      // 43 includes the input bit 0x2, so the title is reread even when only the input changed,
      // because the confirm button depends on both.
      if ((dirtyFlags & 43L) != 0) {
        LiveData<String> viewModelTitle = null;
        if (viewModel != null) {
          viewModelTitle = viewModel.getCallingCode();
        }
        // Moves observation slot 0 to the current title LiveData, so later title changes arrive
        // through onFieldChange as local field 0.
        updateLiveDataRegistration(0, viewModelTitle);
        if (viewModelTitle != null) {
          viewModelTitleF = viewModelTitle.getValue();
        }
        // A null title counts as empty: it gives length 0, and 0 > 0 is false.
        viewModelTitleNotEmpty = (((viewModelTitleF) != null) ? viewModelTitleF.length() : 0) >  0;
        if ((dirtyFlags & 43L) != 0) {
          // 0x80 records a non-empty title in the local bits, and it is what lets the input be
          // checked further down.
          dirtyFlags |= ((viewModelTitleNotEmpty))?(0x80L):(0x40L);
        }
      }
      if ((dirtyFlags & 42L) != 0) {
        if (viewModel != null) {
          viewModelField = viewModel.getPhone();
        }
        updateRegistration(1, viewModelField);

        if (viewModelField != null) {
          viewModelFieldGet = viewModelField.get();
        }
      }
      if ((dirtyFlags & 44L) != 0) {
        LiveData viewModelRequestState = null;
        if (viewModel != null) {
          viewModelRequestState = viewModel.getResult();
        }
        updateLiveDataRegistration(2, viewModelRequestState);

        if (viewModelRequestState != null) {
          viewModelRequestStateData = (Resource) viewModelRequestState.getValue();
        }

        // True only when a resource is present and its status is LOADING; with no value the
        // comparison is null == LOADING, which is false.
        boolViewModelRequestStateDataGetStatusLOADING = ((viewModelRequestStateData != null) ? viewModelRequestStateData.status : null) == (Status.LOADING);
      }
    }

    boolean viewModelFieldNotEmpty = false;
    // Runs only when the title was found non-empty; the input is read again so its emptiness is
    // known even when bit 0x2 was clear, as when only the title changed. Example: title "ab" with
    // input "" gives false, with input "5" true.
    if ((dirtyFlags & 128L) != 0) {
      if (viewModel != null) {
        viewModelField = viewModel.getPhone();
      }
      updateRegistration(1, viewModelField);
      if (viewModelField != null) {
        viewModelFieldGet = viewModelField.get();
      }
      viewModelFieldNotEmpty = (((viewModelFieldGet) != null) ? viewModelFieldGet.length() : 0) >  0;
    }

    float confirmAlpha;
    // Worked case: title "ab" and input "5" give alpha 1.0 and an enabled confirm, while an empty
    // title or empty input gives 0.5 and a disabled one.
    if ((dirtyFlags & 43L) != 0) {
      // the confirm button needs both a title and some input
      if (!viewModelTitleNotEmpty) {
        viewModelFieldNotEmpty = false;
      }
      if ((dirtyFlags & 43L) != 0) {
        dirtyFlags |= (viewModelFieldNotEmpty)?(512L):(256L);
      }
      confirmAlpha = viewModelFieldNotEmpty ? 1.0F : 0.5F;
    } else {
      confirmAlpha = 0.0F;
      viewModelFieldNotEmpty = false;
    }
    if ((dirtyFlags & 42L) != 0) {
      // Pushes the field's text into the input when the text field or the view model changed.
      TextViewBindingAdapter.setText(this.inputEditText, viewModelFieldGet);
    }
    if ((dirtyFlags & 32L) != 0) {
      // Only a full rebind attaches the watcher, so it is set once per invalidateAll rather than
      // on every pass.
      TextViewBindingAdapter.setTextWatcher(this.inputEditText, null, null, null, inputWatcher);
      // Confirm and cancel get click tracking built with true and false respectively.
      BindingAdapters.bindClickDot(this.confirmText, ArrivalReminderTracker.arrivalPhoneClickEvent(true));
      BindingAdapters.bindClickDot(this.cancelText, ArrivalReminderTracker.arrivalPhoneClickEvent(false));
    }
    // 48 is 0x10|0x20; one handler serves all four views, so it has to tell them apart by the
    // clicked view.
    if ((dirtyFlags & 48L) != 0) {
      this.actionImage.setOnClickListener(clickHandler);
      this.confirmText.setOnClickListener(clickHandler);
      this.reminderText.setOnClickListener(clickHandler);
      this.cancelText.setOnClickListener(clickHandler);
    }
    if ((dirtyFlags & 44L) != 0) {
      // Both depend only on the request-state value: the loading image gets the resource and the
      // frame gets the LOADING flag.
      BindingAdapters.bindNetLoadingAnim(this.loadingImage, viewModelRequestStateData);
      BindingAdapters.bindVisibleGone(this.frameLayout, boolViewModelRequestStateDataGetStatusLOADING);
    }
    if ((dirtyFlags & 43L) != 0) {
      BindingAdapters.bindEnable(this.confirmText, viewModelFieldNotEmpty);

      // View.setAlpha exists from API level 11, hence the version check.
      if (ViewDataBinding.getBuildSdkInt() >= 11) {

        this.confirmText.setAlpha(confirmAlpha);
      }
    }

    if ((dirtyFlags & 41L) != 0) {
      // 41 is 0x1|0x8|0x20; the reminder text shows the title value, which is null when there is
      // no view model.
      TextViewBindingAdapter.setText(this.reminderText, viewModelTitleF);
    }

  }

  public ArrivalReminderBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 11 slots: slot 0 holds the root layout, 1 to 7 the views cast below, and 8 to 10 the ids in
    // idViewMap.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 11, null_sentinel_info, idViewMap));
  }

  public ArrivalReminderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 3 is the number of observed local fields, matching the ids handled in onFieldChange.
    super(bindingComponent, root, 3
        ,(TextView) bindings[9]
        ,(EditText) bindings[1]
        ,(ImageView) bindings[2]
        ,(ImageView) bindings[7]
        ,(TextView) bindings[8]
        ,(TextView) bindings[4]
        ,(TextView) bindings[3]
        ,(TextView) bindings[5]
        ,(View) bindings[10]
        );
    // Reverse path of the input: typing copies the text into the view model's field, which fires
    // onFieldChanged, sets bit 0x2 and rebinds; nothing happens while the view model or its field
    // is null.
    this.inputWatcher = new InverseBindingListener() {
          @Override
          public void onChange() {
                  String inputtext = TextViewBindingAdapter.getTextString(inputEditText);
                  ArrivalReminderViewModel viewModel = ArrivalReminderBinding.this.viewModel;
                  if (viewModel != null) {
                      ObservableField<String> viewModelField = viewModel.getPhone();
                        if (viewModelField != null) {
                        viewModelField.set(inputtext);
                   }
            }
          }
    };
    // All bits stay set until invalidateAll below narrows them to 0x20.
    this.dirtyFlags = -1;
    // The tags mapBindings used to find these views are cleared, and setRootTag then ties the root
    // to this binding.
    this.inputEditText.setTag(null);
    this.actionImage.setTag(null);
    this.loadingImage.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.frameLayout = (FrameLayout) bindings[6];
    this.frameLayout.setTag(null);
    this.confirmText.setTag(null);
    this.reminderText.setTag(null);
    this.cancelText.setTag(null);
    setRootTag(root);
    // Schedules the first full rebind.
    invalidateAll();
  }
}
