/*
 * Zero-argument function returning the fragment it holds; the fragment's constructor passes it as
 * the owner to both the store and factory producers, which scopes ProfileViewModel to that
 * fragment.
 */
package app.jobdetail;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentProducer extends Lambda implements Function0 {
    public final Fragment fragment;

    public FragmentProducer(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    public Object invoke() {
        return this.fragment;
    }
}
