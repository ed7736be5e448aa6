package com.ibm.pdp.server.wizard.page;

import com.ibm.pdp.server.sparseloading.model.PTSparseLoadModel;
import com.ibm.pdp.server.sparseloading.model.PTSparseLoadNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.PlatformUI;

/**
 * Base page for the sparse load wizard. It keeps the model and, once collection ends, a map from
 * each component node to its file nodes. Subclasses decide which leaf nodes count as files to
 * load.
 */
public abstract class PTAbstractSparseLoadFilesToLoadWizardPage extends WizardPage 
{
	/** Copyright */
	public static final String copyright = "Licensed Materials - Property of Example Corp\n5725-H03\n(C) Copyright Example Corp. 2012, 2016.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	
	/** Files to load filtering */
	private boolean isFilterExistingFilesEnable;

	/** Component nodes to load */
	private Map<PTSparseLoadNode, List<PTSparseLoadNode>>  compNodeToLoad = new HashMap<PTSparseLoadNode, List<PTSparseLoadNode>>();

	/** Model */
	private PTSparseLoadModel model;

	/**
	 * Constructor
	 * 
	 * @param pageName The wizard page name
	 */
	public PTAbstractSparseLoadFilesToLoadWizardPage(String pageName) 
	{
		super(pageName);
	}

	/**
	 * Constructor
	 * 
	 * @param model The PDP Sparse Load Model
	 * @param isFilterExistingFilesEnable Whether filtering of existing files is enabled
	 */
	public PTAbstractSparseLoadFilesToLoadWizardPage(PTSparseLoadModel model, boolean isFilterExistingFilesEnable) 
	{
		// Pages built through this constructor always have an empty page name.
		this("");
		this.model = model;
		this.isFilterExistingFilesEnable = isFilterExistingFilesEnable;
	}
	
	/**
	 * Is files to load filtering enabled?
	 * 
	 * @return <code>true</code> if enabled, <code>false</code> otherwise.
	 */
	public boolean isFilterExistingFilesEnable()
	{
		return isFilterExistingFilesEnable;
	}
	
	/**
	 * Get the selected nodes
	 * 
	 * @return the selected nodes
	 */
	public Map<PTSparseLoadNode, List<PTSparseLoadNode>> getComponentNodesToLoad()
	{
	    return compNodeToLoad;
	}
	
	public void collectFinished()
	{
        for (Object object : model.getSons())
        {
            // Every son of the model is expected to be a component node; any other type fails with
            // ClassCastException.
            PTSparseLoadNode compNode = (PTSparseLoadNode) object;
            List<PTSparseLoadNode> allFilesToLoad = new ArrayList<PTSparseLoadNode>();
            collectFileItemHandle(compNode, allFilesToLoad);
            if (!allFilesToLoad.isEmpty())
            {
                // Components with no collected file get no entry. Entries are only added or
                // replaced here, never removed.
                compNodeToLoad.put(compNode, allFilesToLoad);
            }
        }
	}
	
	public abstract void updateModel(PTSparseLoadModel model);
	
	/**
	 * Appends to collectedNodes the file nodes under node that should be loaded.
	 */
	protected abstract void collectFileItemHandle(PTSparseLoadNode node, List<PTSparseLoadNode> collectedNodes);
	
	/**
	 * Get the Help context Id
	 * 
	 * @return the Help context Id
	 */
	protected String getContextId()
	{
		return "com.ibm.pdp.server.doc.cshelp.sparse_wizard"; //$NON-NLS-1$
	}

	/** 
	 * Set the help for a control passed as an argument
	 */
    public void setHelp(Composite composite) 
	{
		// Needs a running workbench; the help context is the page-wide id from getContextId.
		PlatformUI.getWorkbench().getHelpSystem().setHelp(composite, getContextId());
	}
	
	public abstract void cancel();
}
