/*
 * Turns an account details response into the state the detail screen observes: an error flag,
 * whether the account number row shows, the full and masked numbers, and a flat list of header and
 * field items. setData gathers fields into sections, counts the rows it expects, posts the flags
 * and numbers, then builds and posts the item list. A coroutine then asks the settings repo for a
 * routing-number field by core name and, when it gets one with a non-empty field name, appends it
 * and posts the list again, so observers may receive two lists. The repo is injected in init,
 * before setData can be called.
 */
package com.nortaria.mobile.widgets.accounts.account.details

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.nortaria.api.DataResult
import com.nortaria.api.cufx.data.v3.Accounts.Account
import com.nortaria.api.data.AccountDetailsResponse
import com.nortaria.api.data.Field
import com.nortaria.api.orbfx.AccountSettingsRepo
import com.nortaria.mobile.common.util.getCoreName
import com.nortaria.mobile.orb.MainApplication
import javax.inject.Inject
import kotlinx.coroutines.launch

class AccountDetailFragmentViewModel @Inject constructor(application: Application) : AndroidViewModel(application) {
    @Inject
    lateinit var accountSettingsRepo: AccountSettingsRepo

    val showErrorLiveData = MutableLiveData(false)
    val showAccountNumberLiveData = MutableLiveData(false)
    val detailItemLiveData = MutableLiveData<List<AccountDetailDisplayItem>>()
    val accountNumberLiveData = MutableLiveData<String>()
    val maskedAccountNumberLiveData = MutableLiveData<String>()

    init {
        (application as MainApplication).component.inject(this)
    }

    fun setData(
        detailsResponse: AccountDetailsResponse,
        account: Account?
    ) {

        val sections = mutableListOf<AccountDetailsResponse.Section>()

        // Without headers every field goes into one unnamed section, which later gets no header
        // item and counts as a single section.
        if (detailsResponse.isUseSectionHeaders) {
            sections.addAll(detailsResponse.detailSections)
        } else {
            val fields = detailsResponse.detailFields
            sections.add(
                AccountDetailsResponse.Section(
                    "",
                    fields
                )
            )
        }


        // The literal text "null" in any case counts as missing, so "NULL" becomes an empty
        // string.
        val accountNumber = detailsResponse.fullAccountNumber
            ?.takeIf { !it.isNullOrEmpty() && it.lowercase() != "null" }
            ?: ""
        // Only a null masked number turns into an empty string here.
        val maskedAccountNumber = detailsResponse.maskedAccountNumber
            ?.takeIf { it != null } ?: ""
        var itemCount = 0
        // singular detail section, don't count the section independently
        val singleDetailSection = sections.isEmpty() ||
                (sections.size == 1 && sections[0].name.isEmpty())
        // The number row is hidden when both numbers are empty or the response asks to hide it.
        val showAccountNumber = !(accountNumber.isEmpty() && maskedAccountNumber.isEmpty() ||
                detailsResponse.hideAccountNumberFromDetails())
        // section headers together with the account number view
        val multipleSectionAccountDetails =
            !singleDetailSection && showAccountNumber
        // neither section headers nor the account number view
        val singleSectionNoAccountNumber =
            singleDetailSection && !showAccountNumber
        // count the fields of each section plus its extra header/account number rows
        sections.forEach {
            // Example: two named sections with 3 and 4 fields plus an account number give 3+2 +
            // 4+2 = 11. Empty fields are not counted, matching the list built below.
            itemCount += it.fieldList.count { field -> !field.value.isNullOrEmpty() } +
                    (if (multipleSectionAccountDetails) {
                        2
                    } else if (singleSectionNoAccountNumber) {
                        // With no header and no number row a section adds nothing, so one unnamed
                        // section whose fields are all empty gives 0 and the error shows.
                        0
                    } else {
                        1
                    })
        }

        // An empty section list also gives 0 here, since the loop above never runs.
        showErrorLiveData.postValue(itemCount == 0)
        showAccountNumberLiveData.postValue(showAccountNumber)
        accountNumberLiveData.postValue(accountNumber)
        maskedAccountNumberLiveData.postValue(maskedAccountNumber)

        val detailItems = mutableListOf<AccountDetailDisplayItem>()
        sections.forEach {
            // Unnamed sections get no header item, matching the counting above.
            if (it.name.isNotEmpty()) {
                detailItems.add(
                    AccountDetailDisplaySection(it)
                )
            }

            it.fieldList.forEach { field ->
                if (!field.value.isNullOrEmpty()) {
                    detailItems.add(
                        AccountDetailDisplayField(field)
                    )
                }
            }
        }

        // The routing field is added after the list may already be posted, so the list is posted
        // again once the field is added.
        viewModelScope.launch {
            // An account without custom data sends an empty core name to the repo.
            val coreName = account?.customData?.getCoreName().orEmpty()

            val columnNames = accountSettingsRepo.getRoutingNumberColumnForCoreName(coreName)
            if (columnNames is DataResult.Success) {
                with (columnNames.data) {
                    if (!field.isNullOrEmpty()) {
                        // The routing field goes after every section's fields, so it is the last
                        // item.
                        detailItems.add(AccountDetailDisplayField(Field(field, displayName, value)))
                        // A copy is posted so observers never hold the list this coroutine keeps
                        // changing.
                        detailItemLiveData.postValue(detailItems.toList())
                    }
                }
            }
        }

        // The list posted here lacks the routing field.
        detailItemLiveData.postValue(detailItems.toList())
    }
}
