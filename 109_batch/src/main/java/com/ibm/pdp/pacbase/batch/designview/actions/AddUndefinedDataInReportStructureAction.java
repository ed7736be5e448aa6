/*
 * Supplies the inherited add-in-structure action with a target whose data description is a newly
 * created data element description, named with placeholder text, rather than an existing data
 * element.
 */
package com.ibm.pdp.pacbase.batch.designview.actions;

import com.ibm.pdp.mdl.kernel.DataElementDescription;
import com.ibm.pdp.mdl.kernel.KernelFactory;
import com.ibm.pdp.mdl.pacbase.PacTarget;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;
import com.ibm.pdp.pacbase.designview.DesignViewNode;

/**
 * 
 * Add Undefined Data Command
 * 
 */
public class AddUndefinedDataInReportStructureAction extends
		AddInReportStructureAction {

	public static final String copyright = "Licensed Materials - Property of Example Corp\n5724-T07\n(C) Copyright Example Corp. 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	/**
	 * Constructor
	 */
	public AddUndefinedDataInReportStructureAction (DesignViewNode viewNode) {
		super(viewNode);
	}

	@Override
	protected PacTarget createPacTarget () {
		DataElementDescription ded = KernelFactory.eINSTANCE
				.createDataElementDescription();
		ded.setName("New Undefined Data...");
		PacTarget pacTarget = PacbaseFactory.eINSTANCE.createPacTarget();
		pacTarget.setDataDescription(ded);
		return pacTarget;
	}
}
