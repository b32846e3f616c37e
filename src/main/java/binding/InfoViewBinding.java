/*
 * Every view is stored once by the constructor in final fields; only root is typed, as
 * LinearLayout, and the rest stay plain View.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;

/**
 * Views of the info dialog (info_view_fragment) that InfoDialogFragment fills: the close button, the
 * type icon, the three text blocks and the title. Callers cast each view to its widget type.
 */
public final class InfoViewBinding {
    public final LinearLayout root;
    public final View closeButton;
    public final View helpIcon;
    public final View infoText;
    public final View infoText2;
    public final View infoText3;
    public final View infoTitle;

    /**
     * The arguments follow the field order; swapping two of the text views would fill the wrong
     * block without any error, since all share the type View.
     */
    public InfoViewBinding(LinearLayout root, View closeButton, View helpIcon, View infoText, View infoText2,
            View infoText3, View infoTitle) {
        this.root = root;
        this.closeButton = closeButton;
        this.helpIcon = helpIcon;
        this.infoText = infoText;
        this.infoText2 = infoText2;
        this.infoText3 = infoText3;
        this.infoTitle = infoTitle;
    }
}
