package app.util;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.icu.text.DateFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.Settings;
import android.text.InputFilter;
import android.text.method.TransformationMethod;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.CompoundButton;

import androidx.databinding.InverseBindingListener;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import async.CoroutineSupport;
import kotlinx.coroutines.Dispatchers;
import async.FailedResult;

import clicks.NavigateClickListener;

import kotlin.collections.CollectionsKt;

import com.bumptech.glide.MiscUtils;
import com.bumptech.glide.e_2;
import com.bumptech.glide.load.ImageHeaderParser;
import com.google.android.gms.internal.ads.BufferSegment;
import com.google.android.gms.internal.ads.SharedHelpers;
import com.google.android.gms.internal.ads.TimeZones;
import datepicker.UtcDates;
import com.syvonix.dailypositivefocus.DailyPositiveFocusApplication;

import androidx.core.R;

import coroutine.ContextCombiner;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import app.data.OfflineUploadHelper;
import app.data.ReminderData;

import kotlin.jvm.functions.Function2;

import futures.FutureListener;
import futures.FutureWaiter;
import futures.ResolvableFuture;

import geometry.PathBuilder;

import app.ui.base.ViewFinder;


import kotlin.jvm.internal.TypeIntrinsics;
import intrinsics.Intrinsics;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicReference;

import listeners.RepeatCheckChangeListener;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import androidx.navigation.NavType;

import org.xmlpull.v1.XmlPullParserException;

import platform.ApiLevel;

import reflect.SuppressedMethods;

import app.resources.StringResources;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader.ParseException;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.resources.AffirmationWidgetUpdateCoroutine;

import app.callbacks.BackgroundPickerActivity;

import androidx.core.view.KeyEventDispatcher;
import viewcompat.KeyEventTracker;
import androidx.core.view.ViewCompat;
import viewcompat.ViewKeyEvents;

public abstract class AppUtils {

    public static BufferSegment pool;
    public static long poolSize;
    public static boolean setFrameMethodFetched;
    public static boolean dialogKeyListenerFetched;
    public static boolean viewFlagsFetched;
    public static boolean onMenuKeyEventFetched;
    public static Method setFrameMethod;
    public static Field onKeyListenerField;
    public static Field viewFlagsField;
    public static Method onMenuKeyEventMethod;

    /**
     * -1 is the default, which tells callers that no counter has been stored yet.
     */
    public static final int getShowPushInfoDialogCounter(Context context) {
        Intrinsics.checkNotNullParameter("context", context);
        return getPreferences(context).getInt("SHOW_PUSH_INFO_DIALOG_COUNTER", -1);
    }

    /**
     * The listener is removed when null, so a binding can be detached.
     */
    public static void setCheckedChangeListener(CompoundButton button, InverseBindingListener listener) {
        if (listener == null) {
            button.setOnCheckedChangeListener(null);
        } else {
            button.setOnCheckedChangeListener(new RepeatCheckChangeListener(listener));
        }
    }

    public static final boolean getShowStreak(Context context) {
        Intrinsics.checkNotNullParameter("context", context);
        return getPreferences(context).getBoolean("PREFERENCES_SHOW_STREAK", true);
    }

    public static final void setReminderSound(Context context, String sound) {
        Intrinsics.checkNotNullParameter("context", context);
        setStringPref(context, "PREFERENCES_REMINDER_SOUND", sound);
    }

    /**
     * Never returns null. A stored null, or a null default, becomes an empty string.
     */
    public static final String getPrefString(Context context, String key, String defaultValue) {
        String string = getPreferences(context).getString(key, defaultValue);
        return string == null ? "" : string;
    }

    public static final void setWorkaroundInNotificationV28(Context context, boolean value) {
        Intrinsics.checkNotNullParameter("context", context);
        setBooleanPref(context, "PREFERENCES_WORKAROUND_IN_NOTIFICATION_V28", value);
    }

    /**
     * Types 3008 to 3022 have their own activity text. Other types use the challenge title.
     */
    public static final int getChallengeActivityRes(int type) {
        int resId;
        if (type == 3008) {
            resId = StringResources.positive_thinking_affirmations_challenge_activity;
        } else if (type == 3009) {
            resId = StringResources.love_your_self_affirmations_challenge_activity;
        } else if (type == 3010) {
            resId = StringResources.smile_more_affirmations_challenge_activity;
        } else if (type == 3011) {
            resId = StringResources.be_happy_affirmations_challenge_activity;
        } else if (type == 3012) {
            resId = StringResources.inner_peace_affirmations_challenge_activity;
        } else if (type == 3013) {
            resId = StringResources.achieving_goals_affirmations_challenge_activity;
        } else if (type == 3014) {
            resId = StringResources.positive_journaling_challenge_activity;
        } else if (type == 3015) {
            resId = StringResources.love_yourself_journaling_challenge_activity;
        } else if (type == 3016) {
            resId = StringResources.plan_your_future_affirmations_challenge_activity;
        } else if (type == 3017) {
            resId = StringResources.stop_procrastination_affirmations_challenge_activity;
        } else if (type == 3018) {
            resId = StringResources.think_big_affirmations_challenge_activity;
        } else if (type == 3019) {
            resId = StringResources.money_affirmations_challenge_activity;
        } else if (type == 3020) {
            resId = StringResources.health_affirmations_challenge_activity;
        } else if (type == 3021) {
            resId = StringResources.relationship_affirmations_challenge_activity;
        } else if (type != 3022) {
            resId = getChallengeTitleRes(type);
        } else {
            resId = StringResources.weight_loss_affirmations_challenge_activity;
        }
        return resId;
    }

    public static final void setThemeName(BackgroundPickerActivity activity, int theme) {
        setIntPref(theme, activity, "PREFERENCES_THEME_NAME");
    }

    /**
     * twice picks the twice-daily text, but only for 3008 to 3013. Unknown types fall back to the
     * own-question text.
     */
    public static final int getChallengeInfoRes(int type, boolean twice) {
        int resId;
        if (type == 3001) {
            resId = StringResources.label_daily_positivity_challenge_info;
        } else if (type == 3002) {
            resId = StringResources.label_daily_three_positivity_challenge_info;
        } else if (type == 3003) {
            resId = StringResources.label_daily_challenge_morning_challenge_info;
        } else if (type == 3004) {
            resId = StringResources.label_daily_challenge_evening_challenge_info;
        } else if (type == 3005) {
            resId = StringResources.positive_questions_challenge_notify_question;
        } else if (type == 3006) {
            resId = StringResources.label_know_yourself_better_challenge_info;
        } else if (type == 3007) {
            resId = StringResources.label_weekly_review_challenge_info;
        } else if (type == 3008) {
            resId = twice ? StringResources.positive_thinking_affirmations_challenge_twice_info : StringResources.positive_thinking_affirmations_challenge_info;
        } else if (type == 3009) {
            resId = twice ? StringResources.love_your_self_affirmations_challenge_twice_info : StringResources.love_your_self_affirmations_challenge_info;
        } else if (type == 3010) {
            resId = twice ? StringResources.smile_more_affirmations_challenge_twice_info : StringResources.smile_more_affirmations_challenge_info;
        } else if (type == 3011) {
            resId = twice ? StringResources.be_happy_affirmations_challenge_twice_info : StringResources.be_happy_affirmations_challenge_info;
        } else if (type == 3012) {
            resId = twice ? StringResources.inner_peace_affirmations_challenge_twice_info : StringResources.inner_peace_affirmations_challenge_info;
        } else if (type == 3013) {
            resId = twice ? StringResources.achieving_goals_affirmations_challenge_twice_info : StringResources.achieving_goals_affirmations_challenge_info;
        } else if (type == 3014) {
            resId = StringResources.positive_journaling_challenge_info;
        } else if (type == 3015) {
            resId = StringResources.love_yourself_journaling_challenge_info;
        } else if (type == 3016) {
            resId = StringResources.plan_your_future_affirmations_challenge_info;
        } else if (type == 3017) {
            resId = StringResources.stop_procrastination_affirmations_challenge_info;
        } else if (type == 3018) {
            resId = StringResources.think_big_affirmations_challenge_info;
        } else if (type == 3019) {
            resId = StringResources.money_affirmations_challenge_info;
        } else if (type == 3020) {
            resId = StringResources.health_affirmations_challenge_info;
        } else if (type == 3021) {
            resId = StringResources.relationship_affirmations_challenge_info;
        } else if (type != 3022) {
            resId = StringResources.type_own_question;
        } else {
            resId = StringResources.weight_loss_affirmations_challenge_info;
        }
        return resId;
    }

    public static final int getChallengeTitleRes(int type) {
        int resId;
        if (type == 3001) {
            resId = StringResources.label_daily_positivity_challenge;
        } else if (type == 3002) {
            resId = StringResources.label_daily_three_positive_challenge;
        } else if (type == 3003) {
            resId = StringResources.label_daily_gratitude_challenge_morning;
        } else if (type == 3004) {
            resId = StringResources.label_daily_gratitude_challenge_evening;
        } else if (type == 3005) {
            resId = StringResources.positive_questions_challenge_notify_question;
        } else if (type == 3006) {
            resId = StringResources.label_daily_positivity_challenge_self_questions;
        } else if (type == 3007) {
            resId = StringResources.label_weekly_review_challenge_evening;
        } else if (type == 3008) {
            resId = StringResources.positive_thinking_affirmations_challenge_info_title;
        } else if (type == 3009) {
            resId = StringResources.love_your_self_affirmations_challenge_info_title;
        } else if (type == 3010) {
            resId = StringResources.smile_more_affirmations_challenge_info_title;
        } else if (type == 3011) {
            resId = StringResources.be_happy_affirmations_challenge_info_title;
        } else if (type == 3012) {
            resId = StringResources.inner_peace_affirmations_challenge_info_title;
        } else if (type == 3013) {
            resId = StringResources.achieving_goals_affirmations_challenge_info_title;
        } else if (type == 3014) {
            resId = StringResources.positive_journaling_challenge_info_title;
        } else if (type == 3015) {
            resId = StringResources.love_yourself_journaling_challenge_info_title;
        } else if (type == 3016) {
            resId = StringResources.plan_your_future_affirmations_challenge_info_title;
        } else if (type == 3017) {
            resId = StringResources.stop_procrastination_affirmations_challenge_info_title;
        } else if (type == 3018) {
            resId = StringResources.think_big_affirmations_challenge_info_title;
        } else if (type == 3019) {
            resId = StringResources.money_affirmations_challenge_info_title;
        } else if (type == 3020) {
            resId = StringResources.health_affirmations_challenge_info_title;
        } else if (type == 3021) {
            resId = StringResources.relationship_affirmations_challenge_info_title;
        } else if (type != 3022) {
            resId = StringResources.type_own_question;
        } else {
            resId = StringResources.weight_loss_affirmations_challenge_info_title;
        }
        return resId;
    }

