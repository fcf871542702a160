/*
 * An observable view model exposing its constructor's user string as a read-only bindable
 * property.
 */
package com.nd.sdp.slp.sdk.binding

import android.databinding.BaseObservable
import android.databinding.Bindable

class TryKotlinVM(user: String) : BaseObservable() {
    @get:Bindable
    val user: String

    init {
        this.user = user
    }
}
