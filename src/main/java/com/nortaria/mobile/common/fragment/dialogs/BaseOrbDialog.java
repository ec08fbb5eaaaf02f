package com.nortaria.mobile.common.fragment.dialogs;

import androidx.appcompat.app.AppCompatDialogFragment;

/**
 * This class is a base Dialog Fragment NortariaDialog extends BaseOrbDialog.
 */

public class BaseOrbDialog extends AppCompatDialogFragment {
}
