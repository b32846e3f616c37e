/*
 * Button handler for AddOwnQuestionDialog, where action 0 saves, 1 deletes and any other value
 * cancels. Save and delete both use one database helper cached in the static
 * com.bumptech.glide.e_2.a. Each use first creates it lazily with the same database name and
 * version 32. Saving can replace an old question and, for affirmation types, also replaces the
 * matching affirmation. Deleting removes the question and, for those types, the affirmation too,
 * then reports which kind was removed.
 */
package app.questions.results;

import app.resources.StringResources;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputEditText;
import com.syvonix.dailypositivefocus.DailyPositiveFocusApplication;

import binding.GenericBinding;
import app.data.OfflineUploadHelper;
import app.logging.ErrorLogger;
import checks.Intrinsics;
import runtime.NullChecks;
import app.util.AppUtils;

public final class EditQuestionDialogListener implements DialogInterface.OnClickListener {

    /**
     * Fixed per instance by the dialog: 0 for Save, 1 for Delete, anything else for Cancel.
     */
    public final int action;

    public final AddOwnQuestionDialog dialog;

    public EditQuestionDialogListener(AddOwnQuestionDialog addOwnQuestionDialog, int i) {
        this.action = i;
        this.dialog = addOwnQuestionDialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        AddOwnQuestionDialog addOwnQuestionDialog = this.dialog;
        switch (this.action) {
            case 0:
                NullChecks.checkParameter("this$0", addOwnQuestionDialog);
                try {
                    GenericBinding binding = addOwnQuestionDialog.binding;
                    if (binding == null) {
                        NullChecks.throwUninitialized("binding");
                        throw null;
                    }
                    String valueOf = String.valueOf(((TextInputEditText) binding.editText).getText());
                    // Empty input stores nothing and leaves an existing question as it was, but
                    // the dialog is still dismissed.
                    if (valueOf.length() > 0) {
                        // Lazy creation of the shared helper, repeated in the delete branch; the
                        // name and version 32 must stay identical in every copy, or the copies
                        // would disagree about which database they open.
                        if (com.bumptech.glide.e_2.a == null) {
                            DailyPositiveFocusApplication app = DailyPositiveFocusApplication.instance;
                            Context context = com.bumptech.glide.MiscUtils.getAppContext();
                            com.bumptech.glide.e_2.a = new OfflineUploadHelper(context, "DailyPositiveDBName8.db", null, 32);
                        }
                        OfflineUploadHelper offlineUploadHelper = com.bumptech.glide.e_2.a;
                        NullChecks.checkNotNull(offlineUploadHelper);
                        // str is the text before editing. When it is non-empty the old row is
                        // deleted first, so saving acts as a replace rather than adding a
                        // duplicate.
                        String str = addOwnQuestionDialog.question;
                        if (!(str == null || str.length() == 0)) {
                            int i2 = addOwnQuestionDialog.type;
                            String str2 = addOwnQuestionDialog.question;
                            NullChecks.checkNotNull(str2);
                            offlineUploadHelper.deleteOwnQuestion(str2, i2);
                        }
                        // Same affirmation test as the dialog uses for its hint. For example, type
                        // 3010 deletes the old affirmation str when editing and then saves the new
                        // text as an affirmation, while a type outside the list and rejected by
                        // isAffirmationId only updates the question.
                        if (!AppUtils.isAffirmationId(addOwnQuestionDialog.type)) {
                            // These question types are also stored as affirmations
                            switch (addOwnQuestionDialog.type) {
                                case 3008:
                                case 3009:
                                case 3010:
                                case 3011:
                                case 3012:
                                case 3013:
                                case 3016:
                                case 3017:
                                case 3018:
                                case 3019:
                                case 3020:
                                case 3021:
                                case 3022:
                                    if (!(str == null || str.length() == 0)) {
                                        offlineUploadHelper.deleteAffirmation(str);
                                    }
                                    offlineUploadHelper.saveAffirmation(valueOf);
                                    break;
                                default:
                                    break;
                            }
                        } else {
                            if (!(str == null || str.length() == 0)) {
                                offlineUploadHelper.deleteAffirmation(str);
                            }
                            offlineUploadHelper.saveAffirmation(valueOf);
                        }
                        // Runs for every type, after any affirmation copy has been written.
                        offlineUploadHelper.saveOwnQuestion(addOwnQuestionDialog.type, valueOf, true);
                    }
                    addOwnQuestionDialog.dismiss();
                } catch (Exception unused) {
                    ErrorLogger.log();
                    Toast.makeText(addOwnQuestionDialog.requireActivity().getApplicationContext(), StringResources.save_not_succeed, 1).show();
                }
                return;
            // Delete is only offered when question is non-empty, so the checkNotNull calls below
            // hold on this path.
            case 1: {
                NullChecks.checkParameter("this$0", addOwnQuestionDialog);
                int messageId = StringResources.question_removed;
                // The toast message starts as question_removed and switches to affirmation_removed
                // when the type also has an affirmation to remove.
                boolean isAffirmation = true;
                if (!AppUtils.isAffirmationId(addOwnQuestionDialog.type)) {
                    switch (addOwnQuestionDialog.type) {
                        case 3008:
                        case 3009:
                        case 3010:
                        case 3011:
                        case 3012:
                        case 3013:
                        case 3016:
                        case 3017:
                        case 3018:
                        case 3019:
                        case 3020:
                        case 3021:
                        case 3022:
                            break;
                        default:
                            isAffirmation = false;
                            break;
                    }
                }
                if (isAffirmation) {
                    if (com.bumptech.glide.e_2.a == null) {
                        DailyPositiveFocusApplication app = DailyPositiveFocusApplication.instance;
                        Context context = com.bumptech.glide.MiscUtils.getAppContext();
                        com.bumptech.glide.e_2.a = new OfflineUploadHelper(context, "DailyPositiveDBName8.db", null, 32);
                    }
                    OfflineUploadHelper offlineUploadHelper2 = com.bumptech.glide.e_2.a;
                    NullChecks.checkNotNull(offlineUploadHelper2);
                    String str4 = addOwnQuestionDialog.question;
                    NullChecks.checkNotNull(str4);
                    offlineUploadHelper2.deleteAffirmation(str4);
                    messageId = StringResources.affirmation_removed;
                }
                // Checked again because the affirmation branch above may not have run, so the
                // helper may still be unset here.
                if (com.bumptech.glide.e_2.a == null) {
                    DailyPositiveFocusApplication app = DailyPositiveFocusApplication.instance;
                    Context context = com.bumptech.glide.MiscUtils.getAppContext();
                    com.bumptech.glide.e_2.a = new OfflineUploadHelper(context, "DailyPositiveDBName8.db", null, 32);
                }
                OfflineUploadHelper offlineUploadHelper3 = com.bumptech.glide.e_2.a;
                NullChecks.checkNotNull(offlineUploadHelper3);
                int i5 = addOwnQuestionDialog.type;
                String str5 = addOwnQuestionDialog.question;
                NullChecks.checkNotNull(str5);
                offlineUploadHelper3.deleteOwnQuestion(str5, i5);
                // Uses the application context so the toast does not depend on the dialog's
                // window.
                Toast.makeText(addOwnQuestionDialog.requireActivity().getApplicationContext(), messageId, 1).show();
                addOwnQuestionDialog.dismiss();
                return;
            }
            // Cancel only closes the dialog; nothing is stored or removed.
            default:
                NullChecks.checkParameter("this$0", addOwnQuestionDialog);
                addOwnQuestionDialog.dismiss();
                return;
        }
    }
}
