/*
 * Connects a ScreenViewModel's seven observable fields to the screen's image and text views. A
 * field change arrives through onFieldChange(), whose per-slot helper sets one bit in mDirtyFlags.
 * setViewModel() sets bit 128, invalidateAll() resets the flags to bit 256, and each requests a
 * rebind. executeBindings() snapshots and clears the flags, then reads and re-registers only the
 * fields whose mask matches and writes only the matching views. A click on the label goes through
 * mCallback1 to onItemClick(), which posts through the view model. Every access to mDirtyFlags
 * holds the instance lock.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.clean.cpucooler.booster.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.base.ActionHandler;
import app.complete.ScreenViewModel;
import kotlin.jvm.internal.Intrinsics;
import app.ui.click.ItemClickAdapter;

/**
 * Binds the speed-test entry screen: six image views, a status text, an image background and a
 * clickable label. Dirty bits 1 to 64 follow observable slots 0 to 6. Bit 128 means the view model
 * was replaced and bit 256 is the first bind. Each field's mask is 256|128 plus its own bit; for
 * example, rightSecondIcon uses 385 = 256+128+1.
 */
public final class CompleteWifiBindingImpl extends CompleteWifiBinding implements ItemClickAdapter.PositionListener {
   /**
    * Holds this binding as its listener, so a click on the label calls onItemClick() here.
    */
   @Nullable
   public final ItemClickAdapter mCallback1;
   /**
    * The constructor overwrites this with 256, so only the first-bind bit starts set.
    */
   public long mDirtyFlags = -1L;
   /**
    * Field suffixes match slot numbers here: mboundView10 is slot 10, mboundView3 is slot 3, and
    * so on.
    */
   @NonNull
   public final ImageView mboundView10;
   @NonNull
   public final TextView mboundView3;
   @NonNull
   public final ImageView mboundView5;
   @NonNull
   public final ImageView mboundView6;
   @NonNull
   public final ImageView mboundView8;
   @NonNull
   public final ImageView mboundView9;

