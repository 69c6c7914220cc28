/*
 * Static helpers that join strings, numbers and objects, append into caller-owned StringBuilders,
 * log messages, and read a binder from a parcel. The methods share no state and each works only on
 * its arguments.
 */
package app.text;

import android.net.Uri;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.util.AdsLogger;
import app.dynamic.ObjectWrapper;

import org.xmlpull.v1.XmlPullParser;

public class StringHelper {

    /**
     * Maps value linearly: for value 5, start 1, scale 2 and offset 3 the result is (5-1)*2+3 =
     * 11.
     */
    public static float scaleAndOffset(float value, float start, float scale, float offset) {
        return (value - start) * scale + offset;
    }

    public static int sumInts(int w, int h, int left, int top) {
        return w + h + left + top;
    }

    /**
     * The fragment is rendered through string concatenation, so a null fragment becomes the text
     * "null".
     */
    public static String concatWithFragment(String prefix, Fragment fragment, String suffix) {
        return prefix + fragment + suffix;
    }

    public static String concat2(String a, String b) {

        return a + b;
    }

    public static String concat3(String a, String b, String c) {

        return a + b + c;
    }

    /**
     * Mutates the given builder and returns its entire contents, including anything it held
     * before, not just the two appended strings.
     */
    public static String appendPair(StringBuilder sb, String str1, String str2) {
        sb.append(str1);
        sb.append(str2);

        return sb.toString();
    }

    public static String appendTriple(StringBuilder sb, String str1, String str2, String str3) {
        sb.append(str1);
        sb.append(str2);
        sb.append(str3);

        return sb.toString();
    }

    public static String appendQuad(StringBuilder sb, String str1, String str2, String str3, String str4) {
        sb.append(str1);
        sb.append(str2);
        sb.append(str3);
        sb.append(str4);

        return sb.toString();
    }

    /**
     * Appends the parser's current position description and then the suffix, returning the
     * builder's full text.
     */
    public static String appendParserPosition(XmlPullParser parser, StringBuilder sb, String suffix) {
        sb.append(parser.getPositionDescription());
        sb.append(suffix);

        return sb.toString();
    }

    /**
     * The capacity only sets the starting buffer size; the builder grows if the appended text is
     * longer.
     */
    public static StringBuilder newSizedMixedBuilder(int capacity, String str1, int int1, String str2, int int2) {
        return new StringBuilder(capacity)
            .append(str1)
            .append(int1)
            .append(str2)
            .append(int2);
    }

    public static StringBuilder newSizedLongBuilder(int capacity, String str1, long long1, String str2) {
        return new StringBuilder(capacity)
            .append(str1)
            .append(long1)
            .append(str2);
    }

    public static StringBuilder newBuilder(String s) {
        return new StringBuilder()
            .append(s);
    }

    /**
     * Logs the throwable and returns a new RemoteException without throwing it, so the caller must
     * throw the result; the exception carries no message or cause.
     */
    public static RemoteException remoteErrorLogged(String tag, Throwable tr) {
        AdsLogger.logError(tag, tr);
        return new RemoteException();
    }


    public static StringBuilder buildMixedString(String str1, int int1, String str2, int int2, String str3) {
        return new StringBuilder()
                .append(str1)
                .append(int1)
                .append(str2)
                .append(int2)
                .append(str3);
    }

    public static StringBuilder newBuilder3(String str1, String str2, String str3) {
        return new StringBuilder()
                .append(str1)
                .append(str2)
                .append(str3);
    }

    /**
     * Builds prefix followed by value, so "count=" and 4 give "count=4", and logs it at warning
     * level under tag.
     */
    public static void logWarningSized(int capacity, String prefix, int value, String tag) {
        String message = new StringBuilder(capacity)
                .append(prefix)
                .append(value)
                .toString();
        Log.w(tag, message);
    }

    /**
     * Returns nothing, so the caller reads the builder afterwards.
     */
    public static void appendWithChar(StringBuilder builder, String prefix, char separator, String suffix) {
        builder.append(prefix).append(separator).append(suffix);
    }

    public static void appendWithLong(StringBuilder builder, String prefix, long value, String suffix) {
        builder.append(prefix).append(value).append(suffix);
    }

    public static void appendQuadInto(StringBuilder builder, String str1, String str2, String str3, String str4) {
        builder.append(str1).append(str2).append(str3).append(str4);
    }

    /**
     * Appends the recycler view's exception label and returns the builder's whole text.
     */
    public static String appendViewText(RecyclerView rv, StringBuilder sb) {
        CharSequence charSequence = rv.exceptionLabel();
        sb.append(charSequence);

        return sb.toString();
    }

    /**
     * Wraps the strong binder as an ObjectWrapper and then recycles the parcel, so the caller must
     * not use the parcel after this returns.
     */
    public static ObjectWrapper readBinderInterface(Parcel parcel) {
        ObjectWrapper wrapper = ObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return wrapper;
    }

    /**
     * "item" and 3 give "item3"; size only presizes the builder.
     */
    public static String buildSizedString(int size, String prefix, int number) {
        return new StringBuilder(size).append(prefix).append(number).toString();
    }

    public static String buildSizedMixed(int size, String a, int b, String c, int d) {
        return new StringBuilder(size).append(a).append(b).append(c).append(d).toString();
    }

    public static String buildSizedLong(int size, String a, long b, String c) {
        return new StringBuilder(size).append(a).append(b).append(c).toString();
    }


    /**
     * Concatenation turns a null string into "null", so concatInt(null, 7) returns "null7".
     */
    public static String concatInt(String string, int number) {
        return string + number;
    }

    /**
     * The Uri contributes its toString() form, or "null" when it is null.
     */
    public static String concatUri(String string, Uri uri) {
        return string + uri;
    }
}
