/*
 * Lets a MessageReceived travel in a Parcel. writeToParcel writes the count of URL arrays, each
 * array, then the body, sender and timestamp, and CREATOR reads them back in that same order.
 */
package net.teldalix.dsb.sms_protector.entities;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * The message data sent to the app's receiver; toString() is the text its hash covers.
 */
public class MessageReceivedParcelable extends MessageReceived implements Parcelable {

    public MessageReceivedParcelable(List<String[]> phishingUrls, String body, String sender, long timestamp) {
        super(phishingUrls, body, sender, timestamp);
    }

    public static final Creator<MessageReceivedParcelable> CREATOR = new Creator<MessageReceivedParcelable>() {
        @Override
        public MessageReceivedParcelable createFromParcel(Parcel in) {
            // The count tells how many string arrays follow; reads must match writeToParcel's
            // order exactly, or every later field shifts.
            int count = in.readInt();
            List<String[]> urls = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                urls.add(in.createStringArray());
            }
            return new MessageReceivedParcelable(urls, in.readString(), in.readString(), in.readLong());
        }

        @Override
        public MessageReceivedParcelable[] newArray(int size) {
            return new MessageReceivedParcelable[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // phishingUrls must not be null here, because its size is written first.
        dest.writeInt(phishingUrls.size());
        for (String[] url : phishingUrls) {
            dest.writeStringArray(url);
        }
        dest.writeString(body);
        dest.writeString(sender);
        dest.writeLong(timestamp);
    }

    @Override
    public String toString() {
        // Joins each array with commas and ends it with ';', then adds body, sender and timestamp
        // after '|' marks. For one entry {a, b}, body "hi", sender "s" and time 5, the result is
        // "a,b;|hi|s|5".
        StringBuilder urls = new StringBuilder();
        for (String[] url : phishingUrls) {
            urls.append(String.join(",", url)).append(';');
        }
        return urls + "|" + body + "|" + sender + "|" + timestamp;
    }
}
