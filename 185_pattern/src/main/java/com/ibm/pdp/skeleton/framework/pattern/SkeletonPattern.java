/*
 * Serves as the framework's generation pattern for source-code designs, mostly by answering its
 * queries with fixed names, flags or empty and null helpers. Generation and validity checks go
 * through a lazily created SkeletonGeneratorLauncher. While the launcher runs, the editor
 * resolving mode is forced to 3 and then restored in a finally block. Before a save, micro-pattern
 * references and usages are parsed from the generated output and stored on the controller's design
 * link, unless the generated info's "Reconcile" property is "false". getGeneratedInfo builds a
 * generated-info tree by wrapping the launcher's skeleton processing in a ROOT tag.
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
import com.ibm.pdp.framework.interfaces.IGenerationContext;
import com.ibm.pdp.framework.interfaces.IGeneratorLauncher;
import com.ibm.pdp.framework.interfaces.IModelComparator;
import com.ibm.pdp.framework.interfaces.internal.IPacPattern;
import com.ibm.pdp.framework.pattern.GenericMicroPatternsAndUsagesParser;
import com.ibm.pdp.framework.pattern.GenericMicroPatternsAndUsagesResults;
import com.ibm.pdp.framework.util.PdpUtil;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.skeleton.SourceCode;
import com.ibm.pdp.mdl.skeleton.editor.SkeletonMessage;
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

public class SkeletonPattern implements IPacPattern, SkeletonConstants {

	static public final String   copyright = "(C) Copyright Example Corp. All rights reserved.";

	/**
	 * Stays null until getGeneratorLauncher first runs; being protected, a subclass can assign its
	 * own launcher before that call.
	 */
	protected IGeneratorLauncher generatorLauncher = null;

	/**
	 * canGenerate only considers entry points ending with this suffix.
	 */
	private static final String SOURCE_CODE_EXT = ".sourcecode"; //$NON-NLS-1$

	/**
	 * {@inheritDoc}
	 */
	public String getName() {
		// getVersion and both getGeneratedInfoIdentifier overloads return this same string,
		// whatever the argument.
		return "com.ibm.pdp.skeleton.pattern.sourcecode"; //$NON-NLS-1$
	}

	/**
	 * {@inheritDoc}
	 */
	public String getVersion() {
		return "com.ibm.pdp.skeleton.pattern.sourcecode"; //$NON-NLS-1$
	}

	/**
	 * {@inheritDoc}
	 */
	public IGenResult generate(Object design, IProgressMonitor monitor) {
		// The license is checked only when the workbench is running, so headless runs skip it; a
		// failed check throws an unchecked exception instead of returning a result.
		if (PlatformUI.isWorkbenchRunning() && !PTModelManager.checkLicense()) {
			throw new RuntimeException("No Valid License"); //$NON-NLS-1$
		}
		// The caller's resolving mode is saved here, and the finally block restores it even when
		// the launcher throws, so the mode 3 used for generation never leaks out.
		int resolvingMode = PTEditorService.getResolvingMode();
		PTEditorService.setResolvingMode(3);
		try {
			// The design must be a RadicalEntity or the cast throws; its path relative to its own
			// project becomes the design file path given to the launcher.
			RadicalEntity re = (RadicalEntity) design;
			String designFilePath = re.getPath(re.getProject()).toString();
			return getGeneratorLauncher().generate2(design, designFilePath, monitor);
		} finally {
			PTEditorService.setResolvingMode(resolvingMode);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public IModelComparator getModelComparator() {
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	public Object getDesign(String generatorEntryPoint) {
		// The entry point string is read as a path and handed to the model service to load the
		// design.
		IPath relativePath = new Path(generatorEntryPoint);
		return PTModelService.getResource(relativePath);
	}

	/**
	 * {@inheritDoc}
	 */
	public String getDesignName(Object design) {
		// Designs that are not RadicalEntity instances are named by their toString result.
		if (design instanceof RadicalEntity) {
			return ((RadicalEntity) design).getName();
		}
		return design.toString();
	}

	/**
	 * {@inheritDoc}
	 */
	public String getGeneratedInfoIdentifier(CharSequence completeSourceCode) {
		return getName();
	}

	/**
	 * {@inheritDoc}
	 */
	public String getGeneratedInfoIdentifier(IGeneratedInfo genInfo) {
		return getName();
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean isDesignValidForGeneration(Object design) {
		// Uses the same save, set-to-3 and restore pattern as generate, but without the license
		// check.
		int resolvingMode = PTEditorService.getResolvingMode();
		PTEditorService.setResolvingMode(3);
		try {
			return getGeneratorLauncher().isGenerationPossible(design);
		} finally {
			PTEditorService.setResolvingMode(resolvingMode);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public String getDetailedMessageForInvalidDesign() {
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean isTextProcessorValidForBackup(ITextProcessor textProcessor) {
		return true;
	}

	/**
	 * @return the generatorLauncher.
	 */
	public IGeneratorLauncher getGeneratorLauncher() {
		// Created on the first call and reused afterwards, so all generation calls share one
		// launcher.
		if (generatorLauncher == null) {
			generatorLauncher = new SkeletonGeneratorLauncher();
		}
		return generatorLauncher;
	}

	/**
	 * {@inheritDoc}
	 */
	public ITextProcessorExtension getTextProcessorExtension() {
		// A new extension instance is returned on every call.
		return new SkeletonTextProcessorExtension();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean canGenerate(String entryPoint) {
		// A null entry point or a wrong suffix returns false without loading anything; for
		// "p/x.sourcecode" the shared resource is loaded and cast to SourceCode, and the result is
		// true only if its skeleton is non-null and of type "ALL".
		if (entryPoint != null && entryPoint.endsWith(SOURCE_CODE_EXT)) {
			SourceCode sourceCode = (SourceCode) PTEditorService.getSharedResource(new Path(entryPoint));
			if (sourceCode.getSkeleton() != null && "ALL".equals(sourceCode.getSkeleton().getType())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public IDesignModelManager getDesignModelManager(IDesignLink designLink, String designFileId) {
		// Each call builds a new empty manager bound to the given link and file id.
		return new EmptyDesignModelManager(designLink, designFileId);
	}

	/**
	 * This hook and the following menu, comparator, design-view and editing-support hooks return
	 * null, meaning this pattern supplies none of them.
	 */
	@Override
	public IEditorContextualMenuBuilder getEditorContextualMenuBuilder() {
		return null;
	}

	@Override
	public IGSVContextualMenuBuilder getGSVContextualMenuBuilder() {
		return null;
	}

	@Override
	public IComparatorModelAdapter getComparatorModelAdapter() {
		// No ComparatorModelAdapter for SkeletonEditor
		return null;
	}

	@Override
	public String getDesignViewID() {
		// No Design View for SourceCode Editor
		return null;
	}

	@Override
	public IDesignViewEditingSupport getEditingSupport(TreeViewer viewer, int columnIndex) {
		return null;
	}

	@Override
	public IDesignViewContextualMenuBuilder getDVContextualMenuBuilder() {
		// No Design View for SourceCode Editor
		return null;
	}

	/**
	 * Unlike the neighbouring hooks, this one returns an empty adapter rather than null.
	 */
	@Override
	public IDesignViewModelAdapter getDesignViewModelAdapter() {
		// Empty IDesignViewModelAdapter for SourceCode Editor
		return new EmptyModelDesignViewModelAdapter();
	}

	/** 
	 * {@inheritDoc}
	 */
	@Override
	public String getGenerationMenuName() {
		return SkeletonMessage._SOURCE_CODE_GENERATE;
	}

	/** 
	 * {@inheritDoc}
	 */
	@Override
	public void hookJustBeforeSave(IController controler) {
		IGeneratedInfo genInfo = controler.getTextProcessor().getGeneratedInfo();

		// Only the exact value "false" skips reconciliation; an absent property or any other value
		// goes on to collect cross-references.
		String prop = genInfo.getProperty("Reconcile");				// $NON-NLS-1$
		if (prop != null && prop.equals("false")) {					// $NON-NLS-1$
			return;
		}
		dealWithCrossReferences(controler);
	}

	/**
	 * Parses the micro-pattern references and usages of the generated source
	 * and stores them in the design link of the controller.
	 *
	 * @param controler
	 */
	protected void dealWithCrossReferences(IController controler) {

		// The parser reads the generated source of the controller identified by its logical file
		// name.
		GenericMicroPatternsAndUsagesParser drf = new GenericMicroPatternsAndUsagesParser();

		GenericMicroPatternsAndUsagesResults drr = null;
		String logicalFileName = null;
		try {
			logicalFileName = controler.getGenerationLink().getGenerationOutput().getLogicalFileName();
			drr = drf.parse(logicalFileName, controler, true);
		} catch (Exception e) {
			// Any failure, including one while reading the logical file name (which then shows as
			// null in the message), is printed and logged to this bundle's log as an error but not
			// rethrown, so the save still proceeds.
			e.printStackTrace();
			String mess = new StringBuilder("AbstractPacbasePattern.dealWithCrossReferences. Processing of ") //$NON-NLS-1$
					.append(logicalFileName)
					.append(". Error : ") //$NON-NLS-1$
					.append(e.getMessage())
					.toString();
			Status status = new Status(IStatus.ERROR, "com.ibm.pdp.skeleton.framework", mess, e); //$NON-NLS-1$
			Bundle bundle = Platform.getBundle("com.ibm.pdp.skeleton.framework"); //$NON-NLS-1$
			ILog log = Platform.getLog(bundle);
			log.log(status);
		}
		// Collecting drr and saving it into the design link
		if (drr != null) {
			controler.getDesignLink().setMicroPatternReferences(drr.getMicroPatternRefs());
			controler.getDesignLink().setRubriquesUsagesReferences(drr.getDetailedUsages());
		}
	}

	public IGeneratedInfo getGeneratedInfo(String sourceCode) {
		IEngineFactory engineFactory = PdpUtil.newEngineFactory();
		IGeneratedInfoFactory genInfoFactory = engineFactory.newGeneratedInfoFactory();
		genInfoFactory = engineFactory.newGeneratedInfoFactory();
		IGeneratedInfo genInfo = null;

		// The ROOT tag is opened before and closed after the launcher writes the skeleton content,
		// giving the resulting info a single root.
		genInfoFactory.beginTag("ROOT"); //$NON-NLS-1$
		((SkeletonGeneratorLauncher) getGeneratorLauncher()).processSkeleton(genInfoFactory, sourceCode, true);
		genInfoFactory.endTag();
		genInfo = genInfoFactory.createGeneratedInfo();
		return genInfo;
	}

	/**
	 * {@inheritDoc}
	 */
	public IGenResult generate(IController controller, Object design, IProgressMonitor monitor) {
		// This controller-based variant produces no result.
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public IGenResult generate(List<IController> controllers, Object design, IProgressMonitor monitor,
			IGenerationContext context) {
		// Controllers and context are ignored; delegating to the two-argument generate keeps the
		// license check and the resolving-mode switch.
		return generate(design, monitor);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean isDesignValidForGeneration(Object design, List<IController> controllers) {
		// The controller list is ignored, so validity depends only on the design.
		return isDesignValidForGeneration(design);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public IGeneratedInfo getNewGeneratedInfoForSpecialEquality(IGeneratedInfo genInfoAfterGeneration,
			String contentBeforeGeneration, String contentAfterGeneration) {
		return null;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean canOverwriteGeneratedFileFromOtherDesign() {
		// Generated files produced from another design are never overwritten by this pattern.
		return false;
	}

	@Override
	public boolean isPreviewPossible(String designPath) {
		// Preview is not supported for any design path.
		return false;
	}

	@Override
	public boolean showPreview(IController cblDuplicatedController, IController cblSourceController) {
		// Always reports that no preview was shown.
		return false;
	}

}
