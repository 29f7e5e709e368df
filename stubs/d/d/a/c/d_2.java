// Stand-in for a pair of strings that StringHelper builds.
package d.d.a.c;

public class d_2 {
    public final String a, b;

    public d_2(String a, String b) {
        this.a = a;
        this.b = b;
    }
}