    /**
     * The key is the prefix plus the theme number, for example theme 12 gives
     * "PREFERENCES_USE_RANDOM_BACKGROUND_THEME12". It must match the key built in
     * isBackgroundThemeSelected.
     */
    public static final void setUseRandomBackgroundTheme(int theme, Context context, boolean value) {
        setBooleanPref(context, "PREFERENCES_USE_RANDOM_BACKGROUND_THEME" + theme, value);
    }

    /**
     * Type 100 is checked first. Types 14 and 15 reuse the morning question, and unknown types
     * fall back to the own-question text.
     */
    public static final String getNotifyQuestionText(Context context, int type) {
        Intrinsics.checkNotNullParameter("context", context);
        int resId;
        if (type != 100) {
            if (type == 104) {
                resId = StringResources.own_affirmation_notify_question;
            } else if (type == 107) {
                resId = StringResources.positive_thinking_affirmation_notify_question;
            } else if (type == 108) {
                resId = StringResources.be_happy_affirmation_notify_question;
            } else if (type == 109) {
                resId = StringResources.love_your_self_affirmation_notify_question;
            } else if (type == 110) {
                resId = StringResources.smile_more_affirmation_notify_question;
            } else if (type == 111) {
                resId = StringResources.inner_peace_affirmation_notify_question;
            } else if (type == 112) {
                resId = StringResources.plan_your_future_affirmation_notify_question;
            } else if (type == 113) {
                resId = StringResources.achieving_goals_affirmation_notify_question;
            } else if (type == 114) {
                resId = StringResources.stop_procrastination_affirmation_notify_question;
            } else if (type == 115) {
                resId = StringResources.think_big_affirmation_notify_question;
            } else if (type == 116) {
                resId = StringResources.money_affirmation_notify_question;
            } else if (type == 117) {
                resId = StringResources.health_affirmation_notify_question;
            } else if (type == 118) {
                resId = StringResources.relationship_affirmation_notify_question;
            } else if (type == 119) {
                resId = StringResources.weight_loss_affirmation_notify_question;
            } else if (type == 1) {
                resId = StringResources.positive_morning_question_notify_question;
            } else if (type == 2) {
                resId = StringResources.positive_evening_question_notify_question;
            } else if (type == 3) {
                resId = StringResources.positive_time_to_sleep_question_notify_question;
            } else if (type == 4) {
                resId = StringResources.positive_before_breakfast_notify_question;
            } else if (type == 5) {
                resId = StringResources.positive_before_lunch_notify_question;
            } else if (type == 6) {
                resId = StringResources.positive_before_dinner_notify_question;
            } else if (type == 7) {
                resId = StringResources.positive_before_work_notify_question;
            } else if (type == 8) {
                resId = StringResources.positive_after_lunch_notify_question;
            } else if (type == 9) {
                resId = StringResources.positive_after_work_notify_question;
            } else if (type == 12) {
                resId = StringResources.positive_know_me_notify_question;
            } else if (type == 13) {
                resId = StringResources.weekly_review_notify_question;
            } else if (type == 14) {
                resId = StringResources.positive_morning_question_notify_question;
            } else if (type == 15) {
                resId = StringResources.positive_morning_question_notify_question;
            } else if (type == 3001) {
                resId = StringResources.positive_questions_challenge_notify_question;
            } else if (type == 3002) {
                resId = StringResources.three_positive_challenge_notify_question;
            } else if (type == 3003) {
                resId = StringResources.morning_gratitude_challenge_notify_question;
            } else if (type == 3004) {
                resId = StringResources.evening_gratitude_challenge_notify_question;
            } else if (type == 3005) {
                resId = StringResources.positive_questions_challenge_notify_question;
            } else if (type == 3006) {
                resId = StringResources.know_yourself_better_challenge_notify_question;
            } else if (type == 3007) {
                resId = StringResources.weekly_review_challenge_notify_question;
            } else if (type == 3008) {
                resId = StringResources.positive_thinking_affirmations_challenge_notify_question;
            } else if (type == 3009) {
                resId = StringResources.love_your_self_affirmations_challenge_notify_question;
            } else if (type == 3010) {
                resId = StringResources.smile_more_affirmations_challenge_notify_question;
            } else if (type == 3011) {
                resId = StringResources.be_happy_affirmations_challenge_notify_question;
            } else if (type == 3012) {
                resId = StringResources.inner_peace_affirmations_challenge_notify_question;
            } else if (type == 3013) {
                resId = StringResources.achieving_goals_affirmations_challenge_notify_question;
            } else if (type == 3014) {
                resId = StringResources.positive_journaling_challenge_notify_question;
            } else if (type == 3015) {
                resId = StringResources.love_yourself_journaling_challenge_notify_question;
            } else if (type == 3016) {
                resId = StringResources.plan_your_future_affirmations_challenge_notify_question;
            } else if (type == 3017) {
                resId = StringResources.stop_procrastination_affirmations_challenge_notify_question;
            } else if (type == 3018) {
                resId = StringResources.think_big_affirmations_challenge_notify_question;
            } else if (type == 3019) {
                resId = StringResources.money_affirmations_challenge_notify_question;
            } else if (type == 3020) {
                resId = StringResources.health_affirmations_challenge_notify_question;
            } else if (type == 3021) {
                resId = StringResources.relationship_affirmations_challenge_notify_question;
            } else if (type == 3022) {
                resId = StringResources.weight_loss_affirmations_challenge_notify_question;
            } else {
                resId = StringResources.type_own_question;
            }
        } else {
            resId = StringResources.positive_affirmation_notify_question;
        }
        String string = context.getString(resId);
        Intrinsics.checkNotNullExpressionValue("getString(...)", string);
        return string;
    }

