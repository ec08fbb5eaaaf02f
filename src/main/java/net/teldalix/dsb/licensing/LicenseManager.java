/*
 * Process-wide singleton that activates the SDK for a license key and then schedules the
 * protection tasks. init wipes stale data, resets the task lists and runs InitCheckTask on a fixed
 * executor. Once the license request succeeds, startInitTasks sorts the work into pre-tasks, whose
 * failures reach onError and so initError, and post-tasks that refresh data already stored.
 * onReady reports the outcome on the main thread and, on success, starts daily scheduling plus
 * integrity and pinning checks. The license key and state are shared fields changed by the
 * LicenseListener and ErrorHandler callbacks.
 */
package net.teldalix.dsb.licensing;

import android.content.Context;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import net.teldalix.dsb.application.exceptions.DSBException;
import net.teldalix.dsb.device.DeviceIdentifier;
import net.teldalix.dsb.device.IntegrityManager;
import net.teldalix.dsb.device.TaskExecutors;
import net.teldalix.dsb.device.crypto.PreferenceStore;
import net.teldalix.dsb.storage.impl.ObjectStorage;
import net.teldalix.dsb.list.database.parser.ListManager;
import net.teldalix.dsb.device2.CommonUtils;
import net.teldalix.dsb.connection_protector.certificate.PinningManager;
import net.teldalix.dsb.connection_protector.integrity.AppIntegrityChecker;
import net.teldalix.dsb.connection_protector.risk_rules.RiskRulesManager;
import net.teldalix.dsb.device_protector.device.DeviceInfo;
import net.teldalix.dsb.device_protector.properties.DeviceDynamicProperties;
import net.teldalix.dsb.licensing.dispatch.DailyRunScheduler;
import net.teldalix.dsb.licensing.database.EventRepository;
import net.teldalix.dsb.licensing.database.ReportRepository;
import net.teldalix.dsb.licensing.entities.DSBLicenseStateEnum;
import net.teldalix.dsb.licensing.entities.LicenseConfig;
import net.teldalix.dsb.malware_protector.scanner.AppScanner;
import net.teldalix.dsb.sms_protector.MessageMonitor;
import net.teldalix.dsb.sms_protector.rules.SmsRulesManager;
import net.teldalix.dsb.sms_protector.url.MonitoringUrlStore;
import sdk.logging.core.DsbLogger;
import sdk.logging.core.LogLevel;

public class LicenseManager extends TaskExecutors implements LicenseListener, ErrorHandler {
    private static LicenseManager instance;
    private Context context;
    /**
     * Package-private so InitCheckTask can call requestLicense; recreated by each init.
     */
    LicenseConfigLoader configLoader;
    private ObjectStorage licenseStorage;
    /**
     * Starts as SDK_NOT_INITIALIZED; onLicenseLoaded sets LICENSE_OK and onStateChanged sets
     * whatever state the loader reports.
     */
    private DSBLicenseStateEnum licenseState;
    InitializationResultHandler resultHandler;
    private AppIntegrityChecker certificateVerifier;
    private String licenseKey;
    /**
     * Tasks whose data is not stored yet; they register this as their error listener so a failure
     * sets initError.
     */
    private List<Runnable> preTasks;
    /**
     * Tasks that refresh data already stored; they get their own executor once the pre-tasks are
     * queued.
     */
    private List<Runnable> postTasks;
    /**
     * Integrity and pinning checks, run only from a successful onReady.
     */
    private List<Runnable> checkTasks;
    private Object logSource;
    /**
     * Set by onError; any non-null value makes onReady report failure.
     */
    private DSBException initError;
    private DeviceDynamicProperties deviceProperties;
    /**
     * Random id cached by getDeviceId and cleared by each init.
     */
    private String deviceId;

    private LicenseManager(Context context) {
        this.licenseKey = "";
        this.logSource = this;
        this.licenseState = DSBLicenseStateEnum.SDK_NOT_INITIALIZED;
        this.initError = null;
        this.deviceId = null;
        this.context = context;
        this.licenseStorage = new ObjectStorage(context);
        this.certificateVerifier = new AppIntegrityChecker(context);
    }

    private void addSmsTask() {
        SmsRulesManager smsExtractor = new SmsRulesManager(this.context, this.licenseKey);
        this.postTasks.add(smsExtractor.createSmsTask());
    }

    /**
     * Null or empty keys are not persisted; a write failure is only logged.
     */
    private void saveLicense(String license) {
        if (license == null || license.isEmpty()) {
            return;
        }

        try {
            this.licenseStorage.put("license", license);
        } catch (IOException error) {
            DsbLogger.getInstance().log(this.logSource, "DSB", "LICENSING", LogLevel.forLevel(1), "Error save License to Local Storage ", true);
        }
    }

    /**
     * Scanning also removes the persisted license, so during init getLicense has only the
     * in-memory key until onLicenseLoaded saves it again.
     */
    private void runMalwareCheck() {
        new AppScanner(this.context).scan();
        this.clearStoredLicense();
    }

