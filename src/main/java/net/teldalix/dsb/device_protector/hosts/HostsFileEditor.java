/*
 * Reads /etc/hosts into rows, strips the entries allowed by the license's IP and domain exception
 * lists, and treats any leftover row as a pharming sign. writeHostsFile rebuilds the file from
 * only the allowed single-host rows, writing it through a root shell after remounting /system
 * read-write. Every method reads the hosts file afresh through loadHostsState and takes the
 * exception lists and root commands from the current license properties.
 */
package net.teldalix.dsb.device_protector.hosts;

import android.content.Context;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import logger.core.api.DsbLogger;
import logger.core.api.LogLevel;
import net.teldalix.dsb.device_protector.entities.HostsLineInfo;
import net.teldalix.dsb.device_protector.properties.DeviceDynamicProperties;
import net.teldalix.dsb.licensing.LicenseManager;
import net.teldalix.dsb.licensing.dispatch.EventReporter;

public class HostsFileEditor {

	private Context context;
	
	private Object logSource = this;
	
	public HostsFileEditor(Context context) {
		this.context = context;
	}
	
	/**
	 * Tries each configured root command in order, feeding it the remount line and then "exit".
	 * The loop ends at the first command that starts and whose waitFor returns. The exit status is
	 * not read, and any exception moves on to the next command.
	 */
	private void remountSystem(){
		for (String pathAccess : LicenseManager.getInstance(context).getDeviceProperties().getRootPaths()) {
			try {
				Process process = null;
				process = Runtime.getRuntime().exec(pathAccess);
				DataOutputStream os = new DataOutputStream(process.getOutputStream());
				
                String currremount = "mount -o rw,remount /system";
                os.writeBytes(currremount +"\n");
                os.flush();
                os.writeBytes("exit\n");
                os.flush();
                
                process.waitFor();

				return;
			} catch (Exception e) {
				continue;
			} 
		}
	}
	
	/**
	 * A missing file, or one that cannot be opened, yields a snapshot with an empty row list
	 * rather than null.
	 */
	private static HostsSnapshot loadHostsState(){
		
		HostsSnapshot query = new HostsSnapshot();
		
		ArrayList<HostsLineInfo> lines = new ArrayList<HostsLineInfo>();
		
		if(new File(query.hostsPath).exists()){
			BufferedReader reader = openReader(query.hostsPath);
			if(reader != null)
				lines = parseHosts(reader);
		}
			
		query.hostsLines = lines;
		
		return query;
	}
	
	/**
	 * Returns null when the file cannot be opened, so callers must check before reading.
	 */
	private static BufferedReader openReader(String filePath){
		BufferedReader reader = null;
		File hostsF = new File(filePath);
		try { 
			reader = new BufferedReader(new FileReader(hostsF));
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
		}
		
		return reader;
	}
	
