/*
 * Checks the Gson type adapters for dates, BigIntegers, custom data, artifact ID lists,
 * transaction lists and document lists. Each test reads and writes JSON through a Gson built the
 * way the app builds it. Dates are read from ISO text, with or without a zone or time part, and
 * written in UTC with milliseconds. Lists that the API sends as bare JSON arrays are read into
 * their wrapper types, and the adapters of their elements are still applied.
 */
package com.nortaria.api.adapters

import com.nortaria.api.cufx.data.v3.Artifact.ArtifactId
import com.nortaria.api.cufx.data.v3.Artifact.ArtifactIdList
import com.nortaria.api.cufx.data.v3.Documents.Document
import com.nortaria.api.cufx.data.v3.Documents.DocumentList
import com.nortaria.api.cufx.data.v3.Documents.DocumentSignature
import com.nortaria.api.cufx.data.v3.Documents.DocumentSignatureList
import com.nortaria.api.cufx.data.v3.Generic.CustomData
import com.nortaria.api.cufx.data.v3.Generic.ValuePair
import com.nortaria.api.cufx.data.v3.MoneyMovement.Transactions.TransactionList
import com.nortaria.api.data.OrbTransaction
import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import java.math.BigInteger
import java.util.Date
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ApiAdaptersTest {

    // Registered as ApiModule.provideGson registers them.
    private val gson = GsonBuilder()
        .registerTypeAdapter(ArtifactIdList::class.java, GsonArtifactIdListTypeAdapter())
        .registerTypeAdapter(BigInteger::class.java, GsonBigIntegerTypeAdapter())
        .registerTypeAdapter(CustomData::class.java, GsonCustomDataTypeAdapter())
        .registerTypeAdapter(Date::class.java, GsonDateTypeAdapter())
        .registerTypeAdapter(TransactionList::class.java, GsonTransactionListDeserializer())
        .create()

    /**
     * Returns null for a JSON null or an empty string; text that is not a date throws instead.
     */
    private fun date(json: String): Date? = gson.fromJson(json, Date::class.java)

    @Test
    fun datesAreReadInTheirOwnZoneAndWrittenInUtc() {
        // 10:15:30 UTC on that day is 1709633730000 ms since the epoch.
        assertEquals(1709633730000L, date("\"2024-03-05T10:15:30Z\"")!!.time)
        // 05:15:30 at -05:00 is the same instant as 10:15:30Z, so the millis match.
        assertEquals(1709633730000L, date("\"2024-03-05T05:15:30-05:00\"")!!.time)
        // A date alone is read as UTC midnight, 36930000 ms (10h15m30s) before 10:15:30Z.
        assertEquals(1709596800000L, date("\"2024-03-05\"")!!.time)
        // The default zone is saved here and restored in finally, so later tests see the device's
        // own zone.
        val deviceZone = TimeZone.getDefault()
        try {
            TimeZone.setDefault(TimeZone.getTimeZone("America/Chicago"))
            // With no zone given, the time is read in the default zone, CST (-6h) here:
            // 1709633730000 + 21600000, plus .1234567 cut to 123 ms.
            assertEquals(1709655330123L, date("\"2024-03-05T10:15:30.1234567\"")!!.time)
        } finally {
            TimeZone.setDefault(deviceZone)
        }
        // Written back in UTC with three fraction digits and a Z suffix.
        assertEquals("\"2024-03-05T10:15:30.000Z\"", gson.toJson(Date(1709633730000L), Date::class.java))
        assertNull(date("\"\""))
        assertNull(date("null"))
        assertThrows(JsonParseException::class.java) { date("\"next week\"") }
    }

    @Test
    fun bigIntegersComeFromNumbersOrNumericText() {
        // Reads the value through OrbTransaction's checkNumber field, so the BigInteger adapter is
        // used as it is for real transactions.
        fun checkNumber(json: String) = gson.fromJson("{\"checkNumber\":$json}", OrbTransaction::class.java).checkNumber

        assertEquals(BigInteger("1042"), checkNumber("1042"))
        // The number is beyond the range of a Long, so it only comes back whole as a BigInteger
        // read from text.
        assertEquals(BigInteger("98765432109876543210"), checkNumber("\"98765432109876543210\""))
        // Text with a zero fraction comes back as the whole number 12.
        assertEquals(BigInteger("12"), checkNumber("\"12.0\""))
        assertNull(checkNumber("\"\""))
        // Text that is blank or not a number gives null instead of failing the parse.
        assertNull(checkNumber("\"n/a\""))
        // Written as a bare JSON number, not as a string.
        assertEquals("1042", gson.toJson(BigInteger("1042"), BigInteger::class.java))
    }

    @Test
    fun bareArraysBecomeListsWithTheirNestedAdapters() {
        // A bare JSON array is read into TransactionList, and each element's dates go through the
        // Date adapter.
        val transactions = gson.fromJson(
            """[{"transactionId":"t1","dateTimePosted":"2024-03-05T10:15:30Z"},{"transactionId":"t2"}]""",
            TransactionList::class.java)
        assertEquals(listOf("t1", "t2"), transactions.transaction.map { it.transactionId })
        assertEquals(1709633730000L, transactions.transaction[0].dateTimePosted.time)
        // A missing date stays null.
        assertNull(transactions.transaction[1].dateTimePosted)
        // One bad date fails the whole list.
        assertThrows(JsonParseException::class.java) {
            gson.fromJson("""[{"transactionId":"t3","dateTimePosted":"soon"}]""", TransactionList::class.java)
        }

        // Written as a bare array; the custom data is written as an array of name/value pairs.
        val ids = ArtifactIdList(listOf(ArtifactId("a1", CustomData(listOf(ValuePair("checkImage", "front"))))))
        val json = gson.toJson(ids)
        assertEquals("""[{"artifactUniqueId":"a1","artifactIdKeyValueList":[{"name":"checkImage","value":"front"}]}]""", json)
        // Reading the written JSON back gives the same ID and value pair.
        val back = gson.fromJson(json, ArtifactIdList::class.java).artifactId.single()
        assertEquals("a1", back.artifactUniqueId)
        assertEquals("front", back.artifactIdKeyValueList.valuePair.single().value)

        // A signed document, as the app writes it back to the bank, reads back as it was.
        val documents = GsonBuilder().registerTypeAdapter(DocumentList::class.java, GsonDocumentListTypeAdapter()).create()
        val signature = DocumentSignature().apply { signaturePartyId = "p1"; documentSignedDateTime = Date(1709633730000L) }
        val document = Document().apply {
            documentId = "d1"
            effectiveDateTime = Date(1709596800000L)
            documentSignatureList = DocumentSignatureList(listOf(signature))
        }
        // A round trip through a Gson that has only the document list adapter keeps the effective
        // and signed dates to the millisecond.
        val read = documents.fromJson(documents.toJson(DocumentList(listOf(document))), DocumentList::class.java).document.single()
        assertEquals(1709596800000L, read.effectiveDateTime.time)
        assertEquals("p1", read.documentSignatureList.documentSignature.single().signaturePartyId)
        assertEquals(1709633730000L, read.documentSignatureList.documentSignature.single().documentSignedDateTime.time)
    }
}
