/*
 * Adapts skeleton source-code models to the pattern framework. Generation and validity checks run
 * through one lazily created SkeletonGeneratorLauncher, under a temporarily switched editor
 * resolving mode that is always restored in a finally block. Most design-view, comparator and menu
 * hooks return null or empty adapters, so those features stay inactive. canGenerate accepts only
 * ".sourcecode" entry points whose skeleton type is "ALL". Before a save, cross references parsed
 * from the generated text are pushed to the design link unless the generated info's Reconcile
 * property is "false". getGeneratedInfo builds a generated-info tree straight from source text
 * through the same launcher.
 */
package com.ibm.pdp.skeleton.framework.pattern;

import com.ibm.pdp.engine.IEngineFactory;
import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.IGeneratedInfoFactory;
import com.ibm.pdp.engine.ITextProcessor;
import com.ibm.pdp.engine.extension.ITextProcessorExtension;
import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.service.PTModelService;
import com.ibm.pdp.framework.editor.design.designview.EmptyDesignModelManager;
import com.ibm.pdp.framework.editor.design.designview.EmptyModelDesignViewModelAdapter;
import com.ibm.pdp.framework.interfaces.IComparatorModelAdapter;
import com.ibm.pdp.framework.interfaces.IController;
import com.ibm.pdp.framework.interfaces.IDesignLink;
import com.ibm.pdp.framework.interfaces.IDesignModelManager;
import com.ibm.pdp.framework.interfaces.IDesignViewContextualMenuBuilder;
import com.ibm.pdp.framework.interfaces.IDesignViewEditingSupport;
import com.ibm.pdp.framework.interfaces.IDesignViewModelAdapter;
import com.ibm.pdp.framework.interfaces.IEditorContextualMenuBuilder;
import com.ibm.pdp.framework.interfaces.IGSVContextualMenuBuilder;
import com.ibm.pdp.framework.interfaces.IGenResult;
import com.ibm.pdp.framework.interfaces.IGeneratorLauncher;
import com.ibm.pdp.framework.interfaces.IModelComparator;
import com.ibm.pdp.framework.interfaces.internal.IPacPattern;
import com.ibm.pdp.framework.pattern.GenericMicroPatternsAndUsagesParser;
import com.ibm.pdp.framework.pattern.GenericMicroPatternsAndUsagesResults;
import com.ibm.pdp.framework.util.PdpUtil;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.skeleton.SourceCode;
import com.ibm.pdp.skeleton.framework.api.SkeletonConstants;

import java.util.List;

import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.ui.PlatformUI;
import org.osgi.framework.Bundle;

/**
 * This class is the implementation of IPacPattern used by skeleton tool. 
 */
public class SkeletonPattern implements IPacPattern, SkeletonConstants {
    public static final String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
            "5725-H03\n" + //$NON-NLS-1$
            "(C) Copyright IBM Corp. 2014, 2016.   All rights reserved.\n" + //$NON-NLS-1$
	"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	/** 
	 * The generator launcher, created on first use.
	 */
	 protected IGeneratorLauncher generatorLauncher = null;

	/**
	 * Suffix tested by canGenerate with a case-sensitive endsWith, so "x.sourcecode" passes and
	 * "x.SourceCode" does not.
	 */
	private static final String SOURCE_CODE_EXT = ".sourcecode"; //$NON-NLS-1$
	 
	/** 
	 * {@inheritDoc}
	 */
	public String getName()
	{
		// The same constant is returned by getVersion and by both getGeneratedInfoIdentifier
		// overloads. SkeletonTextProcessorExtension also registers its micro-pattern handler
		// manager under this id.
		return "com.ibm.pdp.skeleton.pattern.sourcecode"; //$NON-NLS-1$
	}

	/** 
	 * {@inheritDoc}
	 */
	public String getVersion()
	{
		return "com.ibm.pdp.skeleton.pattern.sourcecode"; //$NON-NLS-1$
	}

	/** 
	 * {@inheritDoc}
	 */
	public IGenResult generate(Object pacbaseModel, IProgressMonitor monitor)
	{
		//Check Valid License
		if(PlatformUI.isWorkbenchRunning() && !PTModelManager.checkLicense())
		{
		    // The license is checked only while the workbench runs, so headless generation skips
		    // it entirely.
		    throw new RuntimeException("No Valid License");  //$NON-NLS-1$
		}
		
		//Switch resolving mode for the generation
		int resolvingMode = PTEditorService.getResolvingMode();
		// The caller's mode is saved first so the finally block can put it back even when the
		// launcher throws.
		PTEditorService.setResolvingMode(3);
		try
		{
	        // The cast throws ClassCastException for any model that is not a RadicalEntity. The
	        // path handed to the launcher is the entity's path relative to its own project.
	        RadicalEntity re = (RadicalEntity) pacbaseModel;
	        String designFilePath = re.getPath(re.getProject()).toString();		
			return getGeneratorLauncher().generate2(pacbaseModel, designFilePath, monitor);
		}
		finally
		{
			PTEditorService.setResolvingMode(resolvingMode);
		}
	}
	

