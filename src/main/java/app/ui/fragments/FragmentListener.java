package app.ui.fragments;

/** Hilt entry point implemented by the fragment-level component; it declares no members. */
public interface FragmentListener {
}
