/*
 * Generates, for one design entity, a small COBOL-like program as tagged text and wraps it in the
 * framework's generation result. generate builds the text through the engine's generated-info
 * factory, with a Root tag holding an IDENTIFICATION tag and a PROCEDURE tag, and writes it to the
 * path from output. Its first line names the pattern and the design, and
 * getGeneratedInfoIdentifier returns exactly that first line as the generation's identity.
 * canGenerate admits only file ids ending in ".dataelement". Most of the other interface hooks
 * return null or false.
 */
package com.ibm.pdp.framework.test;

import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.IGeneratedInfoFactory;
import com.ibm.pdp.engine.ITextProcessor;
import com.ibm.pdp.engine.extension.ITextProcessorExtension;
import com.ibm.pdp.explorer.model.service.PTModelService;
import com.ibm.pdp.framework.GenResult;
import com.ibm.pdp.framework.GenStatus;
import com.ibm.pdp.framework.GeneratedElement;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.framework.ResourceReference;
import com.ibm.pdp.framework.interfaces.IController;
import com.ibm.pdp.framework.interfaces.IDesignLink;
import com.ibm.pdp.framework.interfaces.IDesignModelManager;
import com.ibm.pdp.framework.interfaces.IEditorContextualMenuBuilder;
import com.ibm.pdp.framework.interfaces.IGSVContextualMenuBuilder;
import com.ibm.pdp.framework.interfaces.IGenResult;
import com.ibm.pdp.framework.interfaces.IGeneratedElement;
import com.ibm.pdp.framework.interfaces.IGenerationContext;
import com.ibm.pdp.framework.interfaces.IGeneratorLauncher;
import com.ibm.pdp.framework.interfaces.IModelComparator;
import com.ibm.pdp.framework.interfaces.IResourceReference;
import com.ibm.pdp.framework.interfaces.IStatusMessage;
import com.ibm.pdp.framework.interfaces.internal.IPacPattern;
import com.ibm.pdp.framework.service.GenerationService;
import com.ibm.pdp.mdl.kernel.RadicalEntity;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Path;

/**
 * The pattern of the framework test bundle, contributed to the framework's pattern extension point:
 * it generates, for a data element of the design, a program in the project "Cobol" whose first
 * line names the pattern and the element, with an IDENTIFICATION and a PROCEDURE tag.
 */
public class TestPattern implements IPacPattern {

	public static final String NAME = "com.ibm.pdp.framework.test.pattern"; //$NON-NLS-1$

	/** The logical path of the program generated for a design. */
	public static String output(RadicalEntity design) {
		// For a design named CUSTNO this yields "/Cobol/CUSTNO.cbl". The same string is the
		// generated element's target in generate and the path the workbench test reads back.
		return "/Cobol/" + design.getName() + ".cbl"; //$NON-NLS-1$ //$NON-NLS-2$
	}

	@Override
	public String getName() {
		return NAME;
	}

	@Override
	public String getVersion() {
		return "1"; //$NON-NLS-1$
	}

	@Override
	public ITextProcessorExtension getTextProcessorExtension() {
		return null;
	}

	@Override
	public IGeneratorLauncher getGeneratorLauncher() {
		return null;
	}

	@Override
	public boolean canGenerate(String fileId) {
		// A null id gives false rather than an exception; any id without the ".dataelement" suffix
		// is refused.
		return fileId != null && fileId.endsWith(".dataelement"); //$NON-NLS-1$
	}

	@Override
	public boolean canOverwriteGeneratedFileFromOtherDesign() {
		return false;
	}

	@Override
	public boolean isDesignValidForGeneration(Object design) {
		// Any RadicalEntity passes; the overload below ignores its controllers and applies this
		// same test.
		return design instanceof RadicalEntity;
	}

	@Override
	public boolean isDesignValidForGeneration(Object design, List<IController> controllers) {
		return isDesignValidForGeneration(design);
	}

	@Override
	public String getDesignName(Object design) {
		// Any object that is not a RadicalEntity throws ClassCastException here, so callers are
		// expected to check isDesignValidForGeneration first.
		return ((RadicalEntity) design).getName();
	}

	@Override
	public Object getDesign(String name) {
		return PTModelService.getResource(new Path(name));
	}

