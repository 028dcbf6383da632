/*
 * Drives a header of two texts, two images and a root background from a CleanModel's seven
 * observables. Each observable is registered in its own slot, and a change reaches onFieldChange,
 * which sets that slot's bit. setViewModel sets a shared bit, while the constructor and
 * invalidateAll set a first-pass bit. executeBindings takes the bits, reads only the observables
 * whose mask matches, and writes only the views tied to them. Taps on the icon reach onItemClick
 * through clickHandler, which sends its result through the model.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.base.ActionHandler;
import app.clean.CleanModel;
import app.ui.click.ItemClickAdapter;
import com.airbnb.lottie.LottieAnimationView;
import com.clean.cpucooler.booster.R;
import kotlin.jvm.internal.Intrinsics;

/**
 * Binds the cleaner status header to a CleanModel. Seven observable fields drive its text, icons,
 * background and visibility, and tapping the icon sends "back".
 */
public final class ActivityCleanBindingImpl extends ActivityCleanBinding implements ItemClickAdapter.PositionListener {
	/**
	 * Only the animation view is found by id, at index 6. Indices 0 to 5 are located by
	 * mapBindings from the layout's binding tags.
	 */
	@Nullable
	public static final SparseIntArray viewIds;
	@NonNull
	public final ConstraintLayout root;
	@NonNull
	public final ImageView icon;
	@NonNull
	public final TextView title;
	@NonNull
	public final TextView value;
	@NonNull
	public final ImageView statusIcon;
	@NonNull
	public final TextView subtitle;
	/**
	 * Created once in the constructor with id 1. onItemClick ignores the id, so every tap posts
	 * the same result.
	 */
	@Nullable
	public final ItemClickAdapter clickHandler;
	/**
	 * Bits 1, 2, 4, 8, 16, 32 and 64 mark observable fields 0 to 6, bit 128 marks a new model and
	 * bit 256 the first pass. 511 is all nine bits.
	 */
	public long dirtyFlags;

	static {
		viewIds = new SparseIntArray();
		viewIds.put(R.id.anim, 6);
	}

