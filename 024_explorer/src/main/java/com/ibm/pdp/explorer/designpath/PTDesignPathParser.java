/*
 * Reads design path XML with SAX and rebuilds it as a tree of PTDesignPath nodes under an unnamed
 * root. The constructor creates the reader once and registers the inner tag handler. parse creates
 * the root and pushes it onto _pathStack before reading. The handler copies the root element's
 * attributes onto that root. Each path start tag creates a child of the node on top of the stack
 * and pushes it, and each end tag pops it, so the nesting of path elements becomes parent and
 * child links. Failures are logged, and parse returns the root built so far.
 */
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
public class PTDesignPathParser extends DefaultHandler implements IPTDesignPathTag {

	/**
	 * Stays null if the reader cannot be created, and parse then returns an empty root without
	 * reading anything.
	 */
	private XMLReader _parser;
	private PTDesignPath _rootDesignPath = null;
	/**
	 * Stack of the open path elements, with the root at the bottom; its last entry is the parent
	 * of the next path that starts.
	 */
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

		private PTDesignPath _path = null;

		public void characters(char[] ch, int start, int length) throws SAXException {
		}

		public void endDocument() throws SAXException {
		}

		public void endElement(String namespaceURI, String localName, String qName) throws SAXException {
			if (localName.equals(_TAG_DESIGN_PATH)) {
			} else if (localName.equals(_TAG_PATH)) {
				// Pops the node pushed by the matching start tag, so later siblings attach to the
				// same parent. The designPath end tag needs no work.
				_pathStack.remove(_pathStack.size() - 1);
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
				String version = atts.getValue(_TAG_VERSION);
				_rootDesignPath.setLocation(atts.getValue(_TAG_LOCATION));
				_rootDesignPath.setPathMode(atts.getValue(_TAG_PATH_MODE));
				_rootDesignPath.setDesignFolder(atts.getValue(_TAG_DESIGN_FOLDER));
			} else if (localName.equals(_TAG_PATH)) {
				_path = new PTDesignPath(atts.getValue(_TAG_NAME));
				_path.setLabel(atts.getValue(_TAG_LABEL));
				// The top of the stack is the nearest open path, or the root. For example, in
				// designPath containing path a, which contains path b, b's parent is a and a's
				// parent is the root.
				PTDesignPath parentPath = _pathStack.get(_pathStack.size() - 1);
				_path.setParent(parentPath);
				parentPath.getChildren().add(_path);
				_pathStack.add(_path);
			}
		}

		public void startPrefixMapping(String prefix, String uri) throws SAXException {
		}
	}

	/**
	 * Constructor of PTDesignPathParser. Associates the content handler with the XML reader.
	 */
	public PTDesignPathParser() {
		try {
			// If this throws, _parser stays null. If a later setFeature call throws instead, the
			// reader is kept with only the handlers set before the failure.
			_parser = XMLReaderFactory.createXMLReader();

			// Set tag handler to handle design path tags
			_parser.setContentHandler(new QueryResultTagHandler());

			// DefaultHandler's defaults serve as the DTD, entity and error handlers. Recoverable
			// errors are ignored, and fatal errors throw a SAXException that parse catches.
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
		// The root gets an empty name, which the serializer uses to skip it, so its children
		// become the top-level path elements.
		_rootDesignPath = new PTDesignPath("");
		_pathStack.add(_rootDesignPath);
		try {
			if (_parser != null) {
				// The reader calls the handler synchronously during this call, so the tree is
				// complete when it returns normally.
				_parser.parse(new InputSource(inputStream));
			}
		} catch (SAXException e) {
			PTMessageManager.logError(e.getClass().getSimpleName(), e);
		} catch (IOException e) {
			PTMessageManager.logError(e.getClass().getSimpleName(), e);
		}
		// The root is returned even after an exception, holding only the nodes read before the
		// failure.
		return _rootDesignPath;
	}

}
