/*
 * Deletes trunk certificate records together with their certificate directories on disk. For each
 * id, the record is loaded and its peer domain is checked against the SIP configurations. Then the
 * directory named after that domain is removed, and only then the database row. The steps run in
 * that order, so a record still in use, or whose files could not be removed, keeps its row.
 */
package com.zenvilix.system.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.zenvilix.common.utils.MessageUtils;
import com.zenvilix.system.dao.TmTrunkFileDao;
import com.zenvilix.system.entity.TmConfigSip;
import com.zenvilix.system.entity.TmTrunkFile;
import com.zenvilix.system.service.ITmConfigSipService;
import com.zenvilix.system.service.TmTrunkFileService;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class TmTrunkFileServiceImpl extends ServiceImpl<TmTrunkFileDao, TmTrunkFile> implements TmTrunkFileService {

    private final Logger LOGGER = LoggerFactory.getLogger(this.getClass());

    /**
     * Path template in which the literal PEERDOMAIN is replaced by the record's peer domain, so
     * peer domain peerA maps to /uscale/etc/keys/peerA.
     */
    private static final String TRUNK_FILE_PATH = "/uscale/etc/keys/PEERDOMAIN";

    private final ITmConfigSipService iTmConfigSipService;

    @Autowired
    public TmTrunkFileServiceImpl(ITmConfigSipService iTmConfigSipService) {
        this.iTmConfigSipService = iTmConfigSipService;
    }

    /**
     * Runs as one transaction rolled back on any Exception, so an exception for a later id also
     * undoes the row removals of earlier ids.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void delete(List<Long> ids) {

        for (Long id : ids) {

            TmTrunkFile trunkFile = this.getById(id);

            // Ids with no stored record are skipped without error.
            if (trunkFile == null){
                continue;
            }

            String peerDomain = trunkFile.getPeerDomain();

            // Deletion is refused while a SIP configuration still has the same peer domain. The
            // RuntimeException carries a localized message and aborts the whole batch.
            LambdaQueryWrapper<TmConfigSip> lambdaQueryWrapper = new LambdaQueryWrapper<>();
            lambdaQueryWrapper.eq(TmConfigSip::getPeerDomain, peerDomain);
            TmConfigSip tmConfigSip = iTmConfigSipService.getOne(lambdaQueryWrapper);
            if (tmConfigSip != null){
                throw new RuntimeException(MessageUtils.message("TmTrunkFileServiceImpl.del"));
            }

            try {
                // deleteDirectory removes the directory recursively. An IOException is logged and
                // rethrown as a RuntimeException so the transaction rolls back.
                FileUtils.deleteDirectory(new File(TRUNK_FILE_PATH.replace("PEERDOMAIN", peerDomain)));
            } catch (IOException e) {
                LOGGER.error("删除证书文件异常", e);
                throw new RuntimeException(MessageUtils.message("TmTrunkFileServiceImpl.del.file.error"));
            }

            // 删除证书
            this.removeById(id);
        }
    }
}
