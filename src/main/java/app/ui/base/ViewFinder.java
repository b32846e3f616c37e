/*
 * Provides the base for a screen's top bar plus static helpers that work on their own inputs. The
 * helpers fall into groups: platform-dependent font, edge-effect and animator adjustments; readers
 * for binary layouts (a font's metadata table, a zip end record, a compact time-zone duration); a
 * vector path-string parser with copy and compare helpers; and date, reminder and sale text built
 * from string resources. In the question lookups, getQuestionsForType is the single source of
 * string arrays, and both selection methods index into it. The lazily created database helper kept
 * in e_2.a is shared by getQuestionsForType, getSelectedItems and getSelectedItemStrings;
 * whichever of them runs first creates it.
 */
package app.ui.base;

import com.google.android.gms.internal.ads.Ln;

import app.resources.StringArrays;
import app.resources.StringResources;

import java.util.Collections;


import kotlinx.coroutines.Deferred;

import app.questions.results.OwnQuestionData;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Path;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.text.format.DateFormat;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EdgeEffect;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import org.joda.time.Chronology;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Days;
import org.joda.time.Weeks;

import org.joda.time.chrono.ISOChronology;

import org.joda.time.format.DateTimeFormat;

import org.joda.time.tz.DateTimeZoneBuilder;

import app.logging.ErrorLogger;


import app.data.OfflineUploadHelper;
import app.data.ReminderData;

import app.util.AppUtils;

import androidx.core.widget.EdgeEffectCompat;

import androidx.emoji2.text.flatbuffer.MetadataList;

import futures.Completer;
import futures.ResolvableFuture;
import futures.SafeFuture;

import pathdata.PathDataNode;

import zip.CentralDirectory;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import androidx.appcompat.view.ActionMode;

import android.graphics.drawable.Drawable;

import mainthread.CompletionHandler;

import java.io.DataInput;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.zip.ZipException;

/**
 * Subclasses must implement the abstract bar operations (title, home-as-up, show and hide, display
 * options, menu updates). The menu hooks default to "not handled". The static helpers need no
 * instance and keep no state of their own.
 */
public abstract class ViewFinder {

    /**
     * The uri is checked for null first, so a null argument returns false before either getter
     * runs. Both the scheme and the authority must match exactly; other providers with a content
     * scheme return false.
     */
    public static boolean isMediaContentUri(Uri uri) {
        return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }

    public static Typeface withFontWeightAdjustment(Configuration configuration, Typeface baseTypeface) {
        // Configuration.fontWeightAdjustment and the weight-taking Typeface.create overload exist
        // only from API 31, so every older platform returns null.
        boolean isAtLeastS = Build.VERSION.SDK_INT >= 31;
        // A null return tells the caller to keep its current typeface. Integer.MAX_VALUE marks an
        // undefined adjustment, and 0 means the user asked for no change.
        if (!isAtLeastS
                || configuration.fontWeightAdjustment == Integer.MAX_VALUE
                || configuration.fontWeightAdjustment == 0
                || baseTypeface == null) {
            return null;
        }
        // Example: a base weight of 400 with an adjustment of 300 gives 700. The clamp keeps sums
        // such as 900 + 300 inside the 1..1000 range that Typeface.create accepts, so the result
        // becomes 1000.
        int weight = androidx.core.math.MathUtils.clamp(configuration.fontWeightAdjustment + baseTypeface.getWeight(), 1, 1000);
        boolean italic = baseTypeface.isItalic();
        return Typeface.create(baseTypeface, weight, italic);
    }

    /**
     * Returns how much of the pull the edge effect took. From API 31, onPullDistance can report
     * less than deltaDistance, for example while a stretch is being released. Before that, the
     * pull is applied and the whole delta is reported as consumed.
     */
    public static float edgeEffectOnPull(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        if (Build.VERSION.SDK_INT >= 31) {
            return EdgeEffectCompat.onPullDistance(edgeEffect, deltaDistance, displacement);
        }
        EdgeEffectCompat.onPull(edgeEffect, deltaDistance, displacement);
        return deltaDistance;
    }

    public static float getEdgeEffectDistance(EdgeEffect edgeEffect) {
        // Below API 31 there is no stretch distance to query, so 0 is reported, which callers can
        // read as nothing to release.
        if (Build.VERSION.SDK_INT >= 31) {
            return EdgeEffectCompat.getDistance(edgeEffect);
        }
        return 0.0F;
    }

    /**
     * Mutates the caller's list: the spacer is inserted at index 0 and stays there after the call.
     * The loop therefore has to finish measuring the original animators before the spacer is
     * added.
     */
    public static void playAnimatorsTogether(AnimatorSet animatorSet, ArrayList arrayList) {
        int size = arrayList.size();
        long totalDuration = 0L;
        // Each child ends at its start delay plus its duration, and the largest end wins. Example:
        // children with (delay 100, duration 200) and (delay 0, duration 300) give a total of 300.
        for (int i = 0; i < size; i++) {
            Animator animator = (Animator) arrayList.get(i);
            long startDelay = animator.getStartDelay();
            totalDuration = Math.max(totalDuration, animator.getDuration() + startDelay);
        }
        // a no-op animator that keeps the set running for the longest child
        Animator spacer = ValueAnimator.ofInt(0, 0);
        spacer.setDuration(totalDuration);
        arrayList.add(0, spacer);
        animatorSet.playTogether(arrayList);
    }

