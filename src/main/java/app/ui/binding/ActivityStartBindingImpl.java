/*
 * Keeps a progress bar in step with the ObservableInt progress of an AnimatorViewModel, and gives
 * the icon a corner radius once. Setters and field callbacks only OR bits into mDirtyFlags under
 * the lock and call requestRebind. executeBindings later takes those bits, re-registers the
 * observed field in slot 0 and writes the views. The constructor must set the first-bind bit
 * before the first pass, or the icon radius is never applied.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.clean.cpucooler.booster.R;

import app.start.AnimatorViewModel;

/**
 * Binds an icon and a progress bar to state.progress. Dirty bits: 1 progress field, 2 state
 * replaced, 4 first bind. Mask 7 matches any of them.
 */
public final class ActivityStartBindingImpl extends ActivityStartBinding {
   /**
    * Setters, field callbacks and executeBindings can run on different threads, so every read and
    * write of this field happens inside synchronized (this).
    */
   public long mDirtyFlags = -1L;
   @NonNull
   public final FrameLayout frame;
   @NonNull
   public final ImageView icon;
   @NonNull
   public final ProgressBar progress;

   public ActivityStartBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // No id map is passed, so all three slots are tagged views.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
   }

   /**
    * Indices 0 to 2 follow the layout's binding tags: frame, icon, then progress bar.
    */
   private ActivityStartBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
      super(root, bindingComponent);
      this.frame = (FrameLayout) bindings[0];
      this.frame.setTag(null);
      this.icon = (ImageView) bindings[1];
      this.icon.setTag(null);
      this.progress = (ProgressBar) bindings[2];
      this.progress.setTag(null);
      root.setTag(R.id.dataBinding, this);
      synchronized (this) {
         // Only the first-bind bit is set; this replaces the -1 from the field initializer.
         this.mDirtyFlags = 4L;
      }

      // Schedules executeBindings instead of running it now, so changes made before the next frame
      // share one pass.
      this.requestRebind();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      // Copying and clearing happen in one locked step, so a bit set by another thread after this
      // point is kept for the next pass.
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      AnimatorViewModel state = this.state;
      // Any bit refreshes progress, so a new or null state also resets it. A null state or field
      // gives 0.
      long progressDirty = dirtyFlags & 7L;
      int value = 0;
      // Example: state.progress goes from 10 to 40. onFieldChange sets bit 1, 1 & 7 is nonzero,
      // value reads 40, and the bar is set to 40.
      if (progressDirty != 0L) {
         ObservableInt progressField;
         if (state != null) {
            progressField = state.progress;
         } else {
            progressField = null;
         }

         // Slot 0 matches the single case handled in onFieldChange().
         this.updateRegistration(0, progressField);
         if (progressField != null) {
            value = progressField.get();
         }
      }

      // This runs on the first bind only.
      if ((dirtyFlags & 4L) != 0L) {
         BindingAdapters.setCornerRadius(12, this.icon);
      }

      if (progressDirty != 0L) {
         this.progress.setProgress(value);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   /**
    * Only slot 0 with fieldId 0 sets bit 1. Everything else returns false.
    */
   @Override
   protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean result = false;
      if (localFieldId != 0) {
         return false;
      }

      ObservableInt progressField = (ObservableInt) object;
      if (fieldId == 0) {
         synchronized (this) {
            // Returning true makes the base class call requestRebind.
            this.mDirtyFlags |= 1L;
            result = true;
         }
      }

      return result;
   }

   @Override
   public final void setState(@Nullable AnimatorViewModel state) {
      this.state = state;
      synchronized (this) {
         // Bit 2 makes state.progress be read and registered again on the next pass.
         this.mDirtyFlags |= 2L;
      }

      // Property id 2 is the same id that setVariable accepts.
      this.notifyPropertyChanged(2);
      this.requestRebind();
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // This assignment replaces any pending bits. Because 4 lies inside mask 7, progress is
         // still reread along with the icon radius.
         this.mDirtyFlags = 4L;
      }
      requestRebind();
   }

   @Override
   public final boolean setVariable(int variableId, @Nullable Object variable) {
      // Any other id returns false, so the caller can tell the variable was not taken.
      if (variableId == 2) {
         setState((AnimatorViewModel) variable);
         return true;
      }
      return false;
   }
}
