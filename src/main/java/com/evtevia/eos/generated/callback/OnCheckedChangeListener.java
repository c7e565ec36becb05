/*
 * Adapts the platform's checked-change callback to one shared Listener, adding a fixed source id
 * to each event so that a single receiver can serve many views and still tell them apart.
 */
package com.evtevia.eos.generated.callback;

public final class OnCheckedChangeListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    final Listener mListener;
    /**
     * Passed back unchanged on every callback, so the receiver can tell which binding site fired.
     */
    final int mSourceId;
    public OnCheckedChangeListener(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public void onCheckedChanged(android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        this.mListener._internalCallbackOnCheckedChanged(this.mSourceId, callbackArg_0, callbackArg_1);
    }

    public interface Listener {
        void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1);
    }
}
