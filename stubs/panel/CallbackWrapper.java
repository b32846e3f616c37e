package panel;

import widget.WindowCallbackHolder;

/**
 * Stand-in: appcompat's Toolbar menu-callback holder (restricted), whose owner carries the window
 * callback that com.bumptech.glide.g asks.
 */
public class CallbackWrapper implements WindowCallbackHolder {
    public PanelHolder owner;
}
