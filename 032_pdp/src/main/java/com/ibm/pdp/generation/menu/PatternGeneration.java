package com.ibm.pdp.generation.menu;

import com.ibm.pdp.explorer.model.service.PTModelService;
import com.ibm.pdp.explorer.plugin.IPTGenerate;
import com.ibm.pdp.framework.GenerationManager;
import com.ibm.pdp.framework.interfaces.IPattern;
import com.ibm.pdp.mdl.meta.Document;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.core.runtime.IPath;
import org.eclipse.jface.action.Action;

/**
 * PTGenerate implementation for patterns 
 *
 */
public class PatternGeneration implements IPTGenerate {
	
	/**
	 * copyright
	 */
	public static final String copyright = "Licensed Materials - Property of IBM" //$NON-NLS-1$
			+ "\n5725-H03" //$NON-NLS-1$
			+ "\n(C) Copyright IBM Corp. 2010, 2015.   All rights reserved." //$NON-NLS-1$
			+ "\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	
	/** The document to generate from */
	private List<Document>      _selectedDocuments;

	/** 
	 * Return list of Action for each pattern possible
	 * null if no pattern can be found.
	 * @param metaDocuments (Document)
	 * @return List of Action
	 */
	 public List<Action> getGenerateWizardActions(List<Document> metaDocuments) {
		 
		 // The list is rebuilt on every call, and the actions built below read it back through
		 // getSelectedDocuments, so every action acts on the most recent selection.
		 _selectedDocuments = new ArrayList<Document>();
		 // The set keeps each path once, so a document selected twice is looked up once here but
		 // is still generated twice from _selectedDocuments.
		 Set<String> selectedPaths = new HashSet<String>();
		 for (Document metaDocument : metaDocuments){
			 // Add current file to generate
			 _selectedDocuments.add(metaDocument);
			 IPath path = PTModelService.getPath(metaDocument.getId());
			 selectedPaths.add(path.toOSString());
		 }
		 // An empty selection gives null rather than an empty list.
		 if (_selectedDocuments.size() < 1) return null;
		 
	 	// ask transformation manager for common matching patterns.
		List<IPattern> patterns = GenerationManager.getCommonGeneratorsFor(selectedPaths.toArray(new String[selectedPaths.size()]));

		// transform them in a Action list
		if ((patterns != null)&&(patterns.size()>0)){
			List<Action> actions = new ArrayList<Action>();
			for (IPattern pattern : patterns) {
				Action action = new PatternGenerationAction(pattern.getGenerationMenuName(), pattern.getName(), this);
				actions.add(action);
			}
			return actions;
		} else {
			// Null also when the selected files have no pattern in common.
			return null;
		}
	 }

	/**
	 * @return the document selected
	 */
	public List<Document> getSelectedDocuments() {
		return _selectedDocuments;
	}
}
