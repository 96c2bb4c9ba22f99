package com.dranonor.baselibrary.ex

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class FragmentBindingDelegate<VB : ViewBinding>(
    val viewBindingFactory: (View) -> VB
) : ReadOnlyProperty<Fragment, VB> {
    private var isInitialized = false

    private var binding: VB? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): VB {
        if (!isInitialized) {
            // Added on first access for each view. Clears the cached binding when the view lifecycle is
            // destroyed, so the old views are not held.
            thisRef.viewLifecycleOwner.lifecycle.addObserver(object : LifecycleObserver {
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                fun onDestroyView() {
                    binding = null
                    isInitialized = false
                }
            })
            isInitialized = true
        }

        // Reuses the cached binding. Otherwise binds the current view, so reading this without a
        // fragment view makes requireView throw.
        return binding
            ?: viewBindingFactory(thisRef.requireView())
                .also { binding = it }
    }
}
