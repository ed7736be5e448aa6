/*
 * Gives the status line a single server item, built with the "_REPOSITORY_ID" key.
 */
package com.ibm.pdp.server.plugin;

import com.ibm.pdp.explorer.plugin.IPTStatusBar;
import com.ibm.pdp.explorer.view.context.IPTStatusLineItem;
import com.ibm.pdp.server.context.PTServerStatusLineItem;

import java.util.ArrayList;
import java.util.List;

/**
 * This is the server status line items
 */
@SuppressWarnings("nls")
public class PTServerStatusBar implements IPTStatusBar {
	/** The copyright **/
  static final public String copyright = "Licensed Materials - Property of IBM\n5724-T07\n(C) Copyright IBM Corp. 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

  /**
   * {@inheritDoc}
   */
	public List<IPTStatusLineItem> getStatusLineItems() {
		// A new list is built on each call and holds only this one item, so callers may change it
		// without affecting later calls.
		List<IPTStatusLineItem> statusItems = new ArrayList<IPTStatusLineItem>();
		statusItems.add(new PTServerStatusLineItem("_REPOSITORY_ID"));
		return statusItems;
	}

}
