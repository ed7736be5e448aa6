package com.ibm.pdp.pacbase;

import com.ibm.pdp.engine.tree.IEditTree;

import java.util.List;
import java.util.Map;

/**
 * Loads the function tree of an edit tree. Implementations are contributed on the extension point
 * com.ibm.pdp.pacbase.nodeLoader, one for each pattern (see NodeLoaderManager).
 */
public interface INodeLoader {

	public void initialize(IEditTree editTree);

	public IFunctionNode getTreeRoot();

	public String getErrorMessage();

	public Map<String, IFunctionNode> getNodesMap();

	/** @return the name of the pattern this loader serves */
	public String getPattern();

	public List<IFunctionNode> getNodesList();

	public Map<String, List<String>> getLogViews_Func_Mapping();

	public Map<String, List<String>> getSql_Func_Mapping();
}
