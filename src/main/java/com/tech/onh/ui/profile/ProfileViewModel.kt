package com.tech.onh.ui.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.ProfileRepository
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Profile fetch and edits; the results arrive on the repository's live data.
 */
class ProfileViewModel(val repository: ProfileRepository) : ViewModel() {

    /**
     * Each call starts its own coroutine. Overlapping calls all run, and all are cancelled when
     * the view model is cleared.
     */
    fun fetchProfile() {
        viewModelScope.launch {
            repository.getUserProfile()
        }
    }

    fun updateProfile(params: Map<String, String>) {
        viewModelScope.launch {
            repository.editProfileInfo(params)
        }
    }

    /** Multipart edit: the part is the profile photo or the résumé. */
    fun updateProfilePic(params: Map<String, RequestBody>, part: MultipartBody.Part?) {
        viewModelScope.launch {
            repository.editBasicInfo(params, part)
        }
    }
}
