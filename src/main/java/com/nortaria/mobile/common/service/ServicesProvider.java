/*
 * Keeps one process-wide instance holding the CUFX, Orbfx and AFX service objects passed to init,
 * and builds per-request message contexts for the CUFX and AFX APIs. Until init runs, each getter
 * returns null. The two static builders use no instance state; each stamps its context with the
 * app_name string resource and a new random UUID as request id.
 */
package com.nortaria.mobile.common.service;

import android.content.Context;

import com.nortaria.api.afx.AfxService;
import com.nortaria.api.afx.data.v1.rdc.MessageContextAfx;
import com.nortaria.api.cufx.CufxService;
import com.nortaria.api.cufx.data.v3.Activity.MessageContext;
import com.nortaria.api.services.OrbfxService;

import java.util.UUID;

import net.teldalix.dsb.R;

public class ServicesProvider {

    private OrbfxService orbfxService;
    private CufxService cufxService;
    private AfxService afxService;

    private ServicesProvider() {
    }

    public static ServicesProvider getInstance(){
        return InstanceHolder.INSTANCE;
    }

    /**
     * Replaces all three references on every call, so the getters return whatever the latest init
     * stored; returning this lets a caller chain it onto getInstance().
     */
    public ServicesProvider init(CufxService cufxService, OrbfxService orbfxService, AfxService afxService){
        this.cufxService = cufxService;
        this.orbfxService = orbfxService;
        this.afxService = afxService;
        return this;
    }

    public CufxService getCufxService() {
        return cufxService;
    }

    public OrbfxService getOrbfxService() {
        return orbfxService;
    }

    public AfxService getAfxService() {
        return afxService;
    }

    public static MessageContext createMessageContext(Context context) {
        final MessageContext messageContext = new MessageContext();
        messageContext.setAppId(context.getString(R.string.app_name));
        messageContext.setRequestId(UUID.randomUUID().toString());
        messageContext.setIncludeBlankFields(true);
        messageContext.setIncludeZeroNumerics(true);
        messageContext.setCustomData(null);
        return messageContext;
    }

    public static MessageContextAfx createAfxMessageContext(Context context) {
        return new MessageContextAfx(
                context.getString(R.string.app_name),
                true,
                true,
                UUID.randomUUID().toString(),
                "all");
    }

    /**
     * This class is loaded only when getInstance first reads INSTANCE, so the singleton is built
     * lazily, and Java class initialization creates it once even with concurrent callers.
     */
    private static class InstanceHolder {
        private static final ServicesProvider INSTANCE = new ServicesProvider();
    }
}
