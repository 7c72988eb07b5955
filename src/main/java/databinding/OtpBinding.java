/*
 * Holds the views of the OTP entry screen as public final fields. They are filled from a
 * constructor that takes each view already looked up, so nothing here inflates or searches. The
 * root is a ConstraintLayout, which getRoot returns. The toolbar is kept as its own nested
 * ToolbarBinding rather than as a view. The code entry is spread over six TextInputEditText
 * fields, verifyCode1 to verifyCode6, next to the progress, resend and submit views.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.tech.onh.utils.TextViewWithImages;

import toolbar.ToolbarBinding;

/** View binding for layout/fragment_otp. */
public final class OtpBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final LinearLayout pageIndicator;
    public final RelativeLayout progressLayout;
    public final TextView progressText, resend, submit, tvOtp, tvResend;
    public final ToolbarBinding toolbar;
    public final TextViewWithImages tvEnterOtp;
    public final TextInputEditText verifyCode1, verifyCode2, verifyCode3, verifyCode4, verifyCode5, verifyCode6;

    /**
     * Arguments bind by position, and the TextView and TextInputEditText runs share types.
     * Swapping resend with submit, or two verifyCode boxes, therefore compiles but routes the
     * views to the wrong fields.
     */
    public OtpBinding(ConstraintLayout root, LinearLayout pageIndicator, RelativeLayout progressLayout, TextView progressText, TextView resend,
                      TextView submit, ToolbarBinding toolbar, TextViewWithImages tvEnterOtp, TextView tvOtp, TextView tvResend,
                      TextInputEditText verifyCode1, TextInputEditText verifyCode2, TextInputEditText verifyCode3,
                      TextInputEditText verifyCode4, TextInputEditText verifyCode5, TextInputEditText verifyCode6) {
        this.root = root;
        this.pageIndicator = pageIndicator;
        this.progressLayout = progressLayout;
        this.progressText = progressText;
        this.resend = resend;
        this.submit = submit;
        this.toolbar = toolbar;
        this.tvEnterOtp = tvEnterOtp;
        this.tvOtp = tvOtp;
        this.tvResend = tvResend;
        this.verifyCode1 = verifyCode1;
        this.verifyCode2 = verifyCode2;
        this.verifyCode3 = verifyCode3;
        this.verifyCode4 = verifyCode4;
        this.verifyCode5 = verifyCode5;
        this.verifyCode6 = verifyCode6;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
