/*
 * Names the intent actions, event names and bundle keys that analytics senders and receivers
 * share. Analytics uses NORTARIA_ANALYTICS_INTENT as the action of every logEvent broadcast,
 * UA_EVENT as the action of logUAEvent, CONTENT_TYPE as a key in every logEvent bundle, and
 * ITEM_ID in the view_item overload; the other constants are plain string values for callers to
 * pass in. Receivers match these strings exactly, so changing a value breaks any sender or
 * receiver still using the old one, even when the constant's name stays the same.
 */
package com.nortaria.analytics;

public class AnalyticsEvent {
    /**
     * Action of every logEvent broadcast; a receiver registered with LocalBroadcastManager must
     * filter on exactly this string to get those bundles.
     */
    public static final String NORTARIA_ANALYTICS_INTENT = "zennolor.analytics.intent";

    /**
     * A separate action string, so intents sent with it do not reach receivers that filter only on
     * the main analytics action.
     */
    public static final String NORTARIA_ANALYTICS_ACTIVITY_NAME_INTENT = "zennolor.analytics.activityintent";

    public static final String TOKEN_EXPIRED = "token_expired";

    public static final String APP_TIMEOUT = "app_timeout";

    public static final String LOGOUT = "user_logout";

    public static final String LOGOUT_SESSION_EXPIRED = "logout_session_expired";

    public static final String LOGOUT_NETWORK_ERROR = "logout_network_error";

    /**
     * Receivers see user_login, not the constant's name.
     */
    public static final String LOGIN_SUCCESS = "user_login";

    public static final String PIN_LOGIN = "pin_login";

    public static final String AUTH_BIO_SUCCESS = "auth_bio_success";

    public static final String AUTH_BIO_FAILED = "auth_bio_failed";

    public static final String PERMISSION_REQUESTED = "permission_requested";

    public static final String PERMISSION_GRANTED = "permission_granted";

    public static final String PERMISSION_DENIED = "permission_denied";

    /**
     * These values are camel case while most event names here are snake case; the string is
     * matched as written, case included.
     */
    public static final String PASSWORD_LOGIN = "PasswordLogin";

    public static final String BIOMETRIC_LOGIN = "BiometricLogin";

    public static final String BIOMETRIC_PROMPT_ON = "bioMetricPromptOn";

    public static final String BIOMETRIC_OPT_IN_PROMPT = "biometricOptInPrompt";

    public static final String SETTINGS_BIOMETRIC = "settingsBiometric";

    public static final String SHOW_SNAPSHOT = "show_snapshot";

    public static final String SNAPSHOT_LOGIN_TAPPED = "snapshotLoginTapped";

    public static final String SNAPSHOT_VIEW_TRANSACTIONS_DEEP_LINK = "snapshotViewTransactionsDeepLink";

    public static final String SNAPSHOT_TOKEN_EXPIRED = "snapshotTokenExpired";

    public static final String SNAPSHOT_CLOSE_TAPPED = "snapshotCloseTapped";

    public static final String SNAPSHOT_ERROR_PRESENT = "snapshotErrorPresent";

    public static final String SNAPSHOT_ACCOUNTS_EXPANDED = "snapshotAccountExpanded";

    public static final String SNAPSHOT_ACCOUNTS_COLLAPSED = "snapshotAccountCollapsed";

    public static final String SNAPSHOT_ACCOUNTS_PRESENT = "snapshotAccountsPresent";

    public static final String AGGREGATED_ACCOUNTS_ADD = "aggregated_accounts_add";

    public static final String AGGREGATED_ACCOUNTS_VIEW_ERROR = "aggregated_accounts_view_error";

    public static final String AGGREGATED_ACCOUNTS_ERROR_DISMISS = "aggregated_accounts_error_dismiss";

    public static final String AGGREGATED_ACCOUNTS_ERROR_EDIT = "aggregated_accounts_error_edit";

    public static final String AGGREGATED_ACCOUNTS_ERROR_REFRESH = "aggregated_accounts_error_refresh";

    public static final String RDCV2_SUBMIT_ISCONFIRMABLE_ERROR = "rdcv2_submit_isconfirmable_error";

    public static final String RDCV2_SUBMIT_ISFIXABLE_ERROR = "rdcv2_submit_isfixable_error";

    public static final String RDC_SUBMIT_SUCCESS = "rdc_submit_success";

    public static final String RDCV2_SUBMIT_GENERIC_ERROR = "rdcv2_submit_generic_error";

    public static final String RDC_SUBMIT_DEPOSIT = "rdc_submit_deposit";

    public static final String RDCV2_SUBMIT_START = "rdcv2_submit_start";

    public static final String RDC_SUBMIT_ERROR = "rdc_submit_error";

    public static final String RDCV2_ACCOUNT_SELECTED = "rdcv2_account_selected";

    public static final String RDC_MAKE_DEPOSIT = "rdc_make_deposit";

    public static final String RDC_NOTICE = "rdc_notice";

    public static final String RDCV2_NOTICE_SHOWN = "rdcv2_notice_shown";

    public static final String RDCV2_IMAGES_CAPTURED = "rdcv2_images_captured";

    public static final String RDC_CAPTURE = "rdc_capture";

    public static final String RDC_LIMIT_EXCEEDED = "rdc_limit_exceeded";

