/*
 * Builds a tree of function nodes, once and from the constructor, out of the PROCEDURE sons of the
 * edit tree's first root node. The recursive sweep walks the text nodes, skips any label that is
 * not recognized or is excluded, works out each node's level, and records each kept node three
 * ways: as a child of its parent, in a list in visit order, and in a map by name. Level conflicts
 * are gathered as text that callers read after construction. Subclasses can override the protected
 * hooks to change label recognition, node creation or extra properties.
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

	private static String LEVEL_INCOMPATIBLE;

	protected Map<String, IFunctionNode> _nodesMap;
	protected IFunctionNode _rootNode;
	protected StringBuilder _errorMessage = new StringBuilder();
	protected List<IFunctionNode> _nodesList;
	protected IEditTree _editTree;

	public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n(C) Copyright IBM Corp. 2013, 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	static {
		LEVEL_INCOMPATIBLE = Messages.NodeLoader2_LEVEL_INCOMPATIBLE;
	}

	/**
	 * Constructor.
	 * 
	 * @param editTree
	 *            : The Edit tree for the current editor
	 */
	public NodeLoader2(IEditTree editTree) {
		super();

		_editTree = editTree;

		// Because the build runs inside this constructor, a subclass's overridden hooks run before
		// that subclass's own field initializers.
		buildFunctionsTree(editTree);
	}

	/**
	 * Excludes labels longer than five characters whose part from index 5 on is numeric or holds
	 * an underscore, for example a suffix "10" or "A_B"; labels of five characters or fewer are
	 * always kept.
	 */
	protected boolean exclude(CobolLabel pacLabel) {
		String label = pacLabel.getPacLabel();
		if (label.length() > 5) {
			String suffix = label.substring(5);
			if (PdpTool.isStringNumeric(suffix)) {
				return true;
			}
			int underscoreIdx = suffix.indexOf('_');
			if (underscoreIdx != -1) {
				return true;
			}
		}
		return false;
	}

	protected CobolLabel getCobolLabel(String name) {
		return BasicPacLabelRecognizer.findPacbaseLabelInTag(name);
	}

	protected void hookForExtraProperties(IFunctionNode fn, ITextNode child) {
	}

	protected IFunctionNode createNewIFunctionNode(String name, float level,
			int offset, IFunctionNode parent) {
		return new FunctionNode(name, level, offset, parent);
	}

	protected void sweepNodes(ITextNode node, IFunctionNode parent, float level) {
		Iterator<ITextNode> children = node.sons();

		while (children.hasNext()) {
			ITextNode child = children.next();

			String name = child.getLabel().toString();

			if (name.equals("PROCEDURE-DIVISION"))
				continue;

			//check name and extract principal part
			CobolLabel pacLabel = getCobolLabel(name);
			// When a child is skipped here, its descendants are never visited either, because the
			// recursive call below is skipped too.
			if (pacLabel == null || exclude(pacLabel)) {
				continue;
			}

			String alevel = child.getProperties().getProperty("level");

			float nodeLevel = 0;
			if (alevel != null) {
				// Float.parseFloat throws on a non-numeric property, which aborts the whole build.
				nodeLevel = Float.parseFloat(alevel);

				// A level that is not above the parent's level is only reported; the node is still
				// added with that level.
				if (nodeLevel <= parent.getLevel()) {
					_errorMessage.append(LEVEL_INCOMPATIBLE + name + "\r\n");
				}
			} else {
				// With no level property, the node sits 5 below the level passed in, so a child
				// under a parent at 10 gets 15.
				nodeLevel = level + 5;
			}

			IFunctionNode fn = createNewIFunctionNode(name, nodeLevel,
					child.beginIndex(), parent);

			hookForExtraProperties(fn, child);

			parent.getChildren().add(fn);

			_nodesList.add(fn);

			// A duplicate name replaces the earlier map entry, while the list keeps both nodes.
			_nodesMap.put(fn.getName(), fn);

			fn.setEndOffset(child.endIndex());

			sweepNodes(child, fn, nodeLevel);
		}
	}

	protected void buildFunctionsTree(IEditTree editTree) {

		long startTime = System.currentTimeMillis();

		_nodesMap = new HashMap<String, IFunctionNode>();

		// The root has an empty name, level 0 and no parent, and is never put in the list or the
		// map.
		_rootNode = createNewIFunctionNode("", 0, 0, null);

		_nodesList = new ArrayList<IFunctionNode>();

		// only the first root node is examined
		Iterator<ITextNode> nodes = editTree.rootNodes();
		if (nodes.hasNext()) {
			Iterator<ITextNode> sons = nodes.next().sons();

			for (; sons.hasNext();) {
				ITextNode node = sons.next();

				if (!node.getLabel().equals("PROCEDURE")) {
					continue;
				}

				// Every PROCEDURE son is swept into the same root, so their nodes share one tree,
				// list and map.
				sweepNodes(node, _rootNode, 0);
			}
		}

		long endTime = System.currentTimeMillis();

		if (Trace.traceOn) {
			Trace.outPrintln("NodeLoader.buildTree() elapsed = "
					+ (endTime - startTime));
		}
	}

	/**
	 * Trace dump that indents by the level, so 15.5 gets 16 spaces, then prints the node's name,
	 * offsets and level, and recurses depth-first through its children.
	 */
	private void sweepNodes(IFunctionNode node) {
		float level = node.getLevel();

		for (int i = 0; i < level; i++) {
			Trace.outPrint(" ");
		}

		Trace.outPrintln(node.getName() + " (" + node.getOffset() + ","
				+ node.getEndOffset() + ")" + " " + level);

		List<IFunctionNode> children = node.getChildren();
		for (int i = 0; i < children.size(); i++) {
			IFunctionNode fn = children.get(i);
			sweepNodes(fn);
		}
	}

	protected void displayTraceOfFunctionsTree(IFunctionNode rootNode) {
		sweepNodes(rootNode);
	}

	public IFunctionNode getTreeRoot() {
		return _rootNode;
	}

	public String getErrorMessage() {
		return _errorMessage.toString();
	}

	public Map<String, IFunctionNode> getNodesMap() {
		return _nodesMap;
	}

	public List<IFunctionNode> getNodesList() {
		return _nodesList;
	}

	/**
	 * Always returns null in this class, so callers get no mapping from this loader.
	 */
	public Map<String, List<String>> getLogViews_Func_Mapping() {
		return null;
	}

	public Map<String, List<String>> getSql_Func_Mapping() {
		return null;
	}
}