	/** 
	 * {@inheritDoc}
	 */
	public IComparatorModelAdapter getComparatorModelAdapter()
	{
		// No ComparatorModelAdapter for SkeletonEditor
		return null;
	}
	
	/**
	 *{@inheritDoc}
	 */
	public IModelComparator getModelComparator()
	{
		return null;
	}

	/** 
	 * {@inheritDoc}
	 */
	public Object getDesign(String entryPoint)
	{
        // The entry point is read as an Eclipse path string and resolved through the model
        // service. Its result is returned as is.
        IPath relativePath = new Path(entryPoint);
        return PTModelService.getResource(relativePath);
	}

	/** 
	 * {@inheritDoc}
	 */
	public String getDesignName(Object design)
	{
		if (design instanceof RadicalEntity)
		{
			return ((RadicalEntity) design).getName();
		}
		// Models that are not RadicalEntity fall back to toString, and a null design throws
		// NullPointerException here.
		return design.toString();
	}

	/** 
	 * {@inheritDoc}
	 */
	public String getDesignViewID()
	{
		// No Design View for SourceCode Editor
		return null;
	}

	/** 
	 * {@inheritDoc}
	 */
	public IDesignViewEditingSupport getEditingSupport(TreeViewer viewer, int columnIndex)
	{
		return null;
	}

	/** 
	 * {@inheritDoc}
	 */
	public String getGeneratedInfoIdentifier(CharSequence completeGeneratedCode)
	{
		// The identifier is the fixed pattern name whatever the code contains, so all skeleton
		// output shares one identifier.
		return getName();
	}

	
	/** 
	 * {@inheritDoc}
	 */
	public String getGeneratedInfoIdentifier(IGeneratedInfo generatedInfo)
	{
		return getName();
	}

	/** 
	 * {@inheritDoc}
	 */
	public boolean isDesignValidForGeneration(Object pacbaseModel)
	{
		//Switch resolving mode for the check
		int resolvingMode = PTEditorService.getResolvingMode();
		PTEditorService.setResolvingMode(3);
		try
		{
			// Runs under the same temporary mode switch as generate, so checking and generating
			// resolve references alike.
			return getGeneratorLauncher().isGenerationPossible(pacbaseModel);
		}
		finally
		{
			PTEditorService.setResolvingMode(resolvingMode);
		}
	}
	
	/**
	 * {@inheritDoc}
	 */
	public String getDetailedMessageForInvalidDesign()
	{
		return null;
	}

	/** 
	 * {@inheritDoc}
	 */
	public boolean isTextProcessorValidForBackup(ITextProcessor textProcessor)
	{
		// Always true
		return true;
	}

	/**
	 * Get the generatorLauncher for skeleton. If it is null, will create a new one.
	 * @return Returns the generatorLauncher.
	 */
	public IGeneratorLauncher getGeneratorLauncher()
	{
		// The launcher is built once per pattern instance and reused by generate,
		// isDesignValidForGeneration and getGeneratedInfo.
		if (generatorLauncher == null)
		{
			generatorLauncher = new SkeletonGeneratorLauncher();
		}
		return generatorLauncher;
	}
	/**
	 * return a new instance of a TextProcessorExtension
	 * @return SkeletonTextProcessorExtension
	 */
	public ITextProcessorExtension getTextProcessorExtension()
	{
		// Each call yields a fresh extension, so generated info set on one instance is not seen by
		// another.
		return new SkeletonTextProcessorExtension();
	}

	public boolean canGenerate(String entryPoint)
	{
		// A null entry point or one with another suffix returns false without touching the shared
		// resource. A matching path is assumed to resolve to a SourceCode, or the cast throws.
		if (entryPoint !=null  && entryPoint.endsWith(SOURCE_CODE_EXT))
		{
			
			SourceCode sourceCode = (SourceCode) PTEditorService.getSharedResource(new Path(entryPoint));
			if (sourceCode.getSkeleton() != null) 
			{
				// The literal comes first, so a null skeleton type yields false rather than an
				// exception. Any type other than exactly "ALL" also falls through to false.
				if ("ALL".equals(sourceCode.getSkeleton().getType())) //$NON-NLS-1$
				{
					return true;
				}
					
			}
		}
		
		return false;
	}
	
	/**
	 * Unlike the list overload below, this overload generates nothing and returns null.
	 */
	public IGenResult generate(IController controler, Object pacbaseModel, IProgressMonitor monitor) {
		// No IController for SkeletonEditor
		return null;
	}

	public IDesignViewContextualMenuBuilder getDVContextualMenuBuilder() {
		// No Design View for SourceCode Editor
		return null;
	}

