package com.ibm.pdp.mdl.meta.io;

import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.meta.Location;
import com.ibm.pdp.mdl.meta.io.internal.IMetadataTag;
import com.ibm.pdp.mdl.meta.io.internal.MetadataSerializer2;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Iterator;

/**
 * Metadata serializer
 * 
 */
public class MetadataSerializer implements IMetadataTag {
	
	/** Maximum buffered size */
	final static int _BUFFERED_SIZE = 1000000;
	
	/** The current buffer */
	private StringBuilder _buffer;
	
	/** Copyright */
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5724-T07\n(C) Copyright Example Vendor 2010.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
	
	/**
	 * Constructor
	 */
	public MetadataSerializer() {
		super();
	}

	/**
	 * Serialize a location (containing sub-references and facets).
	 *
	 * @param location the location
	 * @param outputStream the output stream
	 * @throws IOException thrown in case a serialization problem
	 */	
	public void serialize(Location location, OutputStream outputStream) throws IOException {
		// XML header
		_buffer = new StringBuilder(_XML_HEADER);
		// Each call starts a fresh buffer, so one serializer can be used for several locations in
		// turn.
		_buffer.append(_cr);
		serializeLocation(location, outputStream);
	}		

	/**
	 * Serialize a location.
	 * 
	 * @param location the location
	 * @param outputStream the output stream
	 * @throws IOException thrown in case of serialization problem
	 */
	private void serializeLocation(Location location, OutputStream outputStream) throws IOException {
		_buffer.append("<").append(_TAG_LOCATION); //$NON-NLS-1$
		addAttribute(_buffer, _ATT_NAME, location.getName());
		_buffer.append(">").append(_cr); //$NON-NLS-1$

		// serialize documents
		Iterator<Document> iterator = location.documents();
		while (iterator.hasNext()) {
			Document document = iterator.next();
			serializeDocument(_buffer, document);
			// Document elements end without a line break, so one is added after each.
			_buffer.append(_cr);
			// Flushing at 1,000,000 chars bounds memory for large locations. The check runs only
			// after a whole document, so a chunk can exceed the limit by up to one document.
			if (_buffer.length() >= _BUFFERED_SIZE) {
				// Bytes are written as UTF-8 to match the encoding declared in the header.
				outputStream.write(_buffer.toString().getBytes("UTF-8")); //$NON-NLS-1$
				_buffer = new StringBuilder();
			}
		}
		_buffer.append("</").append(_TAG_LOCATION).append(">");  //$NON-NLS-1$ //$NON-NLS-2$
		outputStream.write(_buffer.toString().getBytes("UTF-8")); //$NON-NLS-1$		
		// The stream is closed here, so callers cannot write to it after serialize returns.
		outputStream.close();
	}		

	/**
	 * Serialize a document with its sub-references, facets and keywords.
	 * 
	 * @param buffer the current buffer
	 * @param document the document
	 */	
	static void serializeDocument(StringBuilder buffer, Document document) {
		MetadataSerializer2.serializeDocument(buffer, document);
	}

	/**
	 * Add an attribute to the specified tag.
	 * 
	 * @param buffer
	 *            the current buffer
	 * @param attribute
	 *            the attribute name
	 * @param value
	 *            the attribute value, ignored if null or empty
	 */
	private static void addAttribute(StringBuilder buffer, String attribute, String value) {
		// Null and empty values leave the attribute out. The parser then reads null for it, so an
		// empty string comes back as null.
		if (value != null && value.length() > 0) {
			buffer.append(" ").append(attribute).append("=\"") //$NON-NLS-1$ //$NON-NLS-2$
					.append(toXMLString(value)).append("\""); //$NON-NLS-1$
		}
	}

	/**
	 * @param inputString
	 *            an input string
	 * @return the input string being filtered for XML character entities.
	 */
	private static String toXMLString(String inputString) {
		// Example: a<b & "c" becomes a&lt;b &amp; &quot;c&quot;. A null input yields an empty
		// string.
		StringBuilder buffer = new StringBuilder();
		if (inputString != null) {
			int length = inputString.length();
			for (int i = 0; i < length; i++) {
				char c = inputString.charAt(i);
				if (c == '<') {
					buffer.append("&lt;"); //$NON-NLS-1$
				} else if (c == '>') {
					buffer.append("&gt;"); //$NON-NLS-1$
				} else if (c == '&') {
					buffer.append("&amp;"); //$NON-NLS-1$
				} else if (c == '"') {
					buffer.append("&quot;"); //$NON-NLS-1$
				} else if (c == '\'') {
					buffer.append("&apos;"); //$NON-NLS-1$
				} else {
					buffer.append(c);
				}
			}
		}
		return buffer.toString();
	}
}
