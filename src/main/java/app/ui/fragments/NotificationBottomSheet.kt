/*
 * Builds a bottom sheet about getting notifications working, and shows or hides its cards by SDK
 * level and power settings. onCreateView inflates the layout, checks that every looked-up view
 * exists and wraps a subset of them in the binding. onViewCreated then reads that binding, so it
 * relies on onCreateView having run and on onDestroyView not yet having cleared it. Taps on the
 * cards and on the close button go to SheetClickListener instances, each carrying this sheet and
 * its own action number.
 */
package app.ui.fragments

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import app.alarm.databinding.FragmentGalleryBinding
import app.prompt.GlobalLayoutListener
import app.resources.LayoutIds
import app.resources.ResourceIds
import app.resources.StringResources
import app.ui.fragments.BaseHiltDialogFragment as BaseBottomSheetFragment
import app.ui.fragments.PermissionClickListener as SheetClickListener

@Suppress("NAME_SHADOWING", "USELESS_CAST")
class NotificationBottomSheet : BaseBottomSheetFragment() {
    /**
     * Radius in pixels for the two top corners of the sheet background, assigned in onViewCreated
     * before the drawable is built.
     */
    private var cornerRadius: Float = 0f
    /**
     * Holds the wrapped views from onCreateView; it is null before that and after onDestroyView,
     * so every binding!! below needs the view to still exist.
     */
    private var binding: FragmentGalleryBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A sheet restored from saved state is closed again.
        if (savedInstanceState != null) {
            dismiss()
        }
        // Inflated without attaching to the container, because the fragment framework attaches the
        // returned view itself.
        val rootView = inflater.inflate(LayoutIds.notification_bottom_sheet, container, false)
        val closeButton: ImageButton? = rootView.findViewById(ResourceIds.addMoodSheetClose)
        val batteryExtraInfo: com.google.android.material.textview.MaterialTextView? =
            rootView.findViewById(ResourceIds.batteryExtraInfo)
        val batteryExtraTitle: com.google.android.material.textview.MaterialTextView? =
            rootView.findViewById(ResourceIds.batteryExtraTitle)
        val batteryInfo: com.google.android.material.textview.MaterialTextView? =
            rootView.findViewById(ResourceIds.batteryInfo)
        val batteryOptimazationExtraInfo: LinearLayout? =
            rootView.findViewById(ResourceIds.batteryOptimazationExtraInfo)
        val batteryOptimazationExtraInfoLayout: com.google.android.material.card.MaterialCardView? =
            rootView.findViewById(ResourceIds.batteryOptimazationExtraInfoLayout)
        val batteryOptimazationLayout: com.google.android.material.card.MaterialCardView? =
            rootView.findViewById(ResourceIds.batteryOptimazationLayout)
        val batteryOptimizationInfo: LinearLayout? =
            rootView.findViewById(ResourceIds.batteryOptimizationInfo)
        val batteryTitle: com.google.android.material.textview.MaterialTextView? =
            rootView.findViewById(ResourceIds.batteryTitle)
        val continueImageView: com.google.android.material.imageview.ShapeableImageView? =
            rootView.findViewById(ResourceIds.continueImageView)
        val infoButton: ImageButton? = rootView.findViewById(ResourceIds.infoButton)
        val notificationsDisabledInfo: com.google.android.material.textview.MaterialTextView? =
            rootView.findViewById(ResourceIds.notificationsDisabledInfo)
        val notificationsDisabledLayout: com.google.android.material.card.MaterialCardView? =
            rootView.findViewById(ResourceIds.notificationsDisabledLayout)
        val notificationsDisabledTitle: com.google.android.material.textview.MaterialTextView? =
            rootView.findViewById(ResourceIds.notificationsDisabledTitle)
        val notificationsTitle: TextView? = rootView.findViewById(ResourceIds.notificationsTitle)
        val titleBackground: androidx.constraintlayout.widget.ConstraintLayout? =
            rootView.findViewById(ResourceIds.titleBackground)
        // Takes the first null view in this fixed order, so when several are absent only the first
        // listed one is reported. A result of 0 means all were found, since Android never assigns
        // 0 as a resource ID.
        val missingId = when {
            closeButton == null -> ResourceIds.addMoodSheetClose
            batteryExtraInfo == null -> ResourceIds.batteryExtraInfo
            batteryExtraTitle == null -> ResourceIds.batteryExtraTitle
            batteryInfo == null -> ResourceIds.batteryInfo
            batteryOptimazationExtraInfo == null -> ResourceIds.batteryOptimazationExtraInfo
            batteryOptimazationExtraInfoLayout == null -> ResourceIds.batteryOptimazationExtraInfoLayout
            batteryOptimazationLayout == null -> ResourceIds.batteryOptimazationLayout
            batteryOptimizationInfo == null -> ResourceIds.batteryOptimizationInfo
            batteryTitle == null -> ResourceIds.batteryTitle
            continueImageView == null -> ResourceIds.continueImageView
            infoButton == null -> ResourceIds.infoButton
            notificationsDisabledInfo == null -> ResourceIds.notificationsDisabledInfo
            notificationsDisabledLayout == null -> ResourceIds.notificationsDisabledLayout
            notificationsDisabledTitle == null -> ResourceIds.notificationsDisabledTitle
            notificationsTitle == null -> ResourceIds.notificationsTitle
            titleBackground == null -> ResourceIds.titleBackground
            else -> 0
        }

