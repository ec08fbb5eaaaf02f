package com.nortaria.mobile.common.fragment

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle

import com.nortaria.mobile.common.fragment.dialogs.BaseOrbDialog

import java.util.Calendar

class DatePickerDialogFragment : BaseOrbDialog() {

    private lateinit var onDateSetListener: DatePickerDialog.OnDateSetListener

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Month from Calendar is zero-based, which matches what DatePickerDialog expects, so no
        // adjustment is made.
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        // onDateSetListener should be set through setOnDateSetListener before the dialog is created;
        // if the system recreated this fragment without it, the dialog is created with no listener.
        val listener = if (::onDateSetListener.isInitialized) onDateSetListener else null
        val datePickerDialog = DatePickerDialog(activity as Context, listener, year, month, day)
        // Setting minDate to now blocks choosing any day before today; the picker opens on today's
        // date.
        datePickerDialog.datePicker.minDate = calendar.timeInMillis
        return datePickerDialog
    }

    fun setOnDateSetListener(onDateSetListener: DatePickerDialog.OnDateSetListener) {
        this.onDateSetListener = onDateSetListener
    }

}
