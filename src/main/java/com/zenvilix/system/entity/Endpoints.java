package com.zenvilix.system.entity;

import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

/**
 * Asterisk PJSIP realtime endpoint, table ps_endpoints.
 */
@Data
@NoArgsConstructor
@TableName("ps_endpoints")
public class Endpoints implements Serializable {

    private static final long serialVersionUID = 1L;

    /** Dialplan context of extensions; IEndpointsServiceImpl finds extensions by it. */
    public static final String CONTEXT_EXTEN = "from-exten-sip";

    /** Dialplan context of trunks. */
    public static final String CONTEXT_TRUNK = "from-trunk";

    @TableId
    private String id;

    private String aors;

    private String auth;

    private String outboundAuth;

    private String context;

    private String transport;

    private String allow;

    private String allowSubscribe;

    private String allowTransfer;

    /** "name" &lt;number&gt; */
    private String callerid;

    private String directMedia;

    private String dtmfMode;

    private String forceRport;

    private String fromDomain;

    private String fromUser;

    private String identifyBy;

    private String mailboxes;

    private String mediaEncryption;

    private String mediaEncryptionOptimistic;

    private String namedCallGroup;

    private String namedPickupGroup;

    private String outboundProxy;

    private String sendConnectedLine;

    private String permit;

    private String deny;

    private String acl;

    /**
     * Endpoint of an extension: id, AOR and auth are the device id, the caller id is the number
     * until a caller name is set. directMedia is "yes" for SIP users and "no" for POTS users.
     */
    public Endpoints(String number, String deviceId, String directMedia) {
        this.id = deviceId;
        this.aors = deviceId;
        this.auth = deviceId;
        this.context = CONTEXT_EXTEN;
        this.callerid = number;
        this.directMedia = directMedia;
    }

    /**
     * Endpoint of a SIP trunk, keyed by its peer domain. Protocols on the shared 5060 port use
     * transport-udp/transport-tcp, any other a transport of their own ("transport-" + peer domain,
     * see ITmConfigSipGroupService.checkPsTransports).
     */
    public static Endpoints generateEndpoints(TmConfigSip tmConfigSip) {
        Endpoints endpoints = trunk(tmConfigSip.getPeerDomain());
        Integer port = tmConfigSip.getLocalSignalPort();
        String protocol = tmConfigSip.getProtocolType();
        if ((port == null || port == 5060) && ("UDP".equals(protocol) || "TCP".equals(protocol))) {
            endpoints.setTransport("transport-" + protocol.toLowerCase());
        } else {
            endpoints.setTransport("transport-" + tmConfigSip.getPeerDomain());
        }
        endpoints.setDirectMedia(tmConfigSip.getNetworkMode() == null ? "yes" : tmConfigSip.getNetworkMode());
        return endpoints;
    }

    /**
     * Endpoint of a registering SIP server trunk user: id, AOR and auth are its user id.
     */
    public static Endpoints getSipTrunkServerEndpoints(TmConfigSipServer tmConfigSipServer) {
        Endpoints endpoints = trunk(tmConfigSipServer.getUserId());
        endpoints.setAuth(tmConfigSipServer.getUserId());
        endpoints.setTransport("transport-udp");
        return endpoints;
    }

    /**
     * Endpoint of a board slot trunk ("vg"/"vge" + slot + group); the board registers with it.
     */
    public static Endpoints getSlotEndpoints(String slotTrunkId) {
        Endpoints endpoints = trunk(slotTrunkId);
        endpoints.setAuth(slotTrunkId);
        endpoints.setTransport("transport_vgspace");
        endpoints.setDirectMedia("no");
        return endpoints;
    }

    private static Endpoints trunk(String id) {
        Endpoints endpoints = new Endpoints();
        endpoints.setId(id);
        endpoints.setAors(id);
        endpoints.setContext(CONTEXT_TRUNK);
        return endpoints;
    }
}
