/*
 * Pac-specific extension of the pattern contract that gathers the hooks a pattern hands to the
 * framework. These are menu builders for several views, the design view identifier, the model
 * adapter, editing support and comparator pieces, plus generation, a validity check for it and
 * preview. Callers get each of these collaborators from the pattern rather than building them, so
 * one implementation supplies the pattern-specific objects.
 */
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
 * A Pac specific {@link IPattern}
 */
public interface IPacPattern extends IPattern
{
	public static final String copyright = "Licensed Materials - Property of Examplesoft\n5725-H03\n(C) Copyright Examplesoft Corp. 2014, 2018.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft Corp.";

	/**
	 * Does it make sense to do a backup with this text processor?
	 * @param textProcessor the text processor
	 * @return true if a backup makes sense
	 */
	boolean isTextProcessorValidForBackup(ITextProcessor textProcessor);

	IGSVContextualMenuBuilder getGSVContextualMenuBuilder();

	IEditorContextualMenuBuilder getEditorContextualMenuBuilder();

	String getDesignViewID();

	/**
	 * Returns the design model manager tied to the given design link, for the generation state
	 * named by genStateId.
	 */
	IDesignModelManager getDesignModelManager(IDesignLink reference, String genStateId);

	IDesignViewModelAdapter getDesignViewModelAdapter();

	/**
	 * Editing support is requested for one column of the given tree viewer at a time.
	 */
	IDesignViewEditingSupport getEditingSupport(TreeViewer treeViewer, int column);

	IDesignViewContextualMenuBuilder getDVContextualMenuBuilder();

	IComparatorModelAdapter getComparatorModelAdapter();

	IModelComparator getModelComparator();

	/**
	 * Generates output for the given controllers from the model root and reports progress to
	 * monitor; isDesignValidForGeneration takes the same model and controller list and can be
	 * checked first.
	 */
	com.ibm.pdp.framework.interfaces.IGenResult generate(List<IController> controllers, Object root, IProgressMonitor monitor, IGenerationContext context);

	boolean isDesignValidForGeneration(Object model, List<IController> controllers);

	IGeneratedInfo getNewGeneratedInfoForSpecialEquality(IGeneratedInfo generatedInfo, String attributeName, String value);

	boolean isPreviewPossible(String ioVersion);

	boolean showPreview(IController controller1, IController controller2);
}
