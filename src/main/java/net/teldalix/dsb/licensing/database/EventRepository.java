/*
 * Stores security events in the "events" table, with the event type kept as text in its own
 * column. On write, typeColumn supplies that text. On read, fromCursor parses it back to an
 * EventType, and classOfEventType picks the concrete class the JSON payload is decoded into. The
 * switch and the payload classes written to the data column must agree; a type not listed in the
 * switch comes back as plain InformationData.
 */
package net.teldalix.dsb.licensing.database;

import android.content.Context;
import android.database.Cursor;
import android.util.Pair;

import com.google.gson.Gson;

import net.teldalix.dsb.application.entities.CommonInformation;
import net.teldalix.dsb.application.entities.DSBRecord;
import net.teldalix.dsb.application.entities.Event;
import net.teldalix.dsb.application.entities.EventType;
import net.teldalix.dsb.application.entities.InformationData;
import net.teldalix.dsb.application.entities.OverlayAttack;
import net.teldalix.dsb.application.entities.RepackageAppInfo;
import net.teldalix.dsb.connection_protector.entities.CertificatePinningFailed;
import net.teldalix.dsb.connection_protector.entities.RiskRulesBroke;
import net.teldalix.dsb.device_protector.entities.PharmingScanIncident;
import net.teldalix.dsb.licensing.entities.LoginDataInformation;
import net.teldalix.dsb.malware_protector.entities.MalwareIncident;
import net.teldalix.dsb.sms_protector.entities.URLSmishingAttack;

public class EventRepository extends BaseRecordRepository {

    public EventRepository(Context context) {
        super(context, "events");
    }

    /**
     * Maps each event type to its payload class, and any type not listed falls back to
     * InformationData. Two pairs of types share a class. For example, MALWARE gives
     * MalwareIncident.class and DAILY_RUN gives CommonInformation.class.
     */
    private Class classOfEventType(EventType eventType){
        switch (eventType) {

            case PHARMING:
                 return PharmingScanIncident.class;

            case SMISHING_ATTACK:
                return  URLSmishingAttack.class;

            case MALWARE:
                return MalwareIncident.class;

            case REPACKAGED_APP:
            case SUSPICIOUS_CERTIFICATE_APP:
                return RepackageAppInfo.class;

            case LOGIN_DATA:
                return LoginDataInformation.class;

            case DEVICE_STATUS:
            case DAILY_RUN:
                return CommonInformation.class;

            case DETECTED_DEVICE_STATE:
                return RiskRulesBroke.class;

            case CERTIFICATE_SPOOFING:
                return CertificatePinningFailed.class;

            case APP_OVERLAY:
                return OverlayAttack.class;
        }
        return InformationData.class;
    }

    @Override
    public Pair<String, String> typeColumn(DSBRecord dsbRecord) {
        // The cast to Event means this repository accepts only Event records. The stored value is
        // the event type's toString, which classOf later passes to EventType.valueOf.
        return new Pair<>("eventType", ((Event) dsbRecord).getEventType().toString());
    }

    public Class classOf(String type){
        // Null or empty text yields null without parsing. Otherwise valueOf throws
        // IllegalArgumentException for any name that is not an EventType constant.
        return (type == null || type.isEmpty())  ? null : classOfEventType(EventType.valueOf(type));
    }

    @Override
    public DSBRecord fromCursor(Cursor cursor) {
        Event event = new Event();

        String eventTypeString = cursor.getString(cursor.getColumnIndex("eventType"));
        event.setEventType((EventType) new Gson().fromJson(eventTypeString,EventType.valueOf(eventTypeString).getClass()));

        String data = cursor.getString(cursor.getColumnIndex("data"));
        Class classType = classOf(eventTypeString);
        event.setData((InformationData) new Gson().fromJson(data,classType));

        event.setAppExecutionID(cursor.getString(cursor.getColumnIndex("execution_id")));
        event.setDateTime(cursor.getString(cursor.getColumnIndex("dateTime")));
        event.setUniqueId(cursor.getString(cursor.getColumnIndex("uniqueId")));

        return event;
    }

    @Override
    public String[] releaseDatabase(){
        return new String[]{"uniqueId", "execution_id", "dateTime", "data", "eventType"};
    }
}
