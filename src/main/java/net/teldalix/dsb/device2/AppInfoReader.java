/*
 * Collects identity data for one installed package through PackageManager: its display name, path,
 * a SHA-256 of the APK file, installer label and version, plus its signing certificates as SHA-1
 * fingerprints or as Base64 strings. The package name and PackageManager are fixed at construction
 * and shared by every lookup. getSignatures picks the signer source by API level, and both
 * certificate methods build on it. Most errors are logged through DsbLogger and turned into null,
 * empty strings or empty arrays, but certificate parsing and digest errors in getCertFingerprints
 * are thrown.
 */
package net.teldalix.dsb.device2;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Build;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

import dsb.logging.core.DsbLogger;
import dsb.logging.core.LogLevel;
import net.teldalix.dsb.application.entities.AppInformation;

public class AppInfoReader {

    /**
     * Never null: a null package name passed to the constructor becomes an empty string.
     */
    private String packageName;
    private PackageManager packageManager;
    /**
     * Passed as the source object to every DsbLogger call in this class.
     */
    private Object logSource = this;

    public AppInfoReader(Context context, String pkg) {
        packageName = pkg != null ? pkg : "";
        packageManager = context.getPackageManager();
    }

    /**
     * Requests the legacy GET_SIGNATURES flag so the signatures array is filled. When the package
     * isn't installed it logs and returns null, so callers must check the result.
     */
    private PackageInfo getPackageInfo() {
        PackageInfo packageInfo = null;
        try {
            packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException e) {
            DsbLogger.getInstance().log(logSource, "DSB", "COMMON", LogLevel.fromValue(2), "Failed to get PackageInfo" + e.getMessage(),  true);
        }
        return packageInfo;
    }

    /**
     * Resolves the installer's package name and then that package's label, giving an empty string
     * when the platform reports no installer. A NameNotFoundException from the second lookup is
     * not caught here; it reaches getAppInformation's catch.
     */
    private String getInstallerLabel() throws PackageManager.NameNotFoundException {

        String label = "";
        String packageName = packageManager.getInstallerPackageName(this.packageName);

        if (packageName != null) {
            ApplicationInfo applicationInfo = packageManager.getPackageInfo(packageName, 0).applicationInfo;
            label = packageManager.getApplicationLabel(applicationInfo).toString();
        }
        return label;
    }

    /**
     * Hashes the certificate's DER encoding with SHA-1 and renders it as 40 lowercase hex
     * characters, two per digest byte. A null certificate is logged and yields null, which
     * getCertFingerprints skips.
     */
    private String getCertFingerprint(X509Certificate certificate) throws NoSuchAlgorithmException, CertificateEncodingException {

        String fingerprint = null;

        if (certificate != null) {
            MessageDigest certificateDigest = MessageDigest.getInstance("SHA-1");
            certificateDigest.update(certificate.getEncoded());
            fingerprint = CommonUtils.toHex(certificateDigest.digest()).toLowerCase();
        } else {
            DsbLogger.getInstance().log(logSource, "DSB", "LICENSING", LogLevel.fromValue(2), "Failed to get fingerprint from certificates",  true);
        }
        return fingerprint;
    }

    /**
     * Before Android P, or when signingInfo is absent, this returns the legacy signatures array;
     * otherwise it returns the current APK content signers. A missing package gives an empty
     * array, but the platform array is passed through as is, so callers still check for null.
     */
    private Signature[] getSignatures() {

        PackageInfo packageInfo = getPackageInfo();

        if (packageInfo != null) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P || packageInfo.signingInfo == null) {
                return packageInfo.signatures;
            } else {
                SigningInfo signingInfo = packageInfo.signingInfo;
                return signingInfo.getApkContentsSigners();
            }
        }

        DsbLogger.getInstance().log(logSource, "DSB", "LICENSING", LogLevel.fromValue(2), "Failed to get PackageInfo",  true);

        return new Signature[0];
    }

    /**
     * Always returns an object, never null. Fields are set in order, so a failed step leaves every
     * later field at its AppInformation default; for example, a failed installer lookup leaves
     * both version fields unset.
     */
    public AppInformation getAppInformation() {

        AppInformation appInformation = new AppInformation();

        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            appInformation.setAppName(packageInfo.applicationInfo.loadLabel(packageManager).toString());
            appInformation.setPackageName(packageInfo.applicationInfo.packageName);
            appInformation.setPath(packageInfo.applicationInfo.sourceDir);
            // The signature field holds the SHA-256 hex of the APK file at sourceDir, not of a
            // signing certificate, and fileSha256 returns an empty string if the file can't be
            // read.
            appInformation.setSignature(HashUtils.fileSha256(packageInfo.applicationInfo.sourceDir));
            appInformation.setStoreName(getInstallerLabel());
            String versionName = packageInfo.versionName;
            appInformation.setVersionName(versionName == null ? "" : versionName);
            // versionCode is an int, so this is its decimal form; for example, 42 becomes "42".
            String versionNumber = String.valueOf(packageInfo.versionCode);
            appInformation.setVersionNumber(versionNumber != null ? versionNumber : "");
        } catch (PackageManager.NameNotFoundException e) {
            DsbLogger.getInstance().log(logSource, "DSB",
                    "EVENT", LogLevel.fromValue(2), "Error getting application information: " + e.getMessage(),  true);
        }
        return appInformation;
    }



    /**
     * Parses each signer's bytes as an X.509 certificate and fingerprints it, throwing parse and
     * digest failures to the caller instead of logging them. With no signatures it logs and
     * returns an empty array.
     */
    public String[] getCertFingerprints() throws CertificateException, NoSuchAlgorithmException {

        Signature[] signatures = getSignatures();

        if (signatures != null && signatures.length > 0) {

            List<String> fingerprints = new ArrayList<>();
            for (Signature signature : signatures) {
                ByteArrayInputStream inputStream = new ByteArrayInputStream(signature.toByteArray());
                CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
                if (certificateFactory != null) {
                    X509Certificate certificate = (X509Certificate) certificateFactory.generateCertificate(inputStream);
                    String fingerprint = getCertFingerprint(certificate);
                    if (fingerprint != null) {
                        fingerprints.add(fingerprint);
                    }
                }
            }
            return fingerprints.toArray(new String[signatures.length]);
        } else {
            DsbLogger.getInstance().log(logSource, "DSB", "EVENT", LogLevel.fromValue(2), "Signatures not found",  true);
        }
        return new String[0];
    }

    /**
     * Encodes each signer's raw bytes as Base64 with no line breaks, keeping the order
     * getSignatures returned. Nothing is hashed, unlike in getCertFingerprints. With no signatures
     * it logs and returns an empty array.
     */
    public String[] getSignatureBase64s() {

        Signature[] signatures = getSignatures();
        if (signatures != null && signatures.length > 0) {
            List<String> fingerprints = new ArrayList<>();
            for (Signature signature : signatures) {
                fingerprints.add(new String(Base64.encode(signature.toByteArray(), Base64.NO_WRAP)));
            }
            return fingerprints.toArray(new String[fingerprints.size()]);
        } else {
            DsbLogger.getInstance().log(logSource, "DSB", "EVENT", LogLevel.fromValue(2), "Signatures not found",  true);

        }
        return new String[0];
    }
}