    /**
     * For each list, a stored index puts the refresh in postTasks, while an empty one makes the
     * download a pre-task and registers this as listener. Both list tasks share one
     * ApplicationListManager, so once either branch sets the listener the other task reports to it
     * too.
     */
    private void addListTasks() {
        ApplicationListManager downloader = new ApplicationListManager(this.context, this.licenseKey);
        if (downloader.hasBlackList()) {
            this.postTasks.add(downloader.getBlackListTask());
        } else {
            downloader.setListener(this);
            this.preTasks.add(downloader.getBlackListTask());
        }

        if (downloader.hasWhiteList()) {
            this.postTasks.add(downloader.getWhiteListTask());
        } else {
            downloader.setListener(this);
            this.preTasks.add(downloader.getWhiteListTask());
        }

    }

    private void addAppCheckTask() {
        ApplicationReporter listTracker = new ApplicationReporter(this.context, this.licenseKey);
        this.postTasks.add(listTracker.getReportTask());
    }

    /**
     * addCertPinTask always adds a task, so the check executor is always created here.
     */
    private void runChecksAsync() {
        this.addIntegrityTask();
        this.addCertPinTask();
        if (!this.checkTasks.isEmpty()) {
            ThreadPoolExecutor executor = this.createExecutor();
            executor.setCorePoolSize(1);
            this.runTasks(executor, this.checkTasks);
        }
    }

    /**
     * Saved risk rules make the download a post-task; without them it becomes a pre-task whose
     * error callback sets initError.
     */
    private void addConnectionTask() {
        RiskRulesManager downloader = new RiskRulesManager(this.context);
        downloader.setUrl(this.licenseKey);
        if (downloader.hasSavedRiskRules()) {
            this.postTasks.add(downloader.getDownloadTask());
        } else {
            downloader.setErrorCallback(this);
            this.preTasks.add(downloader.getDownloadTask());
        }

    }

    /**
     * Device initialisation becomes a pre-task only when no device id is stored yet; otherwise
     * nothing is added.
     */
    private void addRootCheckTask() {
        DeviceIdentifier detector = DeviceIdentifier.getInstance(this.context);
        if (detector.getDeviceId().isEmpty()) {
            detector.setErrorListener(this);
            this.preTasks.add(detector.createInitTask());
        }
    }

    private void clearStoredLicense() {
        this.licenseStorage.remove("license");
    }

    private void addSmsCheckTask() {
        SmsRulesManager smsExtractor = new SmsRulesManager(this.context, this.licenseKey);
        this.postTasks.add(smsExtractor.createSmsCheckTask());
    }

    /**
     * Any read or cast failure is logged and yields the empty string.
     */
    private String loadStoredLicense() {
        String license = "";

        try {
            license = (String) this.licenseStorage.get("license");
        } catch (Exception ex) {
            DsbLogger.getInstance().log(this.logSource, "DSB", "LICENSING", LogLevel.forLevel(1), "Can't get License form Local Storage ", true);
        }

        return license;
    }

    /**
     * The first caller's Context is kept for the life of the process; later contexts are ignored.
     */
    public static synchronized LicenseManager getInstance(Context context) {
        if (instance == null) {
            instance = new LicenseManager(context);
        }

        return instance;
    }

    /**
     * Compares the new key with the key in the previously loaded config; only when they differ are
     * all stores, events, reports, integrity data and pins wiped. With no config, for example on
     * first activation, nothing is cleared.
     */
    private void clearOnLicenseMismatch(String licenseKey) {
        LicenseConfig config = this.configLoader.getLicenseConfig();
        if (config != null) {
            if (!licenseKey.equals(config.getLicense().getKey())) {
                new ObjectStorage(this.context).clear();
                new PreferenceStore(this.context).clear();
                new ListManager(this.context).reloadAll();
                new MonitoringUrlStore(this.context).clearAll();
                new EventRepository(this.context).deleteAll();
                this.certificateVerifier.clearIntegrity();
                new ReportRepository(this.context).deleteAll();
                new IntegrityManager(this.context).deleteIntegrity("ContentIntegrityLicensing");
                PinningManager.getInstance(this.context).clearPins();
                DsbLogger.getInstance().log(this.logSource, "DSB", "COMMON", LogLevel.forLevel(1), "Delete all information, licenses not equals ", true);
            }

        }
    }

    /**
     * Runs on the fixed executor inside InitCheckTask. Pre-tasks are queued on that same executor,
     * whose shutdown lets queued tasks finish but rejects new ones, and post-tasks get a fresh
     * executor.
     */
    void startInitTasks(ThreadPoolExecutor preExecutor) {
        ApplicationReporter reporter = new ApplicationReporter(this.context, this.licenseKey);
        reporter.setListener(this);
        this.addRootCheckTask();
        this.addListTasks();
        this.addConnectionTask();
        this.addSmsCheckTask();
        this.addSmsTask();
        this.addAppCheckTask();
        this.runTasks(preExecutor, this.preTasks);
        ThreadPoolExecutor postExecutor = this.createExecutor();
        this.runTasks(postExecutor, this.postTasks);
    }

