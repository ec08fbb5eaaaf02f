/*
 * Stores reports in the "reports" table using the same pattern as the event store. The report type
 * goes into its own column as text. On read, that text picks the class the JSON payload is decoded
 * into.
 */
package net.teldalix.dsb.licensing.database;

import android.content.Context;
import android.database.Cursor;
import android.util.Pair;

import com.google.gson.Gson;

import net.teldalix.dsb.application.entities.DSBRecord;
import net.teldalix.dsb.application.entities.InformationData;
import net.teldalix.dsb.application.entities.Report;
import net.teldalix.dsb.application.entities.ReportType;
import net.teldalix.dsb.sms_protector.entities.URLUnknownReport;

public class ReportRepository extends BaseRecordRepository
{
    public ReportRepository(Context context){
        super(context,"reports");
    }

    /**
     * Only UNKNOWN_SMS_URL has a dedicated payload class, URLUnknownReport; every other report
     * type decodes as InformationData.
     */
    private Class classOfReportType(ReportType reportType){
        switch (reportType){

            case UNKNOWN_SMS_URL :
                return URLUnknownReport.class;
        }
        return InformationData.class;
    }

    @Override
    public Pair<String, String> typeColumn(DSBRecord dsbRecord) {
        // The cast to Report means only Report records may be stored here.
        return new Pair<>("reportType", ((Report) dsbRecord).getReportType().toString());
    }

    public Class classOf(String type){
        // Null or empty text gives null. Otherwise the text must be a ReportType constant name, or
        // valueOf throws.
        return (type == null || type.isEmpty())  ? null : classOfReportType(ReportType.valueOf(type));
    }

    @Override
    public DSBRecord fromCursor(Cursor cursor) {
        Report report = new Report();

        // Holds the report type text, which selects both the ReportType and, through classOf, the
        // payload class.
        String eventTypeString = cursor.getString(cursor.getColumnIndex("reportType"));

        report.setReportType((ReportType) new Gson().fromJson(eventTypeString,ReportType.valueOf(eventTypeString).getClass()));

        String data = cursor.getString(cursor.getColumnIndex("data"));
        Class classType = classOf(eventTypeString);
        report.setData((InformationData) new Gson().fromJson(data,classType));

        report.setAppExecutionID(cursor.getString(cursor.getColumnIndex("execution_id")));
        report.setDateTime(cursor.getString(cursor.getColumnIndex("dateTime")));
        report.setUniqueId(cursor.getString(cursor.getColumnIndex("uniqueId")));

        return report;
    }

    @Override
    public String[] releaseDatabase(){
        return new String[]{"uniqueId", "execution_id", "dateTime", "data", "reportType"};
    }
}
