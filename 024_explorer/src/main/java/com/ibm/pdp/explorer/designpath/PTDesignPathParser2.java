package com.ibm.pdp.explorer.designpath;

import com.ibm.pdp.explorer.model.PTMessageManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.InputSource;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;
import org.xml.sax.helpers.XMLReaderFactory;

/**
 * This class parses XML data of a design path and build the corresponding PTDesignPath object.
 * 
 */
public class PTDesignPathParser2 extends DefaultHandler implements IPTDesignPathTag {

	private XMLReader _parser;
	private PTDesignPath _rootDesignPath = null;
	private List<PTDesignPath> _pathStack = new ArrayList<PTDesignPath>();

	public static final String copyright = "Licensed Materials - Property of Example Corp\n" + //$NON-NLS-1$
											"5724-T07\n" + //$NON-NLS-1$
											"(C) Copyright Example Corp. 2010.   All rights reserved.\n" //$NON-NLS-1$
											+ //$NON-NLS-1$
											"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	/**
	 * Class declared to handle XML tags from design path document (Main tags: path)
	 * 
	 */
	private class QueryResultTagHandler implements ContentHandler {

		public void characters(char[] ch, int start, int length) throws SAXException {
		}

		public void endDocument() throws SAXException {
		}

		/**
		 * End tags need no handling because this format is flat: each path element stands alone
		 * and nothing is nested.
		 */
		public void endElement(String namespaceURI, String localName, String qName) throws SAXException {
			if (localName.equals(_TAG_DESIGN_PATH)) {
			} else if (localName.equals(_TAG_PATH)) {
			}
		}

		public void endPrefixMapping(String prefix) throws SAXException {
		}

		public void ignorableWhitespace(char[] ch, int start, int length) throws SAXException {
		}

		public void processingInstruction(String target, String data) throws SAXException {
		}

		public void setDocumentLocator(Locator locator) {
		}

		public void skippedEntity(String name) throws SAXException {
		}

		public void startDocument() throws SAXException {
		}

		public void startElement(String namespaceURI, String localName, String qName, Attributes atts) throws SAXException {
			if (localName.equals(_TAG_DESIGN_PATH)) {
				_rootDesignPath.setVersion(atts.getValue(_TAG_VERSION));
				_rootDesignPath.setLocation(atts.getValue(_TAG_LOCATION));
				_rootDesignPath.setPathMode(atts.getValue(_TAG_PATH_MODE));
				// A missing designFolder becomes an empty string rather than null, unlike location
				// and pathMode.
				String designFolder = atts.getValue(_TAG_DESIGN_FOLDER);
				if (designFolder == null) {
					designFolder = "";
				}
				_rootDesignPath.setDesignFolder(designFolder);
			} else if (localName.equals(_TAG_PATH)) {
				// Get path name and requires
				String name = atts.getValue(_TAG_NAME);
				// requires is optional; without it the path maps to an empty list.
				String requires = atts.getValue(_TAG_REQUIRES);
				// Parse list of requires
				List<String> paths = new ArrayList<String>();
				if (requires != null) {
					// For example, "a;b" gives [a, b]. String.split drops trailing empty strings,
					// so "a;" gives [a], but an inner empty entry, as in "a;;b", is kept.
					String[] array = requires.split(";");
					for (String path : array) {
						paths.add(path);
					}
				}
				// Store path and list of paths in paths map
				_rootDesignPath.getAllPaths().put(name, paths);
			}
		}

		public void startPrefixMapping(String prefix, String uri) throws SAXException {
		}
	}

	/**
	 * Constructor of PTDesignPathParser2. Associates the content handler with the XML reader.
	 */
	public PTDesignPathParser2() {
		try {
			_parser = XMLReaderFactory.createXMLReader();

			// Set tag handler to handle design path tags
			_parser.setContentHandler(new QueryResultTagHandler());

			// This DefaultHandler takes DTD, entity and error callbacks. Only fatal errors stop
			// the parse.
			_parser.setDTDHandler(this);
			_parser.setEntityResolver(this);
			_parser.setErrorHandler(this);

			// Do not resolve external entities
			_parser.setFeature("http://xml.org/sax/features/external-general-entities", false); //$NON-NLS-1$
			_parser.setFeature("http://xml.org/sax/features/external-parameter-entities", false); //$NON-NLS-1$
		} catch (SAXException e) {
			PTMessageManager.logError(e.getClass().getSimpleName(), e);
		}
	}

	/**
	 * Parse design path XML data. Build and @return design path equivalent
	 */
	public PTDesignPath parse(InputStream inputStream) {
		// A fresh root with an empty name is made on each call and receives every path entry.
		_rootDesignPath = new PTDesignPath("");
		_pathStack.add(_rootDesignPath);
		try {
			if (_parser != null) {
				_parser.parse(new InputSource(inputStream));
			}
		} catch (SAXException e) {
			// Failures are logged, not thrown, so the caller gets whatever entries were read
			// before the failure.
			PTMessageManager.logError(e.getClass().getSimpleName(), e);
		} catch (IOException e) {
			PTMessageManager.logError(e.getClass().getSimpleName(), e);
		}
		return _rootDesignPath;
	}

}
