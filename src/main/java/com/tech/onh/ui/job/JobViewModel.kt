/*
 * Gives the job screens job actions by starting each repository call in viewModelScope, so a
 * pending call is cancelled when the ViewModel is cleared. Each method returns at once without
 * waiting, and the repository results are not stored in this class.
 */
package com.tech.onh.ui.job

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.JobRepository
import com.tech.onh.model.jobs.Data
import com.tech.onh.model.jobs.DataX
import kotlinx.coroutines.launch

class JobViewModel(val repository: JobRepository) : ViewModel() {

    private val jobList = MutableLiveData<List<DataX>>()
    private val  jobDetails = MutableLiveData<Data>()

    fun applyToJob(applyToJobQuery: Map<String, String>){
        viewModelScope.launch {
            repository.applyToJob(applyToJobQuery)
        }
    }

    fun favouriteJob(favouriteJobQuery: Map<String, String>){
        viewModelScope.launch {
            repository.favouriteAJob(favouriteJobQuery)
        }
    }

    /**
     * The query map is passed to the repository unchanged; its keys are whatever JobRepository
     * expects.
     */
    fun getJobDetails(jobDetailsQuery: Map<String, String>){
        viewModelScope.launch {
            repository.getJobDetails(jobDetailsQuery)
        }
    }

    fun getJobList(listQuery: Map<String, String>) {
        viewModelScope.launch {
            repository.getJobList(listQuery)
        }
    }
}
