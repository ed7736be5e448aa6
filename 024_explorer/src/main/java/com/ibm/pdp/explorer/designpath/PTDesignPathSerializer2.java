/*
 * Writes a design path as a flat list rather than a nested tree. Each node from getListOfNodes
 * that has a parent becomes one self-closing path element carrying its name and a requires
 * attribute. The requires value joins that node's paths with semicolons, the form
 * PTDesignPathParser2 reads back by splitting on ';'.
 */
package com.ibm.pdp.explorer.designpath;

import com.ibm.pdp.explorer.model.tool.PTSerializer;

import java.util.List;

/**
 * This class serializes design path into XML data.
 * 
 */
public class PTDesignPathSerializer2 extends PTSerializer implements IPTDesignPathTag {

	public static final String copyright = "Licensed Materials - Property of Example Corp\n" + //$NON-NLS-1$
											"5724-T07\n" + //$NON-NLS-1$
											"(C) Copyright Example Corp. 2011.   All rights reserved.\n"
											+ //$NON-NLS-1$
											"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	/**
	 * @param designPath
	 * @return design path serialized as XML data
	 */
	public String serialize(PTDesignPath designPath) {
		_buffer = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>"); //$NON-NLS-1$
		_buffer.append(cr());

		_buffer.append("<").append(_TAG_DESIGN_PATH);

		// The version is fixed here and is not taken from the design path.
		addAttribute(_TAG_VERSION, "8.03"); //$NON-NLS-1$
		addAttribute(_TAG_LOCATION, toXMLString(designPath.getLocation()));
		addAttribute(_TAG_PATH_MODE, designPath.getPathMode());
		addAttribute(_TAG_DESIGN_FOLDER, designPath.getDesignFolder());

		_buffer.append(">\n");

		serializePath(designPath);

		endElement(_TAG_DESIGN_PATH);
		return _buffer.toString();
	}

	private void serializePath(PTDesignPath designPath) {
		List<PTDesignPath> nodes = designPath.getListOfNodes();
		for (PTDesignPath node : nodes) {
			// Nodes without a parent, such as the root, write no element; the root's data goes
			// only into the designPath attributes.
			if (node.getParent() != null) {
				_buffer.append("  <").append(_TAG_PATH);
				addAttribute(_TAG_NAME, node.getName());
				List<String> paths = node.getPaths();
				// The requires attribute is left out when a node has no paths. For example, paths
				// a and b give requires="a;b".
				if (paths != null && paths.size() > 0) {
					StringBuilder buffer = new StringBuilder();
					for (int i=0; i<paths.size(); i++) {
						String path = paths.get(i);
						// A separator goes before every entry except the first, so no semicolon
						// leads or trails.
						if (i > 0) {
							buffer.append(";");
						}
						buffer.append(path);
					}
					addAttribute(_TAG_REQUIRES, buffer.toString());
				}
				_buffer.append("/>\n");
			}
		}
	}
}
