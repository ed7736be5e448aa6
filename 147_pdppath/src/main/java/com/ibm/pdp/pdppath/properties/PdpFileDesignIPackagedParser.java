package com.ibm.pdp.pdppath.properties;

import com.ibm.pdp.util.Util;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * A SAX parser that reads, from a pdp file, the "logical_package" attribute of the
 * generation_output tag of its "Refs" part: "Y" for a logical package, "N" for the absolute mode.
 * Parsing stops at that tag, or at the end of "Refs".
 */
public class PdpFileDesignIPackagedParser {

	/** The logical_package value read, empty when the file has none */
	private String _result = ""; //$NON-NLS-1$

	private SAXParser _saxParser;

	/**
	 * Ctor
	 */
	public PdpFileDesignIPackagedParser() {
		try {
			_saxParser = SAXParserFactory.newInstance().newSAXParser();
		} catch (SAXException e) {
			throw Util.rethrow(e);
		} catch (ParserConfigurationException e) {
			throw Util.rethrow(e);
		}
	}

	/**
	 * Parses a pdp file
	 * @param inputStream the pdp file contents
	 */
	public void parse(InputStream inputStream) {
		_result = ""; //$NON-NLS-1$
		try {
			_saxParser.parse(inputStream, new TagHandler());
		} catch (IOException e) {
			throw Util.rethrow(e);
		} catch (SAXException e) {
			// TagHandler ends the parsing with this message once the value is known
			if (!ILinkConstants.STOP_SAX_PARSING.equals(e.getMessage())) {
				throw Util.rethrow(e);
			}
		}
	}

	/**
	 * @return the logical_package value: "Y", "N", or empty when not found
	 */
	public String getResult() {
		return _result;
	}

	/**
	 * SAX handler: start tags inside "Refs" go to the version managed handler.
	 */
	private class TagHandler extends DefaultHandler {

		private IVersionManagedTagHandler versionManagedTagHandler = null;

		public void startElement(String uri, String localName, String name, Attributes atts) throws SAXException {
			if (versionManagedTagHandler != null) {
				versionManagedTagHandler.startElement(uri, localName, name, atts);
				return;
			}
			if (name.equals(ILinkConstants.REFS)) {
				// Every version of the Refs tag writes generation_output with the same attributes
				versionManagedTagHandler = new GenerationOutputTagHandler();
			}
		}

		public void endElement(String uri, String localName, String name) throws SAXException {
			if (name.equals(ILinkConstants.REFS)) {
				throw new SAXException(ILinkConstants.STOP_SAX_PARSING);
			}
		}
	}

	/**
	 * Reads the generation_output tag.
	 */
	private class GenerationOutputTagHandler implements IVersionManagedTagHandler {

		public void startElement(String uri, String localName, String name, Attributes atts) throws SAXException {
			if (name.equals(ILinkConstants.GENERATION_OUTPUT)) {
				String logicalPackage = atts.getValue(ILinkConstants.LOGICAL_PACKAGE_MODE);
				if (logicalPackage != null) {
					_result = logicalPackage;
				}
				throw new SAXException(ILinkConstants.STOP_SAX_PARSING);
			}
		}
	}
}
