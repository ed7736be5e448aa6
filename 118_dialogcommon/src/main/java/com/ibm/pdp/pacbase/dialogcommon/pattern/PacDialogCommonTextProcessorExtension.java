/*
 * Text processor extension for the dialog common generator that supplies the engine with its
 * collaborators. These are a screen edit-tree extension, COBOL screen matching, the dialog common
 * reconcile extension, a micro-pattern manager, an organize extension and a generation
 * post-processor. Most getters build a new object on each call, but the organize extension is
 * created once and cached in a field. The generated info is plain state that setGeneratedInfo
 * stores and getGeneratedInfo returns unchanged. No reformat extension is provided.
 */
package com.ibm.pdp.pacbase.dialogcommon.pattern;

import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.extension.IEditTreeExtension;
import com.ibm.pdp.engine.extension.IGenerationPostProcessorExtension;
import com.ibm.pdp.engine.extension.IMatchingExtension;
import com.ibm.pdp.engine.extension.IMicroPatternHandlerManager;
import com.ibm.pdp.engine.extension.IReconcileExtension;
import com.ibm.pdp.engine.extension.IReformatExtension;
import com.ibm.pdp.engine.internal.IOrganizeExtension;
import com.ibm.pdp.engine.internal.ITextProcessorExtension;
import com.ibm.pdp.framework.cobol.micropattern.CobolMicroPatternHeaderHelper;
import com.ibm.pdp.framework.pattern.MicroPatternHandlerManager;
import com.ibm.pdp.pacbase.dialogcommon.extension.reconciler.PacDialogCommonPacbaseReconcileExtension;
import com.ibm.pdp.pacbase.extension.PacGenerationPostProcessor;
import com.ibm.pdp.pacbase.extension.PacOrganizeExtension;
import com.ibm.pdp.pacbase.extension.matching.CobolScreenMatchingExtension;
import com.ibm.pdp.pacbase.extension.matching.PacScreenEditTreeExtension;
import com.ibm.pdp.pacbase.extension.micropattern.CobolMicroPatternParser;

public class PacDialogCommonTextProcessorExtension 
implements ITextProcessorExtension 
{
	public static final String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
			"5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright IBM Corp. 2010, 2016.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
             
	/**
	 * Null until setGeneratedInfo is called, and no other member writes it.
	 */
	private IGeneratedInfo _generatedInfo;
	/**
	 * Package-private cache that stays null until the first call to getOrganizeExtension.
	 */
	PacOrganizeExtension 	_pacOrgExt;
	
    /**
     * {@inheritDoc}
     */
	public IEditTreeExtension getEditTreeExtension() 
	{
		// Hands this processor itself to the edit-tree extension, with a new instance on every
		// call.
		return new PacScreenEditTreeExtension(this);
	}
	
    /**
     * {@inheritDoc}
     */
	
	public IGeneratedInfo getGeneratedInfo() 
	{
		return _generatedInfo;
	}
    /**
     * {@inheritDoc}
     */
	
	public IMatchingExtension getMatchingExtension() 
	{
		return new CobolScreenMatchingExtension();
	}
    /**
     * {@inheritDoc}
     */
	
	public IReconcileExtension getReconcileExtension() 
	{
		return new PacDialogCommonPacbaseReconcileExtension();
	}
    /**
     * {@inheritDoc}
     */
	
	public IReformatExtension getReformatExtension() 
	{
		// Null means no reformat extension is offered by this processor.
		return null;
	}
    /**
     * {@inheritDoc}
     */
	
	public void setGeneratedInfo(IGeneratedInfo newGeneratedInfo) 
	{
		_generatedInfo = newGeneratedInfo;
	}   

	/**
	 * Builds a new manager on every call, keyed by the dialog common plugin identifier.
	 */
	public IMicroPatternHandlerManager getMicroPatternGenerationExtension() 
	{
		MicroPatternHandlerManager microPatternManager = new MicroPatternHandlerManager(
				"com.ibm.pdp.pacbase.dialogcommon");
		// The COBOL parser and header helper are set before the manager is returned, so callers
		// receive it fully configured.
		microPatternManager.setParser(new CobolMicroPatternParser());
		microPatternManager.setMicroPatternHeaderHelper(new CobolMicroPatternHeaderHelper());
		return microPatternManager;
	}
	
	 /**
     * {@inheritDoc}
     */
    public IOrganizeExtension getOrganizeExtension() 
    {
    	// The first call creates the extension with a null argument, and later calls reuse it, so
    	// all callers share one instance.
    	if(_pacOrgExt == null){
    		_pacOrgExt = new PacOrganizeExtension(null);
    	}
    	return _pacOrgExt;
    }  
	
	public IGenerationPostProcessorExtension getGenerationPostProcessorExtension()
	{
		// Unlike the cached organize extension, a new post-processor is created on every call.
		return new PacGenerationPostProcessor();
	}
}
