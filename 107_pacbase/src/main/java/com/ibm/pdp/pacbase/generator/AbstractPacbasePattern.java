/*
 * Supplies default behaviour for a pattern, so a subclass only has to provide the generator
 * launcher. Most hooks return null, an empty string, false or an empty model object. Validation
 * and generation go through that launcher while the editor service's resolving mode is switched to
 * 3, and the previous mode is always restored afterwards. Before a save, micro-pattern and
 * data-element usage references are parsed and stored in the controller's design link. A
 * generated-info property named Reconcile set to "false" turns that step off.
 */
package com.ibm.pdp.pacbase.generator;

import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.ITextProcessor;
import com.ibm.pdp.engine.TextStatus;
import com.ibm.pdp.engine.extension.ITextProcessorExtension;
import com.ibm.pdp.engine.tree.ITextNode;
import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.framework.PdpConstants;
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
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.link.design.MicroPatternsAndDEUsagesResults;
import com.ibm.pdp.pacbase.design.ModelUtil;
import com.ibm.pdp.pacbase.designview.contentprovider.PacDesignEditingSupport;
import com.ibm.pdp.pacbase.xrefs.CobolMicroPatternsAndDEUsagesParser;

import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.TreeViewer;
import org.osgi.framework.Bundle;

/**
 * global and minimum implementation of the pacbase pattern
 */
public abstract class AbstractPacbasePattern implements IPacPattern {

    public static final String copyright = "Licensed Materials - Property of Acme\n" //$NON-NLS-1$
			+ "5725-H03\n" //$NON-NLS-1$
			+ "(C) Copyright Acme Inc. 2010, 2018.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Inc."; //$NON-NLS-1$
	
	/**
	 * Returned unchanged by getDetailedMessageForInvalidDesign; this class never assigns it, so it
	 * stays null unless a subclass sets it.
	 */
	protected String message;

	public String getDesignViewID() {
		// Could be overriden
		return null;
	}

	public IComparatorModelAdapter getComparatorModelAdapter() {
		// Could be overriden
		return null;
	}

	public IModelComparator getModelComparator() {
		// Could be overriden
		return null;
	}
	
	/**
	 * Called again on every validation or generation request; the result is not cached here, so
	 * each call may return a new launcher.
	 */
	public abstract IGeneratorLauncher getGeneratorLauncher();

	public IDesignViewEditingSupport getEditingSupport(TreeViewer viewer, int column) {
		return new PacDesignEditingSupport(viewer, column);
	}

	@Override
	public Object getDesign(String entryPoint) {
      // Returns the shared radical entity
      IWorkspaceRoot root= ResourcesPlugin.getWorkspace().getRoot();
      // The entry point is read as a workspace-root-relative path, and the file's shared radical
      // entity is returned rather than a fresh copy.
      IFile file = root.getFile(new Path(entryPoint));
      EObject obj = ModelUtil.getSharedRadicalEntity(file);
      return obj;
	}
	
	public String getDesignName(Object design) {
		// A derivation design is unwrapped to its underlying entity's name, so both design kinds
		// report the same name; any other object falls back to toString().
		if (design instanceof PacSourceDerivationDesign) {
			return ((PacSourceDerivationDesign)design).getDesign().getName();
		} else if  (design instanceof RadicalEntity) {
			return ((RadicalEntity)design).getName();
		} else {
			return design.toString();
		}
	}

	public boolean isDesignValidForGeneration(Object design) {
		return isDesignValidForGeneration(design, null);
	}
	
	/**
	 * The controllers argument is not read; the one-argument overload simply passes null for it.
	 */
	public boolean isDesignValidForGeneration(Object design, List<IController> controllers) {
		// temporarily switch the resolving mode
		int resolvingMode = PTEditorService.getResolvingMode();  
		// The previous mode is read before switching, and the finally block restores it, so an
		// exception from the launcher cannot leave the global mode changed.
		PTEditorService.setResolvingMode(3);  
		try {
			return getGeneratorLauncher().isGenerationPossible(design);
		} finally {
			PTEditorService.setResolvingMode(resolvingMode);
		}
	}

	public String getDetailedMessageForInvalidDesign() {
		return message;
	}

	public IGenResult generate(List<IController> controllers, Object design, IProgressMonitor monitor,
			IGenerationContext context) {
		// temporarily switch the resolving mode
		int resolvingMode = PTEditorService.getResolvingMode();
		PTEditorService.setResolvingMode(3);
		try {
			// Both accepted design kinds are reduced to a RadicalEntity whose project-relative
			// path goes to the launcher together with the original design object.
			RadicalEntity re = null;
			if (design instanceof RadicalEntity) {
				re = (RadicalEntity) design;
			} else if (design instanceof PacSourceDerivationDesign) {
				re = ((PacSourceDerivationDesign) design).getDesign();
			}
			String designFilePath = re.getPath(re.getProject()).toString();
			return getGeneratorLauncher().generate2(controllers, design, designFilePath, monitor, context);
		} finally {
			PTEditorService.setResolvingMode(resolvingMode);
		}
	}

