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
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.TreeViewer;
import org.osgi.framework.Bundle;

/**
 * Abstract Pattern Pacbase
 */
public abstract class AbstractPacbasePattern implements IPacPattern {

	/** Copyright */
	public static final String copyright = "Licensed Materials - Property of IBM\n" + //
			"5725-H03\n" + //
			"(C) Copyright IBM Corp. 2010, 2022.   All rights reserved.\n" + //
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP"
			+ " Schedule Contract with IBM Corp.";

	/**
	 * Design View Id
	 */
	public String getDesignViewID() {
		return null;
	}

	public IComparatorModelAdapter getComparatorModelAdapter() {
		return null;
	}

	/**
	 * ModelComparator
	 */
	public IModelComparator getModelComparator() {
		return null;
	}

	public IDesignViewEditingSupport getEditingSupport(TreeViewer viewer, int column) {
		return new PacDesignEditingSupport(viewer, column);
	}

	/**
	 * The generator launcher
	 */
	public abstract IGeneratorLauncher getGeneratorLauncher();

	/**
	 * Gets the design, given an entry point
	 */
	@Override
	public Object getDesign(String entryPoint) {
		// The entry point is taken as a workspace-relative file path, and the design is the shared
		// radical entity loaded from that file.
		IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
		IFile file = root.getFile(new Path(entryPoint));
		EObject obj = ModelUtil.getSharedRadicalEntity(file);
		return obj;
	}

	/**
	 * Gets the design name, once we have the design object
	 */
	public String getDesignName(Object design) {
		// A PacSourceDerivationDesign is named after its wrapped entity. Any other non-null object
		// falls back to toString, so a null design throws here.
		if (design instanceof PacSourceDerivationDesign) {
			return ((PacSourceDerivationDesign) design).getDesign().getName();
		} else if (design instanceof RadicalEntity) {
			return ((RadicalEntity) design).getName();
		}
		return design.toString();
	}

	/**
	 * Tells if this design is valid; means : launch the generator launcher isGenerationPossible?
	 *
	 * @param design
	 *            : the design or entry point
	 * @return boolean
	 */
	public boolean isDesignValidForGeneration(Object design) {
		// Passing null controllers is harmless because the two-argument overload never reads them.
		return isDesignValidForGeneration(design, null);
	}

	/**
	 * Tells if this design is valid; means : launch the generator launcher isGenerationPossible?
	 *
	 * @param design
	 *            : the design or entry point
	 * @return boolean
	 */
	public boolean isDesignValidForGeneration(Object design, List<IController> controllers) {
		// Save the caller's resolving mode so it can be put back.
		int resolvingMode = PTEditorService.getResolvingMode();
		PTEditorService.setResolvingMode(3);
		try {
			// The mode is switched for this check only.
			return getGeneratorLauncher().isGenerationPossible(design);
		} finally {
			// Restored in finally, so an exception from the launcher does not leave the changed
			// mode in place for later editor work.
			PTEditorService.setResolvingMode(resolvingMode);
		}
	}

	/**
	 * If the previous method return false, we may want to explain why through a detailed message.
	 *
	 * @return detailed message or null if no specific one
	 */
	public String getDetailedMessageForInvalidDesign() {
		return message;
	}

	/**
	 * Returned as is by getDetailedMessageForInvalidDesign. It stays null unless something assigns
	 * it.
	 */
	protected String message;

	/**
	 * Generate method
	 *
	 * @param design
	 *            : the design object (and not the entry point)
	 * @return the generation result
	 */
	public IGenResult generate(List<IController> controllers, Object design, IProgressMonitor monitor,
			IGenerationContext context) {
		// Same save, switch and restore of the resolving mode as isDesignValidForGeneration, kept
		// for the whole generation.
		int resolvingMode = PTEditorService.getResolvingMode();
		PTEditorService.setResolvingMode(3);
		try {
			// Design must be a RadicalEntity or a PacSourceDerivationDesign. For anything else
			// radicalEntity stays null and getPath throws below.
			RadicalEntity radicalEntity = null;
			if (design instanceof RadicalEntity) {
				radicalEntity = (RadicalEntity) design;
			} else if (design instanceof PacSourceDerivationDesign) {
				radicalEntity = ((PacSourceDerivationDesign) design).getDesign();
			}
			// The launcher gets the project-relative path of the underlying entity, even when a
			// derivation wrapper is passed as design.
			String designFilePath = radicalEntity.getPath(radicalEntity.getProject()).toString();
			return getGeneratorLauncher().generate2(controllers, design, designFilePath, monitor, context);
		} finally {
			PTEditorService.setResolvingMode(resolvingMode);
		}
	}

