package net.teldalix.dsb.connection_protector.risk_rules;

import android.content.Context;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import logging.core.api.DsbLogger;
import logging.core.api.LogLevel;
import net.teldalix.dsb.device2.CommonUtils;
import net.teldalix.dsb.application.entities.Characteristic;
import net.teldalix.dsb.application.exceptions.DSBException;
import net.teldalix.dsb.application.exceptions.FailedToRetrieveRiskRules;
import net.teldalix.dsb.connection_protector.entities.Factor;
import net.teldalix.dsb.connection_protector.entities.FactorType;
import net.teldalix.dsb.connection_protector.entities.RiskRulesStatus;
import net.teldalix.dsb.connection_protector.entities.Rule;
import net.teldalix.dsb.licensing.ErrorHandler;
import net.teldalix.dsb.licensing.dispatch.EventReporter;
import net.teldalix.dsb.storage.impl.ObjectStorage;
import net.teldalix.dsb.pinning.http.LicenseServerClient;
import net.teldalix.dsb.device_protector.hosts.HostsFileEditor;
import net.teldalix.dsb.device_protector.device.DeviceInfo;
import net.teldalix.dsb.device_protector.device.DevicePreferences;
import net.teldalix.dsb.device_protector.device.WifiSecurityChecker;
import net.teldalix.dsb.connection_protector.integrity.AppIntegrityChecker;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Provides utilities to communicate with the server in order to update the risk
 * rules used by the library. There is no more than one copy of these rules in
 * the system, wherefore the client has to manage the update cycle. After a
 * successful download the rules are persisted into their own storage use as
 * described on {@link ObjectStorage}.
 */
public class RiskRulesManager {
	/**
	 * Rebuilt on every isBlockedByRules call; null until the first call.
	 */
	private Map<String, Boolean> blockedFactors;
	/**
	 * For logging purposes
	 */
	Object logOwner = this;
	/**
	 * Usual error callbacks are to be sent, thus the client can be informed
	 */
	private ErrorHandler errorCallback = null;
	private Context context;
	private ObjectStorage storage;
	/**
	 * used for downloading
	 */
	LicenseServerClient connector;
	/**
	 * URL of risk rules download endpoint
	 */
	String url = null;
	private HostsFileEditor pharmingDetector;

	/**
	 * 
	 * @param context
	 *            Context, used to pick the proper storage location
	 */
	public RiskRulesManager(Context context) {
		this.context = context;
		storage = new ObjectStorage(context);
		connector = new LicenseServerClient(context);
		pharmingDetector = new HostsFileEditor(context);
	}

	/**
	 * Used internally to store downloaded rules Throws {@link IOException},
	 * {@link FailedToRetrieveRiskRules} to be passed to the errorCallback
	 * 
	 * @param json
	 *            Rules definition in text
	 * @throws FailedToRetrieveRiskRules
	 * @throws IOException
	 */

	final void storeRiskRules(String json) throws FailedToRetrieveRiskRules, IOException {

		// Empty or null bodies are rejected before anything is stored, so the previously saved
		// rules and timestamp stay untouched.
		if (json == null || json.equals("")) {
			throw new FailedToRetrieveRiskRules("Error download Risk Rules");
		}

		// Only the "rule" object is kept; getRules later reads "analyticsRules" from inside it.
		try {
			JSONObject rootObject = new JSONObject(json);
			JSONObject rules = rootObject.getJSONObject("rule");
			storage.put("RiksRules", rules.toString());
		} catch (JSONException | IOException e) {
			// A body that fails to parse wipes the saved rules instead of keeping stale ones, and
			// the exception is swallowed after logging.
			storage.remove("RiksRules");
			DsbLogger.getInstance().log(logOwner, "DSB", "RISK_RULES", LogLevel.forValue(2), e.getMessage(), true);
		} finally {
			// Runs on both success and failure, so the timestamp records the last attempt, not the
			// last successful save, and "Risk Rules saved" is logged either way.
			storage.put("DateRiskRules", CommonUtils.formatNow("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"));
			DsbLogger.getInstance().log(logOwner, "DSB", "RISK_RULES", LogLevel.forValue(2), "Risk Rules saved", true);

		}

	}

