/*
 * Static helpers that mostly join strings and numbers through StringBuilder or the + operator,
 * plus a few that wrap other calls: filling a map or list, reading a binder from a Parcel, and
 * building an Intent. The methods share no state and do not call one another.
 */
package app.text;

import android.content.Intent;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import d.c.b.b.c.n.n;
import d.c.b.b.f.a.q02;
import d.d.a.c.d_2;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.xmlpull.v1.XmlPullParser;

public class StringHelper {

    /**
     * Returns the builder's whole content, not just the label, so any text already in
     * stringBuilder comes first.
     */
    public static String appendExceptionLabel(RecyclerView recyclerView, StringBuilder stringBuilder) {
        stringBuilder.append(recyclerView.exceptionLabel());
        return stringBuilder.toString();
    }

    public static StringBuilder fetchToString(String text) {
        return new StringBuilder().append(text);
    }

    public static void checkAndPut(String authTester, String str, q02 context, String isStarted, LinkedHashMap content, String contentSettings, q02 settings) {
        n.n1(authTester, str);
        n.n1(context, isStarted);
        // The put runs only after both n.n1 calls return. An existing entry under contentSettings
        // is replaced.
        content.put(contentSettings, settings);
    }

    public static RemoteException appendString(String string, Throwable start) {
        n.Z2(string, start);
        // The returned exception is a new one and carries neither the message nor the cause that
        // were passed in.
        return new RemoteException();
    }

    public static void delete(String authTester, String str, ArrayList target) {
        // Despite its name, this adds a new d_2 built from both strings to the end of target.
        target.add(new d_2(authTester, str));
    }

    public static d.c.b.b.d.a get(Parcel parcel) {
        d.c.b.b.d.a result = d.c.b.b.d.a.a_2.e1(parcel.readStrongBinder());
        // The parcel is recycled here, so callers must not read from it afterwards.
        parcel.recycle();
        return result;
    }

    public static String notifyDataSetChanged(int length, String feed, int lines) {
        // The int only sets the builder's initial capacity, so (16, "page", 3) gives "page3".
        return new StringBuilder(length).append(feed).append(lines).toString();
    }

    public static String isOpaque(int index, String end, String start, String file) {
        return new StringBuilder(index).append(end).append(start).append(file).toString();
    }

    public static String getUser(int j, String getUser, String getUserLogin) {
        return new StringBuilder(j).append(getUser).append(getUserLogin).toString();
    }

    public static String loadFile(int length, String content, String fileContent, String file, String string) {
        return new StringBuilder(length).append(content).append(fileContent).append(file).append(string).toString();
    }

    /**
     * For example, (0, "a", 1, "b", 2) yields "a1b2". Here too, length sets the capacity only.
     */
    public static String concat(int length, String first, int second, String str2, int three) {
        return new StringBuilder(length).append(first).append(second).append(str2).append(three).toString();
    }

    public static String multiAppend(XmlPullParser xmlPullParser, StringBuilder sb, String infoText) {
        sb.append(xmlPullParser.getPositionDescription());
        sb.append(infoText);
        return sb.toString();
    }

    public static StringBuilder appendLibNum(int length, String first, int second, String third, int fourth) {
        // Returns the builder rather than a String, so callers can keep appending to it.
        return new StringBuilder(length).append(first).append(second).append(third).append(fourth);
    }

    public static StringBuilder builderOf(int length, String first, String second, String third, String fourth) {
        return new StringBuilder(length).append(first).append(second).append(third).append(fourth);
    }

    public static String append(StringBuilder sb, String startEntryId, String endEntryId) {
        sb.append(startEntryId);
        sb.append(endEntryId);
        return sb.toString();
    }

    public static String append(String prefix, Fragment fragment, String suffix) {
        // The fragment is converted with its toString, and a null fragment or null string appears
        // as the text "null".
        String string = prefix + fragment + suffix;
        return string;
    }

    public static String concatLongString(String key, long value) {
        String string = key + value;
        return string;
    }

    public static int next(String str, int from) {
        // String.valueOf makes a null str count as four characters, the length of "null". For
        // example, next("abc", 5) returns 8.
        return from + String.valueOf(str).length();
    }

    public static int max(int number, int binaryStart, int first, int len) {
        // Uses int arithmetic: the product comes first and the division truncates, so (7, 3, 2, 1)
        // gives 21 / 2 + 1 = 11. A first of zero throws ArithmeticException, and a product beyond
        // the int range wraps around without any error.
        return (number * binaryStart) / first + len;
    }

    public static String append(String A, String B) {
        A += B;
        return A;
    }

    public static String append(String first, String second, String third) {
        String string = first + second + third;
        return string;
    }

    public static String append(String position, int valor) {
        String string2 = position + valor;
        return string2;
    }

    public static Intent set(String action) {
        // The Intent carries only the action, with no component, data or extras.
        Intent intent = new Intent();
        intent.setAction(action);
        return intent;
    }
}