	protected static ArrayList<HostsLineInfo> parseHosts(BufferedReader reader){
		ArrayList<HostsLineInfo> hostsLines = new ArrayList<HostsLineInfo>();
		try {
			String line = null;
			while((line = reader.readLine()) != null){
				line = line.trim();
				if(line.length() > 0 & !line.startsWith("#")){
					String[] values = line.split("\\s+");
					HostsLineInfo hostsLineInfo = new HostsLineInfo();
					if((values != null) && (values.length > 0)) {
						hostsLineInfo.setIp(values[0]);
			            ArrayList<String> hosts = new ArrayList<String>();				            
			            for(int i=1;i < values.length;i++) {
			                hosts.add(values[i]);
			            }
						hostsLineInfo.setHosts(hosts);
						hostsLines.add(hostsLineInfo);
					}
				}
			}
			
			if(reader != null)
				reader.close();
			
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		return hostsLines;
	}
	
	public void writeHostsFile()
	{	
		DeviceDynamicProperties properties  = LicenseManager.getInstance(context).getDeviceProperties();

		HostsSnapshot query = loadHostsState();

		List<String> ips = properties.getHostIpExceptions();
		List<String> domains = properties.getHostDomainExceptions();

		String genData = "";
		for (HostsLineInfo hostsRow : query.hostsLines) {
			for (String ip : ips) {
				if (hostsRow.getIp().equals(ip)) {
					if (hostsRow.getHosts().size() == 1) {
						for (String domain : domains) {
							if (hostsRow.getHosts().get(0).equals(domain)) {
								genData += String.format("%s  %s\n", ip, domain);
							}
						}
					}
				}
			}
		}

		// An empty result would truncate the file, so a single localhost line is written instead.
		if(genData.length() == 0) {
			// be sure that never will write an empty file
			genData = "127.0.0.1\t\tlocalhost";
		}

		// The remount must come first so that /etc/hosts can be written. After it, root commands
		// are tried in turn until one runs without an exception, and each attempt is logged.
		remountSystem();
		for (String cmd : properties.getRootPaths()) {
			try {
				// The whole generated text goes inside single quotes, so the shell's echo keeps
				// the newlines and replaces /etc/hosts in one redirect.
				String currremount = String.format(" echo '%s' > %s", genData, "/etc/hosts");
				Process process = null;
				process = Runtime.getRuntime().exec(cmd);
				DataOutputStream os = new DataOutputStream(process.getOutputStream());
				os.writeBytes(currremount+"\n");
				os.flush();
				os.writeBytes("exit\n");
				os.flush();
				process.waitFor();
				DsbLogger.getInstance().log(logSource, "DSB", "DEVICE_PROTECTOR", LogLevel.fromCode(2), "SUCCESS command execute: "+ cmd, true);
				break;
			} catch (Exception e) {
				DsbLogger.getInstance().log(logSource, "DSB", "DEVICE_PROTECTOR", LogLevel.fromCode(2), "FAIL command execute: "+ cmd, true);
				continue;
			}
		}
	}
	
	protected List<HostsLineInfo> removeExcludedHosts(HostsSnapshot query)
	{	
		DeviceDynamicProperties properties  = LicenseManager.getInstance(context).getDeviceProperties();
		
		List<HostsLineInfo> hostsRows  = query.hostsLines;
		
		List<String> clearHosts = new ArrayList<String>();
		
		for(String host : properties.getHostDomainExceptions()){
			clearHosts.add(host.toLowerCase());
		}
		
		List<HostsLineInfo> newRows = new ArrayList<HostsLineInfo>();
		
		for(HostsLineInfo rowInfo : hostsRows)
		{
			String ip = rowInfo.getIp();
			List<String> hosts = rowInfo.getHosts();
			if(!properties.getHostIpExceptions().contains(ip)){
				newRows.add(rowInfo);
				continue;
			}
			List<String> newHosts = new ArrayList<String>();
			
			for(String host : hosts){
				if(!clearHosts.contains(host.toLowerCase())){
					newHosts.add(host);
				}
			}
			
			if(!newHosts.isEmpty()){
				HostsLineInfo newRowInfo = new HostsLineInfo();
				newRowInfo.setIp(ip);
				newRowInfo.setHosts(newHosts);
				newRows.add(newRowInfo);
			}
		}
		
		return newRows;
	}
	
	/**
	 * Groups the rows left after exclusion by IP. Repeated IPs are merged through a LinkedHashSet,
	 * which drops duplicate hosts and keeps the order they were first seen.
	 */
	public Map<String, List<String>> getHostsMap(){
		
		HostsSnapshot query = loadHostsState();
		
		List<HostsLineInfo> newHostsLines  = removeExcludedHosts(query);
		
		Map<String, List<String>> hostsMap = new HashMap<String, List<String>>();
		
		for(HostsLineInfo hostLineInfo : newHostsLines){
			String tmpIp = hostLineInfo.getIp();
			List<String> hosts = null;
			if(!hostsMap.containsKey(tmpIp)){
				tmpIp = hostLineInfo.getIp();
				hosts = hostLineInfo.getHosts();
			}
			else{
				Set<String> uniqueHosts = new LinkedHashSet<String>((Collection<String>) hostsMap.get(tmpIp));
				uniqueHosts.addAll(hostLineInfo.getHosts());
				hosts = new ArrayList<String>(uniqueHosts);
			}
			hostsMap.put(tmpIp, hosts);
		}
		return hostsMap;
	}
	
	/**
	 * Returns false without a valid license. Otherwise any row left after exclusion counts as a
	 * detection, and it is reported only when sendEvent is true.
	 */
	public boolean applyLicensedHosts(Boolean sendEvent){
		
		LicenseManager manager = LicenseManager.getInstance(context);
		
		if(!manager.isLicensed()){
			DsbLogger.getInstance().log(logSource, "DSB", "LICENSING", LogLevel.fromCode(2), "SDK without valid license", true);
			return false;
		}
		
    	HostsSnapshot hostsState = loadHostsState();
    	List<HostsLineInfo> newHosts = removeExcludedHosts(hostsState);
    	
    	boolean attackDetected = !newHosts.isEmpty();
    	
    	if(attackDetected && sendEvent){
    		new EventReporter(context).sendPharming(newHosts);
    	}
    	
		return attackDetected;
	}
}
