/*
 * A frame that inflates the word_view layout into itself when built from code or XML. It keeps no
 * reference to the binding and adds no behaviour of its own.
 */
package com.callelix.verificationcode.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.callelix.verificationcode.databinding.WordViewBinding

/**
 * The picture of the word captcha (dialog_word_captcha): the word_view layout, its picture and the
 * flash over it.
 */
class WordImageView : FrameLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    init {
        WordViewBinding.inflate(LayoutInflater.from(context), this, true)
    }
}
