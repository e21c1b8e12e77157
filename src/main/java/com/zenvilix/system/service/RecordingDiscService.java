/*
 * Recording disk contract: read disk details or format the disk.
 */
package com.zenvilix.system.service;

import com.zenvilix.system.vo.DiskDetailVO;

public interface RecordingDiscService {
    DiskDetailVO getDisk();

    DiskDetailVO formatDisk();
}
