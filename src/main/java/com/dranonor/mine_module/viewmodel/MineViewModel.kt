/*
 * Declares a view model with no fields, methods or state of its own.
 */
package com.dranonor.mine_module.viewmodel

import androidx.lifecycle.ViewModel

class MineViewModel  : ViewModel()