    /**
     * Walks the font's table directory to find the metadata table, then its data map entry, and
     * returns the payload as a MetadataList. Working on duplicate() leaves the mapped buffer's own
     * position and byte order untouched for the caller.
     */
    public static MetadataList readFontMetadata(MappedByteBuffer mappedByteBuffer) throws IOException {
        ByteBuffer buffer = mappedByteBuffer.duplicate();
        // The font headers are big-endian; only the payload found at the end is read in
        // little-endian order.
        buffer.order(ByteOrder.BIG_ENDIAN);
        ((Buffer) buffer).position(buffer.position() + 4);
        // This is read after skipping the 4-byte version field. The table count is an unsigned
        // 16-bit value, and more than 100 tables is rejected before any table record is read.
        int tableCount = buffer.getShort() & 0xffff;
        if (tableCount > 100) {
            throw new IOException("Cannot read metadata.");
        }
        ((Buffer) buffer).position(buffer.position() + 6);
        // After the three 2-byte search fields are skipped, each table record is 16 bytes: tag,
        // checksum (skipped), offset, and length (skipped).
        int listIndex = 0;
        int tableIndex = 0;
        long metaOffset;
        // On leaving this loop, metaOffset holds the matching record's offset, or -1 when no
        // record's tag matched.
        while (true) {
            if (tableIndex >= tableCount) {
                metaOffset = -1L;
                break;
            }
            int tag = buffer.getInt();
            ((Buffer) buffer).position(buffer.position() + 4);
            metaOffset = buffer.getInt() & 0xffffffffL;
            ((Buffer) buffer).position(buffer.position() + 4);
            // the 'meta' table
            if (1835365473 == tag) {
                break;
            }
            tableIndex++;
        }
        if (metaOffset != -1L) {
            // The record's offset counts from the start of the file, so the buffer moves forward
            // by the difference. The 12-byte skip that follows steps over the table's header
            // fields to reach the data map count.
            int skip = (int) (metaOffset - buffer.position());
            ((Buffer) buffer).position(buffer.position() + skip);
            ((Buffer) buffer).position(buffer.position() + 12);
            long dataMapCount = buffer.getInt() & 0xffffffffL;
            // Each data map entry is 12 bytes: tag, offset from the start of the table, and a
            // length that is read and discarded so the next entry stays aligned.
            while (listIndex < dataMapCount) {
                int tag = buffer.getInt();
                long dataOffset = buffer.getInt() & 0xffffffffL;
                buffer.getInt();
                // only the 'Emji' and 'emji' entries carry the metadata
                if (1164798569 != tag && 1701669481 != tag) {
                    listIndex++;
                    continue;
                }
                ((Buffer) buffer).position((int) (dataOffset + metaOffset));
                // The entry's offset is relative to the table, so the absolute position is
                // dataOffset + metaOffset. The payload is a little-endian flatbuffer, which is why
                // the byte order switches before the root is read.
                buffer.order(ByteOrder.LITTLE_ENDIAN);
                return MetadataList.getRootAsMetadataList(buffer);
            }
        }
        // Reached both when the font has no such table and when the table has no matching data map
        // entry.
        throw new IOException("Cannot read metadata.");
    }

    public static DateTimeZone readRecordByEncoding(DataInput dataInput, String str) throws IOException {
        // Passes the stream and the zone id str through unchanged to DateTimeZoneBuilder.readFrom.
        return DateTimeZoneBuilder.readFrom(dataInput, str);
    }

    // Reads a duration whose two top bits of the first byte select the encoding:
    // half hours, minutes, seconds or a raw long of milliseconds.
    public static long readVarDuration(DataInput dataInput) throws IOException {
        int first = dataInput.readUnsignedByte();
        // The top two bits of the first byte select the type, and its low six bits start the
        // value. Example: 0x02 has type 0 and value 2, so it reads as 2 × 1,800,000 = 3,600,000
        // ms.
        int type = first >> 6;
        if (type == 1) {
            // Shifting left by 26 drops the two type bits and puts the six value bits at the top
            // of the int. The arithmetic >> 2 then sign-extends them into bits 24..29, and with
            // three more bytes this gives a signed 30-bit count of minutes. Example: 0x40 00 00 3C
            // is 60 minutes, or 3,600,000 ms.
            int high = ((first << 26) >> 2) | (dataInput.readUnsignedByte() << 16) | (dataInput.readUnsignedByte() << 8);
            return (dataInput.readUnsignedByte() | high) * 60000L;
        }
        if (type == 2) {
            // Type 2 works the same way on a long. The six bits are sign-extended into bits 32..37
            // and followed by four bytes, forming a signed 38-bit count of seconds that is
            // multiplied by 1000.
            return ((((long) first) << 58) >> 26 | (dataInput.readUnsignedByte() << 24) | (dataInput.readUnsignedByte() << 16) | (dataInput.readUnsignedByte() << 8) | dataInput.readUnsignedByte()) * 1000L;
        }
        if (type == 3) {
            // Type 3 stores the milliseconds directly in the eight bytes that follow.
            return dataInput.readLong();
        }
        // Type 0 uses only the first byte. Its six bits are shifted up and back down to
        // sign-extend them, so 0x3F reads as -1 and gives -1,800,000 ms.
        return ((first << 26) >> 26) * 1800000L;
    }

    public static SafeFuture asListenableFuture(Deferred coroutineMutexHolder) {
        // The completer links the returned future with a separate cancellation future.
        // completer.future is assigned before the handler is registered, so the handler can reach
        // the future once it runs.
        Completer completer = new Completer();
        completer.cancellationFuture = new ResolvableFuture();
        SafeFuture future = new SafeFuture(completer);
        completer.future = future;
        // The tag holds the handler class while registration runs and becomes the descriptive
        // string only if registration succeeds.
        completer.tag = CompletionHandler.class;
        try {
            coroutineMutexHolder.invokeOnCompletion(false, true, new CompletionHandler(completer, 3, coroutineMutexHolder));
            completer.tag = "Deferred.asListenableFuture";
        } catch (Exception e) {
            // If registering throws, the exception is set on the future's delegate. The caller
            // then gets back a failed future instead of an exception thrown from this method.
            future.delegate.setException(e);
        }
        return future;
    }

    /**
     * Two paths match only when both arrays are non-null, have the same length, and carry at each
     * position the same command letter with the same number of parameters. Parameter values are
     * not compared, so two paths with different coordinates but the same shape return true. Two
     * null arrays return false.
     */
    public static boolean haveSamePathCommands(PathDataNode[] nodes, PathDataNode[] otherNodes) {
        if (nodes == null || otherNodes == null) {
            return false;
        }
        if (nodes.length != otherNodes.length) {
            return false;
        }
        for (int i = 0; i < nodes.length; i++) {
            PathDataNode node = nodes[i];
            char type = node.type;
            PathDataNode otherNode = otherNodes[i];
            if (type != otherNode.type || node.params.length != otherNode.params.length) {
                return false;
            }
        }
        return true;
    }

    /**
     * The result is always a new array of exactly newLength elements. A shorter length truncates
     * and a longer one pads with 0.0; for example, a 3-element source copied to length 5 ends with
     * two zeros. A negative newLength throws IllegalArgumentException before anything is
     * allocated.
     */
    public static float[] copyFloatArray(float[] source, int newLength) {
        if (newLength < 0) {
            throw new IllegalArgumentException();
        }
        int length = source.length;
        if (length < 0) {
            throw new ArrayIndexOutOfBoundsException();
        }
        int copyLength = Math.min(newLength, length);
        float[] result = new float[newLength];
        System.arraycopy(source, 0, result, 0, copyLength);
        return result;
    }

