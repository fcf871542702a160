/*
 * A minimal data-binding screen: it inflates its layout lazily and binds a TryKotlinVM that holds
 * a fixed user name.
 */
package com.nd.sdp.slp.sdk.binding

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.app.AppCompatActivity

import com.nd.sdp.slp.sdk.binding.databinding.SlpSdkActivityTryKotlinBinding

class TryKotlinActivity : AppCompatActivity() {

    private val mBinding: SlpSdkActivityTryKotlinBinding by lazy {
        DataBindingUtil.setContentView<SlpSdkActivityTryKotlinBinding>(this, R.layout.slp_sdk_activity_try_kotlin)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading mBinding here inflates the layout and sets it as the content view before the
        // model is assigned.
        mBinding.model = TryKotlinVM("jordan")
    }
}
