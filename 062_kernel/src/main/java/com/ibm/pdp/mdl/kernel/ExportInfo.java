package com.ibm.pdp.mdl.kernel;

import org.eclipse.emf.common.util.EList;

/**
 * Export information of an entity: its project and the nested export paths.
 */
public interface ExportInfo extends Entity {
	public String getProject();

	public void setProject(String value);

	public EList<ExportInfo> getPaths();

} // ExportInfo
