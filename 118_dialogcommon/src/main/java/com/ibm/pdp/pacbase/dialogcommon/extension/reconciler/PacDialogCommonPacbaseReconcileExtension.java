/*
 * Reconcile extension for the dialog common layer that inherits the Pacbase reconcile behaviour
 * but changes two parts of it. It reports functions as unordered, and it passes reconcile text
 * intervals through without dispatching them. Problem validation is left entirely to the parent
 * class.
 */
package com.ibm.pdp.pacbase.dialogcommon.extension.reconciler;

import com.ibm.pdp.engine.IProblem;
import com.ibm.pdp.engine.extension.IReconcileLocationInterval;
import com.ibm.pdp.engine.extension.IReconcileTextInterval;
import com.ibm.pdp.engine.extension.ITextAnalyzer;
import com.ibm.pdp.pacbase.extension.reconciler.PacbaseReconcileExtension;

import java.util.List;

/**
 * PacDialogCommon-Pacbase reconcile extension 
 */
public class PacDialogCommonPacbaseReconcileExtension extends PacbaseReconcileExtension
{
	public static final String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
			"5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright IBM Corp. 2013, 2016.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	
	/**
	 * {@inheritDoc}
	 */
	public boolean isFunctionOrdered()
	{
		// Returns false whatever the input, so this extension always reports its functions as not
		// ordered.
		return false;
	}
	
    /**
     * {@inheritDoc}
     */
	public List<IReconcileTextInterval> dispatchReconcileTextIntervals
	(	List<IReconcileLocationInterval> reconcileLocationAreas,
		List<IReconcileTextInterval> reconcileAreas,
		List<IProblem> problems,
		ITextAnalyzer textAnalyzer)
	{	
        // the reconcile areas are returned unchanged
		return reconcileAreas;
	}
	
	/**
     * {@inheritDoc}
     */
    @Override
    public List<IProblem> validateReconcileProblems(List<IProblem> problems) 
    {
       // Overridden only to delegate, so the problem list reaches the Pacbase parent as given and
       // any filtering comes from there.
       return super.validateReconcileProblems(problems);
    }
}
