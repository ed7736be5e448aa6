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

public abstract class PTAbstractSparseLoadFilesToLoadWizardPage extends WizardPage {
	
	/** The copyright. */
	public static final String	copyright = "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
												"5724-T07\n" + //$NON-NLS-1$
												"(C) Copyright Example Vendor 2012." + //$NON-NLS-1$
												"   All rights reserved.\n" + //$NON-NLS-1$
												"US Government Users Restricted Rights - " + //$NON-NLS-1$
												"Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
	
	/**
	 * The model<br>
	 */
	private PTSparseLoadModel													model;
	private boolean																isFilterExistingFilesEnable;
	private Map<PTSparseLoadNode, List<PTSparseLoadNode>>						compNodeToLoad;
	
	  
	  /**
	 * Instantiates a new PT abstract sparse load files to load wizard page.
	 *
	 * @param pageName the page name
	 */
	public PTAbstractSparseLoadFilesToLoadWizardPage(String pageName) {
	    super(pageName);
	    
	    compNodeToLoad = new HashMap<PTSparseLoadNode, List<PTSparseLoadNode>>();
	  }

	/**
	 * Instantiates a new PT abstract sparse load files to load wizard page.
	 *
	 * @param model the model
	 * @param isFilterExistingFilesEnable the is filter existing files enable
	 */
	public PTAbstractSparseLoadFilesToLoadWizardPage(PTSparseLoadModel model, boolean isFilterExistingFilesEnable) {
		
	    // Chains to the one-argument constructor so the map is created.
	    this(""); //$NON-NLS-1$
	    
	    this.model = model;
	    
	    this.isFilterExistingFilesEnable = isFilterExistingFilesEnable;
	}

	/**
	 * Checks if is filter existing files enable.
	 *
	 * @return true, if is filter existing files enable
	 */
	public boolean isFilterExistingFilesEnable() {
		return isFilterExistingFilesEnable;
	}
	
	/**
	 * Gets the component nodes to load.
	 *
	 * @return the component nodes to load
	 */
	public Map<PTSparseLoadNode, List<PTSparseLoadNode>> getComponentNodesToLoad() {
		// Returns the live map, so callers see later results and can change its contents.
		return compNodeToLoad;
	}

	/**
	 * Collect finished.
	 */
	public void collectFinished() {
		
		// Every son of the model must be a PTSparseLoadNode, because each is cast. The model must
		// be set, and only the two-argument constructor sets it.
		for(Object object : model.getSons()) {
			PTSparseLoadNode compNode = (PTSparseLoadNode) object;
			List<PTSparseLoadNode> allFilesToLoad = new ArrayList<PTSparseLoadNode>();
			
			collectFileItemHandle(compNode, allFilesToLoad);
			// Components for which the subclass adds no files get no entry, so the map keys are
			// only components with something to load. The map is never cleared: a later call keeps
			// earlier entries and replaces the list of any component seen again.
			if(! allFilesToLoad.isEmpty()) {
				compNodeToLoad.put(compNode, allFilesToLoad);
			}
		}
	}

	/**
	 * Update the given model.
	 *
	 * @param model the model
	 */
	public abstract void updateModel(PTSparseLoadModel model);
	
	/**
	 * Subclasses append the files to load under compNode to filesToLoad, which starts empty for
	 * each component.
	 */
	protected abstract void collectFileItemHandle(PTSparseLoadNode compNode, List<PTSparseLoadNode> filesToLoad);
	
	/**
	 * Gets the context id.
	 *
	 * @return the context id
	 */
	protected String getContextId() {
	    return "com.ibm.pdp.server.doc.cshelp.sparse_wizard"; //$NON-NLS-1$
	  }
	
	/**
	 * Sets the help.
	 *
	 * @param composite the new help
	 */
	public void setHelp(Composite composite) {
	    // Subclasses may override getContextId to bind another help topic.
	    PlatformUI.getWorkbench().getHelpSystem().setHelp( composite, getContextId() );
	  }

	/**
	 * Cancel.
	 */
	public abstract void cancel();

}
