/*
 * Starts a one-time-password login through the repository on the view model's coroutine scope and
 * ignores what the call returns.
 */
package com.tech.onh.ui.loginRegister

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.repository.AuthRepository

class AuthViewModel(val authRepository: AuthRepository): ViewModel() {
    fun loginOTP(params: Map<String, String>) {
        viewModelScope.launch {
            authRepository.loginOTP(params)
        }
    }
}
