package com.ibm.pdp.pac.publishing.plugin;

import java.io.InputStream;

import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The publishing plug-in: gives the style sheets applied by the serializers.
 */
public class PacPublishingPlugin extends AbstractUIPlugin {

	public static final String copyright = "Licensed Materials - Property of Example Corp\\n5725-H03\\n(C) Copyright Example Corp. 2014, 2021.   All rights reserved.\\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	public static final String _ID = "com.ibm.pdp.pac.publishing"; //$NON-NLS-1$

	private static PacPublishingPlugin _plugin;

	public PacPublishingPlugin() {
		_plugin = this;
	}

	@Override
	public void start(BundleContext context) throws Exception {
		super.start(context);
	}

	@Override
	public void stop(BundleContext context) throws Exception {
		super.stop(context);
	}

	public static PacPublishingPlugin getDefault() {
		return _plugin;
	}

	/** A style sheet of one published form (TableContents.xsl, Program.xsl...). */
	public InputStream getXSLFormInputStream(String fileName) {
		return getClass().getResourceAsStream("xsl/form/" + fileName); //$NON-NLS-1$
	}

	/** A style sheet of the list of published instances. */
	public InputStream getXSLListInputStream(String fileName) {
		return getClass().getResourceAsStream("xsl/list/" + fileName); //$NON-NLS-1$
	}

	/** A style sheet of a generated volume. */
	public InputStream getXSLVolumeInputStream(String fileName) {
		return getClass().getResourceAsStream("xsl/volume/" + fileName); //$NON-NLS-1$
	}

	/** The style sheet of the published HTML pages. */
	public InputStream getCSSInputStream() {
		return getClass().getResourceAsStream("css/rpp.css"); //$NON-NLS-1$
	}
}
