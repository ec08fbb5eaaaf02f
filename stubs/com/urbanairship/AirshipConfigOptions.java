// Stand-in for Urban Airship's AirshipConfigOptions (the push SDK is not served): keys and mode of a takeoff.
package com.urbanairship;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class AirshipConfigOptions {
    public final String appKey;
    public final String appSecret;
    public final boolean inProduction;
    public final String fcmSenderId;

    private AirshipConfigOptions(Builder builder) {
        inProduction = builder.inProduction;
        appKey = inProduction ? builder.productionAppKey : builder.developmentAppKey;
        appSecret = inProduction ? builder.productionAppSecret : builder.developmentAppSecret;
        fcmSenderId = builder.fcmSenderId;
    }

    public static class Builder {
        private String developmentAppKey;
        private String developmentAppSecret;
        private String productionAppKey;
        private String productionAppSecret;
        private boolean inProduction;
        private String fcmSenderId;

        /** Reads airshipconfig.properties from the assets, when the app ships one. */
        public Builder applyDefaultProperties(Context context) {
            Properties properties = new Properties();
            try (InputStream in = context.getAssets().open("airshipconfig.properties")) {
                properties.load(in);
            } catch (IOException e) {
                return this;
            }
            developmentAppKey = properties.getProperty("developmentAppKey", developmentAppKey);
            developmentAppSecret = properties.getProperty("developmentAppSecret", developmentAppSecret);
            productionAppKey = properties.getProperty("productionAppKey", productionAppKey);
            productionAppSecret = properties.getProperty("productionAppSecret", productionAppSecret);
            inProduction = Boolean.parseBoolean(properties.getProperty("inProduction", String.valueOf(inProduction)));
            fcmSenderId = properties.getProperty("fcmSenderId", fcmSenderId);
            return this;
        }

        public Builder setDevelopmentAppKey(String key) {
            developmentAppKey = key;
            return this;
        }

        public Builder setDevelopmentAppSecret(String secret) {
            developmentAppSecret = secret;
            return this;
        }

        public Builder setProductionAppKey(String key) {
            productionAppKey = key;
            return this;
        }

        public Builder setProductionAppSecret(String secret) {
            productionAppSecret = secret;
            return this;
        }

        public Builder setInProduction(boolean production) {
            inProduction = production;
            return this;
        }

        public Builder setFcmSenderId(String senderId) {
            fcmSenderId = senderId;
            return this;
        }

        public AirshipConfigOptions build() {
            return new AirshipConfigOptions(this);
        }
    }
}
