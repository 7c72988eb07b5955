/*
 * Each fetchNotifications call launches a coroutine in viewModelScope and returns at once;
 * clearing the view model cancels a fetch that is still running.
 */
package com.tech.onh.ui.notification

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.NotificationRepository
import kotlinx.coroutines.launch

class NotificationViewModel(val repository: NotificationRepository) : ViewModel() {

    fun fetchNotifications(params: Map<String, String>) {
        viewModelScope.launch {
            repository.getNotifications(params)
        }
    }
}
