/*
 * Config request body for Gson. Both nested parts exist from construction, so a caller fills them
 * through the getters. Any value never set stays null and is left out of the JSON by Gson's
 * default.
 */
package com.welvilio.log.entity.config;

/**
 * The body of a config request: which device and account ask, and the agent's version.
 */
public class LogConfigReqBean {
    private MachineId machineId = new MachineId();
    private AgentInfo agentInfo = new AgentInfo();

    public MachineId getMachineId() {
        return machineId;
    }

    public AgentInfo getAgentInfo() {
        return agentInfo;
    }

    public static class MachineId {
        private String machineGUID;
        private String accountToken;

        public void setMachineGUID(String machineGUID) {
            this.machineGUID = machineGUID;
        }

        public void setAccountToken(String accountToken) {
            this.accountToken = accountToken;
        }
    }

    public static class AgentInfo {
        private String version;

        public void setVersion(String version) {
            this.version = version;
        }
    }
}
