/*
 * Passes profile-setting requests to ProfileSettingRepository, starting each in viewModelScope so
 * it is cancelled when the ViewModel is cleared. The methods return at once and keep no result
 * here.
 */
package com.tech.onh.ui.location

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.profile.handlers.CreateDesignationRequest
import app.repository.ProfileSettingRepository
import kotlinx.coroutines.launch

class ProfileSettingViewModel(val repository: ProfileSettingRepository): ViewModel() {

    fun getProfileSetting() {
        viewModelScope.launch {
            repository.getProfileSettings()
        }
    }

    fun getDesignations(params: Map<String, String>) {
        viewModelScope.launch {
            repository.getDesignations(params)
        }
    }

    /**
     * The request object is passed through as it is, with no validation in this class.
     */
    fun createDesignation(request: CreateDesignationRequest) {
        viewModelScope.launch {
            repository.createDesignation(request)
        }
    }
}
