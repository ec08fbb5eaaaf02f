/*
 * Holds a map from string keys to booleans plus one overall flag; nothing here derives the flag
 * from the map, so callers set both.
 */
package net.teldalix.dsb.connection_protector.entities;

import java.util.Map;

public class RiskRulesStatus {
    public Map<String, Boolean> getRiskRulesStatus() {
        return riskRulesStatus;
    }

    public boolean isSecureByRiskRules() {
        return isSecureByRiskRules;
    }

    private Map<String, Boolean> riskRulesStatus;

    public void setSecureByRiskRules(boolean secureByRiskRules) {
        isSecureByRiskRules = secureByRiskRules;
    }

    private boolean isSecureByRiskRules;

    /**
     * A null map is ignored and the previous map is kept.
     */
    public void setRiskRulesStatus(Map<String, Boolean> riskRulesStatus) {
        if (riskRulesStatus != null)
            this.riskRulesStatus = riskRulesStatus;
    }
}
