/*
 * Starts the Spring Boot application and scans every com.weltatro package for beans. It registers
 * the MyBatis mapper interfaces under com.weltatro.system.mapper and switches on scheduled tasks.
 */
package com.weltatro.web;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.scheduling.annotation.EnableScheduling;

/**
 * 启动程序
 */
@EnableScheduling
@MapperScan("com.weltatro.system.mapper")
@SpringBootApplication(scanBasePackages = "com.weltatro")
public class WeltatroApplication
{
    public static void main(String[] args)
    {
        SpringApplication.run(WeltatroApplication.class, args);
    }
}
