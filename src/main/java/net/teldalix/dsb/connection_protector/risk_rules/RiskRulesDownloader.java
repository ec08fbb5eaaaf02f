/*
 * Fetches risk rules on a background thread: run() opens a GET request to the manager's url
 * through its connector and, on HTTP 200, passes the response body to storeRiskRules. Every
 * failure is logged and sent to the manager's notifyError instead of leaving run(); when url is
 * unset nothing happens.
 */
package net.teldalix.dsb.connection_protector.risk_rules;

import java.io.IOException;
import java.net.HttpURLConnection;

import logging.core.api.DsbLogger;
import logging.core.api.LogLevel;
import net.teldalix.dsb.device2.CommonUtils;
import net.teldalix.dsb.application.exceptions.ConnectionToDSBServerCannotBeEstablished;
import net.teldalix.dsb.application.exceptions.DSBException;
import net.teldalix.dsb.application.exceptions.DSBServerAuthenticationFailed;
import net.teldalix.dsb.application.exceptions.FailedToRetrieveRiskRules;

class RiskRulesDownloader implements Runnable {
    final RiskRulesManager manager;

    RiskRulesDownloader(RiskRulesManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        // A null url skips the download entirely, with no log entry and no error callback.
        if (manager.url != null) {
            try {
                HttpURLConnection con = manager.connector.openEndpointGet(manager.url);
                if (con.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    String riksRules = CommonUtils.readResponse(con);
                    // An empty or null body makes storeRiskRules throw FailedToRetrieveRiskRules,
                    // which the last catch below logs and reports.
                    manager.storeRiskRules(riksRules);
                } else {
                    DsbLogger.getInstance().log(manager.logOwner, "DSB", "RISK_RULES", LogLevel.forValue(2),
                            "Error download Risk Rules", true);
                    // Thrown here only so the multi-catch below logs it and passes it to
                    // notifyError.
                    throw new FailedToRetrieveRiskRules("Error download Risk Rules");
                }
            } catch (DSBServerAuthenticationFailed e) {
                DsbLogger.getInstance().log(manager.logOwner, "DSB", "RISK_RULES", LogLevel.forValue(2),
                        "Authentication with DSB server failed", true);
                manager.notifyError(e);
            } catch (IOException e) {
                DsbLogger.getInstance().log(manager.logOwner, "DSB", "RISK_RULES", LogLevel.forValue(2),
                        "DSB Server error: " + e.getMessage(), true);
                // The IOException is wrapped because notifyError accepts only a DSBException.
                manager.notifyError(new FailedToRetrieveRiskRules(e.getMessage()));
            } catch (ConnectionToDSBServerCannotBeEstablished | FailedToRetrieveRiskRules e) {
                DsbLogger.getInstance().log(manager.logOwner, "DSB", "RISK_RULES", LogLevel.forValue(2),
                        e.getMessage(), true);
                manager.notifyError(e);
            }
        }
    }
}
