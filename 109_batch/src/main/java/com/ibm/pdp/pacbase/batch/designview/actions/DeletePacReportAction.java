/*
 * Prepares the removal of one PacReportCall from the PacCDLineReport that directly contains it,
 * without executing it. getRadicalEntity and getContainer both answer the call's owner.
 * defineCommand does not use getContainer: it removes the call from its eContainer and takes the
 * feature by numeric ID from that line report's class.
 */
package com.ibm.pdp.pacbase.batch.designview.actions;

import com.ibm.pdp.framework.interfaces.IDesignViewNode;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacCDLineReport;
import com.ibm.pdp.mdl.pacbase.PacReportCall;
import com.ibm.pdp.pacbase.designview.actions.DeleteCommonAction;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.command.RemoveCommand;

/**
 * This class defines the delete action for a PacReportCall
 * It is defined for a single PacReportCall.
 */
public class DeletePacReportAction extends DeleteCommonAction {

	private PacReportCall _reportCall;
	
	public static final String copyright = "Licensed Materials - Property of Northwind Systems\n5724-T07" + //$NON-NLS-1$
	"\n(C) Copyright Northwind Systems 2010.   All rights reserved." + //$NON-NLS-1$
	"\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Systems."; //$NON-NLS-1$

	/**
	 * Common delete action
	 * @param viewNode The view node
	 */
	public DeletePacReportAction(PacReportCall reportCall, IDesignViewNode viewNode) {
		super(viewNode);
		_reportCall = reportCall;
	}
	
	@Override
	protected RadicalEntity getRadicalEntity() {
		return _reportCall.getOwner();
	}

	@Override
	protected Object getContainer() {
		return getRadicalEntity();
	}
	
	@Override
	protected void defineCommand() {
		int featureID = 11;
		// The direct container is cast to PacCDLineReport, so a call placed elsewhere throws
		// ClassCastException, and a detached call fails with NullPointerException on the next
		// line.
		PacCDLineReport cdLineReport = (PacCDLineReport)_reportCall.eContainer();
		EStructuralFeature feature = cdLineReport.eClass().getEStructuralFeature(featureID);
		// The command's owner is the line report, so only the call leaves that line; the line
		// report itself stays in its owner.
		_command = RemoveCommand.create(_editingDomain, cdLineReport, feature , _reportCall );
	}

}
