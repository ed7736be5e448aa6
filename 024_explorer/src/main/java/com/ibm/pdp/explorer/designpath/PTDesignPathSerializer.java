/*
 * Writes a PTDesignPath tree as XML: a declaration, then the designPath element with its
 * attributes, then nested path elements that follow the children depth-first. serialize resets the
 * inherited _buffer on each call and returns its text.
 */
package com.ibm.pdp.explorer.designpath;

import com.ibm.pdp.explorer.model.tool.PTSerializer;

/**
 * This class serializes design path into XML data.
 * 
 */
public class PTDesignPathSerializer extends PTSerializer implements IPTDesignPathTag {

	public static final String copyright = "Licensed Materials - Property of Example Corp\n" + //$NON-NLS-1$
											"5724-T07\n" + //$NON-NLS-1$
											"(C) Copyright Example Corp. 2010.   All rights reserved.\n"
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

		addAttribute(_TAG_VERSION, toXMLString("1.0")); //$NON-NLS-1$
		addAttribute(_TAG_LOCATION, toXMLString(designPath.getLocation()));
		addAttribute(_TAG_PATH_MODE, designPath.getPathMode());
		addAttribute(_TAG_DESIGN_FOLDER, toXMLString(designPath.getDesignFolder()));

		_buffer.append(">\n");

		serializePath(designPath);

		endElement(_TAG_DESIGN_PATH);
		return _buffer.toString();
	}

	private void serializePath(PTDesignPath path) {
		// A node with an empty name, such as the root the parser creates, writes no element. Its
		// children are still written, so they appear directly inside designPath.
		if (path.getName().length() > 0) {
			_buffer.append("<").append(_TAG_PATH);
			addAttribute(_TAG_NAME, toXMLString(path.getName()));
			addAttribute(_TAG_LABEL, toXMLString(path.getLabel()));
			_buffer.append(">\n");
		}
		// Children are written between the node's own open and close tags, which is how the parser
		// can rebuild the parent links from the nesting.
		for (PTDesignPath child : path.getChildren()) {
			serializePath(child);
		}
		if (path.getName().length() > 0) {
			endElement(_TAG_PATH);
		}
	}
}
