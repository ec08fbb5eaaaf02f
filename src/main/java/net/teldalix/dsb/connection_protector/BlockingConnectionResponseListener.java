package net.teldalix.dsb.connection_protector;

import java.util.Map;

/**
 * This interface defines callbacks invoked by {@link ConnectionProtectorAPI} when a check fails.
 *
 */
public interface BlockingConnectionResponseListener {

    /**
     * Called when the device is insecure by the risk rules.
     * @param blockedRules map of rule names to their state
     */
    void onRiskBlockingConnectionResponse(Map<String, Boolean> blockedRules);

    /**
     * Called when certificate validation is failed.
     */
    void onCertificateFailingResponse();
}
