/*
 * Names a report CD line by its external name and uses that same name as its id. The node gets the
 * common description children from the base, then the report calls.
 */
package com.ibm.pdp.pacbase.compare.adapters;

import com.ibm.pdp.compare.editor.model.UsageModelNode;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.pacbase.PacCDLineReport;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

/**
 * UsageModelAdapter implementation for PacCDLineReport.
 * 
 **/
public class PacCDLineReportUsageModelAdapter extends PacAbstractCDLineUsageModelAdapter {

	/** Specify the copyright */
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n" +
			"5724-T07\n" +
			"(C) Copyright Example Vendor 2010.   All rights reserved.\n" +
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	/**
	 * {@inheritDoc}
	 *
	 * @see com.ibm.pdp.pacbase.compare.adapters.AbstractPacModelAdapter#createNode(java.lang.Object, boolean)
	 */
	@Override
	public UsageModelNode createNode(Object modelElement, boolean root) {
		PacCDLineReport cdLine = (PacCDLineReport) modelElement;
		UsageModelNode node = super.createNode(cdLine, root);
		// Report calls are populated after the base's common description children.
		populateNodeChildren(cdLine, node, PacbasePackage.eINSTANCE.getPacCDLineReport_ReportCalls().getName());
		return node;
	}

	@Override
	protected String getName(Entity entity) {
		if (entity instanceof PacCDLineReport) {
			PacCDLineReport cdLine = (PacCDLineReport) entity;
			// The external name is the display name only for report lines; other entities use the
			// inherited getName.
			return cdLine.getExternalName();
		}
		return super.getName(entity);
	}

	@Override
	protected String computeUniqueId(Entity entity) {
		// No code in program is appended, unlike the data structure adapter, so two report lines
		// with the same external name get the same id.
		return getName(entity);
	}
}
