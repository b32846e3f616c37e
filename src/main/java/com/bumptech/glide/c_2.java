/*
 * Static helpers in four groups. The first is lenient string formatting and index or argument
 * precondition checks. The second is directional focus-search geometry over Rects: g tests the
 * beam, u tests direction, B and C measure distance along and across the direction, and f ranks
 * one candidate against another. The third copies a picked Uri into app-private files and returns
 * a JournalItem holding a file path and a thumbnail path: getJournalItemFromUri routes by
 * authority to k or l, l sizes images with t and names files with o. The fourth is glue for
 * navigation, intents, reminders, Firebase and tracing, with state kept in the lazily filled
 * static caches a, b, c and e_2.a.
 */
package com.bumptech.glide;

import com.google.android.gms.internal.ads.Ln;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.os.Trace;
import android.provider.DocumentsContract;
import android.util.Log;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.EditText;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.app.ActivityCompat;
import androidx.exifinterface.media.ExifInterface;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.savedstate.SavedStateRegistryOwner;
import androidx.savedstate.ViewTreeSavedStateRegistryOwner;

import com.google.firebase.messaging.FirebaseMessaging;
import com.syvonix.dailypositivefocus.DailyPositiveFocusApplication;
import com.syvonix.dailypositivefocus.ui.journey.JourneyInfoActivity;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import checks.Intrinsics;
import checks.NullChecks;
import components.ServiceProvider;
import app.data.OfflineUploadHelper;
import app.data.ReminderData;
import app.journal.JournalItem;
import app.logging.ErrorLogger;
import app.ui.base.ViewFinder;
import performance.FirebaseLogger;
import providers.Result;
import app.resources.BoolResources;
import kotlin.text.StringsKt;

/**
 * Mostly static helpers; the two instance methods implement ServiceProvider on top of getResult
 * and getProvider.
 */
public abstract class c_2 implements ServiceProvider {
    /**
     * TRACE_TAG_APP value read by reflection in z; it is meaningful only once b is non-null, since
     * z sets both together.
     */
    public static long a;
    /**
     * Cached isTagEnabled(long) Method for z; while it is null, z first tries Trace.isEnabled
     * directly.
     */
    public static Method b;
    /**
     * Cached manifest flag for isPerformanceLogcatEnabled; null means it has not yet been read
     * successfully.
     */
    public static Boolean c;

    /**
     * Replaces each "%s" in template, in order, with the next argument, and never throws for a bad
     * argument. The args array is overwritten in place with each argument's string form, so
     * callers see their array changed. Extra arguments go in brackets at the end, and extra
     * placeholders stay as text. Example: A("%s of %s", 3) gives "3 of %s", and A("x=%s", 1, 2)
     * gives "x=1 [2]".
     */
    public static String A(String template, Object... args) {
        int argIndex = 0;
        for (int index = 0; index < args.length; index++) {
            Object arg = args[index];
            // A null argument becomes the text "null" rather than failing.
            if (arg == null) {
                arg = "null";
            } else {
                try {
                    arg = arg.toString();
                } catch (Exception e) {
                    // A throwing toString is replaced by the identity form Class@hexHash. The
                    // exception is logged at WARNING, and the argument is rendered as "<Class@hash
                    // threw ExceptionClass>" so formatting still completes.
                    String name = arg.getClass().getName();
                    String hexString = Integer.toHexString(System.identityHashCode(arg));
                    int nameLength = name.length() + 1;
                    int capacity = String.valueOf(hexString).length() + nameLength;
                    String objectToString = new StringBuilder(capacity).append(name).append('@').append(hexString).toString();
                    Logger logger = Logger.getLogger("com.google.common.base.Strings");
                    Level level = Level.WARNING;
                    String valueOf = String.valueOf(objectToString);
                    logger.log(level,
                            valueOf.length() != 0 ? "Exception during lenientFormat for ".concat(valueOf)
                            : new String("Exception during lenientFormat for "), e);
                    String exceptionName = e.getClass().getName();
                    int prefixLength = String.valueOf(objectToString).length() + 9;
                    int capacity1 = exceptionName.length() + prefixLength;
                    arg = new StringBuilder(capacity1).append("<").append(objectToString).append(" threw ").append(exceptionName).append(">")
                            .toString();
                }
            }
            args[index] = arg;
        }
        // The capacity estimate allows 16 characters per argument beyond the template; it only
        // sizes the buffer.
        StringBuilder stringBuilder = new StringBuilder(args.length * 16 + template.length());
        int templateStart = 0;
        for (; argIndex < args.length; argIndex++) {
            // The search starts after the previous placeholder, so a "%s" inside an inserted
            // argument is never taken as a placeholder.
            int placeholderStart = template.indexOf("%s", templateStart);
            if (placeholderStart == -1) {
                break;
            }
            stringBuilder.append(template, templateStart, placeholderStart);
            stringBuilder.append(args[argIndex]);
            templateStart = placeholderStart + 2;
        }
        // Copies the template tail after the last consumed placeholder, or the whole template when
        // none matched.
        stringBuilder.append(template, templateStart, template.length());
        // Arguments without a placeholder are appended in square brackets
        if (argIndex < args.length) {
            stringBuilder.append(" [");
            stringBuilder.append(args[argIndex]);
            for (int i = argIndex + 1; i < args.length; i++) {
                stringBuilder.append(", ");
                stringBuilder.append(args[i]);
            }
            stringBuilder.append(']');
        }
        return stringBuilder.toString();
    }

