/*
 * Holds a mutable log configuration result behind the ConfigResult interface. It carries an enable
 * flag, modify time, operate flag and status, plus nested collector and log-collection settings.
 * The nested types are inner, non-static classes, so each instance is bound to an enclosing bean
 * and must be created through one. Fields are stored as given, with no validation or copying. Each
 * toString calls the nested ones, so printing the bean renders the whole tree on one line, and
 * unset references appear as null.
 */
package com.welvilio.log.entity.config;

import com.welvilio.log.bean.ConfigResult;

import java.util.Arrays;
import java.util.List;

public class LogConfigResBean implements ConfigResult {

    /**
     * enable defaults to false, so a bean that is never filled in reports itself disabled.
     */
    private boolean enable;
    private CollectorCfg collectorCfg;
    private LogCollectConf logCollectConf;
    private long modifyTime;
    private int operateFlag;
    private Status status;// 状态码处理

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public CollectorCfg getCollectorCfg() {
        return collectorCfg;
    }

    public void setCollectorCfg(CollectorCfg collectorCfg) {
        this.collectorCfg = collectorCfg;
    }

    public LogCollectConf getLogCollectConf() {
        return logCollectConf;
    }

    public void setLogCollectConf(LogCollectConf logCollectConf) {
        this.logCollectConf = logCollectConf;
    }

    public long getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public int getOperateFlag() {
        return operateFlag;
    }

    public void setOperateFlag(int operateFlag) {
        this.operateFlag = operateFlag;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "LogConfigResBean{" +
                "enable=" + enable +
                ", collectorCfg=" + collectorCfg +
                ", logCollectConf=" + logCollectConf +
                ", modifyTime=" + modifyTime +
                ", operateFlag=" + operateFlag +
                ", status=" + status +
                '}';
    }

    /**
     * Outside an instance method of the bean, a Status must be created as bean.new Status(), and
     * each one keeps a reference to its enclosing bean. code has a getter and a setter, but msg
     * has no accessor here, so in this code it is only read by toString.
     */
    public class Status {
        private int code;
        private String msg;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        @Override
        public String toString() {
            return "Status{" +
                    "code=" + code +
                    ", msg='" + msg + '\'' +
                    '}';
        }
    }

    /**
     * Pairs an integer selectPolicy with a list of collectors; the list is kept and returned as
     * the same reference it was set with.
     */
    public class CollectorCfg {
        private int selectPolicy;//  选择策略
        private List<Collector> collectors;

        public int getSelectPolicy() {
            return selectPolicy;
        }

        public void setSelectPolicy(int selectPolicy) {
            this.selectPolicy = selectPolicy;
        }

        public List<Collector> getCollectors() {
            return collectors;
        }

        public void setCollectors(List<Collector> collectors) {
            this.collectors = collectors;
        }

        @Override
        public String toString() {
            return "CollectorCfg{" +
                    "selectPolicy=" + selectPolicy +
                    ", collectors=" + (collectors != null ? Arrays.asList(collectors) : collectors) +
                    '}';
        }
    }

    /**
     * Describes one collector by type, guid, name and a list of endpoint strings; all four start
     * as null and are stored as given.
     */
    public class Collector {
        private String type;
        private String guid;
        private String name;
        private List<String> endpoints;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getGuid() {
            return guid;
        }

        public void setGuid(String guid) {
            this.guid = guid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<String> getEndpoints() {
            return endpoints;
        }

        public void setEndpoints(List<String> endpoints) {
            this.endpoints = endpoints;
        }

        @Override
        public String toString() {
            return "Collector{" +
                    "type='" + type + '\'' +
                    ", guid='" + guid + '\'' +
                    ", name='" + name + '\'' +
                    ", endpoints=" + (endpoints != null ? Arrays.asList(endpoints) : endpoints) +
                    '}';
        }
    }

    /**
     * Two int upload settings that stay 0 until set; this class fixes no units for them.
     */
    public class LogCollectConf {
        private int uploadPeriod;
        private int uploadMinFileSize;

        public int getUploadPeriod() {
            return uploadPeriod;
        }

        public void setUploadPeriod(int uploadPeriod) {
            this.uploadPeriod = uploadPeriod;
        }

        public int getUploadMinFileSize() {
            return uploadMinFileSize;
        }

        public void setUploadMinFileSize(int uploadMinFileSize) {
            this.uploadMinFileSize = uploadMinFileSize;
        }

        @Override
        public String toString() {
            return "LogCollectConf{" +
                    "uploadPeriod=" + uploadPeriod +
                    ", uploadMinFileSize=" + uploadMinFileSize +
                    '}';
        }
    }
}