    /**
     * Jumps the position past a field's payload without reading it. For an extended header,
     * readSize has already stepped over the size int.
     */
    public static void skipField(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    /**
     * Challenge types (3001 to 3022) return a progress message from the stored reminder. If no
     * reminder is stored, the result is an empty string. Other types return fixed or randomly
     * chosen text.
     */
    public static final String getNotifyMessage(Context context, int type) {
        Intrinsics.checkNotNullParameter("context", context);
        switch (type) {
            case 3001:
            case 3002:
            case 3003:
            case 3004:
            case 3005:
            case 3006:
            case 3007:
            case 3008:
            case 3009:
            case 3010:
            case 3011:
            case 3012:
            case 3013:
            case 3014:
            case 3015:
            case 3016:
            case 3017:
            case 3018:
            case 3019:
            case 3020:
            case 3021:
            case 3022: {
                if (e_2.a == null) {
                    DailyPositiveFocusApplication companion = DailyPositiveFocusApplication.instance;
                    Context appContext = MiscUtils.getAppContext();
                    e_2.a = new OfflineUploadHelper(appContext, "DailyPositiveDBName8.db", null, 32);
                }
                OfflineUploadHelper localDb = e_2.a;
                Intrinsics.checkNotNull(localDb);
                ReminderData itemByType = localDb.getItemByType(type);
                String string;
                if (itemByType != null) {
                    // Type 3007 counts weekly progress. All other challenges count daily progress.
                    int progress = type == 3007 ? ViewFinder.getReminderWeekOffset(itemByType) : ViewFinder.getReminderDayOffset(itemByType);
                    int resId;
                    switch (type) {
                        case 3001:
                            resId = StringResources.label_daily_positivity_challenge_title_days;
                            break;
                        case 3002:
                            resId = StringResources.label_daily_positive_things_challenge_title_days;
                            break;
                        case 3003:
                            resId = StringResources.label_morning_gratitude_challenge_title_days;
                            break;
                        case 3004:
                            resId = StringResources.label_evening_gratitude_challenge_title_days;
                            break;
                        case 3005:
                            resId = StringResources.label_daily_positivity_event_challenge_title_days;
                            break;
                        case 3006:
                            resId = StringResources.label_know_yourself_challenge_title_days;
                            break;
                        case 3007:
                            resId = StringResources.label_weekly_review_challenge_title_days;
                            break;
                        case 3008:
                            resId = StringResources.positive_thinking_affirmations_notify_title_title_days;
                            break;
                        case 3009:
                            resId = StringResources.love_your_self_affirmations_notify_title_title_days;
                            break;
                        case 3010:
                            resId = StringResources.smile_more_affirmations_notify_title_title_days;
                            break;
                        case 3011:
                            resId = StringResources.be_happy_affirmations_notify_title_title_days;
                            break;
                        case 3012:
                            resId = StringResources.inner_peace_affirmations_notify_title_title_days;
                            break;
                        case 3013:
                            resId = StringResources.achieving_goals_affirmations_notify_title_title_days;
                            break;
                        case 3014:
                            resId = StringResources.positive_journaling_notify_title_title_days;
                            break;
                        case 3015:
                            resId = StringResources.love_yourself_journaling_notify_title_title_days;
                            break;
                        case 3016:
                            resId = StringResources.plan_your_future_affirmations_notify_title_title_days;
                            break;
                        case 3017:
                            resId = StringResources.stop_procrastination_affirmations_notify_title_title_days;
                            break;
                        case 3018:
                            resId = StringResources.think_big_affirmations_notify_title_title_days;
                            break;
                        case 3019:
                            resId = StringResources.money_affirmations_notify_title_title_days;
                            break;
                        case 3020:
                            resId = StringResources.health_affirmations_notify_title_title_days;
                            break;
                        case 3021:
                            resId = StringResources.relationship_affirmations_notify_title_title_days;
                            break;
                        case 3022:
                            resId = StringResources.weight_loss_affirmations_notify_title_title_days;
                            break;
                        default:
                            resId = StringResources.type_own_question;
                            break;
                    }
                    // The string takes two arguments, progress and challenge length. For example 3
                    // and 21 fill the message with "3" and "21".
                    string = context.getString(resId, Integer.valueOf(progress), Integer.valueOf(itemByType.challengeLength));
                    Intrinsics.checkNotNullExpressionValue("getString(...)", string);
                } else {
                    string = "";
                }
                return string;
            }
            default: {
                // Types 1 and 4 fall through to the morning message, and types 14 and 15 fall
                // through to the day-of-week greeting.
                if (type != 1 && type != 4) {
                    if (type != 14 && type != 15) {
                        switch (type) {
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                            case 9: {
                                String string;
                                // An even choice between two fixed texts for types 5 to 9.
                                if (new Random().nextInt(2) == 1) {
                                    string = context.getString(StringResources.positive_before_lunch_notify);
                                    Intrinsics.checkNotNull(string);
                                } else {
                                    string = context.getString(StringResources.positive_before_dinner_notify);
                                    Intrinsics.checkNotNull(string);
                                }
                                return string;
                            }
                            default: {
                                if (type == 2) {
                                    String string = context.getString(StringResources.positive_evening_question_notify);
                                    Intrinsics.checkNotNullExpressionValue("getString(...)", string);
                                    return string;
                                }
                                int resId;
                                switch (type) {
                                    case 100:
                                    case 104:
                                        // The earlier branches have already returned for 1, 2, 4
                                        // to 9, 14, 15 and 3001 to 3022, so those cases here are
                                        // never reached.
                                        resId = StringResources.positive_time_to_check_affirmations;
                                        break;
                                    case 1:
                                        resId = StringResources.positive_morning_question_notify;
                                        break;
                                    case 2:
                                        resId = StringResources.positive_evening_question_notify;
                                        break;
                                    case 3:
                                        resId = StringResources.positive_time_to_sleep_question_notify;
                                        break;
                                    case 4:
                                        resId = StringResources.positive_before_breakfast_notify;
                                        break;
                                    case 5:
                                        resId = StringResources.positive_before_lunch_notify;
                                        break;
                                    case 6:
                                        resId = StringResources.positive_before_dinner_notify;
                                        break;
                                    case 7:
                                        resId = StringResources.positive_before_work_notify;
                                        break;
                                    case 8:
                                        resId = StringResources.positive_after_lunch_notify;
                                        break;
                                    case 9:
                                        resId = StringResources.positive_after_work_notify;
                                        break;
                                    case 12:
                                        resId = StringResources.positive_know_me_notify;
                                        break;
                                    case 13:
                                        resId = StringResources.weekly_review_notify_notify;
                                        break;
                                    case 14:
                                    case 15:
                                        resId = StringResources.positive_know_me_notify;
                                        break;
                                    case 107:
                                    case 108:
                                    case 109:
                                    case 110:
                                    case 111:
                                    case 112:
                                    case 113:
                                    case 114:
                                    case 115:
                                    case 116:
                                    case 117:
                                    case 118:
                                    case 119:
                                        resId = StringResources.positive_time_to_check_affirmations;
                                        break;
                                    case 3001:
                                        resId = StringResources.positive_questions_challenge_notify_title;
                                        break;
                                    case 3002:
                                        resId = StringResources.three_positive_challenge_notify_title;
                                        break;
                                    case 3003:
                                        resId = StringResources.morning_gratitude_challenge_notify_title;
                                        break;
                                    case 3004:
                                        resId = StringResources.evening_gratitude_challenge_notify_title;
                                        break;
                                    case 3005:
                                        resId = StringResources.positive_questions_challenge_notify_title;
                                        break;
                                    case 3006:
                                        resId = StringResources.know_yourself_better_challenge_notify_title;
                                        break;
                                    case 3007:
                                        resId = StringResources.weekly_review_challenge_notify_title;
                                        break;
                                    case 3008:
                                        resId = StringResources.positive_thinking_affirmations_notify_title;
                                        break;
                                    case 3009:
                                        resId = StringResources.love_your_self_affirmations_notify_title;
                                        break;
                                    case 3010:
                                        resId = StringResources.smile_more_affirmations_notify_title;
                                        break;
                                    case 3011:
                                        resId = StringResources.be_happy_affirmations_notify_title;
                                        break;
                                    case 3012:
                                        resId = StringResources.inner_peace_affirmations_notify_title;
                                        break;
                                    case 3013:
                                        resId = StringResources.achieving_goals_affirmations_notify_title;
                                        break;
                                    case 3014:
                                        resId = StringResources.positive_journaling_notify_title;
                                        break;
                                    case 3015:
                                        resId = StringResources.love_yourself_journaling_notify_title;
                                        break;
                                    case 3016:
                                        resId = StringResources.plan_your_future_affirmations_notify_title;
                                        break;
                                    case 3017:
                                        resId = StringResources.stop_procrastination_affirmations_notify_title;
                                        break;
                                    case 3018:
                                        resId = StringResources.think_big_affirmations_notify_title;
                                        break;
                                    case 3019:
                                        resId = StringResources.money_affirmations_notify_title;
                                        break;
                                    case 3020:
                                        resId = StringResources.health_affirmations_notify_title;
                                        break;
                                    case 3021:
                                        resId = StringResources.relationship_affirmations_notify_title;
                                        break;
                                    case 3022:
                                        resId = StringResources.weight_loss_affirmations_notify_title;
                                        break;
                                    default:
                                        resId = StringResources.type_own_question;
                                        break;
                                }
                                String string = context.getString(resId);
                                Intrinsics.checkNotNullExpressionValue("getString(...)", string);
                                return string;
                            }
                        }
                    }
                    Calendar instance = Calendar.getInstance(Locale.US);
                    int nextInt = new Random().nextInt(4);
                    int greetingId = nextInt != 1
                            ? nextInt != 2 ? nextInt != 3 ? StringResources.hello_and_happy_4 : StringResources.hello_and_happy_3
                            : StringResources.hello_and_happy_2 : StringResources.hello_and_happy;
                    int dayId;
                    // Field 7 is Calendar.DAY_OF_WEEK, which runs from Sunday = 1 to Saturday = 7.
                    // The US locale only affects week data, not the day number.
                    switch (instance.get(7)) {
                        case 1:
                            dayId = StringResources.label_sun_long_2;
                            break;
                        case 2:
                            dayId = StringResources.label_mon_long_2;
                            break;
                        case 3:
                            dayId = StringResources.label_tue_long_2;
                            break;
                        case 4:
                            dayId = StringResources.label_wed_long_2;
                            break;
                        case 5:
                            dayId = StringResources.label_thu_long_2;
                            break;
                        case 6:
                            dayId = StringResources.label_fri_long_2;
                            break;
                        case 7:
                            dayId = StringResources.label_sat_long_2;
                            break;
                        default:
                            dayId = StringResources.label_empty;
                            break;
                    }
                    String string = context.getString(greetingId, context.getString(dayId));
                    Intrinsics.checkNotNullExpressionValue("getString(...)", string);
                    return string;
                }
                // Values 1 to 4 of 20 pick a fixed question, 4 chances in 20 in all. The other 16
                // chances give a day greeting.
                int nextInt = new Random().nextInt(20);
                String string;
                if (nextInt == 1) {
                    string = context.getString(StringResources.positive_morning_question_notify_question_6);
                    Intrinsics.checkNotNull(string);
                } else if (nextInt == 2) {
                    string = context.getString(StringResources.positive_morning_question_notify_question_7);
                    Intrinsics.checkNotNull(string);
                } else if (nextInt == 3) {
                    string = context.getString(StringResources.positive_morning_question_notify_question_8);
                    Intrinsics.checkNotNull(string);
                } else if (nextInt == 4) {
                    string = context.getString(StringResources.positive_morning_question_notify_question_9);
                    Intrinsics.checkNotNull(string);
                } else {
                    Calendar instance = Calendar.getInstance(Locale.US);
                    int greetingRoll = new Random().nextInt(4);
                    // Rolls 0 and 1 give the same greeting, so it is chosen twice as often.
                    int greetingId = greetingRoll != 1
                            ? greetingRoll != 2
                            ? greetingRoll != 3 ? StringResources.good_morning_and_happy : StringResources.good_morning_and_happy_2
                            : StringResources.good_morning_and_happy_1 : StringResources.good_morning_and_happy;
                    int dayId;
                    switch (instance.get(7)) {
                        case 1:
                            dayId = StringResources.label_sun_long_2;
                            break;
                        case 2:
                            dayId = StringResources.label_mon_long_2;
                            break;
                        case 3:
                            dayId = StringResources.label_tue_long_2;
                            break;
                        case 4:
                            dayId = StringResources.label_wed_long_2;
                            break;
                        case 5:
                            dayId = StringResources.label_thu_long_2;
                            break;
                        case 6:
                            dayId = StringResources.label_fri_long_2;
                            break;
                        case 7:
                            dayId = StringResources.label_sat_long_2;
                            break;
                        default:
                            dayId = StringResources.label_empty;
                            break;
                    }
                    string = context.getString(greetingId, context.getString(dayId));
                    Intrinsics.checkNotNull(string);
                }
                return string;
            }
        }
    }

    /**
     * Runs block at once on the caller's thread. A thrown exception is wrapped as FailedResult,
     * not propagated, so it takes the same completion path as a normal result.
     */
    public static final Object startUndispatchedOrReturn(NavigateClickListener coroutine, NavigateClickListener receiver, Function2 block) throws Throwable {
        Object result;
        try {
            // Checks that the block accepts the receiver and continuation arity before invoking
            // it.
            TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 2);
            result = block.invoke(receiver, coroutine);
        } catch (Throwable th) {
            result = new FailedResult(th, false);
        }
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the block suspended, the suspended marker is returned and completion happens later.
        if (result != coroutineSingletons) {
            Object state = coroutine.makeCompletingOnce(result);
            // COMPLETING_ALREADY means a child still has to finish, so the caller gets the
            // suspended marker rather than a value.
            if (state != CoroutineSupport.COMPLETING_ALREADY) {
                if (state instanceof FailedResult) {
                    // A failed final state is rethrown to the caller, not returned.
                    throw ((FailedResult) state).cause;
                }
                return CoroutineSupport.unboxState(state);
            }
        }
        return coroutineSingletons;
    }