    /**
     * Splits the string into one segment per command letter, reads each segment's numbers, and
     * returns the nodes in string order. A null string gives null, and an empty string gives an
     * empty array.
     */
    public static PathDataNode[] parsePathData(String str) {
        if (str == null) {
            return null;
        }
        ArrayList arrayList = new ArrayList<>();
        // end starts at 1 because the character at start is the segment's own command letter, and
        // it must not end the segment.
        int end = 1;
        int start = 0;
        for (; end < str.length(); end++) {
            // advance to the next command letter; 'e' and 'E' belong to exponents
            for (; end < str.length(); end++) {
                char c = str.charAt(end);
                // (c - 90) * (c - 65) <= 0 holds exactly when c lies between 'A' and 'Z', and the
                // second product does the same for lowercase. 'e' and 'E' are excluded so that an
                // exponent such as "1e-5" does not start a new segment.
                if (((c - 90) * (c - 65) <= 0 || (c - 122) * (c - 97) <= 0) && c != 'e' && c != 'E') {
                    break;
                }
            }
            // Example: "M10,20L30-5z" yields the segments "M10,20", "L30-5" and "z". trim() drops
            // spaces around each segment, and a segment that is empty after trimming adds no node.
            String segment = str.substring(start, end).trim();
            if (segment.length() > 0) {
                float[] params;
                // A close-path command takes no numbers, so its parameters are an empty array and
                // the number scan is skipped.
                if (segment.charAt(0) != 'z' && segment.charAt(0) != 'Z') {
                    try {
                        // A segment can never hold more numbers than it has characters, so its
                        // length is a safe upper bound. The array is cut down to count at the end.
                        float[] values = new float[segment.length()];
                        int length = segment.length();
                        // Scanning starts at 1 to skip the command letter.
                        int valueStart = 1;
                        int count = 0;
                        // Each pass reads one number, from valueStart up to a space, a comma, or a
                        // character that begins the next number.
                        while (valueStart < length) {
                            int valueEnd = valueStart;
                            int previousWasExponent = 0;
                            int hasDot = 0;
                            int foundEnd = 0;
                            int endsAtSeparatorChar = 0;
                            for (; valueEnd < segment.length(); valueEnd++) {
                                char c = segment.charAt(valueEnd);
                                if (c != ' ') {
                                    if (c != 'E' && c != 'e') {
                                        switch (c) {
                                            case ',':
                                                previousWasExponent = 0;
                                                foundEnd = 1;
                                                break;
                                            case '-':
                                                // A '-' at the number's first character is its sign,
                                                // and right after 'e' or 'E' it is the exponent's
                                                // sign; anywhere else it ends the current number.
                                                // Example "L30-5": the '-' at index 3 ends "30", and
                                                // the next number starts at that '-', giving [30,
                                                // -5].
                                                if (valueEnd != valueStart && previousWasExponent == 0) {
                                                    previousWasExponent = 0;
                                                    foundEnd = 1;
                                                    endsAtSeparatorChar = 1;
                                                    break;
                                                }
                                                previousWasExponent = 0;
                                                break;
                                            case '.':
                                                // The first '.' is the decimal point, while a second
                                                // one ends the number and begins the next. So
                                                // "1.5.5" yields 1.5 and .5.
                                                if (hasDot == 0) {
                                                    previousWasExponent = 0;
                                                    hasDot = 1;
                                                    break;
                                                }
                                                previousWasExponent = 0;
                                                foundEnd = 1;
                                                endsAtSeparatorChar = 1;
                                                break;
                                            default:
                                                previousWasExponent = 0;
                                                break;
                                        }
                                    } else {
                                        previousWasExponent = 1;
                                    }
                                } else {
                                    // A space ends the number just like a comma does, and neither
                                    // becomes part of the next value.
                                    previousWasExponent = 0;
                                    foundEnd = 1;
                                }
                                if (foundEnd != 0) {
                                    break;
                                }
                            }
                            // Adjacent separators such as ", " produce an empty range, which is
                            // skipped instead of being handed to parseFloat.
                            if (valueStart < valueEnd) {
                                values[count] = Float.parseFloat(segment.substring(valueStart, valueEnd));
                                count++;
                            }
                            // a '-' or second '.' starts the next number itself
                            if (endsAtSeparatorChar != 0) {
                                valueStart = valueEnd;
                            } else {
                                // A space or comma is consumed by moving one past it.
                                valueStart = valueEnd + 1;
                            }
                        }
                        // The values are trimmed to the numbers actually found; "M10,20" gives
                        // exactly [10, 20].
                        params = copyFloatArray(values, count);
                    } catch (NumberFormatException e) {
                        // The failing segment is put into the message, and the
                        // NumberFormatException is kept as the cause.
                        throw new RuntimeException("error in parsing \"" + segment + "\"", e);
                    }
                } else {
                    params = new float[0];
                }
                char type = segment.charAt(0);
                PathDataNode node = new PathDataNode();
                node.type = type;
                node.params = params;
                arrayList.add(node);
            }
            // The next segment begins at the letter that ended this one.
            start = end;
        }
        // The loop stops before handling a command letter that is the string's last character.
        // Example: in "M1z", the loop emits "M1" and exits with start at 2 and end at 3, and this
        // block adds 'z' with no parameters.
        if (end - start == 1 && start < str.length()) {
            char type = str.charAt(start);
            float[] params = new float[0];
            PathDataNode node = new PathDataNode();
            node.type = type;
            node.params = params;
            arrayList.add(node);
        }
        return (PathDataNode[]) arrayList.toArray(new PathDataNode[arrayList.size()]);
    }

    public static Path createPathFromData(String str) {
        Path path = new Path();
        // Parse errors from parsePathData are thrown here, outside the try, so they keep their own
        // message. Only failures while building the Path are wrapped with the full string.
        PathDataNode[] nodes = parsePathData(str);
        if (nodes == null) {
            return null;
        }
        try {
            PathDataNode.nodesToPath(nodes, path);
            return path;
        } catch (RuntimeException e) {
            throw new RuntimeException("Error in parsing " + str, e);
        }
    }

    /**
     * Every node and every parameter array is newly allocated, so editing the copies leaves the
     * source nodes unchanged. A null array gives null.
     */
    public static PathDataNode[] deepCopyPathData(PathDataNode[] nodes) {
        if (nodes == null) {
            return null;
        }
        PathDataNode[] copies = new PathDataNode[nodes.length];
        for (int i = 0; i < nodes.length; i++) {
            PathDataNode node = nodes[i];
            PathDataNode copy = new PathDataNode();
            copy.type = node.type;
            float[] params = node.params;
            copy.params = copyFloatArray(params, params.length);
            copies[i] = copy;
        }
        return copies;
    }

    // zigzag decoding
    public static int decodeZigZagInt(int value) {
        // The low bit carries the sign, and the unsigned shift recovers the magnitude. Example: 0
        // maps to 0, 1 to -1, 2 to 1, and 3 to -2.
        return (-(value & 1)) ^ (value >>> 1);
    }

