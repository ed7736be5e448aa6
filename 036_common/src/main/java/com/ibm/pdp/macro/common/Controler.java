package com.ibm.pdp.macro.common;

import com.ibm.pdp.macro.common.interfaces.IControler;
import com.ibm.pdp.macro.common.interfaces.IEditorLink;
import com.ibm.pdp.macro.common.merge.NodeTree;

/**
 * <p align="left">
 * Controler of a skeleton resource: holds its node trees and its editor link.
 * </p>
 * 
 */
public class Controler implements IControler {

	/**
	 * Skeleton Controler constructor. 
	 * @param aResourceName
	 */
	public Controler(String aResourceName) {
		_resourceName = aResourceName;
		// Field initializers have already run here, so the newline is set while both node trees
		// are still null.
		_editorLink = new EditorLink(this);
	}

	/** The skeleton resource name */
	private String _resourceName;
	
	/** The link between the editor and the Tag Tree View*/
	private IEditorLink _editorLink;
	
	/** The skeleton node tree */
	private NodeTree _nodeTree;
	
	/** The skeleton as defined in MSP */
	private NodeTree _skeletonNodeTree;
	
	/** The file newline **/
	private String _newLine = PdpMacroConstants.NEW_LINE_WIN;
	
	/** The selected model */
	private String _selectedModel;
	
	public static final String copyright = "Licensed Materials - Property of Sample Software\n5724-T07\n(C) Copyright Sample Software 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Software.";
	
	/**
	 * Gets the editor link. 
	 * 
	 * @return the editor link
	 */
	@Override
	public IEditorLink getEditorLink() {
		return _editorLink;
	}
	
	/**
	 * Gets the Skeleton resource newline (for generation). 
	 * @return the newline
	 */
	public String getNewLine() {
		// CR LF until setNewLine is called.
		return _newLine;
	}
	
	/**
	 * Gets the skeleton node tree.
	 * 
	 * @return the node tree
	 */
	@Override
	public NodeTree getNodeTree() {
		// Null until setNodeTree is called.
		return _nodeTree;
	}

	/**
	 * Gets the skeleton resource name.
	 * 
	 * @return the resource name
	 */
	@Override
	public String getResourceName() {
		return _resourceName;
	}

	/**
	 * Gets the currently selected model.
	 * 
	 * @return the model
	 *
	 */
	@Override
	public String getSelectedModel() {		
		return _selectedModel;
	}

	/** 
	 * @see com.ibm.pdp.macro.common.interfaces.IControler#getSkeleton()
	 */
	@Override
	public NodeTree getSkeleton() {
		// Kept apart from the edited node tree; null until setSkeleton is called.
		return _skeletonNodeTree;
	}

	/**
	 * Sets the node tree
	 *
	 */
	@Override
	public void setNodeTree(NodeTree nodeTree) {
		_nodeTree = nodeTree;
	}
	
	/**
	 * Sets the skeleton resource newline (for generation). 
	 * @param newLine
	 */
	public void setNewLine(String newLine) {
		// Stored as given, with no check on null or on which newline constant is passed.
		_newLine = newLine;
	}

	/**
	 * Sets the selected model.
	 * @param model
	 *
	 */
	@Override
	public void setSelectedModel(String model) {
		_selectedModel = model;
	}
	
	/**
	 * Sets the skeleton node tree as defined in MSP.
	 * @param skeleton
	 *
	 */
	@Override
	public void setSkeleton(NodeTree skeleton) { 
		_skeletonNodeTree = skeleton;
	}
}
