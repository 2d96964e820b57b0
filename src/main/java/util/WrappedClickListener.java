package util;

import android.view.View;

/** A click listener that hands each click on to the wrapped one. */
public class WrappedClickListener implements View.OnClickListener {
    private final View.OnClickListener listener;

    public WrappedClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        listener.onClick(v);
    }
}
