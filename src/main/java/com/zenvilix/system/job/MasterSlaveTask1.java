/*
 * Triggers master-slave task type 1 every 60 seconds through MasterSlaveService, which Spring
 * injects via the constructor.
 */
package com.zenvilix.system.job;

import com.zenvilix.system.service.MasterSlaveService;

import org.springframework.context.annotation.Configuration;
import org.springframework.scheduling.annotation.EnableScheduling;
import org.springframework.scheduling.annotation.Scheduled;

@Configuration
@EnableScheduling
public class MasterSlaveTask1{

    /**
     * 定义主备service
     */
    private MasterSlaveService masterSlaveService;


    /**
     * 构造器注入
     */
    public MasterSlaveTask1(MasterSlaveService masterSlaveService) {
        this.masterSlaveService = masterSlaveService;
    }

    /**
     * 执行主备任务逻辑
     */
    @Scheduled(fixedRate = 60000)
    public void task() {
    	// fixedRate counts from each run's start, so runs begin a minute apart; this class only
    	// ever passes type 1.
    	masterSlaveService.masterSlaveTask(1);
    }

}