	public ActivityCleanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
		// Maps the layout's views once and hands them on
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, viewIds));
	}

	private ActivityCleanBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
		// bindings[6], the entry filled through viewIds, goes to the base class as the animation
		// view.
		super(bindingComponent, view, (LottieAnimationView) bindings[6]);
		// Overwritten with 256 at the end of the constructor.
		this.dirtyFlags = -1L;
		this.root = (ConstraintLayout) bindings[0];
		this.root.setTag(null);
		this.icon = (ImageView) bindings[1];
		this.icon.setTag(null);
		this.title = (TextView) bindings[2];
		this.title.setTag(null);
		this.value = (TextView) bindings[3];
		this.value.setTag(null);
		this.statusIcon = (ImageView) bindings[4];
		this.statusIcon.setTag(null);
		this.subtitle = (TextView) bindings[5];
		this.subtitle.setTag(null);
		// Stores this binding on the root view under the dataBinding id.
		view.setTag(R.id.dataBinding, this);
		// Built after all view fields are assigned. It is attached to icon only during a pass that
		// carries bit 256.
		this.clickHandler = new ItemClickAdapter(this, 1);
		synchronized (this) {
			// Only bit 256 is set, and every mask in executeBindings() includes it. The first pass therefore
			// writes every view and attaches the click listener.
			this.dirtyFlags = 256L;
		}

		// Schedules the first pass rather than running it now.
		requestRebind();
	}

	@Override
	public final void onItemClick(int sourceId) {
		// CleanModel is assignable to ActionHandler, which is where resultLiveData comes from.
		ActionHandler viewModel = this.viewModel;
		if (viewModel != null) {
			// setValue must run on the main thread, which is where click listeners are called.
			viewModel.resultLiveData.setValue("back");
		}

	}

	@Override
	protected final void executeBindings() {
		long flags = 0L;
		synchronized (this) {
			// Bits set by a change during the writes below are kept for the next pass.
			flags = dirtyFlags;
			dirtyFlags = 0L;
		}

		// With a null model every value below stays null or 0, so texts and drawables are cleared
		// and each visibility gets 0.
		CleanModel viewModel = this.viewModel;
		int animVisible = 0;
		Drawable bkg = null;
		int valueVisible = 0;
		String valueText = null;
		String titleText = null;
		Drawable iconDrawable = null;
		int subValueVisible = 0;

		// Each mask is one field bit plus 128 and 256. For example, 385 = 256 + 128 + 1 for
		// statusText, so a model swap refreshes every field.
		if ((flags & 511L) != 0L) {
			if ((flags & 385L) != 0L) {
				ObservableField statusText = null;
				if (viewModel != null) {
					statusText = viewModel.statusText;
				}
				// The index passed here equals this field's case in onFieldChange(), and its dirty bit is 1 <<
				// index.
				updateRegistration(0, statusText);
				if (statusText != null) {
					// A non-String value throws ClassCastException here. A null value clears the
					// text.
					valueText = (String) statusText.get();
				}
			}
			if ((flags & 386L) != 0L) {
				ObservableInt animationVisibility = null;
				if (viewModel != null) {
					animationVisibility = viewModel.animationVisibility;
				}
				// Slot 1 pairs with case 1 in onFieldChange and with bit 2.
				updateRegistration(1, animationVisibility);
				if (animationVisibility != null) {
					animVisible = animationVisibility.get();
				}
			}
			if ((flags & 388L) != 0L) {
				ObservableField titleField = null;
				if (viewModel != null) {
					titleField = viewModel.title;
				}
				// Slot 2 pairs with bit 4 and feeds the title text.
				updateRegistration(2, titleField);
				if (titleField != null) {
					titleText = (String) titleField.get();
				}
			}
			if ((flags & 392L) != 0L) {
				ObservableInt hintVisibility = null;
				if (viewModel != null) {
					hintVisibility = viewModel.hintVisibility;
				}
				// Slot 3 pairs with bit 8. Its value sets the visibility of subtitle.
				updateRegistration(3, hintVisibility);
				if (hintVisibility != null) {
					subValueVisible = hintVisibility.get();
				}
			}
			if ((flags & 400L) != 0L) {
				ObservableField secondaryIcon = null;
				if (viewModel != null) {
					secondaryIcon = viewModel.secondaryIcon;
				}
				// Slot 4 pairs with bit 16. Its drawable goes to statusIcon.
				updateRegistration(4, secondaryIcon);
				if (secondaryIcon != null) {
					iconDrawable = (Drawable) secondaryIcon.get();
				}
			}
			if ((flags & 416L) != 0L) {
				ObservableField progressDrawable = null;
				if (viewModel != null) {
					progressDrawable = viewModel.progressDrawable;
				}
				// Slot 5 pairs with bit 32. Its drawable becomes the root background.
				updateRegistration(5, progressDrawable);
				if (progressDrawable != null) {
					bkg = (Drawable) progressDrawable.get();
				}
			}
			if ((flags & 448L) != 0L) {
				ObservableInt mainVisibility = null;
				if (viewModel != null) {
					mainVisibility = viewModel.mainVisibility;
				}
				// Slot 6 pairs with bit 64. Its value sets the visibility of the value text.
				updateRegistration(6, mainVisibility);
				if (mainVisibility != null) {
					valueVisible = mainVisibility.get();
				}
			}
		}

		// view - background binding property
		if ((flags & 416L) != 0L) {
			View root = this.root;
			// checkNotNullParameter throws if root is null. root is assigned in the constructor
			// from bindings[0].
			Intrinsics.checkNotNullParameter(root, "view");
			// A null drawable clears the background, which happens when the model or
			// progressDrawable is null.
			root.setBackground(bkg);
		}

		// event assignments
		if ((flags & 256L) != 0L) {
			// Mask 256 alone means the listener is set once and not again on model or field
			// changes.
			icon.setOnClickListener(clickHandler);
		}

		// Example: a title change alone gives flags 4, so only this setText runs. The masks 448
		// and 385 both AND with 4 to 0.
		if ((flags & 388L) != 0L) {
			TextViewBindingAdapter.setText(title, titleText);
		}
		if ((flags & 448L) != 0L) {
			// The value text takes its visibility from mainVisibility and its text from
			// statusText, two different slots.
			BindingAdapters.setVisibility(valueVisible, value);
		}
		if ((flags & 385L) != 0L) {
			TextViewBindingAdapter.setText(value, valueText);
		}

		// image assignments
		if ((flags & 400L) != 0L) {
			ImageView iconView = statusIcon;
			Intrinsics.checkNotNullParameter(iconView, "view");
			// With iconDrawable null, the image is cleared.
			iconView.setImageDrawable(iconDrawable);
		}

		if ((flags & 386) != 0L) {
			// The animationVisibility value is applied to statusIcon.
			BindingAdapters.setVisibility(animVisible, statusIcon);
		}

		if ((flags & 392L) != 0L) {
			// hintVisibility controls only the subtitle's visibility. Nothing here writes the
			// subtitle's text.
			BindingAdapters.setVisibility(subValueVisible, subtitle);
		}

	}

	@Override
	protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Returns true only for fieldId 0 of a known slot. In that case the slot's bit is set for
		// the next pass.
		boolean first = false;
		switch (localFieldId) {
			case 0:
				{
					ObservableField statusText = (ObservableField) object;
					if (fieldId == 0) {
						synchronized (this) {
							// Slot 0 is handled inline, while the other slots delegate to an
							// onChange method.
							this.dirtyFlags |= 1L;
							first = true;
						}
					}
					return first;
				}
			case 1:
				ObservableInt animationVisibility = (ObservableInt) object;
				return onChangeAnimationVisibility(fieldId);
			case 2:
				ObservableField titleField = (ObservableField) object;

				return onChangeTitle(fieldId);
			case 3:
				ObservableInt hintVisibility = (ObservableInt) object;
				return onChangeHintVisibility(fieldId);
			case 4:
				ObservableField secondaryIcon = (ObservableField) object;
				return onChangeSecondaryIcon(fieldId);
			case 5:
				ObservableField progressDrawable = (ObservableField) object;
				return onChangeProgressDrawable(fieldId);
			case 6:
				ObservableInt mainVisibility = (ObservableInt) object;
				return onChangeMainVisibility(fieldId);

			// Unknown slots report no change.
			default:
		}

		// Reached only through the empty default branch, where first is still false.
		return first;
	}

	/**
	 * Each onChange<Field> sets bit 1 << N for its slot N. Any other fieldId leaves the flags alone
	 * and returns false.
	 */
	public final boolean onChangeHintVisibility(int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				// Bit 8 is slot 3, paired with mask 392 = 256 + 128 + 8.
				dirtyFlags |= 8L;
				return true;
			}
		} else {
			return false;
		}
	}

	/**
	 * Bit 4 is slot 2, paired with mask 388 = 256 + 128 + 4.
	 */
	public final boolean onChangeTitle(int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 4L;
				return true;
			}
		} else {
			return false;
		}
	}

	/**
	 * Bit 64 is slot 6, paired with mask 448 = 256 + 128 + 64.
	 */
	public final boolean onChangeMainVisibility(int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 64L;
				return true;
			}
		} else {
			return false;
		}
	}

	/**
	 * Bit 2 is slot 1, paired with mask 386 = 256 + 128 + 2.
	 */
	public final boolean onChangeAnimationVisibility(int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 2L;
				return true;
			}
		} else {
			return false;
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		// True while any bit is pending, including the 256 set at construction, until a pass
		// clears the flags.
		synchronized (this) {
			return this.dirtyFlags != 0L;
		}
	}

	@Override
	public final void setViewModel(@Nullable CleanModel viewModel) {
		// Written outside the lock. The next executeBindings pass picks it up.
		this.viewModel = viewModel;
		synchronized (this) {
			// Bit 128 is in every value mask but not in the 256-only listener mask, so all seven
			// fields are re-read without re-attaching the listener.
			this.dirtyFlags |= 128L;
		}

		// Notifies property id 2, the same id setVariable accepts.
		notifyPropertyChanged(2);
		requestRebind();
	}

	/**
	 * Bit 32 is slot 5, paired with mask 416 = 256 + 128 + 32.
	 */
	public final boolean onChangeProgressDrawable(int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 32L;
				return true;
			}
		} else {
			return false;
		}
	}

	/**
	 * Bit 16 is slot 4, paired with mask 400 = 256 + 128 + 16.
	 */
	public final boolean onChangeSecondaryIcon(int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 16L;
				return true;
			}
		} else {
			return false;
		}
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// Assigns 256 and drops other bits. Since 256 is in every mask, the next pass rewrites
			// every view and reattaches the listener.
			this.dirtyFlags = 256L;
		}
		requestRebind();
	}

	@Override
	public final boolean setVariable(int variableId, @Nullable Object variable) {
		// Only id 2 is accepted, and any other id returns false. A value that is not a CleanModel
		// throws ClassCastException.
		if (variableId == 2) {
			setViewModel((CleanModel) variable);
			return true;
		}
		return false;
	}
}
