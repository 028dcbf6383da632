/*
 * Keeps the speed-test gauge and the upload and download texts in step with a SpeedModel, and
 * turns a tap on the image in slot 1 into a back result. Replacing the model, or a change in one
 * of its observables, sets bits in mDirtyFlags and requests a rebind. executeBindings takes and
 * clears them, reads and re-registers the affected observables in slots 0 to 2, and writes the
 * animation progress and the texts. The first pass also styles the ad frame and attaches the click
 * adapter.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.clean.cpucooler.booster.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.base.ActionHandler;
import kotlin.jvm.internal.Intrinsics;
import app.speed.SpeedModel;
import app.ui.click.ItemClickAdapter;

/**
 * Binds the speed screen: a progress animation plus upload and download text. Dirty bits: 1
 * progress, 2 uploadText, 4 downloadText, 8 view model replaced, 16 first bind. Each value is refreshed
 * when its own bit, 8 or 16 is set. For example, progress uses mask 25 = 16|8|1.
 */
public final class ActivitySpeedTestBindingImpl extends ActivitySpeedTestBinding implements ItemClickAdapter.PositionListener {
   @Nullable
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * Built in the constructor with source id 1 and attached to mboundView1 only on the first-bind
    * pass.
    */
   @Nullable
   public final ItemClickAdapter mCallback1;
   /**
    * The constructor overwrites this with 16, so only the first-bind bit starts set.
    */
   public long mDirtyFlags = -1L;
   /**
    * The image in slot 1; a click on it leads to onItemClick.
    */
   @NonNull
   public final ImageView mboundView1;

   static {
      // Views without binding expressions fill slots 6 to 12 of the bindings array. Slots 0 to 5
      // are the tagged views.
      sViewsWithIds.put(R.id.line, 6);
      sViewsWithIds.put(R.id.down_img, 7);
      sViewsWithIds.put(R.id.down_text, 8);
      sViewsWithIds.put(R.id.up_img, 9);
      sViewsWithIds.put(R.id.up_text, 10);
      sViewsWithIds.put(R.id.down_unit, 11);
      sViewsWithIds.put(R.id.up_unit, 12);
   }

