/*
 * Builds the app's view models for ViewModelProvider, giving each one its own new Repository over
 * the single shared ApiService. The create method tests the requested class against five view
 * model types in order and throws for any other class.
 */
package com.quanofen.opence.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.quanofen.opence.repository.Repository
import com.quanofen.opence.rest.ApiService

class ViewModelFactory(private val apiService: ApiService) : ViewModelProvider.Factory {
    /**
     * isAssignableFrom is also true for a supertype of a listed class, so the first match wins:
     * requesting ViewModel itself would return a LoginViewModel. The casts to T are unchecked.
     */
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return if (modelClass.isAssignableFrom(LoginViewModel::class.java)) {
            LoginViewModel(Repository(apiService)) as T
        } else if (modelClass.isAssignableFrom(ActuViewModel::class.java)) {
            ActuViewModel(Repository(apiService)) as T
        } else if (modelClass.isAssignableFrom(NotificationViewModel::class.java)) {
            NotificationViewModel(Repository(apiService)) as T
        } else if (modelClass.isAssignableFrom(ContactViewModel::class.java)) {
            ContactViewModel(Repository(apiService)) as T
        } else if (modelClass.isAssignableFrom(ProfilViewModel::class.java)) {
            ProfilViewModel(Repository(apiService)) as T
        } else {
            throw IllegalArgumentException("Unknown class name")
        }
    }
}
