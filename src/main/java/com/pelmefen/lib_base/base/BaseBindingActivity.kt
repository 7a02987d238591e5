package com.pelmefen.lib_base.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

/**
 * Base for screens built on a ViewBinding. Subclasses pass their binding's `inflate`, e.g.
 * `BaseBindingActivity<ActivityLoginBinding>(ActivityLoginBinding::inflate)`, and use [binding]
 * once super.onCreate has returned. EventBus registration is left to the subclasses.
 */
abstract class BaseBindingActivity<VB : ViewBinding>(private val inflate: (LayoutInflater) -> VB) :
    AppCompatActivity() {

    lateinit var binding: VB
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = inflate(layoutInflater)
        setContentView(binding.root)
    }
}
