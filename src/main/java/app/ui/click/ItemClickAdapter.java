/*
 * Click listener bound to one list position. Each click forwards the position fixed at
 * construction to the PositionListener, so each item needs its own adapter instance.
 */
package app.ui.click;

import android.view.View;

public final class ItemClickAdapter implements View.OnClickListener {
    public final PositionListener listener;
    public final int position;

    public interface PositionListener {
        void onItemClick(int position);
    }

    public ItemClickAdapter(PositionListener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        this.listener.onItemClick(this.position);
    }
}
