/*
 * Relays a chip's checked-state changes to a listener held in a public, replaceable field; when
 * that field is null, the change is dropped.
 */
package app.chip;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

public final class ChipCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final Chip chip;
    // The chip keeps its own forward target private, so the target is held here.
    public CompoundButton.OnCheckedChangeListener onCheckedChangeListener;

    public ChipCheckedListener(Chip chip) {
        this.chip = chip;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The field is read into a local once, so a reassignment between the null check and the
        // call cannot hand over a null.
        CompoundButton.OnCheckedChangeListener onCheckedChangeListener = this.onCheckedChangeListener;
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(compoundButton, isChecked);
        }
    }
}