    public static final String getTypeLabel(Context context, int type) {
        int resId;
        if (type != 99) {
            if (type != 100) {
                if (type == 104) {
                    resId = StringResources.type_my_affirmations;
                } else if (type == 107) {
                    resId = StringResources.type_positive_thinking_affirmations;
                } else if (type == 108) {
                    resId = StringResources.type_be_happy_affirmations;
                } else if (type == 109) {
                    resId = StringResources.type_love_your_self_affirmations;
                } else if (type == 110) {
                    resId = StringResources.type_smile_more_affirmations;
                } else if (type == 111) {
                    resId = StringResources.type_inner_peace_affirmations;
                } else if (type == 112) {
                    resId = StringResources.type_plan_your_future_affirmations;
                } else if (type == 113) {
                    resId = StringResources.type_achieving_goals_affirmations;
                } else if (type == 114) {
                    resId = StringResources.type_stop_procrastination_affirmations;
                } else if (type == 115) {
                    resId = StringResources.type_think_big_affirmations;
                } else if (type == 116) {
                    resId = StringResources.type_money_affirmations;
                } else if (type == 117) {
                    resId = StringResources.type_health_affirmations;
                } else if (type == 118) {
                    resId = StringResources.type_relationship_affirmations;
                } else if (type == 119) {
                    resId = StringResources.type_weight_loss_affirmations;
                } else if (type == 1) {
                    resId = StringResources.type_morning_questions;
                } else if (type == 2) {
                    resId = StringResources.type_evening_questions;
                } else if (type == 3) {
                    resId = StringResources.type_go_to_sleep_question;
                } else if (type == 4) {
                    resId = StringResources.type_before_breakfast_question;
                } else if (type == 5) {
                    resId = StringResources.type_before_lunch_question;
                } else if (type == 6) {
                    resId = StringResources.type_before_dinner_question;
                } else if (type == 7) {
                    resId = StringResources.type_before_work_question;
                } else if (type == 8) {
                    resId = StringResources.type_after_lunch_question;
                } else if (type == 9) {
                    resId = StringResources.type_after_work_question;
                } else if (type == 10) {
                    resId = StringResources.questions_read_more;
                } else if (type == 11) {
                    resId = StringResources.questions_my_journey;
                } else if (type == 12) {
                    resId = StringResources.know_me_more_questions;
                } else if (type == 13) {
                    resId = StringResources.weekly_review_notify_questions;
                } else if (type == 14) {
                    resId = StringResources.self_love_title;
                } else if (type == 15) {
                    resId = StringResources.positivity_and_gratitude_title;
                } else if (type == 106) {
                    resId = StringResources.affirmations_see_affirmations_you_liked_short;
                } else if (type == 105) {
                    resId = StringResources.affirmations_see_random;
                } else if (type == 120) {
                    resId = StringResources.affirmations_read_more;
                } else if (type != 3008) {
                    switch (type) {
                        case 3009:
                            resId = StringResources.affirmation_type_love_your_self;
                            break;
                        case 3010:
                            resId = StringResources.affirmation_type_smile_more;
                            break;
                        case 3011:
                            resId = StringResources.affirmation_type_be_happy;
                            break;
                        case 3012:
                            resId = StringResources.affirmation_type_inner_peace;
                            break;
                        case 3013:
                            resId = StringResources.affirmation_type_achieving_goals;
                            break;
                        case 3014:
                            resId = StringResources.positive_journaling_challenge;
                            break;
                        case 3015:
                            resId = StringResources.love_yourself_journaling_challenge;
                            break;
                        case 3016:
                            resId = StringResources.affirmation_type_plan_your_future;
                            break;
                        case 3017:
                            resId = StringResources.affirmation_type_stop_procrastination;
                            break;
                        case 3018:
                            resId = StringResources.affirmation_type_think_big;
                            break;
                        case 3019:
                            resId = StringResources.affirmation_type_money;
                            break;
                        case 3020:
                            resId = StringResources.affirmation_type_health;
                            break;
                        case 3021:
                            resId = StringResources.affirmation_type_relationship;
                            break;
                        case 3022:
                            resId = StringResources.affirmation_type_weight_loss;
                            break;
                        default:
                            resId = StringResources.type_own_question;
                            break;
                    }
                } else {
                    resId = StringResources.affirmation_type_positive_thinking;
                }
            } else {
                resId = StringResources.type_daily_affirmations;
            }
        } else {
            resId = StringResources.affirmations_see_affirmations_by_category_short;
        }
        String string = context.getString(resId);
        Intrinsics.checkNotNullExpressionValue("getString(...)", string);
        return string;
    }

    /**
     * Takes the head of a singly linked free list under the class lock. next is cleared so the
     * segment leaves with no links. Each pooled segment counts 8192 bytes toward poolSize.
     */
    public static BufferSegment obtainPooled() {
        synchronized (AppUtils.class) {
            BufferSegment segment = pool;
            if (segment != null) {
                pool = (BufferSegment) segment.next;
                segment.next = null;
                poolSize -= 8192L;
                return segment;
            }
        }
        // An empty pool is not an error. A new segment is created outside the lock.
        return new BufferSegment();
    }

    /**
     * The order here is the display order. Which of the three first blocks is used depends on the
     * two locking flags, and the old locking flag takes precedence over the sale flag. Types 3011,
     * 3010, 3012 and 3013 always come last. 3005 and 3016 to 3022 are never listed.
     */
    public static final ArrayList getChallengeOrderList() {
        ArrayList arrayList = new ArrayList();
        DailyPositiveFocusApplication companion = DailyPositiveFocusApplication.instance;
        Context appContext = MiscUtils.getAppContext();
        if (getPreferences(appContext).getBoolean("USE_OLD_LOCKING", true)) {
            arrayList.add(3001);
            arrayList.add(3002);
            arrayList.add(3003);
            arrayList.add(3004);
            arrayList.add(3006);
            arrayList.add(3007);
            arrayList.add(3014);
            arrayList.add(3015);
            arrayList.add(3008);
            arrayList.add(3009);
        } else {
            Context appContext2 = MiscUtils.getAppContext();
            if (getPreferences(appContext2).getBoolean("USE_SALE_LOCKING", false)) {
                arrayList.add(3002);
                arrayList.add(3014);
                arrayList.add(3008);
                arrayList.add(3003);
                arrayList.add(3004);
                arrayList.add(3015);
                arrayList.add(3009);
                arrayList.add(3001);
                arrayList.add(3006);
                arrayList.add(3007);
            } else {
                arrayList.add(3014);
                arrayList.add(3008);
                arrayList.add(3003);
                arrayList.add(3004);
                arrayList.add(3015);
                arrayList.add(3009);
                arrayList.add(3002);
                arrayList.add(3001);
                arrayList.add(3006);
                arrayList.add(3007);
            }
        }
        arrayList.add(3011);
        arrayList.add(3010);
        arrayList.add(3012);
        arrayList.add(3013);
        return arrayList;
    }

    public static int readObjectHeader(Parcel parcel) {
        int header = parcel.readInt();
        int size = readSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        // object header magic
        if ((char) header == 20293) {
            // The end is computed from the position after the size is read, so an extended size
            // int is not counted in the payload.
            int end = size + dataPosition;
            // The first test catches int overflow from a huge size, where the sum wraps below the
            // start. The second keeps the end inside the parcel's data.
            if (end < dataPosition || end > parcel.dataSize()) {
                throw new ParseException("Size read is invalid start=" + dataPosition + " end=" + end, parcel);
            }
            // Callers pass this end to checkOverread once every field has been consumed.
            return end;
        }
        throw new ParseException("Expected object header. Got 0x".concat(String.valueOf(Integer.toHexString(header))), parcel);
    }

