/*
 * Tells whether this device runs as a MASTER or BACKUP high-availability node, by reading
 * /uscale/etc/uscale-ha.conf as a Java properties file.
 */
package com.zenvilix.system.tool;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.apache.commons.lang3.StringUtils;

/**
 * 获取设备相关信息工具类
 */
public class DeviceUtils {

    public static boolean is1981() {

        File deviceConf = new File("/uscale/etc/uscale-ha.conf");
        if (!deviceConf.exists()) return false;
        try (InputStream is = new FileInputStream(deviceConf)) {
            Properties p = new Properties();
            p.load(is);
            String HA_TYPE = p.getProperty("HA_TYPE");
            // The match is case-sensitive and null-safe. HA_TYPE=master, a missing key, or a
            // missing or unreadable file each give false.
            if (StringUtils.equalsAny(HA_TYPE,"MASTER","BACKUP")){
                return true;
            }
        } catch (FileNotFoundException e) {
        } catch (IOException e) {
        }
        return false;
    }

}