    public static final String RDC_HISTORY = "rdc_history";

    public static final String RDCV2_DISCLOSURE_ERROR = "rdcv2_disclosure_error";

    public static final String SYSTEM_ALERT = "system_alert";

    public static final String QUICK_BILL_PAY_FULL_BILL_PAY_WIDGET = "full_billpay_widget";

    public static final String DISCLOSURE_ACCEPT = "disclosure_accept";

    public static final String DISCLOSURE_DISMISS = "disclosure_dismiss";

    public static final String DISCLOSURE_DECLINE = "disclosure_decline";

    public static final String DISCLOSURE = "disclosure";

    /**
     * A bundle key, not an event name: every logEvent overload stores its content type under it.
     */
    public static final String CONTENT_TYPE = "content_type";

    public static final String APPTENTIVE_SHOWN = "apptentive_shown";

    public static final String APPTENTIVE_EVENT = "apptentive_event";

    public static final String DEEP_LINK = "deep_link";

    /**
     * Used as the intent action of logUAEvent rather than as a bundle value, which keeps those
     * broadcasts away from receivers of NORTARIA_ANALYTICS_INTENT.
     */
    public static final String UA_EVENT = "urbanairship_event";

    public static final String NORTARIA_EVENT = "ak_event";

    public static final String RDCV2_SUBMIT_FAILED = "rdcv2_submit_failed";

    public static final String RDCV2_CAMERA_ACCESS_GRANTED = "rdcv2_camera_access_granted";

    public static final String SELECT_ACCOUNT = "select_account";

    public static final String SELECT_ACCOUNT_SEARCH = "select_account_search";

    public static final String RDCV2_CAMERA_ACCESS_DENIED = "rdcv2_camera_access_denied";

    public static final String RDCV2_SUBMIT_FINISHED = "rdcv2_submit_finished";

    /**
     * Receivers see top_navigation, not the constant's name.
     */
    public static final String ACTIONBAR_TOP_CLICK = "top_navigation";

    public static final String NAVIGATION_CLICK = "navigation_sidebar";

    public static final String TRANSACTION_SEARCH = "transaction_search";

    public static final String TRANSACTION_FILTERS_SHOWN = "transaction_filters_shown";

    public static final String TRANSACTION_FILTERS_CHANGED = "transaction_filters_changed";

    public static final String TRANSACTION_FILTER_CLEAR = "transaction_filter_clear";

    public static final String TRANSACTION_FILTER_SELECTED = "transaction_filter_selected";

    public static final String TRANSACTION_LIST = "transaction_list";

    public static final String TRANSACTION_MEMO_SAVED = "transaction_memo_saved";

    public static final String TRANSACTION_MEMO_SAVED_FAILED = "transaction_memo_saved_failed";

    /**
     * Both token values carry no AFX prefix, so receivers see only token_generation and
     * token_refresh.
     */
    public static final String AFX_TOKEN_GENERATION = "token_generation";

    public static final String AFX_TOKEN_REFRESH = "token_refresh";

    /**
     * These three values are generic key names (error, error_description, status_code), so in a
     * bundle they share a key with any other sender using the same name.
     */
    public static final String AFX_STATUS_ERROR_PARAM_NAME = "error";

    public static final String AFX_STATUS_ERROR_DESCRIPTION_PARAM_NAME = "error_description";

    public static final String AFX_STATUS_CODE_PARAM_NAME = "status_code";

    public static final String TRANSACTION_DETAILS = "transaction_details";

    public static final String UPDATE_AVAILABLE = "update_available";

    /**
     * statusCode is a different key from status_code above; a receiver reading one never sees a
     * value stored under the other.
     */
    public static final String AGGREGATED_ACCOUNTS_STATUS_CODE_PARAM_NAME = "statusCode";

    public static final String NATIVE_CONTENT_INTERSTITIAL = "content_interstitial";

    public static final String NATIVE_CONTENT_HEADER_MESSAGE = "content_headermessage";

    public static final String NATIVE_CONTENT_INTERACTION_PARAM_NAME = "interaction";

    public static final String NATIVE_CONTENT_PATH_PARAM_NAME = "path";

    public static final String QUICK_BILL_PAY_CREATE_PAYEE_PARAM_NAME = "createPayee";

    public static final String ACCOUNT_ACTIONS = "account_actions";

    public static final String ACCOUNT_COPY_PAYOFF_QUOTE = "copy_payoff_quote";

    public static final String ACCOUNT_VIEW_CHANGED = "account_view_changed";

    public static final String ACCOUNT_HEADER_SWIPE = "account_header_swipe";

    public static final String ITEM_NAME = "item_name";

    public static final String ITEM_CATEGORY = "item_category";

    /**
     * ITEM_ID is the key that the view_item logEvent overload fills with its id argument.
     */
    public static final String ITEM_ID = "item_id";

    public static final String ITEM_LOCATION_ID = "item_location_id";

    /**
     * Both values end in _response, so they differ from the permission_requested,
     * permission_granted and permission_denied names above.
     */
    public static final String PERMISSIONS_LOCATION_RESPONSE = "location_permissions_response";

    public static final String PERMISSIONS_CAMERA_RESPONSE = "camera_permissions_response";

    public static final String QUANTITY = "quantity";


}