   public CompleteWifiBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // All 11 slots are tagged views, so no id map is passed.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, null));
   }

   private CompleteWifiBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
      // Slot 2 becomes label, 1 image, 4 leftPanel and 7 rightPanel. The remaining slots are kept
      // in this class.
      super(bindingComponent, root, (TextView) bindings[2], (ImageView) bindings[1], (LinearLayoutCompat) bindings[4], (LinearLayoutCompat) bindings[7]);
      ((ConstraintLayout) bindings[0]).setTag(null);
      this.mboundView10 = (ImageView) bindings[10];
      this.mboundView10.setTag(null);
      this.mboundView3 = (TextView) bindings[3];
      this.mboundView3.setTag(null);
      this.mboundView5 = (ImageView) bindings[5];
      this.mboundView5.setTag(null);
      this.mboundView6 = (ImageView) bindings[6];
      this.mboundView6.setTag(null);
      this.mboundView8 = (ImageView) bindings[8];
      this.mboundView8.setTag(null);
      this.mboundView9 = (ImageView) bindings[9];
      this.mboundView9.setTag(null);
      this.label.setTag(null);
      this.image.setTag(null);
      this.leftPanel.setTag(null);
      this.rightPanel.setTag(null);
      // Links the root view to this binding under R.id.dataBinding.
      root.setTag(R.id.dataBinding, this);
      // This must exist before the first rebind, which sets it as the label's click listener.
      // Source id 1 is the only one.
      this.mCallback1 = new ItemClickAdapter(this, 1);
      synchronized (this) {
         // Only bit 256 is set, and 256 lies within every field mask from 385 to 448, so the first
         // pass reads all seven fields.
         this.mDirtyFlags = 256L;
      }

      this.requestRebind();
   }

   @Override
   public final void onItemClick(int sourceId) {
      // Without a view model the click is ignored; otherwise it emits "speed_test".
      ActionHandler handler = this.viewModel;
      // sourceId is never compared, so any id leads to the same action.
      boolean hasHandler;
      if (handler != null) {
         hasHandler = true;
      } else {
         hasHandler = false;
      }

      if (hasHandler) {
         handler.resultLiveData.setValue("speed_test");
      }
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      // Snapshot and clear under the lock, so changes made during binding set their bits again for
      // another pass.
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      ScreenViewModel model = this.viewModel;
      int rightSecondIcon;
      String status;
      int imageBackground;
      int leftSecondIcon;
      int leftFirstIcon;
      int rightFirstIcon;
      int bottomIcon;
      // The value 511 covers all nine bits; with none set, nothing is read or applied.
      if ((dirtyFlags & 511L) != 0L) {
         // Every block below follows one pattern: slot n registers its field and maps to bit 1<<n,
         // so slot 3 gives bit 8 and mask 392. A null model or field yields resource id 0 or a
         // null status.
         if ((dirtyFlags & 385L) != 0L) {
            ObservableInt rightSecondField;
            if (model != null) {
               rightSecondField = model.sslStripIcon;
            } else {
               rightSecondField = null;
            }

            // Re-registering slot 0 with the current field, or with null when there is no model,
            // keeps the slot following the model in hand.
            this.updateRegistration(0, rightSecondField);
            if (rightSecondField != null) {
               rightSecondIcon = rightSecondField.get();
            } else {
               rightSecondIcon = 0;
            }
         } else {
            rightSecondIcon = 0;
         }

         // For example, a new message sets bit 2. 2 & 386 is nonzero while 2 & 385 and 2 & 388 are
         // zero, so only status is read and only mboundView3 is rewritten.
         if ((dirtyFlags & 386L) != 0L) {
            ObservableField statusField;
            if (model != null) {
               statusField = model.message;
            } else {
               statusField = null;
            }

            this.updateRegistration(1, statusField);
            if (statusField != null) {
               status = (String) statusField.get();
            } else {
               status = null;
            }
         } else {
            status = null;
         }

         if ((dirtyFlags & 388L) != 0L) {
            ObservableInt backgroundField;
            if (model != null) {
               backgroundField = model.iconRes;
            } else {
               backgroundField = null;
            }

            // The value read here is passed later to setBackgroundResource() on image; a missing
            // model or field gives 0.
            this.updateRegistration(2, backgroundField);
            if (backgroundField != null) {
               imageBackground = backgroundField.get();
            } else {
               imageBackground = 0;
            }
         } else {
            imageBackground = 0;
         }

         if ((dirtyFlags & 392L) != 0L) {
            ObservableInt leftSecondField;
            if (model != null) {
               leftSecondField = model.arpSpoofingIcon;
            } else {
               leftSecondField = null;
            }

            this.updateRegistration(3, leftSecondField);
            if (leftSecondField != null) {
               leftSecondIcon = leftSecondField.get();
            } else {
               leftSecondIcon = 0;
            }
         } else {
            leftSecondIcon = 0;
         }

         if ((dirtyFlags & 400L) != 0L) {
            ObservableInt leftFirstField;
            if (model != null) {
               leftFirstField = model.wifiAuthIcon;
            } else {
               leftFirstField = null;
            }

            this.updateRegistration(4, leftFirstField);
            if (leftFirstField != null) {
               leftFirstIcon = leftFirstField.get();
            } else {
               leftFirstIcon = 0;
            }
         } else {
            leftFirstIcon = 0;
         }

         if ((dirtyFlags & 416L) != 0L) {
            ObservableInt bottomField;
            if (model != null) {
               bottomField = model.sslSplitIcon;
            } else {
               bottomField = null;
            }

            this.updateRegistration(5, bottomField);
            if (bottomField != null) {
               bottomIcon = bottomField.get();
            } else {
               bottomIcon = 0;
            }
         } else {
            bottomIcon = 0;
         }

         // Mask 448 is 256 + 128 + 64, the mask for slot 6.
         if ((dirtyFlags & 448L) != 0L) {
            ObservableInt rightFirstField;
            if (model != null) {
               rightFirstField = model.dnsSpoofingIcon;
            } else {
               rightFirstField = null;
            }

            this.updateRegistration(6, rightFirstField);
            if (rightFirstField != null) {
               rightFirstIcon = rightFirstField.get();
            } else {
               rightFirstIcon = 0;
            }
         } else {
            rightFirstIcon = 0;
         }
      } else {
         // These defaults are never written, because every write below is guarded by a mask that
         // lies within 511.
         rightFirstIcon = 0;
         rightSecondIcon = 0;
         imageBackground = 0;
         leftSecondIcon = 0;
         leftFirstIcon = 0;
         status = null;
         bottomIcon = 0;
      }

      // mboundView10 shows bottomIcon, mboundView5 leftFirstIcon, mboundView6 leftSecondIcon,
      // mboundView8 rightFirstIcon and mboundView9 rightSecondIcon.
      if ((dirtyFlags & 416L) != 0L) {
         ImageView bottomView = this.mboundView10;
         // checkNotNullParameter() fails, naming "view", if the field is null, and this happens
         // before any resource is set.
         Intrinsics.checkNotNullParameter(bottomView, "view");
         bottomView.setImageResource(bottomIcon);
      }

      if ((dirtyFlags & 386L) != 0L) {
         TextViewBindingAdapter.setText(this.mboundView3, status);
      }

      if ((dirtyFlags & 400L) != 0L) {
         ImageView leftFirstView = this.mboundView5;
         Intrinsics.checkNotNullParameter(leftFirstView, "view");
         leftFirstView.setImageResource(leftFirstIcon);
      }

      if ((dirtyFlags & 392L) != 0L) {
         ImageView leftSecondView = this.mboundView6;
         Intrinsics.checkNotNullParameter(leftSecondView, "view");
         leftSecondView.setImageResource(leftSecondIcon);
      }

      if ((dirtyFlags & 448L) != 0L) {
         ImageView rightFirstView = this.mboundView8;
         Intrinsics.checkNotNullParameter(rightFirstView, "view");
         rightFirstView.setImageResource(rightFirstIcon);
      }

      if ((dirtyFlags & 385L) != 0L) {
         ImageView rightSecondView = this.mboundView9;
         Intrinsics.checkNotNullParameter(rightSecondView, "view");
         rightSecondView.setImageResource(rightSecondIcon);
      }

      // On the first bind only, the label gets the click callback.
      if ((dirtyFlags & 256L) != 0L) {
         // Runs only when bit 256 is set, at construction and after invalidateAll(). Bit 128 from
         // setViewModel() does not reach this test.
         BindingAdapters.setCornerRadius(24, this.label);
         this.label.setOnClickListener(this.mCallback1);
         BindingAdapters.setCornerRadius(12, this.leftPanel);
         BindingAdapters.setCornerRadius(12, this.rightPanel);
      }

      if ((dirtyFlags & 388L) != 0L) {
         // Resource id 0 from a null model or field removes the background.
         View imageView = this.image;
         Intrinsics.checkNotNullParameter(imageView, "view");
         imageView.setBackgroundResource(imageBackground);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         // True while any of the nine bits is waiting for a pass.
         if (this.mDirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   /**
    * Routes a change in slot localFieldId to its dirty bit: 0 to 1, 1 to 2, 2 to 4, 3 to 8, 4 to
    * 16, 5 to 32, 6 to 64. Only fieldId 0 marks anything; other ids return false.
    */
   @Override
   protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean result;
      switch (localFieldId) {
      case 0:
         // Slot 0 sets bit 1 inline; the other six cases delegate to an onChange helper that
         // applies the same fieldId test.
         ObservableInt rightSecondField = (ObservableInt) object;
         result = false;
         if (fieldId == 0) {
            synchronized (this) {
               this.mDirtyFlags |= 1L;
               result = true;
            }
         }
         break;
      case 1:
         ObservableField statusField = (ObservableField) object;
         result = this.onChangeMessage(fieldId);
         break;
      case 2:
         ObservableInt backgroundField = (ObservableInt) object;
         result = this.onChangeIconRes(fieldId);
         break;
      case 3:
         ObservableInt leftSecondField = (ObservableInt) object;
         result = this.onChangeArpSpoofingIcon(fieldId);
         break;
      case 4:
         ObservableInt leftFirstField = (ObservableInt) object;
         result = this.onChangeWifiAuthIcon(fieldId);
         break;
      case 5:
         ObservableInt bottomField = (ObservableInt) object;
         result = this.onChangeSslSplitIcon(fieldId);
         break;
      case 6:
         ObservableInt rightFirstField = (ObservableInt) object;
         result = this.onChangeDnsSpoofingIcon(fieldId);
         break;
      // A slot outside 0 to 6 marks nothing.
      default:
         result = false;
      }

      return result;
   }

   /**
    * Sets bit 64, the rightFirstIcon bit. onFieldChange() uses it for slot 6.
    */
   public final boolean onChangeDnsSpoofingIcon(int fieldId) {
      // Bit 64 falls only within mask 448, which drives mboundView8. Any fieldId other than 0
      // leaves the flags unchanged.
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 64L;
            return true;
         }
      }

      return false;
   }

   /**
    * Sets bit 32, the bottomIcon bit, for slot 5.
    */
   public final boolean onChangeSslSplitIcon(int fieldId) {
      // Bit 32 falls only within mask 416, which drives mboundView10.
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 32L;
            return true;
         }
      }

      return false;
   }

   /**
    * Sets bit 4, the imageBackground bit, for slot 2.
    */
   public final boolean onChangeIconRes(int fieldId) {
      // Bit 4 falls only within mask 388, so this change reaches only the image background.
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 4L;
            return true;
         }
      }

      return false;
   }

   /**
    * Sets bit 16, the leftFirstIcon bit, for slot 4.
    */
   public final boolean onChangeWifiAuthIcon(int fieldId) {
      // Bit 16 falls only within mask 400, which drives mboundView5.
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 16L;
            return true;
         }
      }

      return false;
   }

   /**
    * Sets bit 8, the leftSecondIcon bit, for slot 3.
    */
   public final boolean onChangeArpSpoofingIcon(int fieldId) {
      // Bit 8 falls only within mask 392, which drives mboundView6.
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 8L;
            return true;
         }
      }

      return false;
   }

   /**
    * Sets bit 2, the statusText bit, for slot 1.
    */
   public final boolean onChangeMessage(int fieldId) {
      // Bit 2 falls only within mask 386, which drives the text of mboundView3.
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 2L;
            return true;
         }
      }

      return false;
   }

   @Override
   public final void setViewModel(@Nullable ScreenViewModel viewModel) {
      // The model is stored before the bit is set, so the pass that follows reads the new model.
      this.viewModel = viewModel;
      synchronized (this) {
         // Bit 128 makes all seven fields be read and registered again on the next pass.
         this.mDirtyFlags |= 128L;
      }

      // Notifies id 2, the id that setVariable() accepts for the view model.
      this.notifyPropertyChanged(2);
      this.requestRebind();
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // Replaces all bits with 256, which every field mask contains. Everything is then read,
         // re-registered and written again, including the first-bind setup.
         this.mDirtyFlags = 256L;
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
