/*
 * onCreateView builds the binding from the second type argument and gets the view model from the
 * first. onViewCreated then calls initView, initObserve and initData in that order. By that point
 * binding and viewModel are set, so each hook can use them.
 */
package com.dranonor.baselibrary.widget.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * A Fragment with a view binding and a view model, both given as the subclass's type arguments.
 */
abstract class BaseVmFragment<VM : ViewModel, VB : ViewBinding> : Fragment() {
    lateinit var binding: VB
    lateinit var viewModel: VM

    open fun setVmFactory(): ViewModelProvider.Factory = ViewModelProvider.NewInstanceFactory()

    open fun initView() {}

    open fun initObserve() {}

    open fun initData() {}

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Only the direct superclass is read, so the concrete fragment must give both type
        // arguments itself: index 0 is the view model and index 1 is the binding.
        val types = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments
        // Uses the three-argument inflate with false, because the fragment manager attaches the
        // returned root itself.
        binding = (types[1] as Class<VB>).getMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
        ).invoke(null, inflater, container, false) as VB
        // Passing this scopes the view model to the fragment, so it is not shared with the
        // activity or with other fragments.
        viewModel = ViewModelProvider(this, setVmFactory()).get(types[0] as Class<VM>)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initObserve()
        initData()
    }
}