	/**
	 * Generate method
	 *
	 * @param design
	 *            : the design object (and not the entry point)
	 * @return the generation result
	 */
	public IGenResult generate(Object design, IProgressMonitor monitor) {
		// No controllers and no generation context are supplied on this path.
		return generate(null, design, monitor, null);
	}

	public String getGeneratedInfoIdentifier(CharSequence completeSourceCode) {
		// We do nothing yet...
		return "";
	}

	public String getGeneratedInfoIdentifier(IGeneratedInfo genInfo) {
		// We do nothing yet...
		return "";
	}

	/**
	 * Tells if the text processor is valid for the backup / for the second generation
	 *
	 * @param textProcessor
	 *            text processor to be tested
	 * @return boolean
	 */
	public boolean isTextProcessorValidForBackup(ITextProcessor textProcessor) {
		// Test : CONSTANTS tag

		ITextNode node = textProcessor.getEditTree().nodeFromTagName("CONSTANTS");
		// A missing CONSTANTS tag means the processor is not valid for backup.
		if (node != null) {
			TextStatus textStatus = node.getTextStatus();
			// Any edit inside the CONSTANTS node makes the processor invalid for backup.
			if (textStatus == TextStatus.Unchanged) {
				return true;
			}
		}

		return false;

	}

	private void dealWithCrossReferences(IController controler) {
		CobolMicroPatternsAndDEUsagesParser parser = new CobolMicroPatternsAndDEUsagesParser();
		MicroPatternsAndDEUsagesResults results = null;
		String logicalFileName = null;

		try {
			// Declared before the try so the error message can still name the file. It shows null
			// if getting the name itself failed.
			logicalFileName = controler.getGenerationLink().getGenerationOutput().getLogicalFileName();
			results = parser.parse(logicalFileName, controler);
		} catch (Exception e) {
			e.printStackTrace();
			// Logging
			String errorMessage = new StringBuilder("AbstractPacbasePattern.dealWithCrossReferences")
					.append(". Processing of ").append(logicalFileName).append(". Error : ").append(e.getMessage())
					.toString();
			// Severity 4 is IStatus.ERROR. Parse failures are logged and never propagate to the
			// save.
			Status status = new Status(4, "com.ibm.pdp.pacbase", errorMessage, e);
			Bundle bundle = Platform.getBundle("com.ibm.pdp.pacbase");
			ILog log = Platform.getLog(bundle);
			log.log(status);
		}

		// The references on the design link are replaced only after a successful parse. On failure
		// the previous ones are left untouched.
		if (results != null) {
			controler.getDesignLink().setMicroPatternReferences(results.getMicroPatternRefs());
			controler.getDesignLink().setRubriquesUsagesReferences(results.getDetailedUsages());
		}

	}

	public void hookJustBeforeSave(IController controler) {
		// Reconcile = false
		IGeneratedInfo genInfo = controler.getTextProcessor().getGeneratedInfo();
		String prop = genInfo.getProperty("Reconcile");
		// Only the exact value "false" skips the cross-reference update. A missing property or any
		// other value runs it.
		if (prop != null && prop.equals("false")) {
			return;
		}

		dealWithCrossReferences(controler);

	}

	/**
	 * Minimal check for OS.
	 *
	 * @return boolean
	 */
	protected boolean isOsSupported() {
		return PdpConstants.IS_SUPPORTED_OS;
	}

	/**
	 * version.
	 *
	 * @return version string
	 */
	public String getVersion() {
		return "1.0.0";
	}

	/**
	 * Tries to calculate a new generated info* when it is lost during reverse engineering.
	 *
	 * @param genInfoAfterGeneration:
	 *            the generated info after the generation of the API
	 * @param contentBeforeGeneration:
	 *            the (revrsed) content before the generation of the API
	 * @param contentAfterGeneration:
	 *            the content after the generation of the API
	 * @return a new generated info* (or null if we could not manage to do it)
	 */
	public IGeneratedInfo getNewGeneratedInfoForSpecialEquality(IGeneratedInfo genInfoAfterGeneration,
			String contentBeforeGeneration, String contentAfterGeneration) {
		return null;
	}

	public IDesignModelManager getDesignModelManager(IDesignLink designLink, String designFileId) {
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