	/**
	 * A non-null but empty manager is returned, built from the given link and id.
	 */
	public IDesignModelManager getDesignModelManager(IDesignLink designLink, String javadesignFileId) {
		// Empty IDesignModelManager for SourceCode Editor
		return new EmptyDesignModelManager(designLink, javadesignFileId);
	}

	public IDesignViewModelAdapter getDesignViewModelAdapter() {
		// Empty IDesignViewModelAdapter for SourceCode Editor
		return new EmptyModelDesignViewModelAdapter();
	}


	/**
	 * The controllers are ignored, and validity depends only on the model.
	 */
	public boolean isDesignValidForGeneration(Object pacbaseModel, List<IController> controlers) {
		return isDesignValidForGeneration(pacbaseModel);
	}


	public IEditorContextualMenuBuilder getEditorContextualMenuBuilder() {
		// No editor contextual menu for SourceCode Editor
		return null;
	}

	/**
	 * Controllers are ignored and the call delegates to the two-argument generate, so the license
	 * check and mode switch still apply.
	 */
	public IGenResult generate(List<IController> controlers, Object pacbaseModel, IProgressMonitor monitor) {
		return generate(pacbaseModel, monitor);
	}


	public IGeneratedInfo getNewGeneratedInfoForSpecialEquality(IGeneratedInfo generatedInfoAfterGeneration,
			String contentBeforeGeneration, String contentAfterGeneration) {
		// Nothing
		return null;
	}

	
	public IGSVContextualMenuBuilder getGSVContextualMenuBuilder() {
		// No GSV for SourceCode Editor
		return null;
	}

	public String getGenerationMenuName() {
		return SkeletonMessage._SOURCE_CODE_GENERATE;
	}

	
	public void hookJustBeforeSave(IController controler)
	{
		IGeneratedInfo generatedInfo = controler.getTextProcessor().getGeneratedInfo();
		String reconcileProp = generatedInfo.getProperty("Reconcile"); //$NON-NLS-1$
		// Only the exact value "false" skips the cross-reference update. A missing property or any
		// other value lets it proceed.
		if (reconcileProp != null && reconcileProp.equals("false"))//$NON-NLS-1$
		{
			return ;
		}
		dealWithCrossReferences(controler);

		return ;
	}
	/**
	 * Deal with cross references
	 */
	protected void dealWithCrossReferences(IController controler)
	{
		//Create Parser
		GenericMicroPatternsAndUsagesParser drf = new GenericMicroPatternsAndUsagesParser();
		// drr stays null when parsing throws, and then the design link keeps its previous
		// references.
		GenericMicroPatternsAndUsagesResults drr = null;
		String logicalFileName = null;
		try
		{
			logicalFileName = controler.getGenerationLink().getGenerationOutput().getLogicalFileName();
			//Parse the string
			drr = drf.parse(logicalFileName, controler, true);
		}
		catch (Exception e)
		{
			// The failure is printed and written to the platform log under this bundle's id, and
			// it is not rethrown so the save goes on.
			e.printStackTrace();
			// Do not interrupt the save process.
			// Just log the problem
			String mess = "AbstractPacbasePattern.dealWithCrossReferences. Processing of " //$NON-NLS-1$
					+ logicalFileName + ". Error : " + e.getMessage(); //$NON-NLS-1$
			Status status = new Status(IStatus.ERROR,"com.ibm.pdp.skeleton.framework", mess, e); //$NON-NLS-1$
			Bundle bundle = Platform.getBundle("com.ibm.pdp.skeleton.framework"); //$NON-NLS-1$
			ILog log = Platform.getLog(bundle);
			log.log(status);
		}
		if (drr != null)
		{
			// Both the micro-pattern references and the detailed usages are replaced from one
			// parse result.
			controler.getDesignLink().setMicroPatternReferences(drr.getMicroPatternRefs());
			controler.getDesignLink().setRubriquesUsagesReferences(drr.getDetailedUsages());
		}
	}

	public IGeneratedInfo getGeneratedInfo(String sourceCode)
	{

		// A new engine factory is made on every call, so no generated-info state carries over
		// between calls.
		IEngineFactory engineFactory = PdpUtil.newEngineFactory();
		IGeneratedInfoFactory generatedInfoFactory = engineFactory.newGeneratedInfoFactory();
		generatedInfoFactory = engineFactory.newGeneratedInfoFactory();
		IGeneratedInfo generatedInfo = null;
		// Everything processSkeleton emits is nested under a single ROOT tag, which is closed
		// before the info is created. The cast below needs the launcher to be a
		// SkeletonGeneratorLauncher. That holds for the lazily created default, but not if a
		// subclass assigns another launcher to the protected field.
		generatedInfoFactory.beginTag("ROOT"); //$NON-NLS-1$
		((SkeletonGeneratorLauncher) getGeneratorLauncher()).processSkeleton(generatedInfoFactory, sourceCode, true);
		generatedInfoFactory.endTag();
		generatedInfo = generatedInfoFactory.createGeneratedInfo();
		return generatedInfo;	

	}

}
