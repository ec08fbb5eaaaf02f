/*
 * Holds one remote deposit: its account, amount, images, validation issues, IDs, timestamp, notes
 * and a status. The status can be reassigned, unlike the other fields. Every field but imageList
 * defaults to null, and both secondary constructors leave the fields they do not take as null.
 */
package com.nortaria.api.afx.data.v1.rdc

/**
 * imageList has no default, so every call must pass it, though null is accepted.
 */
data class RemoteDepositAfx @JvmOverloads constructor(
	val accountId: String? = null,
	val amount: AmountAfx? = null,
	val imageList: List<ImageAfx>?,
	val imageValidationIssueList: ImageValidationIssueListAfx? = null,
	val remoteDepositId: String? = null,
	val vendorReferenceId: String? = null,
	var status: DepositStatus? = null,
	val submittedDateTime: String? = null,
	val remoteDepositNoteList: RemoteDepositNoteListAfx? = null,
) {

	/**
	 * Values for the status field; a null status means none was set, which differs from Unknown.
	 */
	enum class DepositStatus {
		ExceedsDepositLimit,
		Approved,
		UnderReview,
		DeclinedEligibility,
		DeclinedImageValidationIssue,
		DuplicateItem,
		InvalidReferenceId,
		PendingReview,
		Suspended,
		Unknown,
	}

	/**
	 * Builds a deposit from its account, amount, deposit ID, images and image validation issues.
	 */
	constructor(
		accountId: String,
		amount: AmountAfx?,
		remoteDepositId: String,
		imageList: List<ImageAfx>,
		imageValidationIssueList: ImageValidationIssueListAfx?,
	) : this(
		accountId,
		amount,
		imageList,
		imageValidationIssueList,
		remoteDepositId,
		null,
		null,
		null,
	)

	/**
	 * Builds a deposit from its account, amount, images and notes.
	 */
	constructor(
		accountId: String?,
		amount: AmountAfx?,
		imageList: List<ImageAfx>?,
		noteList: RemoteDepositNoteListAfx?,
	) : this(
		accountId = accountId,
		amount = amount,
		imageList = imageList,
		remoteDepositNoteList = noteList,
	)
}
