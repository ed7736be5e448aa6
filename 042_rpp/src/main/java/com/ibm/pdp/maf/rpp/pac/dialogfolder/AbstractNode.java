package com.ibm.pdp.maf.rpp.pac.dialogfolder;

import com.ibm.pdp.maf.rpp.kernel.Element;
import com.ibm.pdp.maf.rpp.pac.dialogserver.Server;
import com.ibm.pdp.maf.rpp.pac.segment.LogicalView;

/**
 * A node of a folder.
 */
public interface AbstractNode extends Element {

	/**
	 * @return the node code
	 */
	String getNodeCode();

	/**
	 * @return the logical view
	 */
	LogicalView getLogicalView();

	/**
	 * @return the server
	 */
	Server getServer();
}