    // Scans backwards for the end of central directory record.
    public static CentralDirectory readZipEndRecord(RandomAccessFile randomAccessFile) throws IOException {
        long fileLength = randomAccessFile.length();
        // The end record is at least 22 bytes long, so the last place it can start is 22 bytes
        // before the end. A shorter file is rejected at once.
        long position = fileLength - 22L;
        long lowerBound = 0L;
        if (position < 0L) {
            throw new ZipException("File too short to be a zip file: " + randomAccessFile.length());
        }
        // The record can be followed by a comment of up to 65535 bytes, so the backward search
        // stops 65558 bytes from the end, or at the file start for smaller files.
        long searchStart = fileLength - 65558L;
        if (searchStart >= 0L) {
            lowerBound = searchStart;
        }
        // RandomAccessFile reads big-endian, while zip fields are little-endian. The signature is
        // therefore byte-reversed once here, and the size and offset are reversed below.
        int signature = Integer.reverseBytes(101010256);
        do {
            randomAccessFile.seek(position);
            if (randomAccessFile.readInt() == signature) {
                // Four 2-byte fields sit between the signature and the directory size, and all
                // four are skipped.
                randomAccessFile.skipBytes(2);
                randomAccessFile.skipBytes(2);
                randomAccessFile.skipBytes(2);
                randomAccessFile.skipBytes(2);
                CentralDirectory directory = new CentralDirectory();
                // The mask keeps each 32-bit field unsigned once widened to long, so values above
                // 2^31 do not turn negative.
                directory.size = Integer.reverseBytes(randomAccessFile.readInt()) & 0xffffffffL;
                directory.offset = Integer.reverseBytes(randomAccessFile.readInt()) & 0xffffffffL;
                return directory;
            }
            // The search moves back one byte at a time, which finds the record whatever the
            // comment length. The first match from the end wins.
            position -= 1L;
        } while (position >= lowerBound);
        throw new ZipException("End Of Central Directory signature not found");
    }

    // zigzag decoding
    public static long decodeZigZagLong(long value) {
        return (-(1L & value)) ^ (value >>> 1);
    }

