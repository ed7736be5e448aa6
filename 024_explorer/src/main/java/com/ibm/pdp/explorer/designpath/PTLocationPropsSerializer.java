package com.ibm.pdp.explorer.designpath;

import com.ibm.pdp.mdl.meta.path.IPTPathTag;
import com.ibm.pdp.util.Util;

import java.io.ByteArrayOutputStream;
import java.util.List;

import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/** Designpath Serializer
 */
public class PTLocationPropsSerializer implements IPTPathTag {

	public static final String copyright = "Licensed Materials - Property of IBM" + "\n" //$NON-NLS-1$//$NON-NLS-2$
			+ "5725-H03" + "\n" //$NON-NLS-1$//$NON-NLS-2$
			+ "(C) Copyright IBM Corp. 2011, 2019.   All rights reserved." + "\n" //$NON-NLS-1$//$NON-NLS-2$
			+ "US Government Users Restricted Rights - " //$NON-NLS-1$
			+ "Use, duplication or disclosure restricted " //$NON-NLS-1$
			+ "by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/** serialize a Designpath into an XML string
	 * 
	 * @param designPath model to serialize
	 * @return the XML content
	 */
	public String serialize(PTDesignPath designPath) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		XMLOutputFactory outputFactory = XMLOutputFactory.newInstance();
		try {
			// When Util reports the Sun XML framework, the writer is given UTF-8 explicitly to
			// match the declaration written next. Otherwise the factory default is used.
			XMLStreamWriter xmlWriter = Util.IS_JAVA_SUN_XML_FRAMEWORK ? outputFactory.createXMLStreamWriter(baos, "UTF-8") //$NON-NLS-1$
					: outputFactory.createXMLStreamWriter(baos);
			xmlWriter.writeStartDocument("UTF-8", "1.0"); //$NON-NLS-1$ //$NON-NLS-2$

			// starting design path
			xmlWriter.writeStartElement("designPath"); //$NON-NLS-1$

			// Attribute VERSION
			xmlWriter.writeAttribute("version", "9.7"); //$NON-NLS-1$ //$NON-NLS-2$

			// Attribute LOCATION
			xmlWriter.writeAttribute("location", designPath.getLocation()); //$NON-NLS-1$

			// Attribute ORGANIZATION
			xmlWriter.writeAttribute("organization", designPath.getOrganization()); //$NON-NLS-1$

			// Attribute PATHMODE
			xmlWriter.writeAttribute("pathMode", designPath.getPathMode()); //$NON-NLS-1$

			// Tree writes every node from getNodes as a flat list, and layer nests nodes inside
			// layer elements. Any other organization, basic included, writes no path elements at
			// all.
			if (designPath.getOrganization().equals("tree")) { //$NON-NLS-1$
				for (PTProjectNode projectNode : designPath.getNodes()) {
					serializeNode("tree", projectNode, xmlWriter); //$NON-NLS-1$
				}
			} else if (designPath.getOrganization().equals("layer")) { //$NON-NLS-1$
				for (PTLayer layer : designPath.getLayers()) {
					serializeLayer(layer, xmlWriter);
				}
			}

			// ending design path
			xmlWriter.writeEndElement();

			xmlWriter.writeEndDocument();
			xmlWriter.flush();
			xmlWriter.close();
		} catch (XMLStreamException e) {
			Util.rethrow(e);
		}
		return baos.toString();
	}

	/** serialize a project node
	 * 
	 * @param organization design path organization
	 * @param projectNode node to serialize
	 * @param xmlWriter XML writer
	 */
	private void serializeNode(String organization, PTProjectNode projectNode, XMLStreamWriter xmlWriter) throws XMLStreamException {

		// Starting element
		xmlWriter.writeStartElement("path"); //$NON-NLS-1$

		// Attribute NAME
		xmlWriter.writeAttribute("name", projectNode.getName()); //$NON-NLS-1$

		// Serialize Requires
		serializeRequires(organization, projectNode, xmlWriter);

		// Attribute LABEL
		if (!projectNode.getLabel().equals("")) { //$NON-NLS-1$
			// An empty label is left out, and the parser then passes null to setLabel.
			xmlWriter.writeAttribute("label", projectNode.getLabel()); //$NON-NLS-1$
		}

		// Attribute DOMAINS
		xmlWriter.writeAttribute("domains", projectNode.getDomains()); //$NON-NLS-1$

		// Ending element
		xmlWriter.writeEndElement();

	}

	/** serialize a layer
	 * 
	 * @param layer node to serialize
	 * @param xmlWriter XML writer
	 */
	private void serializeLayer(PTLayer layer, XMLStreamWriter xmlWriter) throws XMLStreamException {

		// Starting element
		xmlWriter.writeStartElement("layer"); //$NON-NLS-1$
		// An unnamed layer writes name="", because getName never returns null.
		xmlWriter.writeAttribute("name", layer.getName()); //$NON-NLS-1$

		for (PTProjectNode projectNode : layer.getProjectNodes()) {

			// Serialize Node
			serializeNode("layer", projectNode, xmlWriter); //$NON-NLS-1$

		}

		// Ending element
		xmlWriter.writeEndElement();

	}

	/** Serialize the requires XML attribute for the project node element
	 * 
	 * @param organization design path organization
	 * @param projectNode node to serialize
	 * @param xmlWriter XML writer
	 */
	private void serializeRequires(String organization, PTProjectNode projectNode, XMLStreamWriter xmlWriter) throws XMLStreamException {

		StringBuilder buffer = new StringBuilder(""); //$NON-NLS-1$

		// Select Requires collection depending on Design Path organization
		List<String> requires = projectNode.getRequires();

		if (organization.equals("tree")) { //$NON-NLS-1$
			// Tree nodes that were read back hold their parent as context, not in getRequires, so
			// the computed list is written instead. The parser uses only its first entry as the
			// parent.
			requires = projectNode.getComputedRequires();
		}

		// No attribute is written for a null or empty list, and the parser reads this back as no
		// requirements.
		if ((requires != null) && (requires.size() > 0)) {

			// Process requires
			for (int i = 0; i < requires.size(); i++) {
				// Entries are joined with ';' to match the parser's split, for example [a, b]
				// becomes "a;b".
				if (i > 0) {
					buffer.append(";"); //$NON-NLS-1$
				}
				buffer.append(requires.get(i));
			}

			// Create attribute with a value
			xmlWriter.writeAttribute("requires", buffer.toString()); //$NON-NLS-1$

		}

	}


}
