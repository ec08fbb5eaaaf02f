/*
 * Picks which remote-deposit variant a navigation tree exposes by checking widget names and a
 * settings flag, falling back to none when there is no navigation.
 */
package com.nortaria.api.data

import com.nortaria.api.orbfx.RemoteDepositSettings

enum class RdcVersion {
    RDC_NONE,
    RDC_CUFX,
    RDC_AFX;

    companion object {
        val RDCv1_NAME = "RemoteDeposit"
        val RDCv2_NAME = "RDCV2"

        @JvmStatic
        fun inferFromNavigation(nav: Navigation?, remoteDepositSettings: RemoteDepositSettings?): RdcVersion {
            if (nav == null) return RDC_NONE
            val allNavs = nav.getAllWidgets()
            // Missing settings or a missing flag count as false, so a v1 widget alone then yields
            // RDC_CUFX.
            val isAFX = remoteDepositSettings?.remote_deposit_uses_afx == true
            val v2 = allNavs.any { it.name == RDCv2_NAME }
            val v1 = allNavs.any { it.name == RDCv1_NAME }
            // The v2 check comes first, so a v2 widget gives RDC_AFX whatever the flag says, even
            // when a v1 widget is also present.
            return when {
                // RDCv2 widget present.
                v2 -> RDC_AFX
                // RDCv1 widget present.
                v1 && isAFX -> RDC_AFX
                v1 && !isAFX -> RDC_CUFX
                // No RDC widget.
                else -> RDC_NONE
            }
        }
    }
}
