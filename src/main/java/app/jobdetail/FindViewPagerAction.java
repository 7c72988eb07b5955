/*
 * Looks up the questions pager by id in the given dialog and returns it. If the dialog's layout
 * has no such view, findViewById returns null and the cast passes that null through.
 */
package app.jobdetail;

import android.app.Dialog;

import com.tech.onh.R;
import com.tech.onh.utils.DynamicHeightViewPager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FindViewPagerAction extends Lambda implements Function0 {

    public final Dialog dialog;

    public FindViewPagerAction(Dialog dialog) {
        super(0);
        this.dialog = dialog;
    }

    @Override
    public Object invoke() {
        return (DynamicHeightViewPager) dialog.findViewById(R.id.viewPager);
    }
}
