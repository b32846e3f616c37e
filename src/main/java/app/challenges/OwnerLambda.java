package app.challenges;

// Kinds 0-2 supply the affirmation view model's store, extras and factory, 3-5 those of the challenge view model.
public final class OwnerLambda extends N5.h_2 implements M5.a_2 {
    /**
     * Values 0 to 5 are used; any kind below 0 or above 4 returns the factory.
     */
    public final int kind;
    public final AffirmationSelectionFragment fragment;

    public OwnerLambda(AffirmationSelectionFragment fragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // M5.a_2
    public final Object b() {
        // Kinds 3 to 5 repeat 0 to 2 exactly, so both view models resolve through the same
        // fragment.b0() calls.
        switch (this.kind) {
            case 0:
                androidx.lifecycle.Y_2 viewModelStore = this.fragment.b0().h();
                checks.Intrinsics.e("requireActivity().viewModelStore", viewModelStore);
                return viewModelStore;
            case 1:
                return this.fragment.b0().f();
            case 2:
                androidx.lifecycle.V_2 defaultViewModelProviderFactory = this.fragment.b0().e();
                checks.Intrinsics.e("requireActivity().defaultViewModelProviderFactory", defaultViewModelProviderFactory);
                return defaultViewModelProviderFactory;
            case 3:
                androidx.lifecycle.Y_2 viewModelStore2 = this.fragment.b0().h();
                checks.Intrinsics.e("requireActivity().viewModelStore", viewModelStore2);
                return viewModelStore2;
            case 4:
                return this.fragment.b0().f();
            default:
                androidx.lifecycle.V_2 defaultViewModelProviderFactory2 = this.fragment.b0().e();
                checks.Intrinsics.e("requireActivity().defaultViewModelProviderFactory", defaultViewModelProviderFactory2);
                return defaultViewModelProviderFactory2;
        }
    }
}
