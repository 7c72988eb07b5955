/*
 * Gathers the home screen's twenty views into final fields filled by the public constructor, with
 * the empty state as a nested EmptyViewBinding; nothing is inflated or looked up here. getRoot
 * returns the CoordinatorLayout root.
 */
package databinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import de.hdodenhof.circleimageview.CircleImageView;
import emptystate.EmptyViewBinding;
import me.tankery.lib.circularseekbar.CircularSeekBar;

/** View binding for layout/home_fragment_layout. */
public final class FragmentHomeBinding implements ViewBinding {
    public final CoordinatorLayout root;
    public final AppBarLayout appBar;
    public final CardView cardFilter, cardSearch;
    /**
     * All three of these are RecyclerViews, so the constructor cannot tell category, jobList and
     * rvTrendingJobs apart; each must be passed in its named slot.
     */
    public final RecyclerView category, jobList, rvTrendingJobs;
    /**
     * editProfile is a CircleImageView from the hdodenhof library, not a plain ImageView.
     */
    public final CircleImageView editProfile;
    public final EmptyViewBinding emptyView;
    public final ImageView ivFilter;
    public final LinearLayout llTrendingJobs;
    public final TextView notiCount, titles, tvDesignation;
    public final RelativeLayout notificationBudge, notificationLayout;
    public final ProgressBar pb;
    /**
     * progressBar is a CircularSeekBar, while pb is the framework ProgressBar; the names do not
     * follow the types.
     */
    public final CircularSeekBar progressBar;
    public final NestedScrollView scrollView;
    public final EditText searchHere;

    /**
     * After root, the parameters run in field-name order from appBar to tvDesignation. Besides the
     * RecyclerViews, cardFilter and cardSearch share a type, as do notificationBudge and
     * notificationLayout, so swapped arguments compile without any warning.
     */
    public FragmentHomeBinding(CoordinatorLayout root, AppBarLayout appBar, CardView cardFilter, CardView cardSearch,
            RecyclerView category, CircleImageView editProfile, EmptyViewBinding emptyView, ImageView ivFilter,
            RecyclerView jobList, LinearLayout llTrendingJobs, TextView notiCount, RelativeLayout notificationBudge,
            RelativeLayout notificationLayout, ProgressBar pb, CircularSeekBar progressBar, RecyclerView rvTrendingJobs,
            NestedScrollView scrollView, EditText searchHere, TextView titles, TextView tvDesignation) {
        // Each reference is stored as given, with no null checks.
        this.root = root;
        this.appBar = appBar;
        this.cardFilter = cardFilter;
        this.cardSearch = cardSearch;
        this.category = category;
        this.editProfile = editProfile;
        this.emptyView = emptyView;
        this.ivFilter = ivFilter;
        this.jobList = jobList;
        this.llTrendingJobs = llTrendingJobs;
        this.notiCount = notiCount;
        this.notificationBudge = notificationBudge;
        this.notificationLayout = notificationLayout;
        this.pb = pb;
        this.progressBar = progressBar;
        this.rvTrendingJobs = rvTrendingJobs;
        this.scrollView = scrollView;
        this.searchHere = searchHere;
        this.titles = titles;
        this.tvDesignation = tvDesignation;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }
}
