/*
 * Extends the CommonInformation it is built from with a flag and a list of Rule objects, both
 * plain fields with unchecked setters.
 */
package net.teldalix.dsb.connection_protector.entities;

import java.util.List;

import net.teldalix.dsb.application.entities.CommonInformation;

public class RiskRulesBroke extends CommonInformation{
    private boolean rulesBroke;

    public List<Rule> getAnalyticsRules() {
        return analyticsRules;
    }

    public boolean isRulesBroke() {
        return rulesBroke;
    }


    public void setAnalyticsRules(List<Rule> analyticsRules) {
        this.analyticsRules = analyticsRules;
    }

    public void setRulesBroke(boolean rulesBroke) {
        this.rulesBroke = rulesBroke;
    }

    private List<Rule> analyticsRules;

    /**
     * Hands the given CommonInformation to the superclass constructor; rulesBroke starts false and
     * analyticsRules null until set.
     */
    public RiskRulesBroke(CommonInformation commonInformation) {
        super(commonInformation);
    }
}
