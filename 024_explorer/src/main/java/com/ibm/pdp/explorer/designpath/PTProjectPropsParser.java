package com.ibm.pdp.explorer.designpath;

import com.ibm.pdp.mdl.meta.path.IPTPathTag;
import com.ibm.pdp.util.Util;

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
 * Parsing of project properties to get the design path and its project nodes.
 */
public class PTProjectPropsParser extends DefaultHandler implements IPTPathTag {
	
	/** The parser. */
	private XMLReader _parser;
	
	/**
	 * The design path.
	 */
	private PTDesignPath _designPath = null;
	
	/**
	 * The tag handler.
	 */
	private class QueryResultTagHandler implements ContentHandler {
		
		/**
		 * The layer.
		 */
		private PTLayer _layer = null;
		
		/**
		 * {@inheritDoc}
		 */
		public void startElement(String namespaceURI, String localName, String qName, Attributes atts) throws SAXException {
			// Path elements are placed according to the organization set here, so this element has
			// to come before them.
			if (localName.equals("designPath")) {
				_designPath.setVersion(atts.getValue("version"));
				_designPath.setLocation(atts.getValue("location"));
				_designPath.setOrganization(atts.getValue("organization"));
				_designPath.setPathMode(atts.getValue("pathMode"));
			} else if (localName.equals("layer")) {
				// Layers are added in document order. A missing or non-numeric level throws
				// NumberFormatException, which is ignored, and the level is then left unset.
				_layer = new PTLayer(null);
				_designPath.getLayers().add(_layer);
				_layer.setName(atts.getValue("name"));
				try {
					int level = Integer.parseInt(atts.getValue("level"));
					_layer.setLevel(level);
				} catch (NumberFormatException e) {					
				}
			} else if (localName.equals("path")) {
				
				// Project node
				String name = atts.getValue("name");
				// Each new node has a null context. In tree organization it is added as a root
				// node, so it has no parent and its computed requires are empty. In layer
				// organization it goes to the most recent layer, and a path read before any layer
				// is not attached. With any other organization it is not attached at all.
				PTProjectNode projectNode = new PTProjectNode(name, null);
				
				// Requires
				String reqs = atts.getValue("requires");
				List<String> requires = getRequires(reqs);
				projectNode.getRequires().addAll(requires);
				
				// Tree
				if (_designPath.getOrganization().equals("tree")) {
					// Affect root directly for tree
					_designPath.getRootNodes().add(projectNode);
				} 
				// Layer
				else if (_designPath.getOrganization().equals("layer")) {
					// Affect to layer
					if (_layer != null) {
						projectNode.setContext(_layer);						
						_layer.getProjectNodes().add(projectNode);
					}
				}
				
				projectNode.setDomains(atts.getValue("domains"));
				
				// The one-argument setLabel is used, so no characters are replaced when reading.
				projectNode.setLabel(atts.getValue("label"));
			}
		}
		
		/**
		 * Get the list of required projects from the attribute value.
		 * @param reqs The attribute value.
		 * @return The list of required projects.
		 */
		private List<String> getRequires(String reqs) {
			// "a;b" gives [a, b] and "a;" gives [a] because trailing empty parts are dropped. A
			// missing or empty value gives an empty list.
			List<String> requires = new ArrayList<String>();
			if ((reqs != null) && (reqs.length() > 0)) {
				for (String path : reqs.split(";")) {
					requires.add(path);
				}
			}
			return requires;
		}

		/**
		 * {@inheritDoc}
		 */
		public void endElement(String namespaceURI, String localName, String qName) throws SAXException {
			if (localName.equals("designPath")) {
			} else if (localName.equals("path")) {
			}
		}
		
		/** {@inheritDoc} */
		public void characters(char[] ch, int start, int length) throws SAXException {
		}
	
		/** {@inheritDoc} */
		public void endDocument() throws SAXException {
		}
	
		/** {@inheritDoc} */
		public void endPrefixMapping(String prefix) throws SAXException {
		}
	
		/** {@inheritDoc} */
		public void ignorableWhitespace(char[] ch, int start, int length) throws SAXException {
		}
	
		/** {@inheritDoc} */
		public void processingInstruction(String target, String data) throws SAXException {
		}
	
		/** {@inheritDoc} */
		public void setDocumentLocator(Locator locator) {
		}
	
		/** {@inheritDoc} */
		public void skippedEntity(String name) throws SAXException {
		}
	
		/** {@inheritDoc} */
		public void startDocument() throws SAXException {
			_layer = null;
		}
	
		/** {@inheritDoc} */
		public void startPrefixMapping(String prefix, String uri) throws SAXException {
		}
	}
	
	/**
	 * Constructor.
	 */
	public PTProjectPropsParser() {
		// External entities and external DTD loading are switched off. A parser that does not know
		// one of these features keeps its default for it. This handler also receives the DTD,
		// entity and error callbacks.
		try {
			_parser = XMLReaderFactory.createXMLReader();
			disableFeature("http://xml.org/sax/features/external-general-entities");
			disableFeature("http://xml.org/sax/features/external-parameter-entities");
			disableFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd");
			_parser.setContentHandler(new QueryResultTagHandler());
			_parser.setDTDHandler(this);
			_parser.setEntityResolver(this);
			_parser.setErrorHandler(this);
		} catch (SAXException e) {
			throw Util.rethrow(e);
		}
	}
	
	/**
	 * Turn off a parser feature, ignoring parsers that do not know it.
	 * @param feature The feature URI.
	 */
	private void disableFeature(String feature) {
		try {
			_parser.setFeature(feature, false);
		} catch (SAXException e) {
			// Feature not supported by this parser
		}
	}
	
	/**
	 * Parse the project properties.
	 * @param projectName The project name.
	 * @param inputStream The properties content.
	 * @return The design path.
	 */
	public PTDesignPath parse(String projectName, InputStream inputStream) {
		// Every call starts a new design path but reuses the same reader and handler. The current
		// layer is cleared by the handler at the start of each document.
		_designPath = new PTDesignPath("");
				
		try {
			if (_parser != null) {
				_parser.parse(new InputSource(inputStream));
			}
		} catch (SAXException e) {
			throw Util.rethrow(e);
		} catch (IOException e) {
			throw Util.rethrow(e);
		}
		
		return _designPath;
	}
}