   public ActivitySpeedTestBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // There are 13 slots: tagged views 0 to 5 plus the seven ids mapped above.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
   }

   private ActivitySpeedTestBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
      // The base arguments come from the array in the base constructor's order: slot 5 is ad, 2
      // progressView, 3 downText, 6 line and 4 upText.
      super(bindingComponent, root, (FrameLayout) bindings[5], (LottieAnimationView) bindings[2], (TextView) bindings[3], (View) bindings[6], (TextView) bindings[4]);
      this.ad.setTag(null);
      this.progressView.setTag(null);
      this.downText.setTag(null);
      ((ConstraintLayout) bindings[0]).setTag(null);
      this.mboundView1 = (ImageView) bindings[1];
      this.mboundView1.setTag(null);
      this.upText.setTag(null);
      // Stores this binding on the root view so it can be looked up from that view.
      root.setTag(R.id.dataBinding, this);
      // This must exist before the first rebind below, because the first-bind pass installs it as
      // the click listener. Source id 1 is the only one, so the click handler ignores it.
      this.mCallback1 = new ItemClickAdapter(this, 1);
      synchronized (this) {
         this.mDirtyFlags = 16L;
      }

      // Schedules the first pass, in which bit 16 matches every mask.
      this.requestRebind();
   }

   @Override
   public final void onItemClick(int sourceId) {
      // A null view model drops the click; otherwise the click emits "back".
      ActionHandler handler = this.mViewModel;
      boolean hasHandler;
      if (handler != null) {
         hasHandler = true;
      } else {
         hasHandler = false;
      }

      if (hasHandler) {
         handler.resultLiveData.setValue("back");
      }
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      // Snapshot and clear under the lock, so a change arriving during binding sets its bit again
      // and gets another pass instead of being lost.
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      // With no model, progress falls back to 0 and both texts to null.
      SpeedModel model = this.mViewModel;
      String downValue = null;
      float progress = 0.0F;
      String upValue;
      // The outer mask 31 holds all five bits; with none set, no field is read and all values stay
      // at their defaults.
      if ((dirtyFlags & 31L) != 0L) {
         if ((dirtyFlags & 25L) != 0L) {
            ObservableFloat progressField;
            if (model != null) {
               progressField = model.progress;
            } else {
               progressField = null;
            }

            // Slot 0 must match the localFieldId that onFieldChange() maps to bit 1. Registering again follows
            // the field of the current model.
            this.updateRegistration(0, progressField);
            if (progressField != null) {
               progress = progressField.get();
            }
         }

         if ((dirtyFlags & 26L) != 0L) {
            ObservableField upField;
            if (model != null) {
               upField = model.uploadText;
            } else {
               upField = null;
            }

            // Slot 1 maps to bit 2 through onChangeUploadText.
            this.updateRegistration(1, upField);
            if (upField != null) {
               // A raw ObservableField is read here, so the value is cast to String.
               upValue = (String) upField.get();
            } else {
               upValue = null;
            }
         } else {
            // With mask 26 clear, upValue is null, but the text is not written in that case
            // because the same mask guards the upText write.
            upValue = null;
         }

         if ((dirtyFlags & 28L) != 0L) {
            ObservableField downField;
            if (model != null) {
               downField = model.downloadText;
            } else {
               downField = null;
            }

            // Slot 2 maps to bit 4 through onChangeDownloadText, and updateRegistration with a
            // null field drops the old listener.
            this.updateRegistration(2, downField);
            if (downField != null) {
               downValue = (String) downField.get();
            }
         }
      } else {
         upValue = null;
      }

      // This runs only on the first bind.
      if ((dirtyFlags & 16L) != 0L) {
         // Passes 8 and the ad frame to the shared corner-radius adapter once per first bind; bit
         // 8 from a new model does not repeat it.
         BindingAdapters.setCornerRadius(8, this.ad);
         this.mboundView1.setOnClickListener(this.mCallback1);
      }

      if ((dirtyFlags & 25L) != 0L) {
         LottieAnimationView progressView = this.progressView;
         // Kotlin's Intrinsics check throws an exception when the view is null.
         Intrinsics.checkNotNullParameter(progressView, "view");
         // The model's progress float goes straight to the animation, or 0 when the model or its
         // field is null.
         progressView.setProgress(progress);
      }

      if ((dirtyFlags & 28L) != 0L) {
         // Only written when bit 4, 8 or 16 was set, so an upload change alone leaves this text as
         // it is.
         TextViewBindingAdapter.setText(this.downText, downValue);
      }

      if ((dirtyFlags & 26L) != 0L) {
         TextViewBindingAdapter.setText(this.upText, upValue);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         // Any bit counts, including 16 before the first pass has run.
         if (this.mDirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   /**
    * Routes a change from observable slot localFieldId to its dirty bit: 0 to 1, 1 to 2, 2 to 4.
    * Only fieldId 0 counts. Any other id returns false and leaves the flags untouched.
    */
   @Override
   protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean result;
      if (localFieldId != 0) {
         if (localFieldId != 1) {
            if (localFieldId != 2) {
               result = false;
            } else {
               // The cast values are not used; only the slot number and fieldId decide which bit
               // is set.
               ObservableField downField = (ObservableField) object;
               result = this.onChangeDownloadText(fieldId);
            }
         } else {
            ObservableField upField = (ObservableField) object;
            result = this.onChangeUploadText(fieldId);
         }
      } else {
         ObservableFloat progressField = (ObservableFloat) object;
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
   public final void setViewModel(@Nullable SpeedModel viewModel) {
      this.mViewModel = viewModel;
      synchronized (this) {
         // Bit 8 forces all three fields to be read and registered again on the next pass.
         this.mDirtyFlags |= 8L;
      }

      // Notifies listeners of this binding's property 2, the same id that setVariable accepts.
      this.notifyPropertyChanged(2);
      this.requestRebind();
   }

   /**
    * Sets bit 4, which the downloadText branch reads (mask 28). onFieldChange() calls this for slot 2.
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
    * Sets bit 2, which the uploadText branch reads (mask 26). onFieldChange() calls this for slot 1.
    */
   public final boolean onChangeUploadText(int fieldId) {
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
         // Overwrites every pending bit with 16, which lies in every read mask. All three values
         // then refresh, and the first-pass styling and listener run again.
         this.mDirtyFlags = 16L;
      }
      requestRebind();
   }

   @Override
   public final boolean setVariable(int variableId, @Nullable Object variable) {
      if (variableId == 2) {
         // Id 2 is the model variable; other ids return false so the caller knows they are not
         // bound here.
         setViewModel((SpeedModel) variable);
         return true;
      }
      return false;
   }
}
