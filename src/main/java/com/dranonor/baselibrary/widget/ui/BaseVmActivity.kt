/*
 * onCreate injects ARouter fields, builds the binding from the second type argument, and makes it
 * the content view. It then gets the view model for the first type argument, using setVmFactory,
 * and calls initView last, once binding and viewModel are both ready.
 */
package com.dranonor.baselibrary.widget.ui

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.launcher.ARouter
import java.lang.reflect.ParameterizedType

/**
 * An Activity with a view binding and a view model, both given as the subclass's type arguments.
 */
abstract class BaseVmActivity<VM : ViewModel, VB : ViewBinding> : AppCompatActivity() {
    lateinit var binding: VB
    lateinit var viewModel: VM

    open fun setVmFactory(): ViewModelProvider.Factory = ViewModelProvider.NewInstanceFactory()

    abstract fun initView()

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        // Reads the direct superclass only, so the concrete activity must extend BaseVmActivity
        // itself, with the view model first and the binding second.
        val types = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments
        // Calls the binding class's static inflate(LayoutInflater) through reflection; it throws
        // if that method is missing.
        binding = (types[1] as Class<VB>).getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as VB
        setContentView(binding.root)
        viewModel = ViewModelProvider(this, setVmFactory()).get(types[0] as Class<VM>)
        initView()
    }
}
