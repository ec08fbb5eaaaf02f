/*
 * Wraps MutableLiveData so its value is never null: the constructor seeds a value, getValue
 * asserts non-null, and the observe overload adapts a plain lambda into an Observer.
 */
package com.nortaria.mobile.common.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

class NonNullMutableLiveData<T : Any>(initValue: T) : MutableLiveData<T>() {

    init {
        // Setting the value here lets the !! in getValue hold from construction on.
        value = initValue
    }

    override fun getValue() = super.getValue()!!

    override fun setValue(value: T) {
        super.setValue(value)
    }

    override fun postValue(value: T) {
        super.postValue(value)
    }

    fun observe(owner: LifecycleOwner, body: (T) -> Unit) = observe(owner, Observer { body(it!!) })

}
