/*
 * Creates a new LoginViewModel with the stored repository on each request, whatever ViewModel
 * class is asked for.
 */
package com.dranonor.login_module.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class LoginVmFactory(private val repository: LoginRepository) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = LoginViewModel(repository) as T
}
