package com.ibm.pdp.macro.common;

import com.ibm.pdp.macro.common.interfaces.IControler;
import com.ibm.pdp.macro.common.interfaces.IEditorLink;
import com.ibm.pdp.macro.common.merge.NodeTree;

/**
 * Holds the state of the Tags Tree View for one resource. Trees and model stay null until set.
 */
public class Controler implements IControler {
    private String _resourceName;
    private IEditorLink _editorLink;
    private NodeTree _nodeTree;
    private NodeTree _skeletonNodeTree;
    /**
     * Defaults to Windows line endings until setNewLine is called.
     */
    private String _newLine = PdpMacroConstants.NEW_LINE_WIN;
    private String _selectedModel;
    /**
     * The way the macro editor shows its text: with its tags as labels, without them, or with
     * the tags removed.
     */
    public static final int PARSING_WITHTAGS = 1;
    public static final int PARSING_WITHOUT_TAGS = 2;
    public static final int REMOVE_TAG = 3;
    private int _parsingMode;
    private int _selectedNodes = NodeTree.MSP_ALL_NODES;
    public static final String copyright = "Licensed Materials - Property of Example Vendor\n5724-T07\n(C) Copyright Example Vendor 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
     
	public Controler(String selectedTextEditorName) {
		_resourceName = selectedTextEditorName;
		// Each controler owns exactly one editor link, created here with a reference back to it.
		_editorLink = new EditorLink(this);
	}
	
	/**
	 * @return the editor link of this controler
	 */
	@Override
	public IEditorLink getEditorLink() {
		return _editorLink;
	}

	public String getNewLine() {
		return _newLine;
	}

	/**
	 * @return the current node tree of the Tags Tree View
	 */
	@Override
	public NodeTree getNodeTree() {
		return _nodeTree;
	}

	/**
	 * @return the resource name which is associated with the Tags Tree View
	 */
	@Override
	public String getResourceName() {
		return _resourceName;
	}
	
	/**
	 * @return the selected model which is associated with the Tags Tree View
	 */
	@Override
	public String getSelectedModel() {
		return _selectedModel;
	}

	/**
	 * @return the current skeleton tree
	 */
	@Override
	public NodeTree getSkeleton() {
		return _skeletonNodeTree;
	}

	/**
	 * @return the current skeleton tree, whose tags the outline's actions put back in place of removed ones
	 */
	@Override
	public NodeTree getSkeletonTree() {
		return _skeletonNodeTree;
	}

	/**
	 * Sets the current node tree to be the new node tree
	 * @param nodeTree a new node tree
	 */
	@Override
	public void setNodeTree(NodeTree nodeTree) {
		_nodeTree = nodeTree;
	}

	public void setNewLine(String newLine) {
		_newLine = newLine;
	}

	/**
	 * Sets the Selected Model associated with the Tags Tree View
	 * @param model new model
	 */
	@Override
	public void setSelectedModel(String model) {
		_selectedModel = model;
	}

	/**
	 * Sets the current skeleton tree to be the new skeleton tree
	 * @param skeleton a new skeleton tree
	 */
	@Override
	public void setSkeleton(NodeTree skeleton) {
		_skeletonNodeTree = skeleton;
	}

	@Override
	public int getParsingMode() {
		return _parsingMode;
	}

	@Override
	public void setParsingMode(int parsingMode) {
		_parsingMode = parsingMode;
	}

	/**
	 * Sets the nodes the tree shows, a NodeTree.MSP_* filter
	 * @param selectedNodes the filter
	 */
	public void setSelectedNodes(int selectedNodes) {
		_selectedNodes = selectedNodes;
	}
}
