/*
 * Holds one signalling link's settings for a digital channel as a value object, with getters and
 * setters that store and return values unchanged. Most defaults come from field initializers; only
 * sltm is set in the constructor. The annotation fixes the order in which Fastjson writes the
 * properties.
 */
package com.zenvilix.system.vo;

import com.alibaba.fastjson.annotation.JSONType;

/**
 * The names match the snake_case properties that Fastjson derives from the getters, such as
 * getLinkset_id to linkset_id.
 */
@JSONType(orders = {
    "link_span", "linkset_id", "channels", "schannel", "firstcic", "enabled", "sls", "echocancel", 
    "sltm", "echocan_train", "echocan_taps"
    })
public class UiadSyncDigitalChanss7Link {
	// The link identity fields, from link_span through enabled, start null and have no default
	// value.
	private String link_span = null;
	private String linkset_id = null;
	private String channels = null;
	private String schannel = null;
	private String firstcic = null;
	private String enabled = null;
	// The only boxed numeric field: it starts at 0, but setSls(null) can still make it null.
	private Integer sls = 0;
	private String echocancel = null;
	
	// Has no initializer, so it is null only until the constructor body sets it to "yes".
	private String sltm;
	// The echo canceller values are Strings, "300" and "128", and are never parsed here.
	private String echocan_train = "300";
	private String echocan_taps = "128";
	
	public UiadSyncDigitalChanss7Link() {
		super();

		this.sltm = "yes";
	}

	public String getLink_span() {
		return link_span;
	}

	public void setLink_span(String link_span) {
		this.link_span = link_span;
	}

	public String getLinkset_id() {
		return linkset_id;
	}

	public void setLinkset_id(String linkset_id) {
		this.linkset_id = linkset_id;
	}

	public String getChannels() {
		return channels;
	}

	public void setChannels(String channels) {
		this.channels = channels;
	}

	public String getSchannel() {
		return schannel;
	}

	public void setSchannel(String schannel) {
		this.schannel = schannel;
	}

	public String getFirstcic() {
		return firstcic;
	}

	public void setFirstcic(String firstcic) {
		this.firstcic = firstcic;
	}

	public String getEnabled() {
		return enabled;
	}

	public void setEnabled(String enabled) {
		this.enabled = enabled;
	}

	public Integer getSls() {
		return sls;
	}

	public void setSls(Integer sls) {
		this.sls = sls;
	}

	public String getEchocancel() {
		return echocancel;
	}

	public void setEchocancel(String echocancel) {
		this.echocancel = echocancel;
	}
	
	public String getEchocan_train() {
		return echocan_train;
	}

	public void setEchocan_train(String echocan_train) {
		this.echocan_train = echocan_train;
	}

	public String getEchocan_taps() {
		return echocan_taps;
	}

	public void setEchocan_taps(String echocan_taps) {
		this.echocan_taps = echocan_taps;
	}

	public String getSltm() {
		return sltm;
	}

	public void setSltm(String sltm) {
		this.sltm = sltm;
	}
	
}
