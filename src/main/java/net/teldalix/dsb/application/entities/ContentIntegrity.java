package net.teldalix.dsb.application.entities;

import java.io.Serializable;

/**
 * Serializable pair of payload and digest; both are "" until set and never null.
 */
public class ContentIntegrity implements Serializable {

    /**
     * It is the digest generated from payload.
     */
    private String dg;

    /**
     * It is the payload.
     */
    private String pl;

    public ContentIntegrity() {
        this.dg = "";
        this.pl = "";
    }

    /**
     * It is the digest generated from payload.
     *
     * @return the digest
     */
    public String getDg() {
        return dg;
    }

    /**
     * It is the payload.
     *
     * @return the payload
     */
    public String getPl() {
        return pl;
    }

    /**
     * It is the digest generated from payload.
     *
     * @param value the digest
     */
    public void setDg(String value) {
        // Null is ignored, so an earlier digest cannot be cleared to null.
        if(value != null) {
            dg = value;
        }
    }

    /**
     * It is payload.
     *
     * @param value the payload
     */
    public void setPl(String value) {
        if(value != null) {
            pl = value;
        }
    }

}