        if (missingId != 0) {
            // getResourceName turns the numeric ID into its package:type/entry form, so the
            // exception names the view rather than a bare integer.
            val missingName = rootView.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $missingName")
        }

        // The root must be a NestedScrollView or this cast throws ClassCastException; the !!
        // cannot throw here, because the check above has already thrown for any null view.
        binding = FragmentGalleryBinding(
            rootView as NestedScrollView,
            closeButton!!,
            batteryExtraInfo!!,
            batteryExtraTitle!!,
            batteryOptimazationExtraInfo!!,
            batteryOptimazationExtraInfoLayout!!,
            batteryOptimazationLayout!!,
            batteryOptimizationInfo!!,
            infoButton!!,
            notificationsDisabledLayout!!,
            notificationsTitle!!
        )
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the destroyed view hierarchy be released while the fragment
        // instance lives on.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.viewTreeObserver.addOnGlobalLayoutListener(GlobalLayoutListener(view, this, 6))

        cornerRadius = 10f
        val newBackground = GradientDrawable()
        // GradientDrawable reads eight values: an x and a y radius for the top-left, top-right,
        // bottom-right and bottom-left corners, in that order. With 10f this gives 10-pixel
        // rounded top corners and square bottom corners.
        newBackground.cornerRadii = floatArrayOf(
            cornerRadius, cornerRadius,
            cornerRadius, cornerRadius,
            0f, 0f, 0f, 0f
        )
        // Replaces whatever background the layout gave the root view.
        view.background = newBackground

        val title:String?=getString(StringResources.notifications_not_working)
        binding!!.notificationsTitle.text=title
        binding!!.infoButton.visibility=View.GONE



        val powerManager =
            requireActivity().getSystemService(Context.POWER_SERVICE) as PowerManager
        // isIgnoringBatteryOptimizations exists only from API 23. Because && short-circuits, older
        // devices never reach that call and take the else branch, which hides the card. The card
        // is also hidden when the app is already exempt, so it appears only on API 23 and up for a
        // non-exempt app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
            !powerManager.isIgnoringBatteryOptimizations(requireContext().packageName)) {
            binding!!.batteryOptimazationExtraInfoLayout.visibility = View.VISIBLE
            binding!!.batteryOptimazationExtraInfo.visibility = View.VISIBLE
        } else {
            binding!!.batteryOptimazationExtraInfoLayout.visibility = View.GONE
            binding!!.batteryOptimazationExtraInfo.visibility = View.GONE
        }

        // The listener is attached whatever the visibility; a GONE card cannot be tapped, so
        // action 0 fires only when the card is shown.
        binding!!.batteryOptimazationExtraInfoLayout.setOnClickListener(SheetClickListener(this, 0))

        // On API 26 and up the result of e_2.s() decides the layout. True fills the extra title
        // and the info text from e_2.l and shows batteryOptimizationInfo. False hides both that
        // section and notificationsDisabledLayout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (com.bumptech.glide.e_2.s()) {
                val titleCommon:String?=getString(StringResources.to_get_notifications_extra_title_common)
                binding!!.batteryExtraTitle.text=titleCommon
                val infoText=com.bumptech.glide.e_2.l(requireContext())
                binding!!.batteryExtraInfo.text=infoText
                binding!!.batteryOptimizationInfo.visibility=View.VISIBLE
            } else {
                binding!!.notificationsDisabledLayout.visibility=View.GONE
                binding!!.batteryOptimizationInfo.visibility=View.GONE
            }
            // Set in both API 26+ branches, even when the layout has just been hidden; below API
            // 26 that layout is hidden and gets no listener.
            binding!!.notificationsDisabledLayout.setOnClickListener(SheetClickListener(this, 1))
        } else {
            binding!!.batteryOptimizationInfo.visibility=View.GONE
            binding!!.notificationsDisabledLayout.visibility=View.GONE
        }

        // This card and its action 2 listener exist only on API 33 and up; on older versions it is
        // hidden without a listener.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            binding!!.batteryOptimazationLayout.visibility = View.VISIBLE
            binding!!.batteryOptimazationLayout.setOnClickListener(SheetClickListener(this, 2))
        }
        else{
            binding!!.batteryOptimazationLayout.visibility = View.GONE
        }

        // The close button gets action 3 on every SDK level, so the sheet can always be dismissed
        // by its button.
        binding!!.closeButton.setOnClickListener(SheetClickListener(this, 3))
    }
}