    /**
     * Distance along the search direction from the source's leading edge to the candidate's near
     * edge, clamped at zero so overlapping rects count as touching. 17 measures leftwards
     * (source.left minus candidate.right), 33 upwards, 66 rightwards and 130 downwards. Example:
     * direction 66 with source.right 100 and candidate.left 130 gives 30; with candidate.left 80
     * the raw -20 becomes 0.
     */
    public static int B(int direction, Rect source, Rect candidate) {
        int from;
        switch (direction) {
            case 17:
                from = source.left;
                direction = from - candidate.right;
                break;
            case 33:
                direction = source.top - candidate.bottom;
                break;
            case 66:
                direction = candidate.left - source.right;
                break;
            case 130:
                direction = candidate.top - source.bottom;
                break;
            default:
                throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }
        return Math.max(0, direction);
    }

    /**
     * Distance across the search direction: the absolute gap between the two rects' centers, using
     * vertical centers for 17 and 66 and horizontal centers for 33 and 130. Example: direction 66,
     * source top 0 and height 100 (center 50), candidate top 80 and height 40 (center 100), gives
     * 50. Integer halving rounds odd sizes down.
     */
    public static int C(int direction, Rect source, Rect candidate) {
        if (direction == 17 || direction == 66) {
            int sourceCenter = source.top + (source.height() / 2);
            int candidateCenter = candidate.top + (candidate.height() / 2);
            return Math.abs(sourceCenter - candidateCenter);
        }
        if (direction == 33 || direction == 130) {
            int sourceCenter = source.left + (source.width() / 2);
            int candidateCenter = candidate.left + (candidate.width() / 2);
            return Math.abs(sourceCenter - candidateCenter);
        }
        throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
    }

    // Always fails: the created instance is never accepted as a GlideModule.
    public static void D(String name) {
        Class<?> clazz;
        // An unknown class name becomes an IllegalArgumentException with the lookup failure as its
        // cause.
        try {
            clazz = Class.forName(name);
        } catch (ClassNotFoundException e5) {
            throw new IllegalArgumentException("Unable to find GlideModule implementation", e5);
        }
        Object instance;
        try {
            // Needs an accessible no-argument constructor. Each reflective failure goes to G,
            // which always throws, so the statement after each call never runs.
            instance = clazz.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (InstantiationException e) {
            G(clazz, e);
            throw null;
        } catch (IllegalAccessException e2) {
            G(clazz, e2);
            throw null;
        } catch (NoSuchMethodException e3) {
            G(clazz, e3);
            throw null;
        } catch (InvocationTargetException e4) {
            G(clazz, e4);
            throw null;
        }
        // Reached only when construction succeeded; the message embeds the new instance's
        // toString.
        StringBuilder sb = new StringBuilder();
        sb.append("Expected instanceof GlideModule, but found: ");
        sb.append(instance);
        throw new RuntimeException(sb.toString());
    }

    /**
     * Narrows a long to an int with saturation: values above Integer.MAX_VALUE clamp to it, and
     * values below Integer.MIN_VALUE clamp to that bound, instead of wrapping as a plain cast
     * does. Example: 3000000000L returns 2147483647, while (int) 3000000000L would give
     * -1294967296.
     */
    public static int E(long value) {
        if (value > 2147483647L) {
            return Integer.MAX_VALUE;
        }
        return value < -2147483648L ? Integer.MIN_VALUE : (int) value;
    }

    /**
     * Stores savedStateOwner as the SavedStateRegistryOwner of view, so
     * ViewTreeSavedStateRegistryOwner lookups from that view or views below it find it. Only view
     * is checked against null.
     */
    public static final void F(View view, SavedStateRegistryOwner savedStateOwner) {
        NullChecks.checkNotNullParameter("<this>", view);
        ViewTreeSavedStateRegistryOwner.set(view, savedStateOwner);
    }

    /**
     * Never returns normally: it always throws a RuntimeException naming clazz, with toWrap as
     * cause. Its void type lets D call it from each catch.
     */
    public static void G(Class<?> clazz, ReflectiveOperationException toWrap) {
        StringBuilder sb = new StringBuilder();
        sb.append("Unable to instantiate GlideModule implementation for ");
        sb.append(clazz);
        throw new RuntimeException(sb.toString(), toWrap);
    }

    /**
     * Element index check that requires 0 <= index < size, or else throws
     * IndexOutOfBoundsException. A negative index is reported first, even when size is also
     * negative. A non-negative index with a negative size throws IllegalArgumentException instead.
     * Example: H(5, 3) fails with the less-than-size message, and H(-1, -2) with the
     * negative-index message.
     */
    public static void H(int index, int size) {
        if (index < 0 || index >= size) {
            String badElementIndex;
            if (index < 0) {
                badElementIndex = MiscUtils.formatTemplate("%s (%s) must not be negative", "index", index);
            } else if (size < 0) {
                throw new IllegalArgumentException(Ln.f("negative size: ", size));
            } else {
                badElementIndex = MiscUtils.formatTemplate("%s (%s) must be less than size (%s)", "index", index, size);
            }
            throw new IndexOutOfBoundsException(badElementIndex);
        }
    }

    /**
     * Position index check: unlike H, it allows index == size, so for size 3 positions 0 to 3
     * pass. K builds the failure message, and K throws IllegalArgumentException instead when size
     * is negative and index is not.
     */
    public static void I(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(K(index, size, "index"));
        }
    }

