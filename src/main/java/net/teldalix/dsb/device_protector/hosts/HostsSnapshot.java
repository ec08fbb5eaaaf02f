/*
 * Holds a hosts-file path, /etc/hosts by default, plus its parsed rows.
 */
package net.teldalix.dsb.device_protector.hosts;

import java.util.List;

import net.teldalix.dsb.device_protector.entities.HostsLineInfo;

public class HostsSnapshot
{	
	public String hostsPath = "/etc/hosts";
	
	public List<HostsLineInfo> hostsLines;
}
