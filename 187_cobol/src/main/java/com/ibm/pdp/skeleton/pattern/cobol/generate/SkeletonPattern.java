/*
 * Plugs a COBOL skeleton pattern into the pattern framework. It reports a fixed name and version,
 * and accepts only entry points ending in .program or .copy. It loads the design resource for an
 * entry point and hands generation and validity checks to one generator launcher created with the
 * instance. Both generate and isDesignValidForGeneration set the global editor resolving mode to 3
 * around the launcher call. Each restores the previous mode in a finally block, so the shared
 * setting is put back even when the launcher throws. Several optional hooks return null, while the
 * text processor extension, design model manager and design view model adapter are built anew on
 * each call.
 */
package com.ibm.pdp.skeleton.pattern.cobol.generate;

import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.ITextProcessor;
import com.ibm.pdp.engine.extension.ITextProcessorExtension;
import com.ibm.pdp.explorer.editor.service.PTEditorService;
import com.ibm.pdp.explorer.model.service.PTModelService;
import com.ibm.pdp.framework.interfaces.IComparatorModelAdapter;
import com.ibm.pdp.framework.interfaces.IControler;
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
import com.ibm.pdp.framework.interfaces.IPattern;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.skeleton.pattern.cobol.api.SkeletonConstants;
import com.ibm.pdp.skeleton.pattern.cobol.designview.SkeletonModelDesignViewModelAdapter;
import com.ibm.pdp.skeleton.pattern.cobol.designview.SkeletonPatternDesignModelManager;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.viewers.TreeViewer;

/**
 * Pattern implementation for the COBOL skeleton pattern.
 * 
 */
public class SkeletonPattern implements IPattern, SkeletonConstants {

    /** Plugin copyright */
    public static final String copyright = "Licensed Materials - Property of Example Corp." + "\n" + //$NON-NLS-1$ //$NON-NLS-2$
            "5725-H03" + "\n" + //$NON-NLS-1$ //$NON-NLS-2$
            "(C) Copyright Example Corp. 2014." + "   " + "All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

