/*
 * Collects SNMP settings as lowercase strings: security levels (noauth, authentication, privacy),
 * protocols (md5, sha, des, aes, none) and access types (rwuser, rouser). Static constants add the
 * loopback host, the two snmpd.conf paths, option flags and shell command strings, including ones
 * that start or stop snmpd through systemctl.
 */
package com.zenvilix.system.enums;

public enum SnmpEnum {

    NO_AUTH("noauth"),
    AUTHENTICATION("authentication"),
    PRIVACY("privacy"),

    MD5("md5"),
    SHA("sha"),
    DES("des"),
    AES("aes"),
    NONE("none"),
    RW_USER("rwuser"),
    RO_USER("rouser"),

    ;

    private final String value;

    public static final String HOST = "127.0.0.1";
    public static final String PERMISSION_PATH = "/etc/snmp/snmpd.conf";
    public static final String USER_PATH = "/var/lib/net-snmp/snmpd.conf";
    public static final String _a = "-a";
    public static final String _A = "-A";
    public static final String _x = "-x";
    public static final String _X = "-X";
    public static final String _l = "-l";
    /**
     * Steps are joined with ';', so the shell runs each one even if an earlier step fails; this
     * one appends a createUser line and an rwuser line, while the delete and edit commands remove
     * lines with sed.
     */
    public static final String ADD_SNMP_CMD = "echo 'createUser username -a -A -x -X' >> /var/lib/net-snmp/snmpd.conf;echo 'rwuser username -l' >> /etc/snmp/snmpd.conf";
    public static final String DELETE_SNMP_CMD = "sed -i '/\\<username\\>/d' /var/lib/net-snmp/snmpd.conf;sed -i '/rwuser username -l/d' /etc/snmp/snmpd.conf;sed -i '/createUser username -a -A -x -X/d' /var/lib/net-snmp/snmpd.conf";
    public static final String EDIT_SNMP_CMD = "sed -i '/\\<oldname\\>/d' /var/lib/net-snmp/snmpd.conf;echo 'createUser username -a -A -x -X' >> /var/lib/net-snmp/snmpd.conf;sed -i 's/rwuser oldname -l/rwuser username -l/g' /etc/snmp/snmpd.conf";

    public static final String START_SNMP = "systemctl start snmpd";
    public static final String STOP_SNMP = "systemctl stop snmpd";

    private SnmpEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
