/*
 * Serializable holder for a member's device registration: push key, agent version, OS type,
 * service name, member id and activation flag. service and osType are preset, so a new instance
 * carries those values unless they are overwritten, while memberId and activated stay null until
 * set.
 */
package com.evtevia.eos.api.vm;

import com.evtevia.eos.define.OsType;

import java.io.Serializable;

public class MemberDeviceDTO implements Serializable {

		private String service = "MAGIC-LINE";

		private String pushKey;

		private String agentVersion;

		private OsType osType = OsType.A;

		private Long memberId;

		private Boolean activated;

		public String getPushKey() {
				return pushKey;
		}

		public void setPushKey(String pushKey) {
				this.pushKey = pushKey;
		}

		public String getAgentVersion() {
				return agentVersion;
		}

		public void setAgentVersion(String agentVersion) {
				this.agentVersion = agentVersion;
		}

		public Long getMemberId() {
				return memberId;
		}

		/**
		 * Fills memberId even though the parameter is named id.
		 */
		public void setMemberId(Long id) {
				this.memberId = id;
		}

		public Boolean getActivated() {
				return activated;
		}

		public void setActivated(Boolean activated) {
				this.activated = activated;
		}

		public OsType getOsType() {
				return osType;
		}

		public void setOsType(OsType osType) {
				this.osType = osType;
		}

		public String getService() {
				return service;
		}

		public void setService(String service) {
				this.service = service;
		}
}