    /**
     * Searches only the children, not view itself. Each child's findViewById covers that child and
     * its descendants, and the first match in child order wins. A view that is not a ViewGroup
     * returns null.
     */
    public static View findViewInHierarchy(View view, int id) {
        if (!(view instanceof ViewGroup)) {
            return null;
        }
        ViewGroup viewGroup = (ViewGroup) view;
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View found = viewGroup.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public static ViewModelProvider.Factory createPresenterFromComponent(ComponentActivity activity, ViewModelProvider.Factory delegateFactory) {
        // The returned factory comes from Hilt's DefaultViewModelFactories for this activity, with
        // delegateFactory handed in for it to wrap; the fragment variant below does the same for a
        // fragment.
        return DefaultViewModelFactories.getActivityFactory(activity, delegateFactory);
    }

    public static ViewModelProvider.Factory createPresenterFromFragment(Fragment fragment, ViewModelProvider.Factory delegateFactory) {
        return DefaultViewModelFactories.getFragmentFactory(fragment, delegateFactory);
    }

    public static final String formatDate(long millis) {
        // Formatted with Joda in the default zone and locale: day number, full month name, a
        // comma, then the four-digit year.
        DateTime dateTimeValue = new DateTime(millis);
        return DateTimeFormat.forPattern("d MMMM, yyyy").print(dateTimeValue);
    }

    public static final String formatDateOptionalYear(boolean withYear, long millis) {
        DateTime dateTimeValue = new DateTime(millis);
        // withYear chooses whether ", yyyy" is appended. EE gives the short weekday name, and MMMM
        // the full month.
        return (withYear ? DateTimeFormat.forPattern("EE, MMMM d, yyyy") : DateTimeFormat.forPattern("EE, MMMM d")).print(dateTimeValue);
    }

    public static final String formatDateTime(long millis) {
        DateTime dateTimeValue = new DateTime(millis);
        // Follows the device's 24-hour setting read from the application context. In 12-hour mode,
        // the AM/PM marker comes straight after the minutes with no space.
        if (DateFormat.is24HourFormat(com.bumptech.glide.MiscUtils.getAppContext())) {
            return DateTimeFormat.forPattern("EE, MMMM d, yyyy HH:mm").print(dateTimeValue);
        }
        return DateTimeFormat.forPattern("EE, MMMM d, yyyy hh:mma").print(dateTimeValue);
    }

    public static final String formatDateTimeAmPm(long millis) {
        DateTime dateTimeValue = new DateTime(millis);
        // Always 12-hour, whatever the device setting, unlike formatDateTime.
        return DateTimeFormat.forPattern("EE, MMMM d, yyyy hh:mma").print(dateTimeValue);
    }

    public static final String formatTime(Context context, long millis) {
        // The Calendar round trip does not change the instant, so the output depends only on
        // millis and the 24-hour setting. SimpleDateFormat uses the default locale and time zone.
        Calendar calendar = Calendar.getInstance(Locale.US);
        calendar.setTimeInMillis(millis);
        if (DateFormat.is24HourFormat(context)) {
            return new SimpleDateFormat("HH:mm").format(new Date(calendar.getTimeInMillis()));
        }
        return new SimpleDateFormat("hh:mma").format(new Date(calendar.getTimeInMillis()));
    }

    public static final String formatTimeOfDay(Context context, int hour, int minute) {
        Calendar calendar = Calendar.getInstance(Locale.US);
        // Calendar fields 11, 12, 13 and 14 are HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND, so
        // the result is today's date at exactly hour:minute.
        calendar.set(11, hour);
        calendar.set(12, minute);
        calendar.set(13, 0);
        calendar.set(14, 0);
        if (DateFormat.is24HourFormat(context)) {
            return new SimpleDateFormat("HH:mm").format(new Date(calendar.getTimeInMillis()));
        }
        return new SimpleDateFormat("hh:mma").format(new Date(calendar.getTimeInMillis()));
    }

    public static final String getLikedAffirmationsText(Context context, int count) {
        String string;
        // 0 picks the short "none" text and 1 the singular text. Any other count, negative
        // included, goes into the plural text as its argument.
        if (count != 0) {
            if (count != 1) {
                string = context.getString(StringResources.affirmations_see_affirmations_you_liked_several, Integer.valueOf(count));
            } else {
                string = context.getString(StringResources.affirmations_see_affirmations_you_liked_one);
            }
        } else {
            string = context.getString(StringResources.affirmations_see_affirmations_you_liked_none_short);
        }
        return string;
    }

    public static final String getChallengeReminderText(Context context, ReminderData reminderData) {
        int type = reminderData.type;
        int challengeLength = reminderData.challengeLength;
        String string;
        // Type 3007 uses the week-based strings (week offset and weekday text). Every other type
        // uses the day-based strings (day offset and time text). A finished challenge shows only
        // its length.
        if (type != 3007) {
            if (com.bumptech.glide.c_2.isChallengeFinished(reminderData)) {
                string = context.getString(StringResources.label_positivity_challenge_completed, Integer.valueOf(challengeLength));
            } else {
                string = context.getString(StringResources.label_positivity_challenge_reminder_day, getReminderTimeText(context, reminderData), Integer.valueOf(getReminderDayOffset(reminderData)), Integer.valueOf(challengeLength));
            }
        } else if (com.bumptech.glide.c_2.isChallengeFinished(reminderData)) {
            string = context.getString(StringResources.label_positivity_challenge_completed_weeks, Integer.valueOf(challengeLength));
        } else {
            string = context.getString(StringResources.label_positivity_challenge_reminder_week, getReminderDayText(reminderData), Integer.valueOf(getReminderWeekOffset(reminderData)), Integer.valueOf(challengeLength));
        }
        return string;
    }

    public static final int getReminderDayOffset(ReminderData reminderData) {
        // Returns the challenge's 1-based day number. Both instants are cut to local midnight so
        // that the time of day does not shorten the count.
        Calendar calendar = Calendar.getInstance(Locale.US);
        calendar.set(11, 0);
        calendar.set(12, 0);
        calendar.set(13, 0);
        calendar.set(14, 0);
        // A start later than today's midnight means the challenge begins today or in the future.
        if (reminderData.challengeStart > calendar.getTimeInMillis()) {
            Calendar calendar2 = Calendar.getInstance(Locale.US);
            calendar2.setTimeInMillis(reminderData.challengeStart);
            // Field 6 is DAY_OF_YEAR: a start later today counts as day 1 and a future day as 0.
            // Only the day of year is compared, not the year.
            return calendar.get(6) == calendar2.get(6) ? 1 : 0;
        }
        Calendar calendar3 = Calendar.getInstance(Locale.US);
        calendar3.setTimeInMillis(reminderData.challengeStart);
        calendar3.set(11, 0);
        calendar3.set(12, 0);
        calendar3.set(13, 0);
        calendar3.set(14, 0);
        // Both midnights are logged before the count is taken.
        ErrorLogger.log(formatDateTime(calendar.getTimeInMillis()), formatDateTime(calendar3.getTimeInMillis()));
        DateTime today = new DateTime(calendar.getTimeInMillis());
        // Example: a start two days ago gives daysBetween = 2, so the day number is 3.
        return Days.daysBetween(new DateTime(calendar3.getTimeInMillis()), today).getDays() + 1;
    }

    public static final String getReminderDayText(ReminderData reminderData) {
        // With the German locale the week runs Monday to Sunday. Setting field 7 (DAY_OF_WEEK)
        // moves to that weekday within the current week, and the hour and minute come from the
        // reminder.
        Calendar calendar = Calendar.getInstance(Locale.GERMAN);
        calendar.set(11, reminderData.hour);
        calendar.set(12, reminderData.minute);
        calendar.set(13, 0);
        calendar.set(14, 0);
        if (!((Collection) reminderData.repeatIds).isEmpty()) {
            // Repeat ids number Monday as 2 through Sunday as 8, while Calendar uses 1 for Sunday,
            // so 8 is mapped to 1. Only the first repeat id is used; an empty list leaves today's
            // weekday.
            calendar.set(7, reminderData.repeatIds.get(0).intValue() == 8 ? 1 : reminderData.repeatIds.get(0).intValue());
        }
        DateTime dateTimeValue = new DateTime(calendar.getTimeInMillis());
        if (DateFormat.is24HourFormat(com.bumptech.glide.MiscUtils.getAppContext())) {
            // EEEE prints the full weekday name before the time.
            return DateTimeFormat.forPattern("EEEE, HH:mm").print(dateTimeValue);
        }
        return DateTimeFormat.forPattern("EEEE, hh:mma").print(dateTimeValue);
    }

    public static final String getReminderSummary(Context context, ReminderData reminderData) {
        List<Integer> list = reminderData.ids;
        // With no picked ids the reminder uses random questions, so their count comes from
        // AppUtils.getRandomQuestionsCount. Type 12 has its own wording. Otherwise the count is
        // the number of picked ids.
        if (list.isEmpty()) {
            int type = reminderData.type;
            if (type == 12) {
                return context.getString(StringResources.know_me_more_questions_daily, Integer.valueOf(AppUtils.getRandomQuestionsCount(context, type)), getRepeatDaysText(context, reminderData), getReminderTimeText(context, reminderData));
            }
            return context.getString(StringResources.label_repeat_and_clock_with_random, Integer.valueOf(AppUtils.getRandomQuestionsCount(context, type)), getRepeatDaysText(context, reminderData), getReminderTimeText(context, reminderData));
        }
        return context.getString(StringResources.label_repeat_and_clock_with_selected, Integer.valueOf(list.size()), getRepeatDaysText(context, reminderData), getReminderTimeText(context, reminderData));
    }

    public static final String getReminderTimeText(Context context, ReminderData reminderData) {
        Calendar calendar = Calendar.getInstance(Locale.GERMAN);
        calendar.set(11, reminderData.hour);
        calendar.set(12, reminderData.minute);
        calendar.set(13, 0);
        calendar.set(14, 0);
        boolean is24HourFormat = DateFormat.is24HourFormat(context);
        int secondaryHour = reminderData.secondaryHour;
        // A secondaryHour of 0 counts as no second time, so a second time at midnight is not
        // shown.
        if (secondaryHour != 0) {
            Calendar calendar2 = Calendar.getInstance(Locale.GERMAN);
            calendar2.set(11, secondaryHour);
            calendar2.set(12, reminderData.secondaryMinute);
            calendar2.set(13, 0);
            calendar2.set(14, 0);
            if (is24HourFormat) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
                // Both times use the same pattern and are joined by the two-clocks resource.
                return context.getString(StringResources.label_two_clocks, simpleDateFormat.format(new Date(calendar.getTimeInMillis())), simpleDateFormat.format(new Date(calendar2.getTimeInMillis())));
            }
            SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("hh:mma");
            return context.getString(StringResources.label_two_clocks, simpleDateFormat2.format(new Date(calendar.getTimeInMillis())), simpleDateFormat2.format(new Date(calendar2.getTimeInMillis())));
        }
        if (is24HourFormat) {
            SimpleDateFormat simpleDateFormat3 = new SimpleDateFormat("HH:mm");
            return simpleDateFormat3.format(new Date(calendar.getTimeInMillis()));
        }
        SimpleDateFormat simpleDateFormat4 = new SimpleDateFormat("hh:mma");
        return simpleDateFormat4.format(new Date(calendar.getTimeInMillis()));
    }

