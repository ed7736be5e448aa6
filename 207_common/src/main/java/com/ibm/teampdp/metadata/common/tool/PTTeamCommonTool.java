package com.ibm.teampdp.metadata.common.tool;

/**
 * Tools shared by the scan of the design files and the queries on it.
 */
public class PTTeamCommonTool {

	/**
	 * The path that a dependency gives its target design: package/name.metaType.type, the package
	 * and meta type left out when empty.
	 */
	public static String getDependencyPath(String pkg, String name, String metaType, String type) {
		StringBuilder path = new StringBuilder();
		if (pkg != null && pkg.length() > 0) {
			path.append(pkg).append('/');
		}
		path.append(name);
		if (metaType != null && metaType.length() > 0) {
			path.append('.').append(metaType);
		}
		return path.append('.').append(type).toString();
	}
}