    /** The generator launcher */
    private IGeneratorLauncher generatorLauncher = new SkeletonGeneratorLauncher();

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.ibm.pdp.framework.interfaces.IPattern#getName()
     */
    @Override
    public String getName() {
        // The same identifier string is returned by both getGeneratedInfoIdentifier overloads and
        // passed to the micro-pattern handler manager in the text processor extension, so a change
        // here must be made there too.
        return "com.ibm.pdp.skeleton.pattern.cobol"; //$NON-NLS-1$
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.ibm.pdp.framework.interfaces.IPattern#getVersion()
     */
    @Override
    public String getVersion() {
        return "1.0.0";
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.ibm.pdp.framework.interfaces.IPattern#generate(java.lang.Object,
     * org.eclipse.core.runtime.IProgressMonitor)
     */
    @Override
    public IGenResult generate(Object design, IProgressMonitor monitor) {

        // Saves the current global resolving mode so the finally block can restore it; without the
        // restore, later callers of the editor service would keep seeing mode 3 after generation.
        int resolvingMode = PTEditorService.getResolvingMode();
        // In generation, include variables
        PTEditorService.setResolvingMode(3);
        try {
            // A design that is not a RadicalEntity throws ClassCastException here; the finally
            // block still runs, so the resolving mode is restored.
            RadicalEntity re = (RadicalEntity) design;
            // The path is taken relative to the entity's own project and passed to the launcher as
            // a string alongside the design object itself.
            String designFilePath = re.getPath(re.getProject()).toString();
            return generatorLauncher.generate2(design, designFilePath, monitor);
        } finally {
            // Reset to previous resolving mode
            PTEditorService.setResolvingMode(resolvingMode);
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.pdp.framework.interfaces.IPattern#getComparatorModelAdapter()
     */
    @Override
    public IComparatorModelAdapter getComparatorModelAdapter() {
        return null;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.pdp.framework.interfaces.IPattern#getModelComparator()
     */
    @Override
    public IModelComparator getModelComparator() {
        return null;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.pdp.framework.interfaces.IPattern#getDesign(java.lang.String)
     */
    @Override
    public Object getDesign(String generatorEntryPoint) {
        IPath relativePath = new Path(generatorEntryPoint);
        // The entry point string is treated as a path and resolved through the model service; the
        // result for an unknown path is whatever that service returns.
        return PTModelService.getResource(relativePath);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.pdp.framework.interfaces.IPattern#getDesignName(java.lang.Object)
     */
    @Override
    public String getDesignName(Object design) {
        // Designs that are not entities fall back to toString(), so a null design throws
        // NullPointerException on the fallback line.
        if (design instanceof RadicalEntity) {
            return ((RadicalEntity) design).getName();
        }
        return design.toString();
    }

    @Override
    public String getDesignViewID() {
        return null;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.pdp.framework.interfaces.IPattern#getEditingSupport(org.eclipse.jface.viewers.TreeViewer, int)
     */
    @Override
    public IDesignViewEditingSupport getEditingSupport(TreeViewer treeViewer, int column) {
        return null;
    }

    @Override
    public String getExtension() {
        return null;
    }

    @Override
    public String getGeneratedInfoIdentifier(CharSequence completeSourceCode) {
        // The source text is ignored; every generated source maps to the same pattern identifier.
        return "com.ibm.pdp.skeleton.pattern.cobol"; //$NON-NLS-1$
    }

    @Override
    public String getGeneratedInfoIdentifier(IGeneratedInfo genInfo) {
        return "com.ibm.pdp.skeleton.pattern.cobol"; //$NON-NLS-1$
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.pdp.framework.interfaces.IPattern#isDesignValidForGeneration(java.lang.Object)
     */
    @Override
    public boolean isDesignValidForGeneration(Object design) {

        // Same save, set and restore sequence as generate, so the possibility check resolves the
        // design in the same mode that generation uses.
        int resolvingMode = PTEditorService.getResolvingMode();
        // In generation, include variable
        PTEditorService.setResolvingMode(3);
        try {
            return generatorLauncher.isGenerationPossible(design);
        } finally {
            // reset to previous
            PTEditorService.setResolvingMode(resolvingMode);
        }
    }

    @Override
    public boolean isTextProcessorValidForBackup(ITextProcessor textProcessor) {
        // Every text processor is accepted for backup, with no check on its content.
        return true;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ibm.pdp.framework.interfaces.IPattern#getGeneratorLauncher()
     */
    @Override
    public IGeneratorLauncher getGeneratorLauncher() {
        // Returns the single launcher instance also used by generate and
        // isDesignValidForGeneration, so callers share its state.
        return generatorLauncher;
    }

    @Override
    public ITextProcessorExtension getTextProcessorExtension() {
        // A new extension per call; its generated info starts out null until setGeneratedInfo is
        // called on that instance.
        return new SkeletonTextProcessorExtension();
    }

    @Override
    public boolean canGenerate(String entryPoint) {
        // accept program and copy extensions, program first (most common case)
        if (entryPoint != null && (entryPoint.endsWith(".program") || entryPoint.endsWith(".copy"))) { //$NON-NLS-1$ //$NON-NLS-2$
            // For example "dir/A.program" and "B.copy" return true, while "C.cbl" and null return
            // false; the match is case-sensitive, so ".PROGRAM" is rejected.
            return true;
        }
        return false;
    }

    @Override
    public IDesignViewContextualMenuBuilder getDVContextualMenuBuilder() {
        return null;
    }

    @Override
    public IDesignModelManager getDesignModelManager(IDesignLink designLink, String designFileId) {
        // Each call creates a separate manager bound to the given design link and design file id.
        return new SkeletonPatternDesignModelManager(designLink, designFileId);
    }

    @Override
    public IDesignViewModelAdapter getDesignViewModelAdapter() {
        return new SkeletonModelDesignViewModelAdapter();
    }

    @Override
    public IEditorContextualMenuBuilder getEditorContextualMenuBuilder() {
        return null;
    }

    @Override
    public void hookJustBeforeSave(IControler controler) {
    }

    @Override
    public IGSVContextualMenuBuilder getGSVContextualMenuBuilder() {
        return null;
    }

    public String getGenerationMenuName() {
        // The menu label comes from a message constant rather than a literal.
        return SkeletonMessage._SOURCE_CODE_GENERATE;
    }

}
