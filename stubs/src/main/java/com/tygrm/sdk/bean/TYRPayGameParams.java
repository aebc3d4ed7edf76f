// Stand-in for the TianYu channel SDK; see README.
package com.tygrm.sdk.bean;

import java.util.HashMap;
import java.util.Map;

public class TYRPayGameParams {

	public final Map<String, Object> values = new HashMap<>();

	public void setRoleid(String roleid) { values.put("roleid", roleid); }
	public void setCporder_sn(String cporder_sn) { values.put("cporder_sn", cporder_sn); }
	public void setAmount(double amount) { values.put("amount", amount); }
	public void setProduct_name(String product_name) { values.put("product_name", product_name); }
	public void setBuyNum(int buyNum) { values.put("buyNum", buyNum); }
	public void setCoinNum(int coinNum) { values.put("coinNum", coinNum); }
	public void setProduct_id(String product_id) { values.put("product_id", product_id); }
	public void setProduct_des(String product_des) { values.put("product_des", product_des); }
	public void setRoleLevel(String roleLevel) { values.put("roleLevel", roleLevel); }
	public void setRolename(String rolename) { values.put("rolename", rolename); }
	public void setServerId(String serverId) { values.put("serverId", serverId); }
	public void setServerName(String serverName) { values.put("serverName", serverName); }
	public void setVip(String vip) { values.put("vip", vip); }
	public void setAttach(String attach) { values.put("attach", attach); }
}
