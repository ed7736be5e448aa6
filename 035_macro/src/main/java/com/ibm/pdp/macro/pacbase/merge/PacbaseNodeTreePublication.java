package com.ibm.pdp.macro.pacbase.merge;

import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.macro.common.merge.NodeTag;
import com.ibm.pdp.macro.common.merge.NodeTreePublication;

import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

/**
 * This class manages the write of a tree in an xml file, for the Pacbase Wrappers
 */
public class PacbaseNodeTreePublication extends NodeTreePublication {

	public static final String copyright = "Licensed Materials - Property of Example Vendor\n(C) Copyright Example Vendor.   All rights reserved.";

	/**
	 * Returns the correct tag name and properties
	 */
	protected String calculateProperties(NodeTag node) {
		StringBuilder tagName = new StringBuilder();
		// The result looks like: tag name="X" ref="R" sort="9".
		tagName.append("tag name=\"");
		tagName.append(node.getName());
		tagName.append("\"");
		if (node.getProperties() != null) {
			// The properties are copied so that removing "remove_properties" leaves the node's own
			// properties intact. The attribute order follows Hashtable iteration and is not
			// stable.
			Properties p = (Properties) node.getProperties().clone();
			p.remove("remove_properties");
			Iterator iter = p.entrySet().iterator();
			while (iter.hasNext()) {
				Map.Entry<String, String> entry = (Map.Entry<String, String>) iter.next();
				tagName.append(' ');
				tagName.append(entry.getKey());
				tagName.append("=\"");
				tagName.append(entry.getValue());
				tagName.append('"');
			}
		}
		return tagName.toString();
	}
	
	
	/**
	 * 
	 * Création d'un node car on est dans un tag pacbase
	 * 
	 * @return <code>true</code> si le tag doit etre ecrit dans le XML
	 *         <code>false</code> sinon
	 */
	public boolean isTrueTag(NodeTag nt) {
		// Computing the root, which holds the model property
		NodeTag parent = nt.getParentNode() == null ? nt : nt.getParentNode();
		while (parent.getParentNode() != null) {
			parent = parent.getParentNode();
		}		
		// The name is trimmed before the filter check.
		String tagName = nt.getName().trim();
		// Filtered tags return false, so they are left out of the written XML.
		if (PdpTool.isFilteredTagName(tagName, parent.getProperty("model"))){
			return false;
		}
		return true;
	}


}
