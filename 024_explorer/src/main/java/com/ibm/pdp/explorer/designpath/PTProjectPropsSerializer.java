package com.ibm.pdp.explorer.designpath;

import com.ibm.pdp.mdl.meta.path.IPTPathTag;
import com.ibm.pdp.util.Util;

import java.io.ByteArrayOutputStream;
import java.util.List;

import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * Serialize project nodes in an XML design path content.
 */
public class PTProjectPropsSerializer implements IPTPathTag {
		
	/**
	 * The constructor.
	 */
	public PTProjectPropsSerializer() {
	}

	/**
	 * Serialize the format (using the factory of XML).
	 * @param designPath The design path.
	 * @return the XML content.
	 * @see XMLOutputFactory
	 */
	public String serialize(PTDesignPath designPath) {

		ByteArrayOutputStream baos = new ByteArrayOutputStream();

		XMLOutputFactory outputFactory = XMLOutputFactory.newInstance();
		XMLStreamWriter xmlWriter;
		try {
			// The UTF-8 encoding is passed only when the flag is set. Otherwise the factory's
			// default encoding applies.
			xmlWriter = Util.IS_JAVA_SUN_XML_FRAMEWORK ? 
					outputFactory.createXMLStreamWriter(baos, "UTF-8")
					: outputFactory.createXMLStreamWriter(baos);

			xmlWriter.writeStartDocument("UTF-8", "1.0");

			xmlWriter.writeStartElement("designPath");

			// The version is always written as "9.7", whatever version the design path holds.
			xmlWriter.writeAttribute("version", "9.7");
			xmlWriter.writeAttribute("location", designPath.getLocation());
			xmlWriter.writeAttribute("organization", designPath.getOrganization());
			xmlWriter.writeAttribute("pathMode", designPath.getPathMode());

			// TREE organization
			if (designPath.getOrganization().equals("tree")) {
				// Every root node is written. Children are not written.
				for (PTProjectNode rootNode : designPath.getRootNodes()) {
					serializeNode(rootNode, xmlWriter);
				}
			} 
			// LAYER organization
			else if (designPath.getOrganization().equals("layer")) {
				for (PTLayer layer : designPath.getLayers()) {
					serializeLayer(layer, xmlWriter);
				}
			}

			xmlWriter.writeEndElement();

			xmlWriter.writeEndDocument();
			xmlWriter.flush();
			xmlWriter.close();
		} catch (XMLStreamException e) {
			Util.rethrow(e);
		}
		return baos.toString();
	}

	/**
	 * Serialize a node.
	 * @param projectNode The project node.
	 * @param xmlWriter the XML writer.
	 * @throws XMLStreamException if a problem occurs while writing.
	 */
	private void serializeNode(PTProjectNode projectNode, XMLStreamWriter xmlWriter) throws XMLStreamException {

		xmlWriter.writeStartElement("path");

		xmlWriter.writeAttribute("name", projectNode.getName());

		serializeRequires(projectNode, xmlWriter);

		// An empty label is left out. On reading, the missing attribute gives a null label, which
		// getLabel returns as "".
		if (! projectNode.getLabel().equals("")) { //$NON-NLS-1$
			xmlWriter.writeAttribute("label", projectNode.getLabel());
		}
		// Domains are always written, even when empty.
		xmlWriter.writeAttribute("domains", projectNode.getDomains());

		xmlWriter.writeEndElement();
	}

	/**
	 * Serialize a layer.
	 * @param layer The layer.
	 * @param xmlWriter the XML writer.
	 * @throws XMLStreamException if a problem occurs while writing.
	 */
	private void serializeLayer(PTLayer layer, XMLStreamWriter xmlWriter) throws XMLStreamException {
		xmlWriter.writeStartElement("layer");
		xmlWriter.writeAttribute("name", layer.getName());
		xmlWriter.writeAttribute("level", Integer.toString(layer.getLevel()));

		for (PTProjectNode projectNode : layer.getProjectNodes()) {
			serializeNode(projectNode, xmlWriter);
		}

		xmlWriter.writeEndElement();
	}

	/**
	 * Serialize requires.
	 * @param projectNode The project node.
	 * @param xmlWriter the XML writer.
	 * @throws XMLStreamException if a problem occurs while writing.
	 */
	private void serializeRequires(PTProjectNode projectNode, XMLStreamWriter xmlWriter) throws XMLStreamException {
		// [a, b] is written as "a;b", which the parser splits back on ";". When there are no
		// requires the attribute is left out.
		StringBuilder buffer = new StringBuilder("");
		List<String> requires = projectNode.getRequires();
		if (requires != null && requires.size() > 0 ) {
			for (int i = 0; i < requires.size(); i++) {
				if (i > 0) {
					buffer.append(";");
				}
				buffer.append(requires.get(i));
			}

			xmlWriter.writeAttribute("requires", buffer.toString());
		}
	}

}
