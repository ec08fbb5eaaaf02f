/*
 * Reads a remote deposit reply and exposes it in two ways: as a full list of CUFX RemoteDeposit
 * objects, and as shortcut getters for fields of the first deposit in the message. Every getter
 * walks the same nullable chain from the message to its deposit list. A missing message, a missing
 * list or an empty list therefore gives an empty string, null or an empty collection instead of an
 * error. The getters are computed on each access and share no state, and the issue getters build a
 * new list each time.
 */
package com.nortaria.api.afx.data.v1.rdc

import com.nortaria.api.cufx.data.v3.Generic.CustomData
import com.nortaria.api.cufx.data.v3.Generic.ValuePair
import com.nortaria.api.cufx.data.v3.RemoteDeposits.RemoteDeposit
import com.nortaria.api.cufx.data.v3.UserData.Loans.Status

data class RemoteDepositResponseAfx(
    val remoteDepositMessage: RemoteDepositMessageAfx?
) {
    /**
     * Converts every deposit, not just the first. It copies the id, account, amount and status,
     * and stores the submitted date as a ScannedDate custom value. It also takes the first Front
     * image and the first Back image of each deposit. A null anywhere in the chain gives an empty
     * list.
     */
    fun toRemoteDepositList(): List<RemoteDeposit> {
        return this.remoteDepositMessage?.remoteDepositList?.remoteDeposit?.map {
            RemoteDeposit().apply {
                    accountId = it.accountId
                    amount = it.amount?.toMoney()
                status = Status.fromValue(it.status?.toString() ?: "")
                    remoteDepositId = it.remoteDepositId
                    customData = CustomData(listOf(ValuePair("ScannedDate", it.submittedDateTime)))
                    // Inside find, it refers to each image, not the deposit. When several images
                    // share a side, only the first match is used.
                    frontImage = it.imageList?.find{ it.side == ImageAfx.RemoteDepositImageSideAfx.Front }?.artifact?.toCUFXArtifact()
                    backImage = it.imageList?.find{ it.side == ImageAfx.RemoteDepositImageSideAfx.Back }?.artifact?.toCUFXArtifact()
            }
        } ?: listOf()
    }

    /**
     * Only the first deposit is read and any later ones are ignored. A null id and a missing
     * deposit both give an empty string.
     */
    val accountId: String
        get() {
            val remoteDeposits = remoteDepositMessage?.remoteDepositList?.remoteDeposit
            if (!remoteDeposits.isNullOrEmpty()) {
                return remoteDeposits[0].accountId ?: ""
            }
            return ""
        }

    val remoteDepositId: String
        get() {
            val remoteDeposits = remoteDepositMessage?.remoteDepositList?.remoteDeposit
            if (!remoteDeposits.isNullOrEmpty()) {
                return remoteDeposits[0].remoteDepositId ?: ""
            }
            return ""
        }

    val vendorReferenceId: String
        get() {
            val remoteDeposits = remoteDepositMessage?.remoteDepositList?.remoteDeposit
            if (!remoteDeposits.isNullOrEmpty()) {
                return remoteDeposits[0].vendorReferenceId ?: ""
            }
            return ""
        }

    /**
     * Takes the first status from the message context, not from a deposit. An absent or empty
     * status list gives null.
     */
    val contextStatus: StatusAfx?
        get() {
            val statusAfxes = remoteDepositMessage?.messageContext?.statusList?.status
            return if (!statusAfxes.isNullOrEmpty()) {
                statusAfxes[0]
            } else null
        }

    val depositStatus: RemoteDepositAfx.DepositStatus?
        get() {
            val remoteDeposits = remoteDepositMessage?.remoteDepositList?.remoteDeposit
            return if (!remoteDeposits.isNullOrEmpty()) {
                remoteDeposits[0].status
            } else null
        }

    val imageList: List<ImageAfx>?
        get() {
            val remoteDeposit = remoteDepositMessage?.remoteDepositList?.remoteDeposit
            return if (!remoteDeposit.isNullOrEmpty()) {
                remoteDeposit[0].imageList
            } else null
        }

    val amount: AmountAfx?
        get() {
            val remoteDeposit = remoteDepositMessage?.remoteDepositList?.remoteDeposit
            return if (!remoteDeposit.isNullOrEmpty()) {
                remoteDeposit[0].amount
            } else null
        }

    /**
     * Gathers validation entries from every Front image of the first deposit, so two Front images
     * with two issues each give four entries. Images with null validation are skipped.
     */
    val frontValidationIssues: ArrayList<ValidationAfx>
        get() {
            val imageValidationIssueList = remoteDepositMessage?.remoteDepositList?.remoteDeposit
            val imageIssues = ArrayList<ValidationAfx>()

            if (!imageValidationIssueList.isNullOrEmpty()) {
                val images = imageValidationIssueList[0].imageList
                images?.forEach { imageAfx ->
                    if (imageAfx.side == ImageAfx.RemoteDepositImageSideAfx.Front && imageAfx.validation != null) {
                        imageAfx.validation!!.forEach { imageIssues.add(it) }
                    }
                }
            }
            return imageIssues
        }

    /**
     * Works like frontValidationIssues, but for Back images.
     */
    val backValidationIssues: ArrayList<ValidationAfx>
        get() {
            val imageValidationIssueList = remoteDepositMessage?.remoteDepositList?.remoteDeposit
            val imageIssues = ArrayList<ValidationAfx>()

            if (!imageValidationIssueList.isNullOrEmpty()) {
                val images = imageValidationIssueList[0].imageList
                images?.forEach { imageAfx ->
                    if (imageAfx.side == ImageAfx.RemoteDepositImageSideAfx.Back && imageAfx.validation != null) {
                        imageAfx.validation!!.forEach { imageIssues.add(it) }
                    }
                }
            }
            return imageIssues
        }

    /**
     * Copies the first deposit's image validation issue strings into a new list. The list is empty
     * when the deposit or its issue list is missing.
     */
    val depositLevelIssues: ArrayList<String>
        get() {
            val remoteDepositValidationIssueList = remoteDepositMessage?.remoteDepositList?.remoteDeposit
            val remoteDepositIssues = ArrayList<String>()

            if (!remoteDepositValidationIssueList.isNullOrEmpty()) {
                val issues = remoteDepositValidationIssueList[0].imageValidationIssueList?.imageValidationIssue
                issues?.forEach { issue ->
                        remoteDepositIssues.add(issue)
                }
            }
            return remoteDepositIssues
        }

}
