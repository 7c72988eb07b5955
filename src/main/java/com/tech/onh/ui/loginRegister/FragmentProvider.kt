package com.tech.onh.ui.loginRegister

import androidx.fragment.app.Fragment

/**
 * Supplies a fixed fragment as the owner for lazy ViewModel creation.
 */
class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
