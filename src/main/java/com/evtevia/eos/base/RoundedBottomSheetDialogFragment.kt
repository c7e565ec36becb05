/*
 * Bottom sheet base whose dialog uses R.style.BottomSheetDialogTheme; onCreateDialog passes the
 * overridden theme into BottomSheetDialog, so subclasses change the look by overriding getTheme.
 */
package com.evtevia.eos.base

import android.app.Dialog
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evtevia.eos.R

open class RoundedBottomSheetDialogFragment : BottomSheetDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme)
    }

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

}
