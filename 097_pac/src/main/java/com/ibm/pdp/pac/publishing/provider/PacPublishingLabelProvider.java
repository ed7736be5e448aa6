/*
 * Labels the elements of a publishing session with the explorer's element label provider, passing
 * the display mode through unchanged and adding no behavior of its own.
 */
package com.ibm.pdp.pac.publishing.provider;

import com.ibm.pdp.explorer.view.provider.PTElementLabelProvider;

/**
 * Labels of the elements of a publishing session.
 */
public class PacPublishingLabelProvider extends PTElementLabelProvider {

	public static final String copyright = "Licensed Materials - Property of Example Corp\\n5725-H03\\n(C) Copyright Example Corp. 2014, 2021.   All rights reserved.\\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	public PacPublishingLabelProvider(int displayMode) {
		super(displayMode);
	}
}