    public static final String getRepeatDaysText(Context context, ReminderData reminderData) {
        List<Integer> repeatIds = reminderData.repeatIds;
        // 100 stands for every day
        if (repeatIds.contains(100)) {
            return context.getResources().getString(StringResources.label_every_day);
        }
        String string = context.getResources().getString(StringResources.label_every);
        // Each id appends its short day name, and unknown ids append nothing. Example [2, 4, 6]:
        // the every label, then Mon, ", ", Wed, then the "and" label, then Fri.
        for (Number number : repeatIds) {
            int day = number.intValue();
            StringBuilder builder = new StringBuilder(string);
            String dayName;
            switch (day) {
                case 2:
                    dayName = context.getString(StringResources.label_mon_short);
                    break;
                case 3:
                    dayName = context.getString(StringResources.label_tue_short);
                    break;
                case 4:
                    dayName = context.getString(StringResources.label_wed_short);
                    break;
                case 5:
                    dayName = context.getString(StringResources.label_thu_short);
                    break;
                case 6:
                    dayName = context.getString(StringResources.label_fri_short);
                    break;
                case 7:
                    dayName = context.getString(StringResources.label_sat_short);
                    break;
                case 8:
                    dayName = context.getString(StringResources.label_sun_short);
                    break;
                default:
                    dayName = "";
                    break;
            }
            string = builder.append(dayName).toString();
            // The position comes from indexOf, so a repeated id uses its first position to pick
            // the separator that follows it.
            int index = repeatIds.indexOf(day);
            // Every entry except the last two goes through Ln.g with ", ". The second-to-last is
            // followed by the "and" label, and the last by nothing.
            if (index < repeatIds.size() - 2) {
                string = Ln.g(string, ", ");
                continue;
            }
            if (index < repeatIds.size() - 1) {
                string = new StringBuilder(string).append(context.getString(StringResources.label_and)).toString();
            }
        }
        return string;
    }

    public static final String[] getQuestionsForType(Context context, int type) {
        String[] stringArray;
        // Types 100 and 105 both return the full affirmation array. Type 104 instead reads the
        // affirmations stored in the database.
        if (type == 100) {
            return context.getResources().getStringArray(StringArrays.affirmations_all);
        }
        if (type == 104) {
            // The helper in e_2.a is created on first use and then reused. getSelectedItems and
            // getSelectedItemStrings create it the same way.
            if (com.bumptech.glide.e_2.a == null) {
                Context appContext = com.bumptech.glide.MiscUtils.getAppContext();
                com.bumptech.glide.e_2.a = new OfflineUploadHelper(appContext, "DailyPositiveDBName8.db", null, 32);
            }
            OfflineUploadHelper database = com.bumptech.glide.e_2.a;
            return (String[]) database.getAffirmations().toArray(new String[0]);
        }
        if (type == 105) {
            return context.getResources().getStringArray(StringArrays.affirmations_all);
        }
        // The nested switches cover 1–9, 12–15, 107–119 and 3001–3022. Any other type, such as 10,
        // 11 or 106, falls through to the morning questions. Several challenge types share arrays
        // with the plain types, for example 3007 and 13.
        switch (type) {
            case 1:
                stringArray = context.getResources().getStringArray(StringArrays.positive_morn_questions);
                break;
            case 2:
                stringArray = context.getResources().getStringArray(StringArrays.positive_evening_questions);
                break;
            case 3:
                stringArray = context.getResources().getStringArray(StringArrays.positive_go_to_sleep_questions);
                break;
            case 4:
                stringArray = context.getResources().getStringArray(StringArrays.positive_before_breakfast_questions);
                break;
            case 5:
                stringArray = context.getResources().getStringArray(StringArrays.positive_before_lunch_questions);
                break;
            case 6:
                stringArray = context.getResources().getStringArray(StringArrays.positive_before_dinner_questions);
                break;
            case 7:
                stringArray = context.getResources().getStringArray(StringArrays.positive_before_work_questions);
                break;
            case 8:
                stringArray = context.getResources().getStringArray(StringArrays.positive_after_lunch_questions);
                break;
            case 9:
                stringArray = context.getResources().getStringArray(StringArrays.positive_after_questions);
                break;
            default:
                switch (type) {
                    case 12:
                        stringArray = context.getResources().getStringArray(StringArrays.positive_know_yourself_questions);
                        break;
                    case 13:
                        stringArray = context.getResources().getStringArray(StringArrays.weekly_review_questions);
                        break;
                    case 14:
                        stringArray = context.getResources().getStringArray(StringArrays.self_love_questions_reminder);
                        break;
                    case 15:
                        stringArray = context.getResources().getStringArray(StringArrays.positive_questions_reminder);
                        break;
                    default:
                        switch (type) {
                            case 107:
                                stringArray = context.getResources().getStringArray(StringArrays.affirmations_positive_thinking);
                                break;
                            case 108:
                                stringArray = context.getResources().getStringArray(StringArrays.affirmations_be_happy);
                                break;
                            case 109:
                                stringArray = context.getResources().getStringArray(StringArrays.affirmations_love_your_self);
                                break;
                            case 110:
                                stringArray = context.getResources().getStringArray(StringArrays.affirmations_smile_more);
                                break;
                            case 111:
                                stringArray = context.getResources().getStringArray(StringArrays.affirmations_inner_peace);
                                break;
                            case 112:
                                stringArray = context.getResources().getStringArray(StringArrays.affirmations_plan_your_future);
                                break;
                            case 113:
                                stringArray = context.getResources().getStringArray(StringArrays.affirmations_achieving_goals);
                                break;
                            case 114:
                                stringArray = context.getResources().getStringArray(StringArrays.affirmations_stop_procrastination);
                                break;
                            case 115:
                                stringArray = context.getResources().getStringArray(StringArrays.affirmations_think_big);
                                break;
                            case 116:
                                stringArray = context.getResources().getStringArray(StringArrays.affirmations_money);
                                break;
                            case 117:
                                stringArray = context.getResources().getStringArray(StringArrays.affirmations_health);
                                break;
                            case 118:
                                stringArray = context.getResources().getStringArray(StringArrays.affirmations_relationship);
                                break;
                            case 119:
                                stringArray = context.getResources().getStringArray(StringArrays.affirmations_weight_loss);
                                break;
                            default:
                                switch (type) {
                                    case 3001:
                                        stringArray = context.getResources().getStringArray(StringArrays.positive_challenge_questions);
                                        break;
                                    case 3002:
                                        stringArray = context.getResources().getStringArray(StringArrays.positive_challenge_three_things);
                                        break;
                                    case 3003:
                                        stringArray = context.getResources().getStringArray(StringArrays.morning_gratitude_strings);
                                        break;
                                    case 3004:
                                        stringArray = context.getResources().getStringArray(StringArrays.evening_gratitude_strings);
                                        break;
                                    case 3005:
                                        stringArray = context.getResources().getStringArray(StringArrays.positive_challenge_questions);
                                        break;
                                    case 3006:
                                        stringArray = context.getResources().getStringArray(StringArrays.positive_know_yourself_questions);
                                        break;
                                    case 3007:
                                        stringArray = context.getResources().getStringArray(StringArrays.weekly_review_questions);
                                        break;
                                    case 3008:
                                        stringArray = context.getResources().getStringArray(StringArrays.affirmations_positive_thinking);
                                        break;
                                    case 3009:
                                        stringArray = context.getResources().getStringArray(StringArrays.affirmations_love_your_self);
                                        break;
                                    case 3010:
                                        stringArray = context.getResources().getStringArray(StringArrays.affirmations_smile_more);
                                        break;
                                    case 3011:
                                        stringArray = context.getResources().getStringArray(StringArrays.affirmations_be_happy);
                                        break;
                                    case 3012:
                                        stringArray = context.getResources().getStringArray(StringArrays.affirmations_inner_peace);
                                        break;
                                    case 3013:
                                        stringArray = context.getResources().getStringArray(StringArrays.affirmations_achieving_goals);
                                        break;
                                    case 3014:
                                        stringArray = context.getResources().getStringArray(StringArrays.journaling_challenge_questions);
                                        break;
                                    case 3015:
                                        stringArray = context.getResources().getStringArray(StringArrays.self_love_challenge_questions);
                                        break;
                                    case 3016:
                                        stringArray = context.getResources().getStringArray(StringArrays.affirmations_plan_your_future);
                                        break;
                                    case 3017:
                                        stringArray = context.getResources().getStringArray(StringArrays.affirmations_stop_procrastination);
                                        break;
                                    case 3018:
                                        stringArray = context.getResources().getStringArray(StringArrays.affirmations_think_big);
                                        break;
                                    case 3019:
                                        stringArray = context.getResources().getStringArray(StringArrays.affirmations_money);
                                        break;
                                    case 3020:
                                        stringArray = context.getResources().getStringArray(StringArrays.affirmations_health);
                                        break;
                                    case 3021:
                                        stringArray = context.getResources().getStringArray(StringArrays.affirmations_relationship);
                                        break;
                                    case 3022:
                                        stringArray = context.getResources().getStringArray(StringArrays.affirmations_weight_loss);
                                        break;
                                    default:
                                        stringArray = context.getResources().getStringArray(StringArrays.positive_morn_questions);
                                        break;
                                }
                        }
                }
        }
        return stringArray;
    }

