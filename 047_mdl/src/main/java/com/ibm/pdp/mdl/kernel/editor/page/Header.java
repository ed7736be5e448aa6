package com.ibm.pdp.mdl.kernel.editor.page;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ResourceBundle;

/**
 * The tab type shown in a page header under the pacbase facet, keyed by the page class name.
 * The entries are read from Header.properties beside this class.
 */
public class Header {

	private static Hashtable<String, String> _headertb;

	public static Hashtable<String, String> getHeadertb() {
		if (_headertb == null) {
			_headertb = new Hashtable<String, String>();
			ResourceBundle bundle = ResourceBundle.getBundle("com.ibm.pdp.mdl.kernel.editor.page.Header"); //$NON-NLS-1$
			for (Enumeration<String> keys = bundle.getKeys(); keys.hasMoreElements();) {
				String key = keys.nextElement();
				_headertb.put(key, bundle.getString(key));
			}
		}
		return _headertb;
	}
}
