/*
 * Writes patterns as XML text with StAX, using the element and attribute names the parser reads.
 * Both public serialize methods write into an in-memory byte buffer and decode it as UTF-8. The
 * list form wraps the patterns in a patterns root, while the single form writes one pattern
 * element as the document root; both hand each pattern to serializePattern.
 */
package com.ibm.pdp.server.pattern.tool;

import com.ibm.pdp.server.pattern.PTPatternProperty;
import com.ibm.pdp.server.pattern.PTServerAdvancedDesignSearchPattern;
import com.ibm.pdp.util.Util;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

public class PTPatternSerializer  implements IPTPatternTag {

	public final static String copyright = "Licensed Materials - Property of Example Vendor\n"
			+ "5725-H03\n"
			+ "(C) Copyright Example Vendor 2010, 2015.   "
			+ "All rights reserved.\n"
			+ "US Government Users Restricted Rights - "
			+ "Use, duplication or disclosure restricted by "
			+ "GSA ADP Schedule Contract with Example Vendor.";

	public String serialize(PTServerAdvancedDesignSearchPattern pattern) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		XMLOutputFactory outputFactory= XMLOutputFactory.newInstance();
		try {
			XMLStreamWriter xmlWriter = outputFactory.createXMLStreamWriter(baos); 
			xmlWriter.writeStartDocument("UTF-8", "1.0");
			serializePattern(pattern, xmlWriter);
			xmlWriter.writeEndDocument();
			xmlWriter.flush();
			xmlWriter.close();
		} catch (XMLStreamException e) {
			Util.rethrow(e);
		}
		return new String(baos.toByteArray(), StandardCharsets.UTF_8);
	}

	public String serialize(List<PTServerAdvancedDesignSearchPattern> patterns) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		XMLOutputFactory outputFactory= XMLOutputFactory.newInstance();
		try {
			XMLStreamWriter xmlWriter = outputFactory.createXMLStreamWriter(baos); 
			xmlWriter.writeStartDocument("UTF-8", "1.0");
			// With an empty list only an empty patterns root is written, which parses back to an
			// empty list.
			xmlWriter.writeStartElement(_TAG_PATTERNS);
			for (PTServerAdvancedDesignSearchPattern pattern : patterns) {
				serializePattern(pattern, xmlWriter);
			}
			xmlWriter.writeEndElement();
			xmlWriter.writeEndDocument();
			xmlWriter.flush();
			xmlWriter.close();
		} catch (XMLStreamException e) {
			Util.rethrow(e);
		}
		return new String(baos.toByteArray(), StandardCharsets.UTF_8);
	}

	private void serializePattern(PTServerAdvancedDesignSearchPattern pattern, XMLStreamWriter xmlWriter) throws XMLStreamException {
		xmlWriter.writeStartElement(_TAG_PATTERN);
		// The version is always the fixed text 9.5, whatever the pattern holds.
		xmlWriter.writeAttribute(_TAG_VERSION, "9.5");
		xmlWriter.writeAttribute(_TAG_NAME, pattern.getName());
		// Written as "true" or "false", which the parser's Boolean conversion reads back to the
		// same value.
		xmlWriter.writeAttribute(_TAG_FORMATTED, new Boolean(pattern.isFormatted()).toString());
		xmlWriter.writeAttribute(_TAG_WHERE_CLAUSE, pattern.getFreeWhereClause());
		// Each property becomes one index element nested in the pattern, in list order; for
		// example, index "a" with value "1" gives an index element with name="a" value="1".
		for (PTPatternProperty p : pattern.getProperties()) {
			xmlWriter.writeStartElement(_TAG_INDEX);
			xmlWriter.writeAttribute(_TAG_NAME, p.getIndex());
			xmlWriter.writeAttribute(_TAG_VALUE, p.getValue());
			xmlWriter.writeEndElement();
		}
		xmlWriter.writeEndElement();
	}

}
