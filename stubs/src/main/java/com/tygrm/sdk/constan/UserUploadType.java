// Stand-in for the TianYu channel SDK; see README.
package com.tygrm.sdk.constan;

public enum UserUploadType {
	CREATE_ROLE, JOIN_SERVER, UPGRADE
}
