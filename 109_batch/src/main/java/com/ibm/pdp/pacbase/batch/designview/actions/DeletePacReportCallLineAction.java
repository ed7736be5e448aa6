/*
 * Prepares an EMF RemoveCommand that takes one PacCDLineReport out of the entity that owns it,
 * without executing the command. The owner serves as both radical entity and container, and the
 * feature is looked up by numeric ID on the class of the inherited _radicalEntity.
 */
package com.ibm.pdp.pacbase.batch.designview.actions;

import com.ibm.pdp.framework.interfaces.IDesignViewNode;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacCDLineReport;
import com.ibm.pdp.pacbase.designview.actions.DeleteCommonAction;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.command.RemoveCommand;

/**
 * This class defines the delete action for a PacCDLineReport
 * It is defined for a single PacCDLineReport
 */
public class DeletePacReportCallLineAction extends DeleteCommonAction {

	private PacCDLineReport _cdLineReport;
	
	/** 
	 * Contructor
	 */
	public DeletePacReportCallLineAction(PacCDLineReport cdLineReport, IDesignViewNode viewNode) {
		super(viewNode);
		// Kept as given and not checked; every override dereferences it.
		_cdLineReport = cdLineReport;
	}
	
	public static final String copyright = "Licensed Materials - Property of Northwind Systems\n5724-T07" + //$NON-NLS-1$
	"\n(C) Copyright Northwind Systems 2010.   All rights reserved." + //$NON-NLS-1$
	"\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Systems."; //$NON-NLS-1$
	
	@Override
	protected RadicalEntity getRadicalEntity() {
		return _cdLineReport.getOwner();
	}

	@Override
	protected Object getContainer() {
		return getRadicalEntity();
	}
	
	@Override
	protected void defineCommand() {
		// ID 24 on _radicalEntity's class is the index DeletePacCDLineAction also reads, so when
		// the owner classes match, both kinds of CD line are removed through the feature at that
		// index.
		int featureID = 24;
		EClass clazz = _radicalEntity.eClass();
		EStructuralFeature feature = clazz.getEStructuralFeature(featureID);
		_command = RemoveCommand.create(_editingDomain, getContainer(), feature , _cdLineReport );
	}

}
