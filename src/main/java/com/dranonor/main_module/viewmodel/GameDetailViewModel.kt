/*
 * Declares an empty ViewModel with no state or behaviour of its own.
 */
package com.dranonor.main_module.viewmodel

import androidx.lifecycle.ViewModel

class GameDetailViewModel : ViewModel() {
}
