package callback;

import android.view.View;

/**
 * Click listener that passes its source id back to the binding that created it.
 */
public final class ClickHandler implements View.OnClickListener {
    public final Listener listener;
    public final int sourceId;

    public ClickHandler(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public final void onClick(View view) {
        // A null listener is not caught at construction; it throws here on the first click.
        listener.onClick(sourceId);
    }

    public interface Listener {
        void onClick(int sourceId);
    }
}
