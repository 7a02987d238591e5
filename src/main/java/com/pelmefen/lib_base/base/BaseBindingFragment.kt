package com.pelmefen.lib_base.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Base for fragments built on a ViewBinding. Subclasses pass their binding's three-argument
 * `inflate` and set up their views in onViewCreated through [binding]. The binding is replaced each
 * time the view is created and kept after the view is destroyed, so late network callbacks still
 * find it.
 */
abstract class BaseBindingFragment<VB : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : Fragment() {

    lateinit var binding: VB
        private set

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false: the fragment manager adds the view to the container itself.
        binding = inflate(inflater, container, false)
        return binding.root
    }
}
