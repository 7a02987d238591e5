/*
 * Shows the about screen: a white status bar in light mode, a toolbar whose navigation icon closes
 * the screen, the version name, and two text links. Each link opens BaseWebActivity with a string
 * resource as its title and a fixed web page. actionStart is the entry point and only needs a
 * Context.
 */
package com.pelmefen.gobbs.view.user

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import com.blankj.utilcode.util.AppUtils
import com.pelmefen.gobbs.R
import com.pelmefen.gobbs.base.BaseWebActivity
import com.pelmefen.gobbs.databinding.AboutUsBinding
import com.pelmefen.gobbs.utils.StatusBarUtil
import com.pelmefen.lib_base.base.BaseBindingActivity
import com.pelmefen.lib_base.utils.setDebounceClickListener

/**
 * About screen: the app's version and links to the user agreement and the privacy policy.
 */
class AboutUsActivity : BaseBindingActivity<AboutUsBinding>(AboutUsBinding::inflate) {

    companion object {
        @JvmStatic
        fun actionStart(context: Context) {
            val intent = Intent(context, AboutUsActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setColor(this, Color.WHITE, 0)
        StatusBarUtil.setLightMode(this)
        binding.toolBar.title = getString(R.string.about_us)
        // finish() closes only this screen and returns to whatever started it.
        binding.toolBar.setNavigationOnClickListener { finish() }
        // For a version name of 1.2.0 this shows V1.2.0.
        binding.tvVersion.text = "V${AppUtils.getAppVersionName()}"
        binding.tvUserLink.setDebounceClickListener {
            BaseWebActivity.actionStart(
                this, getString(R.string.user_policy),
                "https://html5.service.example/servicePrivacy.html"
            )
        }
        binding.tvPrivacy.setDebounceClickListener {
            BaseWebActivity.actionStart(
                this, getString(R.string.user_privacy),
                "https://html5.service.example/privacy.html"
            )
        }
    }
}
