/*
 * Connects the result screen's views to a ScreenViewModel. setViewModel() and changes in the
 * model's three observable fields set bits in mDirtyFlags and request a rebind. executeBindings()
 * snapshots those bits, then re-reads and re-registers only the affected fields, and writes two
 * texts and two panel visibilities. A click on title goes through mCallback1 back to
 * onItemClick(), which posts a result string through the view model. Every read or write of
 * mDirtyFlags holds the instance lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.clean.cpucooler.booster.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.base.ActionHandler;
import app.complete.ScreenViewModel;
import app.ui.click.ItemClickAdapter;

/**
 * Binds the result screen. Dirty bits: 1 uploadText, 2 resultVisible, 4 downloadText, 8 view model
 * replaced, 16 first bind. Masks 25, 26 and 28 each add 16|8 to one field bit.
 */
public final class CompleteSpeedBindingImpl extends CompleteSpeedBinding implements ItemClickAdapter.PositionListener {
   /**
    * Maps view ids to binding slots for views found by id rather than by tag; mapBindings() uses
    * it to fill slot 6.
    */
   @Nullable
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * Holds this binding as its listener, so a click on title calls onItemClick() here.
    */
   @Nullable
   public final ItemClickAdapter mCallback1;
   /**
    * The constructor overwrites this with 16, so only the first-bind bit starts set.
    */
   public long mDirtyFlags = -1L;
   @NonNull
   public final LinearLayout mboundView2;
   @NonNull
   public final LinearLayout mboundView3;
   @NonNull
   public final TextView mboundView4;
   @NonNull
   public final TextView mboundView5;

   static {
      // R.id.bg fills slot 6, which is passed to the base as frame.
      sViewsWithIds.put(R.id.bg, 6);
   }

