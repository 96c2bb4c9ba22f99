/*
 * Base activity that requires subclasses to supply view setup and data loading.
 */
package com.dranonor.baselibrary

import androidx.appcompat.app.AppCompatActivity

abstract class BaseActivity: AppCompatActivity() {
    abstract fun  initview()
    abstract fun initData()
}