	@Override
	public IGenResult generate(Object designRoot, IProgressMonitor monitor) {
		RadicalEntity design = (RadicalEntity) designRoot;
		IGeneratedInfoFactory factory = PdpTool.getEngineFactory().newGeneratedInfoFactory();
		// Tags nest like brackets. Root opens first and is closed by the last endTag, with
		// IDENTIFICATION and PROCEDURE as its two siblings.
		factory.beginTag("Root"); //$NON-NLS-1$
		factory.beginTag("IDENTIFICATION"); //$NON-NLS-1$
		// For CUSTNO the text begins "      *com.ibm.pdp.framework.test.pattern CUSTNO", then
		// "PROGRAM-ID. CUSTNO.". That first line is what getGeneratedInfoIdentifier later returns.
		factory.appendText("      *" + NAME + " " + design.getName() + "\n       IDENTIFICATION DIVISION.\n       PROGRAM-ID. " //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				+ design.getName() + ".\n"); //$NON-NLS-1$
		factory.endTag();
		factory.beginTag("PROCEDURE"); //$NON-NLS-1$
		// The design's label lands in a comment line, so changing only the label still changes the
		// generated text.
		factory.appendText("       PROCEDURE DIVISION.\n      * " + design.getLabel() + "\n           STOP RUN.\n"); //$NON-NLS-1$ //$NON-NLS-2$
		factory.endTag();
		factory.endTag();
		IGeneratedInfo genInfo = factory.createGeneratedInfo();
		genInfo.setProperty("pattern", NAME); //$NON-NLS-1$
		List<IGeneratedElement> elements = new ArrayList<IGeneratedElement>();
		// There is one generated element with no references. Its target is output(design), with an
		// empty second argument.
		elements.add(new GeneratedElement(genInfo, new ArrayList<IResourceReference>(), new ResourceReference(output(design), ""))); //$NON-NLS-1$
		// The entry point ties the result to the design's id in its own project and its current
		// state id.
		IResourceReference entryPoint = new ResourceReference(design.getDesignId(design.getProject()), design.getStateId());
		// State 0 with an empty message list reports success, which is the state the test's
		// generation checks require.
		return new GenResult(new GenStatus(0, new ArrayList<IStatusMessage>()), NAME, entryPoint, elements,
				new ArrayList<IResourceReference>(), new ArrayList<>());
	}

	@Override
	public IGenResult generate(List<IController> controllers, Object designModel, IProgressMonitor monitor,
			IGenerationContext generationContext) {
		// The controllers and the generation context are ignored, so both generate paths give the
		// same result.
		return generate(designModel, monitor);
	}

	@Override
	public void hookJustBeforeSave(IController controller) {
		GenerationService.hookJustBeforeSave(controller);
	}

	@Override
	public String getDetailedMessageForInvalidDesign() {
		return null;
	}

	@Override
	public String getGenerationMenuName() {
		return "Test"; //$NON-NLS-1$
	}

	/** The first line of the program tells which generation it comes from. */
	@Override
	public String getGeneratedInfoIdentifier(CharSequence text) {
		String code = text.toString();
		// The identifier is the text up to the first newline, or the whole text when there is
		// none. For example, "A\nB" gives "A".
		return code.indexOf('\n') < 0 ? code : code.substring(0, code.indexOf('\n'));
	}

	@Override
	public String getGeneratedInfoIdentifier(IGeneratedInfo generatedInfo) {
		return getGeneratedInfoIdentifier(generatedInfo.getText());
	}

	@Override
	public boolean isTextProcessorValidForBackup(ITextProcessor textProcessor) {
		return true;
	}

	@Override
	public IGSVContextualMenuBuilder getGSVContextualMenuBuilder() {
		return null;
	}

	@Override
	public IEditorContextualMenuBuilder getEditorContextualMenuBuilder() {
		return null;
	}

	@Override
	public IDesignModelManager getDesignModelManager(IDesignLink designLink, String designId) {
		return null;
	}

	@Override
	public IModelComparator getModelComparator() {
		return null;
	}

	@Override
	public String getDesignViewID() {
		return null;
	}

	@Override
	public com.ibm.pdp.framework.interfaces.IDesignViewModelAdapter getDesignViewModelAdapter() {
		return null;
	}

	@Override
	public com.ibm.pdp.framework.interfaces.IDesignViewEditingSupport getEditingSupport(org.eclipse.jface.viewers.TreeViewer treeViewer, int column) {
		return null;
	}

	@Override
	public com.ibm.pdp.framework.interfaces.IDesignViewContextualMenuBuilder getDVContextualMenuBuilder() {
		return null;
	}

	@Override
	public com.ibm.pdp.framework.interfaces.IComparatorModelAdapter getComparatorModelAdapter() {
		return null;
	}

	@Override
	public IGeneratedInfo getNewGeneratedInfoForSpecialEquality(IGeneratedInfo generatedInfo, String stateId, String genStateId) {
		// The info is returned unchanged, and both state ids are ignored.
		return generatedInfo;
	}

	@Override
	public boolean isPreviewPossible(String ALMVersion) {
		return false;
	}

	@Override
	public boolean showPreview(IController currentController, IController designController) {
		return false;
	}
}