	private String loadRiskRules() throws Exception {
		return (String) storage.get("RiksRules");
	}

	/**
	 * Maps each characteristic name to true only when its state is exactly 1; a later duplicate
	 * name overwrites an earlier one.
	 */
	private Map<String, Boolean> toStateMap(List<Characteristic> list) {
		Map<String, Boolean> res = new HashMap<String, Boolean>();
		for (Characteristic c : list) {
			res.put(c.getName(), c.getState() == 1);
		}
		return res;
	}

	void notifyError(DSBException e) {
		if (errorCallback != null)
			errorCallback.onError(e);
	}

	/***
	 * Boolean indicates, if the device has the given factor enabled.
	 * 
	 * @param factor
	 *            Device factor
	 * @return boolean
	 */
	@SuppressWarnings("incomplete-switch")
	private boolean checkFactor(FactorType factor) {
		// Factor types not listed in the switch evaluate to false and so never block.
		boolean rslt = false;

		switch (factor) {
		case DEBUG_MODE:
			rslt = DeviceInfo.getInstance(context).isAdbEnabled();
			break;
		case FACE_DOWN:
			rslt = DevicePreferences.getInstance(context).isFaceDown();
			break;
		case ROOT:
			// an emulator is never reported as rooted
			if (!DeviceInfo.getInstance(context).isEmulator()) {
				rslt = DeviceInfo.getInstance(context).isSecureStateDetected();
			}

			break;
		case INSECURE_NETWORK:
			rslt = WifiSecurityChecker.getInstance(context).isInsecureWifi();
			break;
		case EMULATOR:
			rslt = DeviceInfo.getInstance(context).isEmulator();
			break;
		case ENABLE_UNKNOWN_SOURCES:
			rslt = DeviceInfo.getInstance(context).isUnknownSourcesEnabled();
			break;
		case PHARMING_INFECTED:
			// Same call and argument as in collectCharacteristics, so both paths report pharming
			// alike.
			rslt = pharmingDetector.applyLicensedHosts(false);
			break;
		case APP_INTEGRITY:
			rslt = new AppIntegrityChecker(context).isIntegrityViolated();
			break;

		}

		if (rslt) {
			DsbLogger.getInstance().log(logOwner, "DSB", "CONNECTION_PROTECTOR", LogLevel.forValue(2),
					"factor type:" + factor.name() + " value = " + rslt, true);
		}

		return rslt;
	}

	/***
	 * Returns list of {@link Rule} See implementation {@link FactorType}
	 * 
	 * @return {@link List}<{@link Rule}>
	 */
	public List<Rule> getRules() {
		// Never returns null: missing or unreadable rules yield an empty list, and a parse error
		// midway keeps the rules already added.
		List<Rule> riskRules = new ArrayList<>();
		try {

			String jsonData = loadRiskRules();
			if (jsonData != null && !jsonData.isEmpty()) {
				JSONObject rootObject;
				rootObject = new JSONObject(jsonData);

				// Expects {"analyticsRules":[{"operation":..., "data":[{"type":...,
				// "value":...}]}]}; the factor "value" is read but the block checks ignore it.
				JSONArray batch = rootObject.getJSONArray("analyticsRules");

				for (int i = 0; i < batch.length(); i++) {

					JSONObject batchObject = batch.getJSONObject(i);
					JSONArray dataBatch = batchObject.getJSONArray("data");

					Rule rule = new Rule();

					rule.setOperation(batchObject.getString("operation"));

					ArrayList<Factor> factorsData = new ArrayList<>();
					for (int j = 0; j < dataBatch.length(); j++) {
						JSONObject dataBatchObject = dataBatch.getJSONObject(j);

						Factor factor = new Factor();
						factor.setType(dataBatchObject.getString("type"));
						factor.setValue(dataBatchObject.getBoolean("value"));

						factorsData.add(factor);
					}

					rule.setData(factorsData);
					riskRules.add(rule);

				}

			}

		} catch (JSONException e) {
			DsbLogger.getInstance().log(logOwner, "DSB", "RISK_RULES", LogLevel.forValue(2), e.getMessage(), true);
		} catch (Exception e) {
			DsbLogger.getInstance().log(logOwner, "DSB", "RISK_RULES", LogLevel.forValue(2), "Risk Rules Not Found", true);
		}

		return riskRules;
	}

