/*
 * Builds a tree of function nodes from a parsed program tree, so that callers can look nodes up by
 * tree, by order or by name. initialize resets the error buffer and calls buildFunctionsTree,
 * which makes a fresh unnamed root and then walks the sons labelled "PROCEDURE" under the first
 * root of the edit tree. The recursive sweepNodes keeps only children whose label the recognizer
 * accepts and exclude lets through. Each kept node is added to its parent, to _nodesList in
 * document order and to _nodesMap. Level conflicts are gathered as text in _errorMessage instead
 * of stopping the build.
 */
package com.ibm.pdp.pacbase;

import com.ibm.pdp.engine.tree.IEditTree;
import com.ibm.pdp.engine.tree.ITextNode;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.framework.Trace;
import com.ibm.pdp.pacbase.extension.matching.BasicPacLabelRecognizer;
import com.ibm.pdp.pacbase.extension.matching.CobolLabel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class NodeLoader2 implements INodeLoader {
  
	
		// Exceptions messages
	private static String LEVEL_INCOMPATIBLE = Messages.NodeLoader2_LEVEL_INCOMPATIBLE;
	
	/** Function nodes by name */
	
	protected Map<String, IFunctionNode> _nodesMap;
	
	/**
	 * Unnamed node at level 0, offset 0, with no parent; every top-level function hangs under it.
	 */
	protected IFunctionNode _rootNode;
	
	/** Messages d'erreurs */	
	protected StringBuilder _errorMessage;
	
	/** list of nodes. */
	protected List<IFunctionNode> _nodesList;
	
	/** Tree of the program */
	protected IEditTree _editTree;
	
	public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2013, 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	
	/**
	 * Leaves every field null until initialize is called.
	 */
	public NodeLoader2(){		
	}
	
	public NodeLoader2(final IEditTree editTree) {
		initialize(editTree);
	}
	

	@Override
	public void initialize(final IEditTree editTree) {
		// A new buffer is made on each call, so errors from an earlier build are dropped.
		_errorMessage = new StringBuilder();
		_editTree = editTree;
		// building the tree
		buildFunctionsTree(editTree);
	}

	/**
	 * Check with the label give the exclusion or not of a function node
	 * @param pacLabel a pacbase label
	 * @return true if the label is to exclude
	 */
	protected boolean exclude(CobolLabel pacLabel) {
		final String label = pacLabel.getPacLabel();
		// A label of five characters or fewer is never excluded. "F10AB_X", for example, has
		// suffix "_X", which holds an underscore, so it is excluded. A suffix is also excluded
		// when PdpTool.isStringNumeric accepts it.
		if(label.length() > 5) {
			String suffix = label.substring(5);
			if ( PdpTool.isStringNumeric(suffix)) {
				return true;
			}
			final int underscoreIdx = suffix.indexOf('_');
			if (underscoreIdx != -1){	
				return true;
			}
		}
		return false;
	}
	protected CobolLabel getCobolLabel(final String name){
		return BasicPacLabelRecognizer.findPacbaseLabelInTag(name);
	}
	
	/**
	 * Does nothing here; it runs after a node is created and before it is attached, so a subclass
	 * can copy extra properties from the text node.
	 */
	protected void hookForExtraProperties(IFunctionNode fn, ITextNode child){
		
	}
	protected IFunctionNode createNewIFunctionNode(String name, float level, int offset, final IFunctionNode parent){
		return new FunctionNode(name, level, offset, parent);
	}

	protected void sweepNodes(final ITextNode node, final IFunctionNode parent, float level) {
		final Iterator<ITextNode> children = node.sons();
		while (children.hasNext()) {
			final ITextNode child = children.next();
			final String name = child.getLabel().toString();
			// Skipped without descending, so nothing under it is visited at this level.
			if(name.equals("PROCEDURE-DIVISION")) continue;
			final CobolLabel pacLabel = getCobolLabel(name);
			// if pacbase label
			if (pacLabel != null && !exclude(pacLabel)) {
				final String alevel = child.getProperties().getProperty("level"); 
				float nodeLevel = 0;
				if (alevel != null) {
					// Float.parseFloat throws on a non-numeric value, and that aborts the whole
					// build. A level at or below the parent's is recorded as an error, but the
					// node is still created.
					nodeLevel = Float.parseFloat(alevel);
					if (nodeLevel <= parent.getLevel()) {
						_errorMessage.append(LEVEL_INCOMPATIBLE + name + "\r\n");
					}
				} else {
					// With no "level" property the node sits five below its parent: a parent at 10
					// gives 15.
					nodeLevel = level + 5;
				}
				final IFunctionNode functionNode = createNewIFunctionNode(name, nodeLevel, child.beginIndex(), parent);
				hookForExtraProperties(functionNode, child);
				parent.getChildren().add(functionNode);
				_nodesList.add(functionNode);
				// A duplicate name replaces the earlier map entry, while the list keeps both
				// nodes.
				_nodesMap.put(functionNode.getName(), functionNode);
				functionNode.setEndOffset(child.endIndex());
				sweepNodes(child, functionNode, nodeLevel);
			}
		}
	}
	

	
	protected void buildFunctionsTree(final IEditTree editTree) {
		final long startTime = System.currentTimeMillis();
		_nodesMap = new HashMap<String, IFunctionNode>();
		_rootNode = createNewIFunctionNode("", 0, 0, null);
		_nodesList = new ArrayList<IFunctionNode>();
		// loop on roots
		final Iterator<ITextNode> nodes = editTree.rootNodes();
		// Only the first root is read; an empty tree leaves the root with no children.
		if (nodes.hasNext()) {
			final Iterator<ITextNode> sons = nodes.next().sons();
			while (sons.hasNext()) {
				final ITextNode node = sons.next();
				if(!node.getLabel().equals("PROCEDURE")) continue;
				sweepNodes(node, _rootNode, 0);
			}
		}
		

		final long endTime = System.currentTimeMillis();
		
		if(Trace.traceOn) Trace.outPrintln("NodeLoader.buildTree() elapsed = " + (endTime - startTime));
	}

    private void sweepNodes(IFunctionNode node) {
    	float level = node.getLevel();
    	// Prints one space per whole level, rounded up: level 15 gives 15 spaces and level 2.5
    	// gives 3.
    	for (int i = 0; i < level; i++) {
    		Trace.outPrint(" ");
    	}
    	Trace.outPrintln(node.getName() + " (" + node.getOffset() + "," + node.getEndOffset() + ") " + level);
    	List<IFunctionNode> children = node.getChildren();
    	for (int i = 0; i < children.size(); i++) {
    		sweepNodes(children.get(i));
    	}
    }

	protected void displayTraceOfFunctionsTree(final IFunctionNode root) {
		sweepNodes(root);
	}

	@Override
	public IFunctionNode getTreeRoot() {
		return _rootNode;
	}

	@Override
	public String getErrorMessage() {
		return _errorMessage.toString();
	}

	@Override
	public Map<String, IFunctionNode> getNodesMap() {
		return _nodesMap;
	}

	@Override
	public String getPattern() {
		return "DEFAULT";
	}

	@Override
	public List<IFunctionNode> getNodesList() {
		return _nodesList;
	}

	@Override
	public Map<String, List<String>> getLogViews_Func_Mapping() {
		// No mapping is given by this loader; callers get null.
		return null;
	}

	@Override
	public Map<String, List<String>> getSql_Func_Mapping() {
		return null;
	}

}
