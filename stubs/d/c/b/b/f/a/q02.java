// Stand-in for a Google Mobile Ads value that StringHelper stores.
package d.c.b.b.f.a;

public class q02 {
}