    /**
     * str holds colon-separated indexes such as "0:3:5". An empty string, or any part that is not
     * a number, throws NumberFormatException. With includeOwn, the user's own selected questions
     * come first in the result.
     */
    public static final ArrayList getSelectedItems(Context context, int type, String str, boolean includeOwn) {
        ArrayList arrayList = new ArrayList<>();
        Iterable parts = Arrays.asList(str.trim().split(":", -1));
        ArrayList indexes = new ArrayList<>();
        for (String part : (Iterable<String>) parts) {
            indexes.add(Integer.valueOf(Integer.parseInt(part)));
        }
        ArrayList questions = new ArrayList<>();
        if (includeOwn) {
            if (com.bumptech.glide.e_2.a == null) {
                Context appContext = com.bumptech.glide.MiscUtils.getAppContext();
                com.bumptech.glide.e_2.a = new OfflineUploadHelper(appContext, "DailyPositiveDBName8.db", null, 32);
            }
            OfflineUploadHelper database = com.bumptech.glide.e_2.a;
            for (OwnQuestionData ownQuestionData : (ArrayList<OwnQuestionData>) database.getOwnQuestions(type)) {
                if (ownQuestionData.isSelected) {
                    arrayList.add(ownQuestionData.question);
                }
            }
        }
        Collections.addAll(questions, getQuestionsForType(context, type));
        // Indexes outside the array are skipped silently. Example: "0:7" against 5 questions
        // returns only the first one.
        for (Number number : (ArrayList<Number>) indexes) {
            int index = number.intValue();
            if (index >= 0 && index < questions.size()) {
                arrayList.add(questions.get(index));
            }
        }
        return arrayList;
    }

