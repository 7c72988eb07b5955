// Stand-in for androidx.viewbinding.ViewBinding (androidx.databinding:viewbinding is not served by the
// registry here): the type every hand-written binding class implements.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