    /**
     * Questions come first, then affirmations, then challenges. Premium-only ids are added only
     * for premium users. 104 also needs at least one stored affirmation.
     */
    public static final ArrayList getAllCategoryIds() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(1);
        arrayList.add(4);
        arrayList.add(7);
        arrayList.add(5);
        arrayList.add(8);
        arrayList.add(9);
        arrayList.add(6);
        arrayList.add(3);
        arrayList.add(2);
        arrayList.add(14);
        arrayList.add(15);
        arrayList.add(12);
        arrayList.add(13);
        // The database is created lazily the first time it is needed. It is shared through a
        // static holder and is not synchronized here.
        if (e_2.a == null) {
            DailyPositiveFocusApplication companion = DailyPositiveFocusApplication.instance;
            Context appContext = MiscUtils.getAppContext();
            e_2.a = new OfflineUploadHelper(appContext, "DailyPositiveDBName8.db", null, 32);
        }
        OfflineUploadHelper localDb = e_2.a;
        Intrinsics.checkNotNull(localDb);
        if (!localDb.getAffirmations().isEmpty()) {
            DailyPositiveFocusApplication companion2 = DailyPositiveFocusApplication.instance;
            Context appContext2 = MiscUtils.getAppContext();
            if (isPremium(appContext2)) {
                arrayList.add(104);
            }
        }
        DailyPositiveFocusApplication companion3 = DailyPositiveFocusApplication.instance;
        Context appContext3 = MiscUtils.getAppContext();
        if (isPremium(appContext3)) {
            arrayList.add(100);
            arrayList.add(119);
        }
        arrayList.add(107);
        arrayList.add(108);
        arrayList.add(109);
        arrayList.add(117);
        arrayList.add(118);
        Context appContext4 = MiscUtils.getAppContext();
        if (isPremium(appContext4)) {
            arrayList.add(110);
            arrayList.add(111);
            arrayList.add(116);
            arrayList.add(112);
            arrayList.add(113);
            arrayList.add(115);
            arrayList.add(114);
        }
        arrayList.addAll(getChallengeOrderList());
        return arrayList;
    }

    /**
     * Group 10000 gives question categories, 10001 gives affirmations, and 10004 gives challenges.
     * Any other group returns an empty list.
     */
    public static final ArrayList getCategoryIds(int group) {
        ArrayList arrayList = new ArrayList();
        if (group != 10000) {
            if (group != 10001) {
                if (group == 10004) {
                    arrayList.addAll(getChallengeOrderList());
                }
            } else {
                if (e_2.a == null) {
                    DailyPositiveFocusApplication companion = DailyPositiveFocusApplication.instance;
                    Context appContext = MiscUtils.getAppContext();
                    e_2.a = new OfflineUploadHelper(appContext, "DailyPositiveDBName8.db", null, 32);
                }
                OfflineUploadHelper localDb = e_2.a;
                Intrinsics.checkNotNull(localDb);
                if (!localDb.getAffirmations().isEmpty()) {
                    DailyPositiveFocusApplication companion2 = DailyPositiveFocusApplication.instance;
                    Context appContext2 = MiscUtils.getAppContext();
                    if (isPremium(appContext2)) {
                        arrayList.add(104);
                    }
                }
                DailyPositiveFocusApplication companion3 = DailyPositiveFocusApplication.instance;
                Context appContext3 = MiscUtils.getAppContext();
                if (isPremium(appContext3)) {
                    arrayList.add(100);
                    arrayList.add(119);
                }
                arrayList.add(107);
                arrayList.add(108);
                arrayList.add(117);
                Context appContext4 = MiscUtils.getAppContext();
                // 109 is free while the old locked background setting is on, which matches the
                // check in getUnownedIds.
                if (isPremium(appContext4) || isUseOldLockedBackground(MiscUtils.getAppContext())) {
                    arrayList.add(109);
                }
                Context appContext5 = MiscUtils.getAppContext();
                if (isPremium(appContext5)) {
                    arrayList.add(118);
                    arrayList.add(110);
                    arrayList.add(111);
                    arrayList.add(116);
                    arrayList.add(112);
                    arrayList.add(113);
                    arrayList.add(115);
                    arrayList.add(114);
                }
            }
        } else {
            arrayList.add(1);
            arrayList.add(4);
            arrayList.add(7);
            arrayList.add(5);
            arrayList.add(8);
            arrayList.add(9);
            arrayList.add(6);
            arrayList.add(3);
            arrayList.add(2);
            arrayList.add(14);
            arrayList.add(15);
            arrayList.add(12);
            arrayList.add(13);
        }
        return arrayList;
    }

    /**
     * Used when the size has already been read. enforceSizeFromHeader reads the size itself, and
     * so can consume an extended size int.
     */
    public static void enforceSize(Parcel parcel, int size, int expected) {
        if (size == expected) {
            return;
        }
        String hexString = Integer.toHexString(size);
        throw new ParseException("Expected size " + expected + " got " + size + " (0x" + hexString + ")", parcel);
    }

    public static final int getThemeName(Context context) {
        Intrinsics.checkNotNullParameter("context", context);
        return getPreferences(context).getInt("PREFERENCES_THEME_NAME", 0);
    }

    public static void enforceSizeFromHeader(Parcel parcel, int header, int expected) {
        int size = readSize(parcel, header);
        if (size != expected) {
            String hexString = Integer.toHexString(size);
            throw new ParseException("Expected size " + expected + " got " + size + " (0x" + hexString + ")", parcel);
        }
    }

    /**
     * Each reader sees the stream from the same start. mark is set once and reset after every
     * attempt, including one that throws. The first result other than UNKNOWN wins, so the order
     * of the list decides priority.
     */
    public static ImageHeaderParser.ImageType getImageType(ArrayPool arrayPool, InputStream inputStream, ArrayList list) throws IOException {
        if (inputStream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        if (!inputStream.markSupported()) {
            // reset needs mark support, so plain streams are wrapped in a buffered markable stream
            // that uses the pool.
            inputStream = new RecyclableBufferedInputStream(inputStream, arrayPool);
        }
        // The mark limit is 5 MiB (5242880 bytes). A reader that consumes more than this may make
        // reset fail.
        inputStream.mark(5242880);
        ImageHeaderParser.ImageType imageType;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser reader = (ImageHeaderParser) list.get(i);
            try {
                imageType = reader.getType(inputStream);
            } finally {
                inputStream.reset();
            }
            if (imageType != ImageHeaderParser.ImageType.UNKNOWN) {
                return imageType;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * This is the complement of the premium checks in getCategoryIds(10001). Ids listed here are
     * locked for this user. Groups other than 10001 return an empty list.
     */
    public static final ArrayList getUnownedIds(int group) {
        ArrayList arrayList = new ArrayList();
        if (group == 10001) {
            if (e_2.a == null) {
                DailyPositiveFocusApplication companion = DailyPositiveFocusApplication.instance;
                Context appContext = MiscUtils.getAppContext();
                e_2.a = new OfflineUploadHelper(appContext, "DailyPositiveDBName8.db", null, 32);
            }
            OfflineUploadHelper localDb = e_2.a;
            Intrinsics.checkNotNull(localDb);
            if (!localDb.getAffirmations().isEmpty()) {
                DailyPositiveFocusApplication companion2 = DailyPositiveFocusApplication.instance;
                Context appContext2 = MiscUtils.getAppContext();
                if (!isPremium(appContext2)) {
                    arrayList.add(104);
                }
            }
            DailyPositiveFocusApplication companion3 = DailyPositiveFocusApplication.instance;
            Context appContext3 = MiscUtils.getAppContext();
            if (!isPremium(appContext3) && !isUseOldLockedBackground(MiscUtils.getAppContext())) {
                arrayList.add(109);
            }
            Context appContext4 = MiscUtils.getAppContext();
            if (!isPremium(appContext4)) {
                arrayList.add(100);
                arrayList.add(119);
            }
            Context appContext5 = MiscUtils.getAppContext();
            if (!isPremium(appContext5)) {
                arrayList.add(118);
                arrayList.add(110);
                arrayList.add(111);
                arrayList.add(116);
                arrayList.add(112);
                arrayList.add(113);
                arrayList.add(115);
                arrayList.add(114);
            }
        }
        return arrayList;
    }

    public static final boolean isUseNewPrice(Context context) {
        Intrinsics.checkNotNullParameter("context", context);
        return getPreferences(context).getBoolean("USE_NEW_PRICE", false);
    }

    public static final long getSaleEndTime(Context context) {
        Intrinsics.checkNotNullParameter("context", context);
        return getPreferences(context).getLong("WHEN_SALE_ENDS", 0L);
    }

    public static final long getSaleStartTime(Context context) {
        Intrinsics.checkNotNullParameter("context", context);
        return getPreferences(context).getLong("WHEN_SALE_STARTS", 0L);
    }

    /**
     * From API 24, the ICU skeleton gives a locale-aware short date. The time is always shown in
     * UTC, so an instant near midnight shows the UTC date, not the local one.
     */
    public static String formatDate(long time) {
        String formattedDate;
        Locale locale = Locale.getDefault();
        if (Build.VERSION.SDK_INT >= 24) {
            AtomicReference timeSourceRef = UtcDates.timeSourceRef;
            DateFormat instanceForSkeleton = DateFormat.getInstanceForSkeleton("yMMMd", locale);
            instanceForSkeleton.setTimeZone(TimeZones.getUtcAndroidTimeZone());
            formattedDate = instanceForSkeleton.format(new Date(time));
        } else {
            formattedDate = UtcDates.getFormat(2, locale).format(new Date(time));
        }
        return formattedDate;
    }

    /**
     * 105 and 106 count as affirmation ids even though they have no notification text of their
     * own.
     */
    public static final boolean isAffirmationId(int type) {
        return type == 104 || type == 100 || type == 105 || type == 106 || type == 107 || type == 108 || type == 109 || type == 110 || type == 111 || type == 112 || type == 113 || type == 114 || type == 115 || type == 116 || type == 117 || type == 118 || type == 119;
    }

    /**
     * Premium unlocks everything. Under sale locking, only 3002 is free. Otherwise the old locking
     * flag swaps which set of challenges is free: with old locking on, 3008 and 3014 are locked
     * and 3001, 3002, 3006 and 3007 are open, and with it off the reverse holds.
     */
    public static final boolean isChallengeLocked(int type) {
        DailyPositiveFocusApplication companion = DailyPositiveFocusApplication.instance;
        Context appContext = MiscUtils.getAppContext();
        if (isPremium(appContext)) {
            return false;
        }
        Context appContext2 = MiscUtils.getAppContext();
        if (getPreferences(appContext2).getBoolean("USE_SALE_LOCKING", false)) {
            return type != 3002;
        }
        switch (type) {
            case 3001:
            case 3002:
            case 3006:
            case 3007:
                // The default of true must match the one in getChallengeOrderList so that the
                // order and the locking agree.
                return !getPreferences(MiscUtils.getAppContext()).getBoolean("USE_OLD_LOCKING", true);
            case 3008:
            case 3014:
                return getPreferences(MiscUtils.getAppContext()).getBoolean("USE_OLD_LOCKING", true);
            case 3009:
            case 3010:
            case 3011:
            case 3012:
            case 3013:
            case 3015:
            case 3016:
            case 3017:
            case 3018:
            case 3019:
            case 3020:
            case 3021:
            case 3022:
                return true;
            default:
                return false;
        }
    }

    public static final boolean isConsentFormShown(Context context) {
        Intrinsics.checkNotNullParameter("context", context);
        return getPreferences(context).getBoolean("PREFERENCES_CONSENT_FORM_IS_SHOWN", false);
    }

    public static final boolean isPremium(Context context) {
        Intrinsics.checkNotNullParameter("context", context);
        return getPreferences(context).getBoolean("PREFERENCES_IS_PREMIUM", false);
    }

    public static final boolean isReminderSoundEnabled(Context context) {
        Intrinsics.checkNotNullParameter("context", context);
        return getPreferences(context).getBoolean("PREFERENCES_REMINDER_SOUND_ENABLED", true);
    }

    public static final boolean isRemindersEnabled(Context context) {
        Intrinsics.checkNotNullParameter("context", context);
        return getPreferences(context).getBoolean("PREFERENCES_REMINDERS_ENABLED", true);
    }

    /**
     * exception and suppressed must not be the same object, because a throwable cannot suppress
     * itself. When they are the same, nothing happens.
     */
    public static void addSuppressedException(Throwable exception, Throwable suppressed) {
        try {
            Intrinsics.checkNotNullParameter("<this>", exception);
            Intrinsics.checkNotNullParameter("exception", suppressed);
            if (exception != suppressed) {
                Integer apiLevel = ApiLevel.sdkVersion;
                // A null level means the SDK version is unknown, so the direct call is tried.
                if (apiLevel == null || apiLevel.intValue() >= 19) {
                    exception.addSuppressed(suppressed);
                    return;
                }
                // On older levels the method is looked up reflectively and may be null, in which
                // case the suppressed exception is silently lost.
                Method method = SuppressedMethods.addSuppressed;
                if (method != null) {
                    method.invoke(exception, suppressed);
                }
            }
        } catch (Throwable thrown) {
            // Any failure, including reflection errors, is rethrown unchecked, so no checked
            // exception has to be declared.
            throw rethrowUnchecked(thrown);
        }
    }

    public static final boolean isUseAppDarkTheme(Context context) {
        Intrinsics.checkNotNullParameter("context", context);
        return getPreferences(context).getBoolean("PREFERENCES_USE_APP_DARK_THEME", false);
    }

    public static final boolean isUseOldLockedBackground(Context context) {
        Intrinsics.checkNotNullParameter("context", context);
        return getPreferences(context).getBoolean("USE_OLD_LOCKED_BACKGROUND", true);
    }

    /**
     * An excluded theme always reports false. Otherwise the stored flag wins. With no stored flag,
     * the default applies, which is true only when preselected icons are shown and the theme is
     * one of the preselected set.
     */
    public static final boolean isBackgroundThemeSelected(Context context, int theme) {
        Intrinsics.checkNotNullParameter("context", context);
        boolean excluded = ThemeHelper.isThemeLocked(context, theme);
        boolean selected = false;
        if (!excluded) {
            String key = "PREFERENCES_USE_RANDOM_BACKGROUND_THEME" + theme;
            boolean defaultValue;
            if (getPreferences(context).getBoolean("SHOW_PRESELECTED_THEME_ICONS", false)) {
                DailyPositiveFocusApplication companion = DailyPositiveFocusApplication.instance;
                Context appContext = MiscUtils.getAppContext();
                boolean preselected;
                if (!ThemeHelper.isThemeLocked(appContext, theme)) {
                    // Themes 19, 23, 25, 27, 33, 35, 40, 42, 47 and 49 keep the old locked
                    // background setting as their default. Themes 9, 10, 12, 13, 16 and 17 default
                    // to true. Theme 1001 and all others default to false.
                    preselected = isUseOldLockedBackground(appContext);
                    if (theme != 1001) {
                        if (theme == 9 || theme == 10 || theme == 12 || theme == 13 || theme == 16 || theme == 17) {
                            preselected = true;
                        } else if (theme != 19 && theme != 23 && theme != 25 && theme != 27 && theme != 33 && theme != 35
                                && theme != 40 && theme != 42 && theme != 47 && theme != 49) {
                            preselected = false;
                        }
                    } else {
                        preselected = false;
                    }
                } else {
                    preselected = false;
                }
                defaultValue = preselected;
            } else {
                defaultValue = false;
            }
            if (getPreferences(context).getBoolean(key, defaultValue)) {
                selected = true;
            }
        }
        return selected;
    }

    /**
     * true if either the user setting or the helper's default turns random backgrounds on.
     */
    public static final boolean isUseRandomBackground(Context context) {
        Intrinsics.checkNotNullParameter("context", context);
        return getPreferences(context).getBoolean("PREFERENCES_USE_RANDOM_BACKGROUND", false)
                || ThemeHelper.isShowNewThemeRewards();
    }

    public static NavType resolveTypedValue(TypedValue typedValue, NavType navType, NavType expectedNavType, String argType, String foundType) throws XmlPullParserException {
        // A type already inferred must match the expected one. Null means nothing has been
        // inferred yet, so the expected type is adopted.
        if (navType != null && navType != expectedNavType) {
            throw new XmlPullParserException("Type is " + argType + " but found " + foundType + ": " + typedValue.data);
        }
        return navType == null ? expectedNavType : navType;
    }

    /**
     * A single element minus its own key leaves the empty context. Any other key leaves the
     * element unchanged.
     */
    public static CoroutineContext removeKey(CoroutineContext.Element element, CoroutineContext.Key key) {
        Intrinsics.checkNotNullParameter("key", key);
        return Intrinsics.areEqual(element.getKey(), key) ? EmptyCoroutineContext.INSTANCE : element;
    }

    /**
     * Every reader of this kind follows one rule. Size zero means an absent value and returns null
     * without moving past any payload. Otherwise the position is set to start + size after
     * reading, so padding or extra data inside the field is skipped whatever the platform reader
     * consumed.
     */
    public static Bundle readBundleField(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        // The position is remembered before this read because the read itself moves it by an
        // amount that may not equal the declared size.
        Bundle bundle = parcel.readBundle();
        parcel.setDataPosition(dataPosition + size);
        return bundle;
    }

    /**
     * Combining onto the empty context returns the element itself, so nothing is wrapped.
     * Otherwise folding merges element into the context.
     */
    public static CoroutineContext plusContext(CoroutineContext.Element element, CoroutineContext context) {
        Intrinsics.checkNotNullParameter("context", context);
        return context == EmptyCoroutineContext.INSTANCE ? element : (CoroutineContext) context.fold(element, ContextCombiner.INSTANCE);
    }

    public static byte[] readByteArray(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        byte[] bytes = parcel.createByteArray();
        parcel.setDataPosition(dataPosition + size);
        return bytes;
    }

    /**
     * Stored as a ":"-joined string, for example [1, 4, 7] becomes "1:4:7". An empty list stores
     * an empty string.
     */
    public static final void setChallengeIntList(Context context, int type, List list) {
        setStringPref(context, "PREFERENCES_CHALLENGE_INT_LIST" + type, CollectionsKt.joinToString((Iterable) list, ":", "", "", -1, "...", null));
    }

    /**
     * The creator reads from the current position. The position is then forced to start + size,
     * even if the creator read less or more.
     */
    public static Parcelable readParcelable(Parcel parcel, int header, Parcelable.Creator creator) {
        int size = readSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        Parcelable parcelable = (Parcelable) creator.createFromParcel(parcel);
        parcel.setDataPosition(dataPosition + size);
        return parcelable;
    }

    public static String readString(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        String string = parcel.readString();
        parcel.setDataPosition(dataPosition + size);
        return string;
    }

    public static String[] readStringArray(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        String[] strings = parcel.createStringArray();
        parcel.setDataPosition(dataPosition + size);
        return strings;
    }

    /**
     * A boolean is stored as a full 4-byte int, so any size other than 4 throws. Any non-zero
     * value reads as true.
     */
    public static boolean readBoolean(Parcel parcel, int header) {
        enforceSizeFromHeader(parcel, header, 4);
        return parcel.readInt() != 0;
    }

    public static ArrayList readStringList(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        ArrayList<String> strings = parcel.createStringArrayList();
        parcel.setDataPosition(dataPosition + size);
        return strings;
    }

    public static IBinder readStrongBinder(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        IBinder strongBinder = parcel.readStrongBinder();
        parcel.setDataPosition(dataPosition + size);
        return strongBinder;
    }

    /**
     * The element count and the elements are read by createTypedArray. The declared size still
     * governs where the next field begins.
     */
    public static Object[] readTypedArray(Parcel parcel, int header, Parcelable.Creator creator) {
        int size = readSize(parcel, header);
        int dataPosition = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        Object[] objects = parcel.createTypedArray(creator);
        parcel.setDataPosition(dataPosition + size);
        return objects;
    }

    /**
     * Fixed-width fields must declare exactly their width, so a bad size fails here before the
     * value is read.
     */
    public static int readInt(Parcel parcel, int header) {
        enforceSizeFromHeader(parcel, header, 4);
        return parcel.readInt();
    }

    /**
     * Only used below API 28, and then always returns false on 28 and later. Repeat delivery of
     * the same KeyEvent object is detected by identity through a weak reference, so one event is
     * routed at most once.
     */
    public static boolean dispatchUnhandledKeyEvent(View view, KeyEvent keyEvent) {
        WeakHashMap animatorMap = ViewKeyEvents.animatorMap;
        int sdkInt = Build.VERSION.SDK_INT;
        boolean handled = false;
        if (sdkInt < 28) {
            ArrayList viewsWithListeners = KeyEventTracker.viewsWithListeners;
            KeyEventTracker tracker = (KeyEventTracker) view.getTag(R.id.tag_unhandled_key_event_manager);
            Reference reference = null;
            if (tracker == null) {
                tracker = new KeyEventTracker();
                tracker.viewsContainingListeners = null;
                tracker.capturedKeys = null;
                tracker.lastDispatchedEvent = null;
                view.setTag(R.id.tag_unhandled_key_event_manager, tracker);
            }
            Reference lastEvent = tracker.lastDispatchedEvent;
            if (lastEvent == null || lastEvent.get() != keyEvent) {
                tracker.lastDispatchedEvent = new WeakReference<>(keyEvent);
                if (tracker.capturedKeys == null) {
                    tracker.capturedKeys = new SparseArray<>();
                }
                SparseArray capturedKeys = tracker.capturedKeys;
                // On key-up (action 1) the captured entry is removed, so a key captured on down is
                // released on its matching up.
                if (keyEvent.getAction() == 1) {
                    int indexOfKey = capturedKeys.indexOfKey(keyEvent.getKeyCode());
                    if (indexOfKey >= 0) {
                        reference = (WeakReference) capturedKeys.valueAt(indexOfKey);
                        capturedKeys.removeAt(indexOfKey);
                    }
                }
                if (reference == null) {
                    reference = (WeakReference) capturedKeys.get(keyEvent.getKeyCode());
                }
                if (reference != null) {
                    View target = (View) reference.get();
                    if (target != null && ViewCompat.isAttachedToWindow(target)) {
                        ArrayList listeners = (ArrayList) target.getTag(R.id.tag_unhandled_key_listeners);
                        if (listeners != null) {
                            int last = listeners.size() - 1;
                            if (last >= 0) {
                                throw SharedHelpers.castError(last, listeners);
                            }
                        }
                    }
                    // A captured key counts as handled even when its view is gone or detached, so
                    // the event is swallowed.
                    handled = true;
                }
            }
        }
        return handled;
    }

    /**
     * A long field must declare exactly 8 bytes.
     */
    public static long readLong(Parcel parcel, int header) {
        enforceSizeFromHeader(parcel, header, 8);
        return parcel.readLong();
    }

    /**
     * From API 28 the platform handles unhandled-key listeners, so the event goes straight to the
     * target.
     */
    public static boolean dispatchKeyEventCompat(KeyEventDispatcher.Component target, View view, Window.Callback callback, KeyEvent keyEvent) {
        if (target == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= 28) {
            return target.superDispatchKeyEvent(keyEvent);
        }
        if (callback instanceof Activity) {
            Activity activity = (Activity) callback;
            // Mirrors Activity.dispatchKeyEvent: user interaction is reported first, then the menu
            // key goes to the action bar.
            activity.onUserInteraction();
            Window window = activity.getWindow();
            // Feature 8 is the action bar window feature, and key code 82 is KEYCODE_MENU.
            if (window.hasFeature(8)) {
                ActionBar actionBar = activity.getActionBar();
                if (keyEvent.getKeyCode() == 82 && actionBar != null) {
                    // The reflective lookup is tried once. After one failure the method stays null
                    // and the step is skipped on later calls.
                    if (!onMenuKeyEventFetched) {
                        try {
                            onMenuKeyEventMethod = actionBar.getClass().getMethod("onMenuKeyEvent", KeyEvent.class);
                        } catch (NoSuchMethodException unused) {
                        }
                        onMenuKeyEventFetched = true;
                    }
                    Method method = onMenuKeyEventMethod;
                    boolean menuHandled = false;
                    if (method != null) {
                        try {
                            Object result = method.invoke(actionBar, keyEvent);
                            if (result != null) {
                                menuHandled = ((Boolean) result).booleanValue();
                            }
                        } catch (IllegalAccessException | InvocationTargetException unused2) {
                        }
                    }
                    if (menuHandled) {
                        return true;
                    }
                }
            }
            if (window.superDispatchKeyEvent(keyEvent)) {
                return true;
            }
            View decorView = window.getDecorView();
            // The unhandled-key listeners run before the callback's own key handling. The decor
            // view may be null, and then no dispatcher state is passed.
            return ViewKeyEvents.dispatchBeforeCallback(decorView, keyEvent) || keyEvent.dispatch(activity, decorView != null ? decorView.getKeyDispatcherState() : null, activity);
        }
        if (callback instanceof Dialog) {
            Dialog dialog = (Dialog) callback;
            // The dialog's private key listener is read by reflection and looked up only once per
            // process. If it is missing, this dispatch behaves as if no listener were set.
            if (!dialogKeyListenerFetched) {
                try {
                    Field declaredField = Dialog.class.getDeclaredField("mOnKeyListener");
                    onKeyListenerField = declaredField;
                    declaredField.setAccessible(true);
                } catch (NoSuchFieldException unused3) {
                }
                dialogKeyListenerFetched = true;
            }
            Field field = onKeyListenerField;
            DialogInterface.OnKeyListener onKeyListener = null;
            if (field != null) {
                try {
                    onKeyListener = (DialogInterface.OnKeyListener) field.get(dialog);
                } catch (IllegalAccessException unused4) {
                }
            }
            if (onKeyListener == null || !onKeyListener.onKey(dialog, keyEvent.getKeyCode(), keyEvent)) {
                Window window2 = dialog.getWindow();
                if (window2.superDispatchKeyEvent(keyEvent)) {
                    return true;
                }
                View decorView2 = window2.getDecorView();
                return ViewKeyEvents.dispatchBeforeCallback(decorView2, keyEvent) || keyEvent.dispatch(dialog, decorView2 != null ? decorView2.getKeyDispatcherState() : null, dialog);
            }
            // A listener that consumed the key ends dispatch before the window sees it.
            return true;
        }
        return (view != null && ViewKeyEvents.dispatchBeforeCallback(view, keyEvent)) || target.superDispatchKeyEvent(keyEvent);
    }

    /**
     * The header packs a field id in the low 16 bits and a size in the high 16 bits. If the high
     * half is all ones (0xFFFF), the real size follows as a separate int and is read from the
     * parcel, which advances the position by 4. Otherwise the high half is the size, unsigned, for
     * example header 0x00080003 gives size 8.
     */
    public static int readSize(Parcel parcel, int header) {
        return (header & (-65536)) != -65536 ? (char) (header >> 16) : parcel.readInt();
    }

    /**
     * This must be called with the end from readObjectHeader. Stopping short of it or going past
     * it is treated as corrupt input.
     */
    public static void checkOverread(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new ParseException("Overread allowed size end=".concat(String.valueOf(end)), parcel);
        }
    }

    /**
     * A segment still linked to a neighbour cannot be pooled, because its links would corrupt the
     * free list.
     */
    public static void recycle(BufferSegment segment) {
        if (((BufferSegment) segment.next) != null || ((BufferSegment) segment.prev) != null) {
            throw new IllegalArgumentException();
        }
        // Shared segments are left out of the pool, so their bytes are never handed out again for
        // writing.
        if (segment.shared) {
            return;
        }
        synchronized (AppUtils.class) {
            // The pool is capped at 65536 bytes, which is 8 segments of 8192. Beyond that the
            // segment is simply dropped and left to the garbage collector.
            long newSize = poolSize + 8192;
            if (newSize <= 65536) {
                poolSize = newSize;
                segment.next = pool;
                // pos and limit are reset so a reused segment starts empty.
                segment.pos = 0;
                segment.limit = 0;
                pool = segment;
            }
        }
    }

    /**
     * A single element holds only its own key. Any other key returns null.
     */
    public static CoroutineContext.Element getElement(CoroutineContext.Element element, CoroutineContext.Key key) {
        Intrinsics.checkNotNullParameter("key", key);
        if (Intrinsics.areEqual(element.getKey(), key)) {
            return element;
        }
        return null;
    }

    /**
     * apply writes asynchronously, so a read straight after this in the same process sees the new
     * value from memory, while the disk write may still be pending.
     */
    public static final void setBooleanPref(Context context, String key, boolean value) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * Background theme 10 is the default when none has been stored.
     */
    public static final int getBackgroundTheme(Context context) {
        Intrinsics.checkNotNullParameter("context", context);
        return getPreferences(context).getInt("PREFERENCES_BACKGROUND_THEME", 10);
    }

    /**
     * Note the argument order: the value comes before the context and the key.
     */
    public static final void setIntPref(int value, Context context, String key) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public static final void setLongPref(Context context, String key, long value) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public static final int getDeleteInfoRes(int type) {
        int resId;
        if (type == 100) {
            resId = StringResources.delete_daily_affirmations;
        } else if (type == 104) {
            resId = StringResources.delete_daily_affirmations;
        } else if (type == 107) {
            resId = StringResources.delete_daily_affirmations;
        } else if (type == 108) {
            resId = StringResources.delete_daily_affirmations;
        } else if (type == 109) {
            resId = StringResources.delete_daily_affirmations;
        } else if (type == 110) {
            resId = StringResources.delete_daily_affirmations;
        } else if (type == 111) {
            resId = StringResources.delete_daily_affirmations;
        } else if (type == 112) {
            resId = StringResources.delete_daily_affirmations;
        } else if (type == 113) {
            resId = StringResources.delete_daily_affirmations;
        } else if (type == 114) {
            resId = StringResources.delete_daily_affirmations;
        } else if (type == 115) {
            resId = StringResources.delete_daily_affirmations;
        } else if (type == 116) {
            resId = StringResources.delete_daily_affirmations;
        } else if (type == 117) {
            resId = StringResources.delete_daily_affirmations;
        } else if (type == 118) {
            resId = StringResources.delete_daily_affirmations;
        } else if (type == 119) {
            resId = StringResources.delete_daily_affirmations;
        } else if (type == 1) {
            resId = StringResources.delete_morning_info;
        } else if (type == 2) {
            resId = StringResources.delete_evening_info;
        } else if (type == 3) {
            resId = StringResources.delete_go_to_sleep_info;
        } else if (type == 4) {
            resId = StringResources.delete_breakfast_info;
        } else if (type == 5) {
            resId = StringResources.delete_lunch_info;
        } else if (type == 6) {
            resId = StringResources.delete_dinner_info;
        } else if (type == 7) {
            resId = StringResources.delete_before_work_info;
        } else if (type == 8) {
            resId = StringResources.delete_before_work_after_lunch_info;
        } else if (type == 9) {
            resId = StringResources.delete_after_work_info;
        } else if (type == 12) {
            resId = StringResources.delete_questions_reminder;
        } else if (type == 13) {
            resId = StringResources.delete_questions_reminder;
        } else if (type == 14) {
            resId = StringResources.delete_questions_reminder;
        } else if (type == 15) {
            resId = StringResources.delete_questions_reminder;
        } else if (type == 3001) {
            resId = StringResources.remove_challenge;
        } else if (type == 3002) {
            resId = StringResources.remove_challenge;
        } else if (type == 3003) {
            resId = StringResources.remove_challenge;
        } else if (type == 3004) {
            resId = StringResources.remove_challenge;
        } else if (type == 3005) {
            resId = StringResources.remove_challenge;
        } else if (type == 3006) {
            resId = StringResources.remove_challenge;
        } else if (type == 3007) {
            resId = StringResources.remove_challenge;
        } else if (type == 3008) {
            resId = StringResources.remove_challenge;
        } else if (type == 3009) {
            resId = StringResources.remove_challenge;
        } else if (type == 3010) {
            resId = StringResources.remove_challenge;
        } else if (type == 3011) {
            resId = StringResources.remove_challenge;
        } else if (type == 3012) {
            resId = StringResources.remove_challenge;
        } else if (type == 3013) {
            resId = StringResources.remove_challenge;
        } else if (type == 3014) {
            resId = StringResources.remove_challenge;
        } else if (type == 3015) {
            resId = StringResources.remove_challenge;
        } else if (type == 3016) {
            resId = StringResources.remove_challenge;
        } else if (type == 3017) {
            resId = StringResources.remove_challenge;
        } else if (type == 3018) {
            resId = StringResources.remove_challenge;
        } else if (type == 3019) {
            resId = StringResources.remove_challenge;
        } else if (type == 3020) {
            resId = StringResources.remove_challenge;
        } else if (type == 3021) {
            resId = StringResources.remove_challenge;
        } else if (type != 3022) {
            resId = StringResources.type_own_question;
        } else {
            resId = StringResources.remove_challenge;
        }
        return resId;
    }

    public static final void setStringPref(Context context, String key, String value) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * The key is the prefix plus the type. Affirmation types and type 13 default to 5 questions,
     * and others default to 3.
     */
    public static final int getRandomQuestionsCount(Context context, int type) {
        String key = "RANDOM_QUESTIONS_COUNT" + type;
        int defaultCount = (isAffirmationId(type) || type == 13) ? 5 : 3;
        return getPreferences(context).getInt(key, defaultCount);
    }

    /**
     * The background task is launched before the new theme is stored. Because apply only updates
     * memory after this call, the task may see the old theme when it starts.
     */
    public static final void setBackgroundTheme(Context context, int theme) {
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT, new AffirmationWidgetUpdateCoroutine(context, null));
        setIntPref(theme, context, "PREFERENCES_BACKGROUND_THEME");
    }

    public static final int getMorningPushPendingId(Context context) {
        Intrinsics.checkNotNullParameter("context", context);
        // The default value is used when no morning pending id has been stored.
        return getPreferences(context).getInt("PREFERENCES_MORNING_PUSH_PENDING_ID", 1827865);
    }

    /**
     * Only changes the state when it differs, which avoids firing the change listener again and
     * looping with two-way binding.
     */
    public static void setCheckedIfChanged(CompoundButton button, boolean checked) {
        if (button.isChecked() != checked) {
            button.setChecked(checked);
        }
    }

    /**
     * Same scheme as getImageType. -1 means unknown, and the first reader to return another value
     * decides the result.
     */
    public static int getImageOrientation(ArrayPool arrayPool, InputStream inputStream, ArrayList list) throws IOException {
        if (inputStream == null) {
            return -1;
        }
        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(inputStream, arrayPool);
        }
        inputStream.mark(5242880);
        int orientation = -1;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser reader = (ImageHeaderParser) list.get(i);
            try {
                orientation = reader.getOrientation(inputStream, arrayPool);
            } finally {
                inputStream.reset();
            }
            if (orientation != -1) {
                return orientation;
            }
        }
        return -1;
    }

    public static final void setConsentFormShown(Context context) {
        Intrinsics.checkNotNullParameter("context", context);
        setBooleanPref(context, "PREFERENCES_CONSENT_FORM_IS_SHOWN", true);
    }

    public static final String getOwnBackground(Context context) {
        Intrinsics.checkNotNullParameter("context", context);
        return getPrefString(context, "PREFERENCES_OWN_BACKGROUND", "");
    }

    /**
     * With nothing stored, the system default notification sound URI is used.
     */
    public static final String getReminderSound(Context context) {
        Intrinsics.checkNotNullParameter("context", context);
        String string = Settings.System.DEFAULT_NOTIFICATION_URI.toString();
        Intrinsics.checkNotNullExpressionValue("toString(...)", string);
        return getPrefString(context, "PREFERENCES_REMINDER_SOUND", string);
    }

    /**
     * Must use the same key scheme as getRandomQuestionsCount, with the prefix directly followed
     * by the type.
     */
    public static final void setRandomQuestionsCount(Context context, int type, int count) {
        setIntPref(count, context, "RANDOM_QUESTIONS_COUNT" + type);
    }

    /**
     * All settings live in one private file, and mode 0 is MODE_PRIVATE. Every getter and setter
     * here shares it.
     */
    public static final SharedPreferences getPreferences(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("PREFERENCES_NAME", 0);
        Intrinsics.checkNotNullExpressionValue("getSharedPreferences(...)", sharedPreferences);
        return sharedPreferences;
    }

    /**
     * The result is cached in static fields, so one failed lookup disables this for every call.
     */
    public void setViewFlags(View view, int visibility) {
        if (!viewFlagsFetched) {
            try {
                Field declaredField = View.class.getDeclaredField("mViewFlags");
                viewFlagsField = declaredField;
                declaredField.setAccessible(true);
            } catch (NoSuchFieldException unused) {
                Log.i("ViewUtilsBase", "fetchViewFlagsField: ");
            }
            viewFlagsFetched = true;
        }
        Field field = viewFlagsField;
        if (field != null) {
            try {
                int flags = field.getInt(view);
                // -13 clears bits 2 and 3 (mask 0xC) of the flags, which is where the visibility
                // bits sit. The new visibility is then ORed in. For example, flags 0x0C with
                // visibility 0 gives 0x00.
                viewFlagsField.setInt(view, (flags & (-13)) | visibility);
            } catch (IllegalAccessException unused2) {
            }
        }
    }

    /**
     * Sets the view's frame by reflection. It is looked up once, and a missing method makes every
     * call do nothing.
     */
    public void setFrame(View view, int left, int top, int right, int bottom) {
        if (!setFrameMethodFetched) {
            try {
                Method declaredMethod = View.class.getDeclaredMethod("setFrame", Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE);
                setFrameMethod = declaredMethod;
                declaredMethod.setAccessible(true);
            } catch (NoSuchMethodException e) {
                Log.i("ViewUtilsBase", "Failed to retrieve setFrame method", e);
            }
            setFrameMethodFetched = true;
        }
        Method method = setFrameMethod;
        if (method != null) {
            try {
                method.invoke(view, Integer.valueOf(left), Integer.valueOf(top), Integer.valueOf(right), Integer.valueOf(bottom));
            } catch (IllegalAccessException unused) {
            } catch (InvocationTargetException e) {
                // An exception inside setFrame is rethrown unchecked with its cause. Access errors
                // are ignored.
                throw new RuntimeException(e.getCause());
            }
        }
    }

    public abstract TransformationMethod wrapTransformationMethod(TransformationMethod transformationMethod);

    public abstract boolean isActive();

    public abstract boolean canSwapItems(ResolvableFuture future, FutureListener expect, FutureListener update);

    public abstract boolean canSwapContents(ResolvableFuture future, Object expect, Object update);

    public abstract boolean canSwapGroups(ResolvableFuture future, FutureWaiter expect, FutureWaiter update);

    public abstract void onChildChanged(FutureWaiter waiter, FutureWaiter next);

    public abstract void onAttachThread(FutureWaiter waiter, Thread thread);

    public abstract void applyScale(PathBuilder path, float first, float second);

    public abstract InputFilter[] applyInputFilters(InputFilter[] filters);

    public abstract void setTransitionEnabled(boolean enabled);

    public abstract void setDragEnabled(boolean enabled);

    /**
     * Relies on generic erasure: the cast to T is not checked at run time, so a checked Throwable
     * escapes without a throws clause. The return type only lets callers write "throw".
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // The names below are the ones some callers use for members above; each hands on to that member.

    public static final void putBooleanPreference(Context context, String key, boolean value) {
        setBooleanPref(context, key, value);
    }

    public static final void putBoolean(Context context, String key, boolean value) {
        setBooleanPref(context, key, value);
    }

    public static final void storeTypeSetting(Context context, int type, int count) {
        setRandomQuestionsCount(context, type, count);
    }

    public static final boolean shouldShowStreakInfo(Context context) {
        return getShowStreak(context);
    }

    public static final boolean isStreakEnabled(Context context) {
        return getShowStreak(context);
    }

    public static void setChecked(CompoundButton button, boolean checked) {
        setCheckedIfChanged(button, checked);
    }

    public static void setCheckedListener(CompoundButton button, InverseBindingListener listener) {
        setCheckedChangeListener(button, listener);
    }

    public static final boolean useRandomBackground(Context context) {
        return isUseRandomBackground(context);
    }

    public static final boolean hasSelectedTheme(Context context) {
        return isUseAppDarkTheme(context);
    }

    public static final int getSelectedTheme(Context context) {
        return getThemeName(context);
    }

    public static final int themeName(Context context) {
        return getThemeName(context);
    }

    public static final void selectBackgroundTheme(Context context, int theme) {
        setBackgroundTheme(context, theme);
    }

    public static final String getBackgroundImagePath(Context context) {
        return getOwnBackground(context);
    }

    public static final int getSelectedBackground(Context context) {
        return getBackgroundTheme(context);
    }

    public static final int getDeleteMessageRes(int type) {
        return getDeleteInfoRes(type);
    }

    public static final boolean areNotificationsEnabled(Context context) {
        return isRemindersEnabled(context);
    }

    public static final ArrayList getTypes(int group) {
        return getCategoryIds(group);
    }

    public static final String getTitle(Context context, int type) {
        return getTypeLabel(context, type);
    }

    public static final long getTrialStartTime(Context context) {
        return getSaleStartTime(context);
    }
}
