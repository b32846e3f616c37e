package app.premium;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/** The premium offer as a bottom sheet; its close button dismisses it. */
public class PremiumBottomSheetFragment extends BottomSheetDialogFragment {
}
