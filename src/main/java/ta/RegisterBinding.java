package ta;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import toolbar.ToolbarBinding;

/** View binding for layout/fragment_register (the mobile field and the WhatsApp checkbox are read under several names). */
public final class RegisterBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final CheckBox checkbox, whatsappCheckBox;
    public final ImageView ivWhatsapp;
    public final EditText mobile, mobileInput, mobileNumberInput;
    public final LinearLayout pageIndicator;
    public final ToolbarBinding toolbar;
    public final TextView tvConfirm, tvCountryCode, tvScreenTitle, tvThisIsMy, tvWhatsapp;

    public RegisterBinding(ConstraintLayout root, CheckBox checkbox, ImageView ivWhatsapp, EditText mobile, LinearLayout pageIndicator,
                           ToolbarBinding toolbar, TextView tvConfirm, TextView tvCountryCode, TextView tvScreenTitle, TextView tvThisIsMy,
                           TextView tvWhatsapp) {
        this.root = root;
        this.checkbox = this.whatsappCheckBox = checkbox;
        this.ivWhatsapp = ivWhatsapp;
        this.mobile = this.mobileInput = this.mobileNumberInput = mobile;
        this.pageIndicator = pageIndicator;
        this.toolbar = toolbar;
        this.tvConfirm = tvConfirm;
        this.tvCountryCode = tvCountryCode;
        this.tvScreenTitle = tvScreenTitle;
        this.tvThisIsMy = tvThisIsMy;
        this.tvWhatsapp = tvWhatsapp;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
