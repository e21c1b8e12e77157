/*
 * Triggers master-slave task type 2 every 60 seconds through MasterSlaveService, which Spring
 * injects via the constructor.
 */
package com.zenvilix.system.job;

import com.zenvilix.system.service.MasterSlaveService;

import org.springframework.context.annotation.Configuration;
import org.springframework.scheduling.annotation.EnableScheduling;
import org.springframework.scheduling.annotation.Scheduled;

@Configuration
@EnableScheduling
public class MasterSlaveTask2{

    /**
     * 定义主备service
     */
    private MasterSlaveService masterSlaveService;


    /**
     * 构造器注入
     */
    public MasterSlaveTask2(MasterSlaveService masterSlaveService) {
        this.masterSlaveService = masterSlaveService;
    }

    /**
     * 执行主备任务逻辑
     */
    @Scheduled(fixedRate = 60000)
    public void task() {
    	// Same schedule as MasterSlaveTask1 but passes type 2, so the service receives both task
    	// types each minute.
    	masterSlaveService.masterSlaveTask(2);
    }

}
