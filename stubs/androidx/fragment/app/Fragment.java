// Stand-in for AndroidX Fragment: StringHelper only prints one.
package androidx.fragment.app;

public class Fragment {
}
