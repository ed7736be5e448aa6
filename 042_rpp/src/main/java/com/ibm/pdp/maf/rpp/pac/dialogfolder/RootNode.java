package com.ibm.pdp.maf.rpp.pac.dialogfolder;

import java.util.List;

/**
 * The root node of a folder.
 */
public interface RootNode extends AbstractNode {

	/**
	 * @return the child nodes
	 */
	List<ChildNode> getChildNodes();
}
