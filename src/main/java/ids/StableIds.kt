package ids

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.fenmetor.prompt.QuestionSelectionViewModel

/**
 * The key a choice row of the selection screen stores its random count under: the category
 * chosen in the shared wizard of the fragment's activity (the row's text does not change it).
 */
fun String.stableIdOf(fragment: Fragment): Int =
    ViewModelProvider(fragment.requireActivity())[QuestionSelectionViewModel::class.java].getSelectedCategory()