    /**
     * Submits every task and then shuts the executor down, so each executor serves a single batch.
     */
    private void runTasks(ThreadPoolExecutor executor, List<Runnable> tasks) {
        for (Runnable task : tasks) {
            executor.execute(task);
        }

        executor.shutdown();
    }

    /**
     * Posts the result to the main thread so the handler is invoked there rather than on a pool
     * thread.
     */
    void notifyInitResult(boolean status, DSBException error) {
        this.createMainHandler().post(new InitResultTask(this, status, error));
    }

    /**
     * A missing or empty appIntegrity setting counts as "disable". "enable" adds the check unless
     * it has already passed; any other value clears the stored integrity data.
     */
    private void addIntegrityTask() {
        if (this.configLoader.getLicenseConfig() != null) {
            String apppIntegrityValue = this.configLoader.getLicenseConfig().getConfig().getAndroid().getAppIntegrity();
            if (apppIntegrityValue == null || apppIntegrityValue.isEmpty()) {
                apppIntegrityValue = "disable";
            }

            if (apppIntegrityValue.equals("enable")) {
                if (!this.certificateVerifier.isChecked()) {
                    this.checkTasks.add(this.certificateVerifier.createCheckTask());
                }
            } else {
                this.certificateVerifier.clearIntegrity();
            }

        }
    }

    private void addCertPinTask() {
        this.checkTasks.add(this.certificateVerifier.createPinTask());
    }

    @Override
    protected void onReady() {
        // Failures reset licenseKey to "" rather than null, so in those paths initError decides
        // the branch.
        if (this.licenseKey != null && this.initError == null) {
            this.notifyInitResult(true, null);
            new DailyRunScheduler(this.context).checkDaily();
            this.runChecksAsync();
        } else {
            this.notifyInitResult(false, this.initError);
        }

    }

    public void resetCachedDeviceId() {
        this.deviceId = null;
    }

    /**
     * A random UUID made on first use and kept until resetCachedDeviceId, separate from
     * DeviceIdentifier.
     */
    public String getDeviceId() {
        if (this.deviceId == null || this.deviceId.isEmpty()) {
            this.deviceId = CommonUtils.randomUuid();
        }
        return this.deviceId;
    }

    public boolean isLicensed() {
        String license = this.getLicense();
        return license != null && !license.isEmpty();
    }

    public String getLicense() {
        // Prefers the in-memory key and falls back to the persisted one when it is empty.
        return this.licenseKey != null && !this.licenseKey.isEmpty() ? this.licenseKey : this.loadStoredLicense();
    }

    /**
     * Order matters: the task lists and initError are reset before any task runs, the loader's
     * listener is set before InitCheckTask can trigger callbacks, and stale data is cleared before
     * the new license is requested. The call returns at once and the result arrives through the
     * handler.
     */
    public void init(String licenseKey, InitializationResultHandler handler) {
        new MessageMonitor(this.context).stopMonitoring();
        this.preTasks = new ArrayList<>();
        this.postTasks = new ArrayList<>();
        this.checkTasks = new ArrayList<>();
        this.initError = null;
        this.resetCachedDeviceId();
        this.resultHandler = handler;
        this.configLoader = new LicenseConfigLoader(this.context, licenseKey);
        this.configLoader.setListener(this);
        ThreadPoolExecutor executor = this.createFixedExecutor();
        this.clearOnLicenseMismatch(licenseKey);
        this.runMalwareCheck();
        DsbLogger.getInstance().log(this.logSource, "DSB", "LICENSING", LogLevel.forLevel(2), "Init activate SDK", true);
        executor.execute(new InitCheckTask(this, executor));
    }

    @Override
    public void onError(DSBException exp) {
        // Any failure from a pre-task discards the key both in memory and in storage.
        this.initError = exp;
        this.licenseKey = "";
        this.clearStoredLicense();
    }

    @Override
    public void onStateChanged(DSBLicenseStateEnum state) {
        this.licenseState = state;
        this.licenseKey = "";
        this.clearStoredLicense();
    }

    @Override
    public void onLicenseLoaded(LicenseConfig config) {
        this.licenseKey = config.getLicense().getKey();
        this.saveLicense(this.licenseKey);
        this.certificateVerifier.setLicenseKey(this.licenseKey);
        this.licenseState = DSBLicenseStateEnum.LICENSE_OK;
        this.deviceProperties = new DeviceDynamicProperties(config);
        DeviceInfo.getInstance(this.context).setProperties(this.deviceProperties);
        PinningManager.getInstance(this.context).setDsbPins(config.getConfig().getDsbPins());
    }

    /**
     * Before a license loads, rebuilds the properties from the loader's stored config, or uses
     * defaults if there is none; neither fallback is cached.
     */
    public DeviceDynamicProperties getDeviceProperties() {
        if (this.deviceProperties != null) {
            return this.deviceProperties;
        } else {
            LicenseConfigLoader pareser = new LicenseConfigLoader(this.context);
            LicenseConfig config = pareser.getLicenseConfig();
            return config != null ? new DeviceDynamicProperties(config) : new DeviceDynamicProperties();
        }
    }

    public DSBLicenseStateEnum getState() {
        return this.licenseState;
    }
}