	public IGenResult generate(Object design, IProgressMonitor monitor) {
		// Shorthand that generates with no controllers and no generation context.
		return generate(null, design, monitor, null);
	}
	
	public String getGeneratedInfoIdentifier(CharSequence completeSourceCode) {
		return ""; //$NON-NLS-1$
	}
	
	public String getGeneratedInfoIdentifier(IGeneratedInfo genInfo) {
		return ""; //$NON-NLS-1$
	}
	
	/**
	 * The text processor counts as a valid backup only when a CONSTANTS node exists and its status
	 * is Unchanged; if the node is absent, the answer is false.
	 */
	public boolean isTextProcessorValidForBackup(ITextProcessor textProcessor) {
		// valid only when the CONSTANTS node is unchanged
		ITextNode node = textProcessor.getEditTree().nodeFromTagName("CONSTANTS");
		if (node != null) {
			TextStatus textStatus = node.getTextStatus();
			return (textStatus == TextStatus.Unchanged);
		}
		return false;			
	}

	/** 
	 * Calculate the results of micropatterns parsing and store them in the
	 * design link of the controler
	 */
	private void dealWithCrossReferences(IController controler) {
		CobolMicroPatternsAndDEUsagesParser drf = new CobolMicroPatternsAndDEUsagesParser();
		MicroPatternsAndDEUsagesResults drr = null;
		String logicalFileName = null;
		try {
			// If reading the logical file name itself throws, logicalFileName is still null when
			// the error message is built, so the log line shows "null".
			logicalFileName = controler.getGenerationLink().getGenerationOutput().getLogicalFileName();
			drr = drf.parse(logicalFileName, controler);

		} catch (Exception e) {
			// Any parsing failure is printed and logged to the com.ibm.pdp.pacbase bundle log but
			// not rethrown, so the save continues; drr then stays null and the design link keeps
			// its earlier references.
			e.printStackTrace();
			String mess = new StringBuilder(
					"AbstractPacbasePattern.dealWithCrossReferences. Processing of ").append(logicalFileName)
							.append(". Error : ").append(e.getMessage()).toString();
			Status status = new Status(IStatus.ERROR, "com.ibm.pdp.pacbase", mess, e);
			Bundle bundle = Platform.getBundle("com.ibm.pdp.pacbase");
			ILog log = Platform.getLog(bundle);
			log.log(status);

		}
		if (drr != null) {
			// Both reference sets come from the same parse result, so micro-pattern references and
			// data-element usages always stay in step.
			controler.getDesignLink().setMicroPatternReferences(drr.getMicroPatternRefs());
			controler.getDesignLink().setRubriquesUsagesReferences(drr.getDetailedUsages());
		}
	}

	/** methods to update cross references when save called */
	public void hookJustBeforeSave(IController controler) {// skip when the Reconcile property is false
		IGeneratedInfo genInfo = controler.getTextProcessor().getGeneratedInfo();
		String prop = genInfo.getProperty("Reconcile");
		// Only the exact, case-sensitive value "false" skips the update; a missing property or any
		// other value lets the cross references be recomputed.
		if (prop != null && prop.equals("false")) {
			return;
		}
		dealWithCrossReferences(controler);
	}

	protected boolean isOsSupported() {
		return PdpConstants.IS_SUPPORTED_OS;
	}

	public String getVersion() {
		return "1.0.0"; //$NON-NLS-1$
	}

	// default implementation returns null
	public IGeneratedInfo getNewGeneratedInfoForSpecialEquality(IGeneratedInfo genInfoAfterGeneration, String contentBeforeGeneration, String contentAfterGeneration) {
		return null;
	}
	
	public IDesignModelManager getDesignModelManager(IDesignLink designLink, String designFileId) {
		// The default design model manager and view adapter are the empty variants, so a pattern
		// without its own design view needs no override.
		return new EmptyDesignModelManager(designLink, designFileId);
	}
	
	public IDesignViewModelAdapter getDesignViewModelAdapter() {
		return new EmptyModelDesignViewModelAdapter();
	}

	public IDesignViewContextualMenuBuilder getDVContextualMenuBuilder() {
		return null;
	}

	public IGSVContextualMenuBuilder getGSVContextualMenuBuilder() {
		return null;
	}
	
	public IEditorContextualMenuBuilder getEditorContextualMenuBuilder() {
		return null;
	}

	@Override
	public ITextProcessorExtension getTextProcessorExtension() {
		return null;
	}

	/**
	 * Defaults: generated files from another design are not overwritten, and no preview is
	 * available.
	 */
	public boolean canOverwriteGeneratedFileFromOtherDesign() {
		return false;
	}

	public boolean isPreviewPossible(String designPath) {
		return false;
	}
	
	public boolean showPreview(IController cblDuplicatedController, IController cblSourceController) {
		return false;
	}
}
