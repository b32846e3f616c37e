package app.resources;

/**
 * These fields start as null and stay null until they are assigned from outside this class.
 */
public final class ViewModelProviders implements r5.e_2, t5.a_2 {
    public ViewModelProvider goProViewModelProvider;
    public ViewModelProvider mainViewModelProvider;
    public ViewModelProvider themesViewModelProvider;
}
