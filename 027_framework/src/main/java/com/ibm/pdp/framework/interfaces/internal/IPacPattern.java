package com.ibm.pdp.framework.interfaces.internal;

import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.ITextProcessor;
import com.ibm.pdp.framework.interfaces.IComparatorModelAdapter;
import com.ibm.pdp.framework.interfaces.IController;
import com.ibm.pdp.framework.interfaces.IDesignLink;
import com.ibm.pdp.framework.interfaces.IDesignModelManager;
import com.ibm.pdp.framework.interfaces.IDesignViewContextualMenuBuilder;
import com.ibm.pdp.framework.interfaces.IDesignViewEditingSupport;
import com.ibm.pdp.framework.interfaces.IDesignViewModelAdapter;
import com.ibm.pdp.framework.interfaces.IEditorContextualMenuBuilder;
import com.ibm.pdp.framework.interfaces.IGSVContextualMenuBuilder;
import com.ibm.pdp.framework.interfaces.IGenerationContext;
import com.ibm.pdp.framework.interfaces.IModelComparator;
import com.ibm.pdp.framework.interfaces.IPattern;

import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.viewers.TreeViewer;

/**
 * The Interface IPacPattern.
 */
public interface IPacPattern extends IPattern {
	
	String copyright = "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
			"5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright Example Vendor 2014, 2022.   All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$

	/**
	 * Test if a TextProcessor is valid for backup.
	 *
	 * @param textProcessor the TextProcessor
	 * @return true, if is TextProcessor valid for backup
	 */
	public boolean isTextProcessorValidForBackup(ITextProcessor textProcessor);

	/**
	 * Gets the GSV contextual menu builder.
	 *
	 * @return the GSV contextual menu builder
	 */
	public IGSVContextualMenuBuilder getGSVContextualMenuBuilder();

	/**
	 * Gets the editor contextual menu builder.
	 *
	 * @return the editor contextual menu builder
	 */
	public IEditorContextualMenuBuilder getEditorContextualMenuBuilder();

	/**
	 * Gets the id of the design view of the pattern.
	 *
	 * @return the design view id
	 */
	public String getDesignViewID();

	/**
	 * Gets the adapter that gives the design view its tree of IDesignViewNode.
	 *
	 * @return the design view model adapter
	 */
	public IDesignViewModelAdapter getDesignViewModelAdapter();

	/**
	 * Gets the editing support of a design view column.
	 *
	 * @param treeViewer the design view tree viewer
	 * @param column the column index
	 * @return the editing support
	 */
	public IDesignViewEditingSupport getEditingSupport(TreeViewer treeViewer, int column);

	/**
	 * Gets the design view contextual menu builder.
	 *
	 * @return the design view contextual menu builder
	 */
	public IDesignViewContextualMenuBuilder getDVContextualMenuBuilder();

	/**
	 * Gets the adapter that gives a comparator the model as design view nodes.
	 *
	 * @return the comparator model adapter
	 */
	public IComparatorModelAdapter getComparatorModelAdapter();

	/**
	 * Gets the design model manager.
	 *
	 * @param designLink the design link
	 * @param designId the design id
	 * @return the design model manager
	 */
	public IDesignModelManager getDesignModelManager(IDesignLink designLink, String designId);

	/**
	 * Gets the IModelComparator.
	 *
	 * @return the IModelComparator
	 */
	public IModelComparator getModelComparator();

	/**
	 * Generate code.
	 *
	 * @param controllers the controllers
	 * @param designModel the design model
	 * @param monitor the progress monitor
	 * @param generationContext the generation context
	 * @return the IGenResult
	 */
	public com.ibm.pdp.framework.interfaces.IGenResult generate(List<IController> controllers, Object designModel, IProgressMonitor monitor,
			IGenerationContext generationContext);

	/**
	 * Checks if a design model is valid for generation or not.
	 *
	 * @param designModel the design model to test
	 * @param controllers the controllers to test regarding design model
	 * @return true, if the design model is valid for generation
	 */
	public boolean isDesignValidForGeneration(Object designModel, List<IController> controllers);

	/**
	 * Gets the IGeneratedInfo to use to test the equality.
	 *
	 * @param generatedInfo the original generated info to test
	 * @param stateId the state id
	 * @param genStateId the gen state id
	 * @return the new generated info to use for equality test.
	 */
	public IGeneratedInfo getNewGeneratedInfoForSpecialEquality(IGeneratedInfo generatedInfo, String stateId, String genStateId);

	/**
	 * Retrieves if preview is possible on pattern.
	 * @param ALMVersion - string defining the ALM Version to restore
	 * @return return status (true if preview is possible, false otherwise)
	 */
	public boolean isPreviewPossible(String ALMVersion);

	/**
	 * ShowPreview
	 * @param currentController - current (active) controller in generated code structure view
	 * @param designController - associated (linked) design controller in generated code structure view
	 * @return return status true if pattern is able to build preview controllers, false otherwise
	 */
	public boolean showPreview(IController currentController, IController designController);


}
