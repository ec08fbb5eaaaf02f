/*
 * A mutable holder of one hosts file line: the address and its host names, stored as given without
 * copying.
 */
package net.teldalix.dsb.device_protector.entities;

import java.util.List;

/**
 * One line of the hosts file: an address and the host names mapped to it.
 */
public class HostsLineInfo {
    private String ip;
    private List<String> hosts;

    public String getIp() {
        return ip;
    }

    public void setIp(String value) {
        ip = value;
    }

    public List<String> getHosts() {
        return hosts;
    }

    public void setHosts(List<String> value) {
        hosts = value;
    }
}