	public Map<String, Boolean> getBlockedFactors() {
		return blockedFactors;
	}

	/***
	 * Returns true if risk rules are stored
	 * 
	 * @return boolean
	 */
	public boolean hasSavedRiskRules() {
		boolean isSaved = false;
		try {

			String jsonData = loadRiskRules();
			if (jsonData != null && !jsonData.isEmpty()) {
				isSaved = true;
			}
			DsbLogger.getInstance().log(logOwner, "DSB", "RISK_RULES", LogLevel.forValue(2),
					"is Risk Rules saved: " + isSaved, true);

		} catch (Exception e) {
			DsbLogger.getInstance().log(logOwner, "DSB", "RISK_RULES", LogLevel.forValue(2), "Get Data Failed" + isSaved, true);
		}
		return isSaved;
	}

	/***
	 * 
	 * @return List of {@link Characteristic}
	 */
	public List<Characteristic> collectCharacteristics() {
		List<Characteristic> res = new ArrayList<Characteristic>();
		DeviceInfo info = DeviceInfo.getInstance(context);
		DevicePreferences prefs = DevicePreferences.getInstance(context);
		WifiSecurityChecker wifi = WifiSecurityChecker.getInstance(context);

		res.add(new Characteristic(FactorType.ROOT, info.isSecureStateDetected() ? 1 : 0));
		res.add(new Characteristic(FactorType.DEBUG_MODE, info.isAdbEnabled() ? 1 : 0));
		res.add(new Characteristic(FactorType.FACE_DOWN, prefs.isFaceDown() ? 1 : 0));
		res.add(new Characteristic(FactorType.EMULATOR, info.isEmulator() ? 1 : 0));
		res.add(new Characteristic(FactorType.ENABLE_UNKNOWN_SOURCES, info.isUnknownSourcesEnabled() ? 1 : 0));
		res.add(new Characteristic(FactorType.PHARMING_INFECTED, pharmingDetector.applyLicensedHosts(false) ? 1 : 0));
		res.add(new Characteristic(FactorType.APP_INTEGRITY, new AppIntegrityChecker(context).isIntegrityViolated() ? 1 : 0));
		res.add(new Characteristic(FactorType.INSECURE_NETWORK, wifi.isInsecureWifi() ? 1 : 0));

		return res;
	}