    /**
     * Range check that requires 0 <= start <= end <= size. The first matching explanation wins: a
     * start outside 0..size, then an in-range end before start, and otherwise a bad end. Example
     * with size 5: J(2, 1, 5) reports end before start, J(2, 7, 5) reports the end index, and
     * J(-1, 3, 5) reports the start index.
     */
    public static void J(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            String badPositionMessage;
            if (start < 0 || start > size) {
                badPositionMessage = K(start, size, "start index");
            } else if (end >= 0 && end <= size) {
                badPositionMessage = MiscUtils.formatTemplate("end index (%s) must not be less than start index (%s)", Integer.valueOf(end), Integer.valueOf(start));
            } else {
                badPositionMessage = K(end, size, "end index");
            }
            throw new IndexOutOfBoundsException(badPositionMessage);
        }
    }

    public static String K(int index, int size, String desc) {
        if (index < 0) {
            return MiscUtils.formatTemplate("%s (%s) must not be negative", desc, index);
        } else if (size >= 0) {
            return MiscUtils.formatTemplate("%s (%s) must not be greater than size (%s)", desc, index, size);
        } else {
            throw new IllegalArgumentException(Ln.f("negative size: ", size));
        }
    }

    /**
     * Decides whether candidate should beat rect as the next focus target from source in
     * direction. A candidate outside the source's beam, or a rect inside it, never wins. An
     * in-beam candidate beats a rect whose far edge does not clear the source's leading edge. Past
     * that point, horizontal moves always favour the beam candidate, and vertical moves favour it
     * only when its near edge is closer than rect's far edge.
     */
    public static boolean f(int direction, Rect source, Rect candidate, Rect rect) {
        boolean candidateInBeam = g(direction, source, candidate);
        boolean rectInBeam = g(direction, source, rect);
        if (rectInBeam || !candidateInBeam) {
            return false;
        }
        // The candidate wins when the other rect does not lie ahead in the given direction
        switch (direction) {
            case 17:
                if (source.left < rect.right) {
                    return true;
                }
                break;
            case 33:
                if (source.top < rect.bottom) {
                    return true;
                }
                break;
            case 66:
                if (source.right > rect.left) {
                    return true;
                }
                break;
            case 130:
                if (source.bottom > rect.top) {
                    return true;
                }
                break;
            default:
                throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }
        // Left and right searches stop here: the rect lies fully ahead but outside the beam, so
        // the in-beam candidate is still preferred.
        if (direction == 17 || direction == 66) {
            return true;
        }
        // Vertical searches compare the candidate's near-edge distance with the distance to rect's
        // far edge, floored at 1. Example: moving down (130) with source.bottom 100, candidate.top
        // 150 (distance 50) and rect.bottom 140 (far distance 40), 50 < 40 fails, so candidate
        // does not win.
        int edgeDistance = B(direction, source, candidate);
        int farEdgeDistance;
        switch (direction) {
            case 17:
                farEdgeDistance = source.left - rect.left;
                break;
            case 33:
                farEdgeDistance = source.top - rect.top;
                break;
            case 66:
                farEdgeDistance = rect.right - source.right;
                break;
            case 130:
                farEdgeDistance = rect.bottom - source.bottom;
                break;
            default:
                throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }
        return edgeDistance < Math.max(1, farEdgeDistance);
    }

    /**
     * Beam test: whether rect overlaps source on the axis across the direction, using vertical
     * extents for 17 and 66 and horizontal extents for 33 and 130. Edges that only touch count as
     * overlap. Example: direction 17, source top 20 and bottom 40, rect top 10 and bottom 20; rect
     * is in the beam because rect.bottom 20 is not less than source.top 20.
     */
    public static boolean g(int direction, Rect source, Rect rect) {
        switch (direction) {
            case 17:
            case 66:
                if (rect.bottom < source.top || rect.top > source.bottom) {
                    return false;
                }
                return true;
            case 33:
            case 130:
                if (rect.right < source.left || rect.left > source.right) {
                    return false;
                }
                return true;
            default:
                throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }
    }

    /**
     * Throws IllegalArgumentException carrying errorMessage when expression is false.
     */
    public static void h(String errorMessage, boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException(errorMessage);
        }
    }

    /**
     * Rejects negative values with an IllegalArgumentException that has no message; zero is
     * accepted.
     */
    public static void i(int value) {
        if (value < 0) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Throws NullPointerException with errorMessage for a null reference; the reference is not
     * returned.
     */
    public static void j(String errorMessage, Object reference) {
        if (reference == null) {
            throw new NullPointerException(errorMessage);
        }
    }

    /**
     * Copies a content Uri into app storage through l, with the file name taken from p. Any
     * exception, from the cursor or the stream, is logged and yields a JournalItem with an empty
     * path and thumbnail, so callers test for empty strings rather than catching. A provider that
     * returns no input stream gives the same empty result.
     */
    public static JournalItem k(Context context, Uri fileUri, boolean createAppDir) {
        Cursor cursor = context.getContentResolver().query(fileUri, new String[]{"_display_name", "_size"}, null, null, null);
        try {
            NullChecks.checkNotNull(cursor);
            cursor.getColumnIndex("_display_name");
            cursor.moveToFirst();
            // This is the stream that l reads the file content from.
            InputStream inputStream = context.getContentResolver().openInputStream(fileUri);
            JournalItem copyToCacheFile;
            if (inputStream != null) {
                ContentResolver contentResolver = context.getContentResolver();
                NullChecks.checkNotNullExpressionValue("getContentResolver(...)", contentResolver);
                copyToCacheFile = l(context, inputStream, fileUri, p(contentResolver, fileUri), createAppDir);
            } else {
                copyToCacheFile = new JournalItem("", "");
            }
            cursor.close();
            return copyToCacheFile;
        } catch (Exception e) {
            ErrorLogger.logException();
            return new JournalItem("", "");
        }
    }

    /**
     * Copies inputStream into a new app file and returns its path with an optional thumbnail path.
     * On API 24 and later, JPEG and PNG sources (judged by the MIME type's extension) are decoded,
     * scaled to the limit from t, rotated per EXIF and re-encoded as JPEG. Other types, and any
     * source on older APIs, are copied byte for byte. Any exception ends in a logged, empty
     * JournalItem.
     */
    public static JournalItem l(Context context, InputStream inputStream, Uri fileUri, String displayName, boolean createAppDir) {
        try {
            File createUniqueCacheFile;
            File thumbnailFile = null;
            if (Build.VERSION.SDK_INT >= 24) {
                ContentResolver contentResolver = context.getContentResolver();
                NullChecks.checkNotNullExpressionValue("getContentResolver(...)", contentResolver);
                MimeTypeMap singleton = MimeTypeMap.getSingleton();
                // An unmapped type leaves the extension empty, which sends the content down the
                // raw-copy branch.
                String extensionFromMimeType = singleton != null ? singleton.getExtensionFromMimeType(contentResolver.getType(fileUri)) : null;
                if (extensionFromMimeType == null) {
                    extensionFromMimeType = "";
                }
                boolean isImage = StringsKt.equals(extensionFromMimeType, "jpg", true)
                        || StringsKt.equals(extensionFromMimeType, "jpeg", true)
                        || StringsKt.equals(extensionFromMimeType, "png", true);
                // The destination name is chosen before decoding, so the fallback copy in the
                // catch writes to the same file.
                createUniqueCacheFile = o(context, displayName, createAppDir);
                if (isImage) {
                    Matrix matrix = new Matrix();
                    // EXIF is read from a second stream because BitmapFactory consumes
                    // inputStream; a missing or non-numeric Orientation counts as 0.
                    InputStream exifStream = context.getContentResolver().openInputStream(fileUri);
                    if (exifStream != null) {
                        ExifInterface exifParser = new ExifInterface(exifStream);
                        String attribute = exifParser.getAttribute("Orientation");
                        int orientation;
                        if (attribute != null) {
                            try {
                                orientation = Integer.parseInt(attribute);
                            } catch (NumberFormatException e2) {
                                orientation = 0;
                            }
                        } else {
                            orientation = 0;
                        }
                        // EXIF orientation 3 rotates 180 degrees, 6 rotates 90 and 8 rotates 270;
                        // every other value, mirrored ones included, leaves the matrix unrotated.
                        matrix.postRotate(orientation != 3 ? orientation != 6 ? orientation != 8 ? 0.0f : 270.0f : 90.0f : 180.0f);
                        exifStream.close();
                    }
                    try {
                        // t gives the limit for the longer side. Landscape images are bounded by
                        // width, and portrait or square ones by height, with the other side scaled
                        // to keep the aspect ratio. Example with limit 1280: 4000x3000 becomes
                        // 1280x960, 3000x4000 becomes 960x1280, and 800x600 keeps its size.
                        float width = t(context, createAppDir);
                        float height;
                        // decodeStream returns null for data it cannot decode; the exception that
                        // follows lands in the raw-copy catch below.
                        Bitmap decodeStream = BitmapFactory.decodeStream(inputStream);
                        inputStream.close();
                        if (decodeStream.getWidth() > decodeStream.getHeight()) {
                            if (decodeStream.getWidth() > width) {
                                height = decodeStream.getHeight() * width / decodeStream.getWidth();
                            } else {
                                width = decodeStream.getWidth();
                                height = decodeStream.getHeight();
                            }
                        } else if (decodeStream.getHeight() > width) {
                            height = width;
                            width = decodeStream.getWidth() * height / decodeStream.getHeight();
                        } else {
                            width = decodeStream.getWidth();
                            height = decodeStream.getHeight();
                        }
                        // Casting truncates, so 1333.33 becomes 1333.
                        int scaledWidth = (int) width;
                        int scaledHeight = (int) height;
                        Bitmap createScaledBitmap = Bitmap.createScaledBitmap(decodeStream, scaledWidth, scaledHeight, true);
                        NullChecks.checkNotNullExpressionValue("createScaledBitmap(...)", createScaledBitmap);
                        // Rotation is applied after scaling, over the whole scaled bitmap, so a
                        // 90-degree turn swaps the stored width and height.
                        Bitmap createBitmap = Bitmap.createBitmap(createScaledBitmap, 0, 0, scaledWidth, scaledHeight, matrix, true);
                        NullChecks.checkNotNullExpressionValue("createBitmap(...)", createBitmap);
                        FileOutputStream fos = new FileOutputStream(createUniqueCacheFile);
                        Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
                        // The main file is always JPEG at quality 70, whatever the source format.
                        createBitmap.compress(format, 70, fos);
                        fos.close();
                        // A thumbnail is made only when the main file goes to the orig folder;
                        // with createAppDir the main file serves as its own thumbnail below.
                        if (!createAppDir) {
                            width = createBitmap.getWidth();
                            height = createBitmap.getHeight();
                            // Thumbnail limited to 360 px on its longer side
                            if (width > height) {
                                if (width > 360.0f) {
                                    height = height * 360.0f / width;
                                    width = 360.0f;
                                }
                            } else if (height > 360.0f) {
                                width = width * 360.0f / height;
                                height = 360.0f;
                            }
                            int thumbnailWidth = (int) width;
                            int thumbnailHeight = (int) height;
                            try {
                                // A thumbnail failure is only logged; the main file is already
                                // written, so the call still succeeds.
                                Bitmap thumbnail = Bitmap.createScaledBitmap(createBitmap, thumbnailWidth, thumbnailHeight, true);
                                NullChecks.checkNotNullExpressionValue("createScaledBitmap(...)", thumbnail);
                                thumbnailFile = o(context, displayName, true);
                                FileOutputStream thumbnailStream = new FileOutputStream(thumbnailFile);
                                thumbnail.compress(format, 90, thumbnailStream);
                                thumbnailStream.close();
                            } catch (Exception e3) {
                                ErrorLogger.logException();
                            }
                        }
                    } catch (Exception e4) {
                        // Scaling failed: store an unmodified copy of the original
                        FileOutputStream fos = new FileOutputStream(createUniqueCacheFile);
                        // The source is reopened because inputStream may already be consumed or
                        // closed by the failed decode.
                        InputStream inputStream3 = context.getContentResolver().openInputStream(fileUri);
                        byte[] bArr = new byte[1024];
                        while (true) {
                            NullChecks.checkNotNull(inputStream3);
                            int read = inputStream3.read(bArr);
                            if (read == -1) {
                                break;
                            }
                            fos.write(bArr, 0, read);
                        }
                        inputStream3.close();
                        fos.close();
                    }
                } else {
                    // Non-image content is streamed unchanged in 1024-byte chunks until read
                    // returns -1.
                    FileOutputStream fos = new FileOutputStream(createUniqueCacheFile);
                    byte[] bArr2 = new byte[1024];
                    while (true) {
                        int read = inputStream.read(bArr2);
                        if (read == -1) {
                            break;
                        }
                        fos.write(bArr2, 0, read);
                    }
                    inputStream.close();
                    fos.close();
                }
            } else {
                // Before API 24 every file goes to the orig folder as a raw copy, even with
                // createAppDir set, and no thumbnail is made.
                createUniqueCacheFile = o(context, displayName, false);
                FileOutputStream fos = new FileOutputStream(createUniqueCacheFile);
                byte[] bArr4 = new byte[1024];
                while (true) {
                    int read = inputStream.read(bArr4);
                    if (read == -1) {
                        break;
                    }
                    fos.write(bArr4, 0, read);
                }
                inputStream.close();
                fos.close();
            }
            String path = createUniqueCacheFile.getPath();
            if (path == null) {
                path = "";
            }
            String thumbnailPath;
            // Without a thumbnail file, the thumbnail path falls back to the main file when it was
            // written to the app folder, and otherwise to an empty string.
            if (thumbnailFile == null || (thumbnailPath = thumbnailFile.getPath()) == null) {
                if (createAppDir) {
                    thumbnailPath = createUniqueCacheFile.getPath();
                } else {
                    thumbnailPath = "";
                }
            }
            return new JournalItem(path, thumbnailPath);
        } catch (Exception e7) {
            ErrorLogger.logException();
            return new JournalItem("", "");
        }
    }

    /**
     * Resolves the NavController for the view with viewId in activity. API 28 and later use
     * requireViewById; older APIs use findViewById and throw IllegalArgumentException themselves
     * when the id is not found.
     */
    public static final NavController findNavController(Activity activity, int viewId) {
        View view;
        if (Build.VERSION.SDK_INT >= 28) {
            view = ActivityCompat.requireViewById(activity, viewId);
        } else {
            view = activity.findViewById(viewId);
            if (view == null) {
                throw new IllegalArgumentException("ID does not reference a View inside this Activity");
            }
        }
        NullChecks.checkNotNullExpressionValue("requireViewById<View>(activity, viewId)", view);
        // Walk up the view parents and take the first attached NavController
        NavController viewFinder = Navigation.findNavController(view);
        // A null result becomes an IllegalStateException naming the activity and the id.
        if (viewFinder == null) {
            throw new IllegalStateException("Activity " + activity + " does not have a NavController set on " + viewId);
        }
        return viewFinder;
    }

    /**
     * Loads the drawable through AppCompatResources, which also inflates vector and compat
     * drawables on older platforms.
     */
    public static Drawable n(Context context, int drawableResId) {
        return AppCompatResources.getDrawable(context, drawableResId);
    }

    /**
     * Returns a File that does not yet exist, named after displayName, in
     * filesDir/dailypositivefocus when createAppDir is set and in filesDir/orig otherwise. The
     * file is only named, not created, so two calls before a write can return the same name.
     */
    public static File o(Context context, String displayName, boolean createAppDir) {
        File file = createAppDir ? new File(context.getFilesDir().toString() + "/dailypositivefocus/") : new File(context.getFilesDir().toString() + "/orig/");
        // mkdir creates only the last directory level, under filesDir.
        if (!file.exists()) {
            file.mkdir();
        }
        int i = 0;
        // Keeping only the last path segment turns "a/b/x.jpg" into "x.jpg". Empty, "." and ".."
        // names are replaced by "file" plus the current millis.
        displayName = new File(displayName).getName();
        if (displayName.isEmpty() || ".".equals(displayName) || "..".equals(displayName)) {
            displayName = "file" + System.currentTimeMillis();
        }
        String extension;
        // The extension starts at the first dot, not the last: "photo.tar.gz" splits into base
        // "photo" and extension ".tar.gz", and a leading dot makes the whole name the extension.
        if (displayName.indexOf('.') != -1) {
            extension = displayName.substring(displayName.indexOf('.'));
            NullChecks.checkNotNullExpressionValue("substring(...)", extension);
        } else {
            extension = "";
        }
        String baseName;
        if (displayName.indexOf('.') != -1) {
            baseName = displayName.substring(0, displayName.indexOf('.'));
            NullChecks.checkNotNullExpressionValue("substring(...)", baseName);
        } else {
            baseName = displayName;
        }
        // A name longer than 127 characters is replaced by "file" plus the millis, keeping the
        // extension.
        String fileName = (baseName + extension).length() > 127 ? "file" + System.currentTimeMillis() + extension : displayName;
        File file2 = new File(file, fileName);
        // Append a running number until the name is free
        while (file2.exists()) {
            i++;
            // The number goes between base and extension. Example: with "a.jpg" and "a(1).jpg"
            // present, the loop returns "a(2).jpg".
            String candidateName = baseName + "(" + i + ")" + extension;
            if (candidateName.length() > 127) {
                candidateName = "file" + System.currentTimeMillis() + extension;
            }
            file2 = new File(file, candidateName);
        }
        return file2;
    }

    /**
     * Returns the provider's display name for fileUri from the first row of a query over all
     * columns, or "" when the query returns no cursor. The cursor is closed after reading.
     */
    public static String p(ContentResolver contentResolver, Uri fileUri) {
        NullChecks.checkNotNullParameter("fileUri", fileUri);
        Cursor query = contentResolver.query(fileUri, null, null, null, null);
        String str2;
        if (query != null) {
            int columnIndex = query.getColumnIndex("_display_name");
            query.moveToFirst();
            String string = query.getString(columnIndex);
            NullChecks.checkNotNullExpressionValue("getString(...)", string);
            query.close();
            str2 = string;
        } else {
            str2 = "";
        }
        return str2;
    }

    /**
     * Builds the explicit intent for JourneyInfoActivity. The question, affirmation flag,
     * challenge group and date go in as extras under fixed keys. The receiver must read them with
     * the same names and types: String, boolean, long, long.
     */
    public static Intent getJourneyInfoIntent(Context context, String question, boolean isAffirmation, long challengeGroup, long date) {
        NullChecks.checkNotNullParameter("question", question);
        Intent intent = new Intent(context, JourneyInfoActivity.class);
        intent.putExtra("EXTRA_QUESTION", question);
        intent.putExtra("EXTRA_IS_AFFIRMATION", isAffirmation);
        intent.putExtra("EXTRA_CHALLENGE_GROUP", challengeGroup);
        intent.putExtra("EXTRA_DATE", date);
        return intent;
    }

    /**
     * Fetches the FirebaseMessaging singleton while holding the FirebaseMessaging class lock, then
     * asserts it is non-null.
     */
    public static final FirebaseMessaging getFirebaseMessaging() {
        FirebaseMessaging instance;
        synchronized (FirebaseMessaging.class) {
            instance = FirebaseMessaging.getInstance();
        }
        NullChecks.checkExpressionValueIsNotNull("FirebaseMessaging.getInstance()", instance);
        return instance;
    }

    /**
     * Turns a picked Uri into a JournalItem. Document Uris are routed by authority: the two docs
     * storage authorities and downloads are copied into app storage through l, media documents go
     * through k, and external storage documents map straight to a file path without copying. Other
     * content Uris go through k, except the photos authority, whose last path segment is returned
     * as the path; file Uris return their path. Unmatched cases give an empty JournalItem, and
     * only the downloads branch lets FileNotFoundException escape.
     */
    public static JournalItem getJournalItemFromUri(Context context, Uri uri, boolean createAppDir) throws FileNotFoundException {
        NullChecks.checkNotNullParameter("uri", uri);
        String str = "com.google.android.apps.docs.storage";
        String str2 = "com.google.android.apps.docs.storage.legacy";
        if (DocumentsContract.isDocumentUri(context, uri)) {
            if (str.equals(uri.getAuthority()) || str2.equals(uri.getAuthority())) {
                // The display name is read from the first row of this cursor.
                Cursor query = context.getContentResolver().query(uri, null, null, null, null);
                NullChecks.checkNotNull(query);
                int columnIndex = query.getColumnIndex("_display_name");
                JournalItem copyToCacheFile;
                try {
                    query.moveToFirst();
                    String displayName = query.getString(columnIndex);
                    NullChecks.checkNotNullExpressionValue("getString(...)", displayName);
                    InputStream openInputStream = context.getContentResolver().openInputStream(uri);
                    copyToCacheFile = openInputStream != null ? l(context, openInputStream, uri, displayName, createAppDir) : new JournalItem("", "");
                    query.close();
                } catch (Exception e) {
                    ErrorLogger.logException();
                    copyToCacheFile = new JournalItem("", "");
                }
                return copyToCacheFile;
            }
            if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                String documentId = DocumentsContract.getDocumentId(uri);
                NullChecks.checkNotNullExpressionValue("getDocumentId(...)", documentId);
                List split = StringsKt.split(documentId, new String[]{":"}, false, 0);
                // Only a "primary" volume maps to the external storage root; any other volume id
                // becomes a path under /storage.
                if ("primary".equalsIgnoreCase((String) split.get(0))) {
                    if (split.size() > 1) {
                        // Example: document id "primary:DCIM/a.jpg" gives the external storage root
                        // plus "/DCIM/a.jpg".
                        String path = Environment.getExternalStorageDirectory() + "/" + split.get(1);
                        return new JournalItem(path, "");
                    }
                    String path = Environment.getExternalStorageDirectory() + "/";
                    return new JournalItem(path, "");
                }
                // Example: document id "1234-5678:DCIM/a.jpg" gives
                // "/storage/1234-5678/DCIM/a.jpg".
                String path = "/storage/".concat(documentId.replace(":", "/"));
                return new JournalItem(path, "");
            }
            if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                // A null descriptor falls through to the empty JournalItem at the end.
                ParcelFileDescriptor openFileDescriptor = context.getContentResolver().openFileDescriptor(uri, "r", null);
                if (openFileDescriptor != null) {
                    FileDescriptor fileDescriptor = openFileDescriptor.getFileDescriptor();
                    FileInputStream fileInputStream = new FileInputStream(fileDescriptor);
                    ContentResolver contentResolver = context.getContentResolver();
                    NullChecks.checkNotNullExpressionValue("getContentResolver(...)", contentResolver);
                    return l(context, fileInputStream, uri, p(contentResolver, uri), createAppDir);
                }
            } else if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                NullChecks.checkNotNullExpressionValue("getDocumentId(...)", DocumentsContract.getDocumentId(uri));
                return k(context, uri, createAppDir);
            }
        } else {
            if ("content".equalsIgnoreCase(uri.getScheme())) {
                JournalItem item;
                if ("com.google.android.apps.photos.content".equals(uri.getAuthority())) {
                    String lastPathSegment = uri.getLastPathSegment();
                    NullChecks.checkNotNull(lastPathSegment);
                    item = new JournalItem(lastPathSegment, "");
                } else {
                    item = k(context, uri, createAppDir);
                }
                return item;
            }
            if ("file".equalsIgnoreCase(uri.getScheme())) {
                String path = uri.getPath();
                NullChecks.checkNotNull(path);
                return new JournalItem(path, "");
            }
        }
        return new JournalItem("", "");
    }

    /**
     * Picks the pixel limit for an image's longer side, used by l, from screen density, the
     * createAppDir flag and the isTablet boolean resource. Branches are tested in order, so the
     * 480 branch is reached only for 541 to 640; negative densities and densities of 641 and above
     * fall to 960. Example: 440 dpi on a phone gives 960 with createAppDir false and 1280 with it
     * true.
     */
    public static float t(Context context, boolean createAppDir) {
        int i = context.getResources().getDisplayMetrics().densityDpi;
        float f = 720.0f;
        // Below 160 the limit is 720, or 540 for phone files that are not in the app folder.
        if (i >= 0 && i < 160) {
            ErrorLogger.log();
            if (!createAppDir && !context.getResources().getBoolean(BoolResources.isTablet)) {
                f = 540.0f;
            }
        } else if (160 <= i && i < 320) {
            ErrorLogger.log();
            if (!createAppDir) {
                f = context.getResources().getBoolean(BoolResources.isTablet) ? 840.0f : 640.0f;
            } else {
                f = 960.0f;
            }
        } else if (320 <= i && i < 420) {
            ErrorLogger.log();
            if (createAppDir) {
                f = 1120.0f;
            } else if (context.getResources().getBoolean(BoolResources.isTablet)) {
                f = 960.0f;
            }
        } else if (420 <= i && i < 541) {
            ErrorLogger.log();
            if (createAppDir) {
                f = 1280.0f;
            } else if (context.getResources().getBoolean(BoolResources.isTablet)) {
                f = 1120.0f;
            } else {
                f = 960.0f;
            }
        } else if (480 <= i && i < 641) {
            ErrorLogger.log();
            f = 1280.0f;
            if (createAppDir || context.getResources().getBoolean(BoolResources.isTablet)) {
                f = 1440.0f;
            }
        } else {
            f = 960.0f;
        }
        return f;
    }

    /**
     * Tests whether candidate lies in the search direction from source, allowing partial overlap.
     * For a rightward search (66), its left edge must be right of source.left or at or after
     * source.right, and its right edge must be past source.right. Example: source 0..100 with
     * candidate 50..150 passes; candidate 0..150 fails because its left edge equals source.left.
     */
    public static boolean u(int direction, Rect source, Rect candidate) {
        boolean z = false;
        switch (direction) {
            case 17:
                if ((source.right > candidate.right || source.left >= candidate.right) && source.left > candidate.left) {
                    z = true;
                }
                return z;
            case 33:
                if ((source.bottom > candidate.bottom || source.top >= candidate.bottom) && source.top > candidate.top) {
                    z = true;
                }
                return z;
            case 66:
                if ((source.left < candidate.left || source.right <= candidate.left) && source.right < candidate.right) {
                    z = true;
                }
                return z;
            case 130:
                if ((source.top < candidate.top || source.bottom <= candidate.top) && source.bottom < candidate.bottom) {
                    z = true;
                }
                return z;
            default:
                throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
        }
    }

    /**
     * Opens the shared database helper in e_2.a on first use and reuses it afterwards. Returns
     * false when no reminder matches timeStamp.
     */
    public static final boolean isChallengeFinished(long timeStamp) {
        if (e_2.a == null) {
            DailyPositiveFocusApplication application = DailyPositiveFocusApplication.instance;
            Context context = MiscUtils.getAppContext();
            // The helper is built once and kept in e_2.a; later calls, from here or from any other
            // user of e_2.a, reuse it.
            e_2.a = new OfflineUploadHelper(context, "DailyPositiveDBName8.db", null, 32);
        }
        OfflineUploadHelper offlineUploadHelper = e_2.a;
        NullChecks.checkNotNull(offlineUploadHelper);
        ReminderData itemByTime = offlineUploadHelper.getItemByTime(timeStamp);
        if (itemByTime != null) {
            return isChallengeFinished(itemByTime);
        }
        return false;
    }

    /**
     * The challenge ends challengeStart plus challengeLength minus one units later, in weeks when
     * type is 3007 and in days otherwise, shifted back 5 seconds. It counts as finished once that
     * moment is before now. Example: start Monday 09:00, length 7, a daily type and no secondary
     * time give an end of Sunday 08:59:55, finished from then on. A length of 1 ends on the start
     * day itself.
     */
    public static final boolean isChallengeFinished(ReminderData reminder) {
        boolean z = false;
        Locale locale = Locale.US;
        Calendar instance = Calendar.getInstance(locale);
        instance.setTimeInMillis(reminder.challengeStart);
        if (reminder.type == 3007) {
            instance.add(Calendar.WEEK_OF_YEAR, reminder.challengeLength - 1);
        } else {
            instance.add(Calendar.DAY_OF_YEAR, reminder.challengeLength - 1);
        }
        // The secondary time replaces the end's hour and minute unless both are zero. 0:00 is
        // ignored.
        if (reminder.secondaryHour != 0 || reminder.secondaryMinute != 0) {
            instance.set(Calendar.HOUR_OF_DAY, reminder.secondaryHour);
            instance.set(Calendar.MINUTE, reminder.secondaryMinute);
        }
        // Because of the 5-second margin, a check at exactly the end time already counts as
        // finished.
        instance.add(Calendar.SECOND, -5);
        Calendar instance2 = Calendar.getInstance(locale);
        ErrorLogger.log(ViewFinder.formatDateTime(instance.getTimeInMillis()), ViewFinder.formatDateTime(instance2.getTimeInMillis()));
        if (instance.getTimeInMillis() < instance2.getTimeInMillis()) {
            z = true;
        }
        return z;
    }

    /**
     * Caches the manifest flag in c. A missing package or
     * null metaData returns false without caching, so the lookup is retried on the next call.
     */
    public static boolean isPerformanceLogcatEnabled(Context context) {
        if (c != null) {
            return c.booleanValue();
        }
        try {
            // A metaData bundle without the key yields false, and that false is cached just like a
            // true.
            Boolean valueOf = Boolean.valueOf(context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.getBoolean("firebase_performance_logcat_enabled", false));
            c = valueOf;
            return valueOf.booleanValue();
        } catch (PackageManager.NameNotFoundException | NullPointerException e) {
            FirebaseLogger instance = FirebaseLogger.getInstance();
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("No perf logcat meta data found ");
            stringBuilder.append(e.getMessage());
            instance.log(stringBuilder.toString());
            return false;
        }
    }

    /**
     * True for any input type other than 0 (InputType.TYPE_NULL), that is, when the field takes
     * typed input.
     */
    public static boolean y(EditText editText) {
        return editText.getInputType() != 0;
    }

    /**
     * Reports whether app tracing is on. Trace.isEnabled is used while no reflective Method is
     * cached. If the platform lacks it, the TRACE_TAG_APP field and isTagEnabled(long) are looked
     * up once, cached in a and b, and used from then on. Any other reflection failure is logged at
     * verbose level and gives false with nothing cached, so the lookup is retried on the next
     * call.
     */
    public static boolean z() {
        try {
            if (b == null) {
                return Trace.isEnabled();
            }
        } catch (NoSuchMethodError | NoClassDefFoundError e) {
            // Trace.isEnabled is unavailable, fall back to reflection below
        }
        try {
            if (b == null) {
                a = Trace.class.getField("TRACE_TAG_APP").getLong(null);
                b = Trace.class.getMethod("isTagEnabled", new Class[]{Long.TYPE});
            }
            return ((Boolean) b.invoke(null, new Object[]{Long.valueOf(a)})).booleanValue();
        } catch (Exception e2) {
            // InvocationTargetException is unwrapped: a RuntimeException cause is rethrown as is,
            // and any other cause is wrapped in a RuntimeException.
            if (e2 instanceof InvocationTargetException) {
                Throwable cause = e2.getCause();
                if (cause instanceof RuntimeException) {
                    throw ((RuntimeException) cause);
                }
                throw new RuntimeException(cause);
            }
            Log.v("Trace", "Unable to call isTagEnabled via reflection", e2);
            return false;
        }
    }

    /**
     * Returns the provided value for cls, or null when getResult has nothing for it.
     */
    @Override
    public Object getService(Class cls) {
        Result result = getResult(cls);
        return result == null ? null : result.get();
    }

    /**
     * Reads all instances for cls from getProvider(cls) and casts the value to Set.
     */
    @Override
    public Set getServices(Class cls) {
        return (Set) getProvider(cls).get();
    }
}
