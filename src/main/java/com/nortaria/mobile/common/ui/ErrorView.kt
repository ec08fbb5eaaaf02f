package com.nortaria.mobile.common.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.nortaria.mobile.orb.databinding.ErrorViewBinding

/**
 * A title and a body that tell the user why there is nothing to show. It can be built in code or
 * placed in a layout; a blank body is hidden.
 */
class ErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ErrorViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.errorViewBody.visibility = View.GONE
    }

    fun setTitle(title: String) {
        binding.errorViewTitle.text = title
    }

    fun setBody(body: String?) {
        binding.errorViewBody.text = body
        binding.errorViewBody.visibility = if (body.isNullOrBlank()) View.GONE else View.VISIBLE
    }
}