   public CompleteSpeedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // There are 7 slots: tagged views 0 to 5 plus R.id.bg.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
   }

   private CompleteSpeedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
      // Slot 6 becomes frame and slot 5 becomes title. Slots 1 to 4 are kept in this class.
      super(bindingComponent, root, (FrameLayout) bindings[6], (TextView) bindings[5]);
      ((ConstraintLayout) bindings[0]).setTag(null);
      // Field suffixes differ from slot numbers: slot 1 goes to mboundView2, 2 to mboundView4, 3
      // to mboundView5 and 4 to mboundView3.
      this.mboundView2 = (LinearLayout) bindings[1];
      this.mboundView2.setTag(null);
      this.mboundView4 = (TextView) bindings[2];
      this.mboundView4.setTag(null);
      this.mboundView5 = (TextView) bindings[3];
      this.mboundView5.setTag(null);
      this.mboundView3 = (LinearLayout) bindings[4];
      this.mboundView3.setTag(null);
      this.title.setTag(null);
      // Stores this binding on the root view under R.id.dataBinding.
      root.setTag(R.id.dataBinding, this);
      // This is created before the first rebind, which sets it as the click listener of title.
      this.mCallback1 = new ItemClickAdapter(this, 1);
      synchronized (this) {
         this.mDirtyFlags = 16L;
      }

      // Schedules the first pass with only bit 16 set. Because 16 & 25, 16 & 26 and 16 & 28 are
      // all nonzero, that pass reads every field and writes every view.
      this.requestRebind();
   }

   @Override
   public final void onItemClick(int sourceId) {
      // Without a view model the click is ignored; otherwise it emits "test_again".
      ActionHandler handler = this.viewModel;
      // sourceId is not checked, so every click leads to the same action.
      boolean hasHandler;
      if (handler != null) {
         hasHandler = true;
      } else {
         hasHandler = false;
      }

      if (hasHandler) {
         handler.resultLiveData.setValue("test_again");
      }
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      // Snapshot and clear under the lock, so changes made during binding are kept for the next
      // pass.
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      ScreenViewModel model = this.viewModel;
      String resultText;
      String titleText;
      int otherVisibility;
      int resultVisibility;
      // Mask 31 covers bits 1, 2, 4, 8 and 16. Every later mask lies within it, so with none of
      // these bits set no view is read or written.
      if ((dirtyFlags & 31L) != 0L) {
         // For example, a change in uploadText sets bit 1. 1 & 25 is nonzero while 1 & 26 and 1 &
         // 28 are zero, so only mboundView5 is rewritten.
         if ((dirtyFlags & 25L) != 0L) {
            ObservableField resultField;
            if (model != null) {
               resultField = model.uploadText;
            } else {
               resultField = null;
            }

            // Re-registering slot 0 with the current field, or with null when there is no model,
            // keeps the slot following the model in hand.
            this.updateRegistration(0, resultField);
            if (resultField != null) {
               resultText = (String) resultField.get();
            } else {
               resultText = null;
            }
         } else {
            resultText = null;
         }

         // hasResult drives two views at once. True shows mboundView2 (VISIBLE, 0) and hides
         // mboundView3 (GONE, 8). False, including a null model or field, does the opposite.
         long visibilityDirty = dirtyFlags & 26L;
         if (visibilityDirty != 0L) {
            ObservableBoolean hasResultField;
            if (model != null) {
               hasResultField = model.resultVisible;
            } else {
               hasResultField = null;
            }

            // Slot 1 follows resultVisible, and its changes come back through
            // onChangeResultVisible().
            this.updateRegistration(1, hasResultField);
            boolean hasResult;
            if (hasResultField != null) {
               hasResult = hasResultField.get();
            } else {
               hasResult = false;
            }

            // marks which visibility branch was bound
            if (visibilityDirty != 0L) {
               if (hasResult) {
                  // These extra bits lie outside 16, 25, 26 and 28, so no later test in this pass
                  // is affected by them.
                  dirtyFlags = dirtyFlags | 64L | 256L;
               } else {
                  dirtyFlags = dirtyFlags | 32L | 128L;
               }
            }

            otherVisibility = 8;
            if (hasResult) {
               resultVisibility = 0;
            } else {
               resultVisibility = 8;
            }

            if (!hasResult) {
               otherVisibility = 0;
            }
         } else {
            // These defaults are never applied, because visibility is only set when mask 26 is
            // dirty, and that case takes the branch above.
            otherVisibility = 0;
            resultVisibility = 0;
         }

         if ((dirtyFlags & 28L) != 0L) {
            ObservableField titleField;
            if (model != null) {
               titleField = model.downloadText;
            } else {
               titleField = null;
            }

            // Slot 2 follows downloadText, whose value ends up in mboundView4.
            this.updateRegistration(2, titleField);
            if (titleField != null) {
               titleText = (String) titleField.get();
            } else {
               titleText = null;
            }
         } else {
            titleText = null;
         }
      } else {
         otherVisibility = 0;
         resultText = null;
         titleText = null;
         resultVisibility = 0;
      }

      // Both are set together, so exactly one of the two panels is visible.
      if ((dirtyFlags & 26L) != 0L) {
         this.mboundView2.setVisibility(resultVisibility);
         this.mboundView3.setVisibility(otherVisibility);
      }

      if ((dirtyFlags & 28L) != 0L) {
         // Text from downloadText goes to mboundView4, and below, text from uploadText goes to
         // mboundView5.
         TextViewBindingAdapter.setText(this.mboundView4, titleText);
      }

      if ((dirtyFlags & 25L) != 0L) {
         TextViewBindingAdapter.setText(this.mboundView5, resultText);
      }

      // On the first bind only, title gets the click callback.
      if ((dirtyFlags & 16L) != 0L) {
         // Bit 16 is set only at construction and by invalidateAll(), so replacing the view model
         // does not reapply this setup.
         BindingAdapters.setCornerRadius(25, this.title);
         this.title.setOnClickListener(this.mCallback1);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         // True while any bit waits for executeBindings(), which clears them all at once.
         if (this.mDirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   /**
    * Maps slot 0 to bit 1, slot 1 to bit 2 and slot 2 to bit 4. Only fieldId 0 marks anything;
    * other ids return false.
    */
   @Override
   protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean result;
      if (localFieldId != 0) {
         if (localFieldId != 1) {
            if (localFieldId != 2) {
               result = false;
            } else {
               ObservableField titleField = (ObservableField) object;
               result = this.onChangeDownloadText(fieldId);
            }
         } else {
            ObservableBoolean hasResultField = (ObservableBoolean) object;
            result = this.onChangeResultVisible(fieldId);
         }
      } else {
         ObservableField resultField = (ObservableField) object;
         // Slot 0 sets bit 1 inline, while slots 1 and 2 delegate to helpers with the same fieldId
         // test.
         result = false;
         if (fieldId == 0) {
            synchronized (this) {
               this.mDirtyFlags |= 1L;
               result = true;
            }
         }
      }

      return result;
   }

   @Override
   public final void setViewModel(@Nullable ScreenViewModel viewModel) {
      // The model is stored before the bit is set, so the pass that follows reads the new model.
      this.viewModel = viewModel;
      synchronized (this) {
         // Bit 8 makes all three fields be read and registered again.
         this.mDirtyFlags |= 8L;
      }

      // Id 2 is the same variable id that setVariable() accepts.
      this.notifyPropertyChanged(2);
      this.requestRebind();
   }

   /**
    * Sets bit 4, the downloadText bit. onFieldChange() uses it for slot 2.
    */
   public final boolean onChangeDownloadText(int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 4L;
            return true;
         }
      }

      return false;
   }

   /**
    * Sets bit 2, the resultVisible bit. onFieldChange() uses it for slot 1.
    */
   public final boolean onChangeResultVisible(int fieldId) {
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 2L;
            return true;
         }
      }

      return false;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // This resets the flags to bit 16 alone, which still passes masks 25, 26 and 28. As a
         // result every field is read again and the click listener is set again.
         this.mDirtyFlags = 16L;
      }
      requestRebind();
   }

   @Override
   public final boolean setVariable(int variableId, @Nullable Object variable) {
      // Only id 2 is handled. A non-null value of another type throws ClassCastException, and null
      // leaves every field at its default.
      if (variableId == 2) {
         setViewModel((ScreenViewModel) variable);
         return true;
      }
      return false;
   }
}
