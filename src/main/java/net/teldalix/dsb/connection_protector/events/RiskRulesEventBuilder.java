package net.teldalix.dsb.connection_protector.events;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import logging.core.api.DsbLogger;
import logging.core.api.LogLevel;
import net.teldalix.dsb.info.CommonInfoCollector;
import net.teldalix.dsb.connection_protector.entities.RiskRulesBroke;
import net.teldalix.dsb.connection_protector.entities.Rule;

/**
 * A builder class for {@link RiskRulesBroke} event. The main feature is that you can set all necessary
 * parameters in any order.
 */
public class RiskRulesEventBuilder {
    /**
     * Starts as an empty list, so the event never gets a null rule list.
     */
    private List<Rule> analyticsRules = new ArrayList<>();
    private boolean rulesBroke = false;
    private Object logSource = this;
    private Context context;

    public RiskRulesEventBuilder(Context context){
        this.context = context;
    }

    /**
     * Добавляет аналитики правил.
     * @param analyticsRules List&lt;{@link net.teldalix.dsb.connection_protector.entities.Rule}&gt; аналитики правил
     * @return текущий экземпляр класса
     */
    public RiskRulesEventBuilder setAnalyticsRules(List<Rule> analyticsRules) {
        // A null argument is ignored and the previous list is kept, which keeps the non-null rule
        // above.
        if(analyticsRules != null){
            this.analyticsRules = analyticsRules;
        }
        return this;
    }

    /**
     * Добавляет статус нарушения правил.
     * @param rulesBroke Boolean статус нарушения правил
     * @return текущий экземпляр класса
     */
    public RiskRulesEventBuilder setRulesBroke(boolean rulesBroke) {
        this.rulesBroke = rulesBroke;
        return this;
    }

    /**
     * Finally build the RiskRulesBroke event.
     * @return the newly created RiskRulesBroke event object.
     */
    public RiskRulesBroke build() {
        // Device info is collected at build time; the builder can be reused and gives a fresh
        // snapshot each time.
        RiskRulesBroke riskRulesBroke = new RiskRulesBroke(
            new CommonInfoCollector(this.context).collect()
        );
        riskRulesBroke.setRulesBroke(this.rulesBroke);
        riskRulesBroke.setAnalyticsRules(this.analyticsRules);
        DsbLogger.getInstance().log(logSource, "DSB", "COMMON", LogLevel.fromValue(1), "Create event Riskrules", true);
        return riskRulesBroke;
    }
}