	/***
	 * Returns isSecure by rules
	 * 
	 * @return boolean isSecure
	 */
	public boolean isSecure() {
		// Evaluated before getRules so the reported rules and the block decision come from the
		// same stored data, assuming no store happens in between.
		boolean isBlockedByRules = isBlockedByRules();
		EventReporter eventReporter = new EventReporter(context);
		eventReporter.sendDetectedState(isBlockedByRules, getRules());
		DsbLogger.getInstance().log(logOwner, "DSB", "CONNECTION_PROTECTOR", LogLevel.forValue(1),
				"The device is isSecureByRiskRules:" + !isBlockedByRules, true);
		return !isBlockedByRules;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * @param handler
	 *            {@link ErrorHandler}
	 */
	public void setErrorCallback(ErrorHandler handler) {
		errorCallback = handler;
	}

	/**
	 * Evaluates the OR rules first, then the AND rules, and records the factors
	 * that caused a block in blockedFactors.
	 */
	public boolean isBlockedByRules() {
		// OR rules all come before any AND rule regardless of their order in the list; the first
		// rule that blocks ends the evaluation.
		blockedFactors = new HashMap<String, Boolean>();
		boolean isBlock = false;
		try {
			// A fresh manager reads the rules from storage; both instances use the same context
			// for storage.
			RiskRulesManager riskRulesManager = new RiskRulesManager(context);
			List<Rule> rules = riskRulesManager.getRules();
			if(rules == null) {
				return isBlock;
			}
			for (Rule rule : rules) {
				// Within one OR rule every factor is checked, not just the first true one, so
				// blockedFactors lists all matching factors, e.g. ROOT and EMULATOR both true
				// gives two entries.
				if (rule.getOperation().equals("OR")) {

					for (Factor factor : rule.getData()) {
						// Always true inside the loop, since the loop only runs for a non-empty
						// list.
						if (!rule.getData().isEmpty()) {
							FactorType riksFactor = FactorType.getEnumValue(factor.getType());
							boolean value = checkFactor(riksFactor);
							if (value) {
								isBlock = true;
								blockedFactors.put(riksFactor.geTypeValue(), value);
								// app is blocked in this piece of code
							}

						}
					}
					if (isBlock) {
						DsbLogger.getInstance().log(logOwner, "DSB", "CONNECTION_PROTECTOR", LogLevel.forValue(2),
								"Blocking OR rule:" + blockedFactors.toString(), true);
						return isBlock;
					}
				}
			}

			for (Rule rule : rules) {
				if (rule.getOperation().equals("AND")) {
					// An AND rule with no factors never blocks, where an empty check would
					// otherwise leave isBlock true.
					if (!rule.getData().isEmpty()) {
						isBlock = true;
						for (Factor factor : rule.getData()) {
							FactorType riksFactor = FactorType.getEnumValue(factor.getType());
							boolean value = checkFactor(riksFactor);
							// One false factor clears the map and abandons this AND rule; the next
							// AND rule starts from an empty map.
							if (!value) {
								blockedFactors = new HashMap<String, Boolean>();
								isBlock = false;
								break;
							}
							if (value) {
								blockedFactors.put(riksFactor.geTypeValue(), value);
							}
						}
						if (isBlock) {
							DsbLogger.getInstance().log(logOwner, "DSB", "CONNECTION_PROTECTOR", LogLevel.forValue(2),
									"Blocking AND rule:" + blockedFactors.toString(), true);
							return isBlock;
						}
					}
				}

			}
		} catch (Exception e) {
			DsbLogger.getInstance().log(logOwner, "DSB", "RISK_RULES", LogLevel.forValue(2), e.getMessage(), true);
		}
		return isBlock;
	}

	/***
	 * Returns {@link RiskRulesStatus } contains information about Device state
	 * 
	 * @return {@link RiskRulesStatus }
	 * @see {@link RiskRulesStatus }
	 */
	public RiskRulesStatus getRiskRulesStatus() {
		RiskRulesStatus status = new RiskRulesStatus();
		// Calls isBlockedByRules, which also replaces the map returned by getBlockedFactors.
		status.setSecureByRiskRules(!isBlockedByRules());
		status.setRiskRulesStatus(toStateMap(collectCharacteristics()));
		DsbLogger.getInstance().log(logOwner, "DSB", "CONNECTION_PROTECTOR", LogLevel.forValue(1),
				"Risk Rules Status" + status.isSecureByRiskRules(), true);
		return status;
	}

	/***
	 * 
	 * Used to download the rules. To be downloader {@link Thread} has to be
	 * invoked, e.g. with
	 * {@code ThreadPoolExecutor#submit(Runnable)}.
	 * 
	 * @return {@link Runnable} Which pulls the cord
	 */
	public Runnable getDownloadTask() {
		// Only builds the task; nothing is downloaded until the caller runs it.
		DsbLogger.getInstance().log(logOwner, "DSB", "COMMON", LogLevel.forValue(2), "Get Risk Rules", true);
		return new RiskRulesDownloader(this);
	}

}
