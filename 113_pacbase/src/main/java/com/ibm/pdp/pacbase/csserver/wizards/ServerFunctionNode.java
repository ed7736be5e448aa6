/*
 * Function node used by the server wizard, which adds a test of whether the function is automatic.
 */
package com.ibm.pdp.pacbase.csserver.wizards;

import com.ibm.pdp.pacbase.FunctionNode;
import com.ibm.pdp.pacbase.IFunctionNode;

public class ServerFunctionNode extends FunctionNode {
  public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n" +
		                                 "(C) Copyright IBM Corp. 2014.   All rights reserved.\n" +
		                                 "US Government Users Restricted Rights - Use, duplication or disclosure " +
		                                 "restricted by GSA ADP Schedule Contract with IBM Corp.";

	public ServerFunctionNode(String name, float level, int offset, IFunctionNode parent) {
		super(name, level, offset, parent);
	}

  /**
   * True only when a reference entity is set and no attach type is given, e.g. refEntity "E1" with
   * attachType null gives true, while attachType "A" gives false.
   */
  public boolean isAutomaticFunction() {
    if (refEntity != null && !"".equals(refEntity)
        && (attachType == null || "".equals(attachType)))
      return true;
    return false;
  }
}
