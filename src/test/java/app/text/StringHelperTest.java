package app.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.Parcel;
import android.util.Xml;

import androidx.recyclerview.widget.RecyclerView;

import d.c.b.b.f.a.q02;
import d.d.a.c.d_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Pins StringHelper's behaviour with literal expected values or with the same call made directly
 * on the platform object. It covers the string builders, two arithmetic helpers, checkAndPut on a
 * LinkedHashMap, and helpers that wrap or read Android objects.
 */
@RunWith(RobolectricTestRunner.class)
public class StringHelperTest {
    @Test
    public void buildersJoinInOrderAndCapacityNeverTruncates() {
        // The leading int varies between calls (0, 1 or 2), yet every result still contains all
        // the pieces, so that argument does not limit the output.
        assertEquals("a7", StringHelper.notifyDataSetChanged(1, "a", 7));
        assertEquals("abc", StringHelper.isOpaque(0, "a", "b", "c"));
        assertEquals("ab", StringHelper.getUser(1, "a", "b"));
        assertEquals("abcd", StringHelper.loadFile(2, "a", "b", "c", "d"));
        assertEquals("a1b2", StringHelper.concat(0, "a", 1, "b", 2));
        assertEquals("a1b2", StringHelper.appendLibNum(1, "a", 1, "b", 2).toString());
        assertEquals("abcd", StringHelper.builderOf(0, "a", "b", "c", "d").toString());
        assertEquals("xab", StringHelper.append(new StringBuilder("x"), "a", "b"));
        // A null argument comes out as the four letters "null", as StringBuilder appends it.
        assertEquals("anullb", StringHelper.append("a", (androidx.fragment.app.Fragment) null, "b"));
        assertEquals("k5", StringHelper.concatLongString("k", 5L));
        assertEquals("anull", StringHelper.append("a", (String) null));
        assertEquals("abc", StringHelper.append("a", "b", "c"));
        assertEquals("a1", StringHelper.append("a", 1));
        assertEquals("x1", StringHelper.fetchToString("x").append(1).toString());
    }

    @Test
    public void arithmetic() {
        // The expected values match the string's length plus the int, with null counting as the
        // four characters of "null": 3 + 5 = 8 and 4 + 0 = 4.
        assertEquals(8, StringHelper.next("abc", 5));
        assertEquals(4, StringHelper.next(null, 0));
        assertEquals(11, StringHelper.max(7, 3, 2, 1));
        // A zero third argument must raise ArithmeticException.
        assertThrows(ArithmeticException.class, () -> StringHelper.max(7, 3, 0, 1));
    }

    @Test
    public void checkAndPutKeepsTheFirstPositionAndChecksForNull() {
        LinkedHashMap<String, q02> map = new LinkedHashMap<>();
        q02 first = new q02(), second = new q02(), third = new q02();
        StringHelper.checkAndPut("t", "s", first, "i", map, "k1", first);
        StringHelper.checkAndPut("t", "s", second, "i", map, "k2", second);
        // Putting k1 again replaces its value but keeps its place before k2. LinkedHashMap keeps
        // the first insertion order of a key.
        StringHelper.checkAndPut("t", "s", third, "i", map, "k1", third);
        assertEquals("[k1, k2]", map.keySet().toString());
        assertSame(third, map.get("k1"));
        // A null first argument throws NullPointerException with the second argument as its
        // message. A null third argument uses the fourth argument as the message.
        assertEquals("no tester", assertThrows(NullPointerException.class,
                () -> StringHelper.checkAndPut(null, "no tester", first, "i", map, "k", first)).getMessage());
        assertEquals("no context", assertThrows(NullPointerException.class,
                () -> StringHelper.checkAndPut("t", "s", null, "no context", map, "k", first)).getMessage());
    }

    @Test
    public void objectHelpers() throws Exception {
        ArrayList<d_2> pairs = new ArrayList<>();
        StringHelper.delete("a", "b", pairs);
        assertEquals("a b", pairs.get(0).a + " " + pairs.get(0).b);
        // Two calls with the same arguments must return distinct objects.
        assertNotSame(StringHelper.appendString("m", null), StringHelper.appendString("m", null));
        assertEquals("go", StringHelper.set("go").getAction());

        Binder binder = new Binder();
        Parcel parcel = Parcel.obtain();
        parcel.writeStrongBinder(binder);
        parcel.setDataPosition(0);
        // The parcel is rewound to position 0 before reading, so the same strong binder that was
        // written comes back.
        assertSame(binder, StringHelper.get(parcel).binder);

        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication(), null);
        assertEquals("x" + list.exceptionLabel(), StringHelper.appendExceptionLabel(list, new StringBuilder("x")));
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader("<a/>"));
        // Appends the parser's position description to the builder's existing text, then the extra
        // string.
        assertEquals("x" + parser.getPositionDescription() + "i", StringHelper.multiAppend(parser, new StringBuilder("x"), "i"));
    }
}