    public static final ArrayList getSelectedItemStrings(int type, Context context, String str) {
        ArrayList arrayList = new ArrayList<>();
        // Type 104 ignores str and returns every row of the selectedAffirmations table, in cursor
        // order.
        if (type == 104) {
            if (com.bumptech.glide.e_2.a == null) {
                Context appContext = com.bumptech.glide.MiscUtils.getAppContext();
                com.bumptech.glide.e_2.a = new OfflineUploadHelper(appContext, "DailyPositiveDBName8.db", null, 32);
            }
            SQLiteOpenHelper database = com.bumptech.glide.e_2.a;
            SQLiteDatabase readableDatabase = database.getReadableDatabase();
            ArrayList affirmations = new ArrayList<>();
            Cursor cursor = readableDatabase.rawQuery("select * from selectedAffirmations", null);
            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    String stored = cursor.getString(cursor.getColumnIndex("strings"));
                    // apostrophes are stored with a placeholder
                    affirmations.add(stored.replace("HEITTO", "'"));
                }
            }
            // The cursor is closed once all rows are read, including when it returned no rows.
            cursor.close();
            return affirmations;
        }
        // The other types parse and range-check indexes the same way as getSelectedItems, but add
        // no own questions.
        Iterable parts = Arrays.asList(str.trim().split(":", -1));
        ArrayList indexes = new ArrayList<>();
        for (String part : (Iterable<String>) parts) {
            indexes.add(Integer.valueOf(Integer.parseInt(part)));
        }
        String[] questionsForType = getQuestionsForType(context, type);
        for (Number number : (ArrayList<Number>) indexes) {
            int index = number.intValue();
            if (index >= 0 && index < questionsForType.length) {
                arrayList.add(questionsForType[index]);
            }
        }
        return arrayList;
    }

    public static final List parseIntList(String str) {
        // Only an exactly empty string returns the immutable empty list. A string of spaces trims
        // to "" and makes parseInt throw. Example: "1:2:3" gives [1, 2, 3].
        if (str.length() == 0) {
            return Collections.emptyList();
        }
        Iterable parts = Arrays.asList(str.trim().split(":", -1));
        ArrayList arrayList = new ArrayList<>();
        for (String part : (Iterable<String>) parts) {
            arrayList.add(Integer.valueOf(Integer.parseInt(part)));
        }
        // A second pass copies the parsed values into a new mutable list.
        ArrayList result = new ArrayList<>();
        for (Number number : (ArrayList<Number>) arrayList) {
            result.add(Integer.valueOf(number.intValue()));
        }
        return result;
    }

    public static final int getReminderWeekOffset(ReminderData reminderData) {
        // Returns the challenge's 1-based week number.
        Calendar calendar = Calendar.getInstance(Locale.US);
        calendar.set(11, 23);
        calendar.set(12, 59);
        calendar.set(13, 0);
        calendar.set(14, 0);
        // Fields 11 and 12 set 23:59, and field 7 set to 1 (SUNDAY) moves to the current week's
        // Sunday. In the US locale weeks begin on Sunday, so that Sunday opens the current week.
        calendar.set(7, 1);
        // A start after this anchor is compared by field 3 (WEEK_OF_YEAR): the same week gives 1,
        // and a later week gives 0. The year is not compared.
        if (reminderData.challengeStart > calendar.getTimeInMillis()) {
            Calendar calendar2 = Calendar.getInstance(Locale.US);
            calendar2.setTimeInMillis(reminderData.challengeStart);
            return calendar.get(3) == calendar2.get(3) ? 1 : 0;
        }
        Calendar calendar3 = Calendar.getInstance(Locale.US);
        calendar3.setTimeInMillis(reminderData.challengeStart);
        calendar3.set(11, 23);
        calendar3.set(12, 59);
        calendar3.set(13, 0);
        calendar3.set(14, 0);
        // The start is moved to its own week's Sunday at 23:59, so the two anchors lie whole weeks
        // apart.
        calendar3.set(7, 1);
        DateTime start = new DateTime(calendar3.getTimeInMillis());
        DateTime end = new DateTime(calendar.getTimeInMillis());
        Chronology chronology = start.getChronology();
        // Whole weeks between the start anchor and the current anchor. The ISO chronology is used
        // when the start has none.
        int difference = (chronology == null ? ISOChronology.getInstance() : chronology).weeks().getDifference(end.getMillis(), start.getMillis());
        // The chain of conditions only picks cached Weeks constants, so getWeeks() returns the
        // same number as difference.
        int weeks = (difference != Integer.MIN_VALUE
                ? difference != Integer.MAX_VALUE
                ? difference != 0 ? difference != 1 ? difference != 2 ? difference != 3 ? Weeks.weeks(difference) : Weeks.THREE : Weeks.TWO : Weeks.ONE : Weeks.ZERO : Weeks.MAX_VALUE : Weeks.MIN_VALUE).getWeeks();
        ErrorLogger.logWithCount(formatDateTime(calendar.getTimeInMillis()), formatDateTime(calendar3.getTimeInMillis()), weeks);
        // Both anchors are logged with the week count. Example: a start in the previous week gives
        // a difference of 1, so the week number is 2.
        return weeks + 1;
    }

    public static final String getSalePromoText(Context context) {
        // The percentage defaults to -1 and the type to 0 when the preferences hold no value.
        int percentage = AppUtils.getPreferences(context).getInt("SALE_PERCENTAGE", -1);
        int saleType = AppUtils.getPreferences(context).getInt("SALE_TYPE", 0);
        // Sale types 1 and 2 each return their own fixed text whatever the percentage. Other types
        // map a percentage of 30, 50 or 70 to its text. Any other value, including the default -1,
        // gives an empty string.
        if (saleType == 1) {
            return context.getString(StringResources.label_go_premium_limited_time_info_chrismas_70);
        }
        if (saleType != 2) {
            if (percentage == 30) {
                return context.getString(StringResources.label_go_premium_limited_time_info_30);
            }
            if (percentage != 50) {
                return percentage != 70 ? "" : context.getString(StringResources.label_go_premium_limited_time_info_70);
            }
            return context.getString(StringResources.label_go_premium_limited_time_info_50);
        }
        return context.getString(StringResources.label_go_premium_limited_time_info_new_year_70);
    }

    public static final String getLimitedTimeText(Context context) {
        long saleEndTime = AppUtils.getSaleEndTime(context);
        boolean endsSoon = true;
        // 86,400,000 ms is one day and 259,200,000 ms is three days. Example: a sale ending in two
        // days shows the ends-soon text, and one ending in five days shows nothing.
        boolean isLastDay = System.currentTimeMillis() + 86400000L > saleEndTime;
        if (System.currentTimeMillis() + 259200000L <= saleEndTime) {
            endsSoon = false;
        }
        // The last-day text is checked first, so it also covers a sale end time that has already
        // passed.
        if (isLastDay) {
            return context.getString(StringResources.label_go_premium_limited_time_info_last_day);
        }
        if (endsSoon) {
            return context.getString(StringResources.label_go_premium_limited_time_info_ends_soon);
        }
        return "";
    }

    /**
     * The menu hooks return false or null here, meaning not handled. Subclasses override only the
     * ones they support.
     */
    public boolean invalidateOptionsMenu() {
        return false;
    }

    /**
     * Does nothing by default; subclasses release their resources here.
     */
    public void onDestroy() {}

    public boolean onMenuKeyEvent(KeyEvent event) {
        return false;
    }

    public boolean openOptionsMenu() {
        return false;
    }

    public boolean closeOptionsMenu() {
        return false;
    }

    public ActionMode startActionMode(ActionMode.Callback callback) {
        return null;
    }

    /**
     * The abstract methods are the operations every concrete bar has to provide; the static
     * helpers do not call any of them.
     */
    public abstract Context getThemedContext();

    public abstract void hide();

    public abstract void show();

    public abstract boolean onKeyShortcut(int keyCode, KeyEvent event);

    public abstract void setDefaultDisplayHomeAsUpEnabled(boolean enabled);

    public abstract void setDisplayHomeAsUpEnabled(boolean enabled);

    public abstract void setHomeActionContentDescription(int resId);

    public abstract void setHomeAsUpIndicator(Drawable indicator);

    public abstract void setShowHideAnimationEnabled(boolean enabled);

    public abstract boolean collapseActionView();

    public abstract void setTitleRes(int resId);

    public abstract void setTitle(CharSequence title);

    public abstract void setWindowTitle(CharSequence title);

    public abstract void updateMenu();

    public abstract void dispatchMenuVisibilityChanged(boolean visible);

    public abstract int getDisplayOptions();

    /** View bindings' lookup of a required child: a descendant of view with this id, or null. */
    public static View findRequiredView(View view, int id) {
        // Searches the children only, so if view itself has the id but no descendant does, the
        // result is null.
        return findViewInHierarchy(view, id);
    }

    /** The view with the id among view's descendants (what generated view bindings look up). */
    public static View findChildViewById(View view, int id) {
        return findViewInHierarchy(view, id);
    }

    public static View find(View view, int id) {
        // Same lookup as findViewInHierarchy: children first, in order, and null when view is not
        // a group.
        return findViewInHierarchy(view, id);
    }

    public static View findChildView(View view, int id) {
        return findViewInHierarchy(view, id);
    }

    public static View findView(View view, int id) {
        return findViewInHierarchy(view, id);
    }

    /** formatTime on the application context, for callers that hold no context. */
    public static final String formatTime(long millis) {
        return formatTime(com.bumptech.glide.MiscUtils.getAppContext(), millis);
    }

    /** The strings of a question or affirmation type (getQuestionsForType), as the dev screen names it. */
    public static final String[] getStrings(Context context, int type) {
        return getQuestionsForType(context, type);
    }

    public static final String[] findByType(Context context, int type) {
        // Another name for getQuestionsForType, so an unknown type also returns the morning
        // questions here.
        return getQuestionsForType(context, type);
    }

    /** The content root of the activity behind context, where tooltips are laid over the screen. */
    public static android.view.ViewGroup findRootView(Context context) {
        // context must be an Activity; an application or service context makes the cast throw
        // ClassCastException.
        return (android.view.ViewGroup) ((android.app.Activity) context).getWindow().getDecorView();
    }
}
