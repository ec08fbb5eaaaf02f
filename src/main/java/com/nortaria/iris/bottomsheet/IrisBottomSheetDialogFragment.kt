/*
 * Dialog fragment that shows an IrisBottomSheetDialog with the fragment's theme, so a zero theme
 * resolves through irisBottomSheetDialogTheme.
 */
package com.nortaria.iris.bottomsheet

import android.app.Dialog
import android.os.Bundle

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

open class IrisBottomSheetDialogFragment : BottomSheetDialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return IrisBottomSheetDialog(requireContext(), theme)
    }
}
