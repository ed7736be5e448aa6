/*
 * Rebuilds a PTDesignPath from a design-path XML stream using SAX. Each parse call puts a fresh,
 * empty design path in the shared _designPath field. The reader built in the constructor then
 * sends elements to the inner handler, which fills that field. A designPath element sets its
 * properties, a layer element opens the current layer, and a path element creates or reuses a
 * project node and links it according to the organization. Since the handler writes into that
 * field, parse calls on one instance must not overlap.
 */
package com.ibm.pdp.explorer.designpath;

import com.ibm.pdp.mdl.meta.path.IPTPathTag;
import com.ibm.pdp.util.Util;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.InputSource;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;
import org.xml.sax.helpers.XMLReaderFactory;

public class PTLocationPropsParser extends DefaultHandler implements IPTPathTag {

	public static final String copyright = "Licensed Materials - Property of IBM" + "\n" //$NON-NLS-1$//$NON-NLS-2$
			+ "5725-H03" + "\n" //$NON-NLS-1$//$NON-NLS-2$
			+ "(C) Copyright IBM Corp. 2011, 2017.   All rights reserved." + "\n" //$NON-NLS-1$//$NON-NLS-2$
			+ "US Government Users Restricted Rights - " //$NON-NLS-1$
			+ "Use, duplication or disclosure restricted " //$NON-NLS-1$
			+ "by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * Handler building the design path from the location properties
	 */
	private class QueryResultTagHandler implements ContentHandler {

		/**
		 * Nodes keyed by name, so a repeated path name reuses one node; tree links look up parents
		 * here, so a parent must come before its child to be attached.
		 */
		private Map<String, PTProjectNode> _allNodes = new HashMap<String, PTProjectNode>();
		/**
		 * Current layer, set by a layer start tag and cleared by its end tag; path elements
		 * outside any layer are not attached in layer organization.
		 */
		private PTLayer _layer = null;

		/**
		 * {@inheritDoc}
		 */
		public void startElement(String namespaceURI, String localName, String qName, Attributes atts) throws SAXException {
			if (localName.equals("designPath")) { //$NON-NLS-1$

				_designPath.setVersion(atts.getValue("version")); //$NON-NLS-1$
				_designPath.setLocation(atts.getValue("location")); //$NON-NLS-1$
				_designPath.setOrganization(atts.getValue("organization")); //$NON-NLS-1$
				_designPath.setPathMode(atts.getValue("pathMode")); //$NON-NLS-1$

			} else if (localName.equals("layer")) { //$NON-NLS-1$

				_layer = new PTLayer(_designPath);
				_designPath.getLayers().add(_layer);
				_layer.setName(atts.getValue("name")); //$NON-NLS-1$

			} else if (localName.equals("path")) { //$NON-NLS-1$

				String name = atts.getValue("name"); //$NON-NLS-1$

				PTProjectNode projectNode = _allNodes.get(name);
				if (projectNode == null) {
					projectNode = new PTProjectNode(name, null);
					_allNodes.put(name, projectNode);
				}

				// Process the requires, link the node depending on the organization
				List<String> requires = getRequires(atts.getValue("requires")); //$NON-NLS-1$
				// Relies on the designPath element, read earlier, having set the organization;
				// basic keeps a flat node list with the requires stored as given.
				if (_designPath.getOrganization().equals("basic")) { //$NON-NLS-1$

					_designPath.getProjectNodes().add(projectNode);
					projectNode.getRequires().addAll(requires);

				} else if (_designPath.getOrganization().equals("tree")) { //$NON-NLS-1$

					// Only the first required name is used as parent, e.g. requires "A;B" makes
					// the node a child of A; an unknown parent leaves the node unattached.
					if (requires.size() > 0) {

						// Get first occurrence
						PTProjectNode parentNode = _allNodes.get(requires.get(0));
						if (parentNode != null) {
							parentNode.getChildren().add(projectNode);
							projectNode.setContext(parentNode);
						}

					} else {

						_designPath.getRootNodes().add(projectNode);

					}

				} else if (_designPath.getOrganization().equals("layer")) { //$NON-NLS-1$

					if (_layer != null) {

						_layer.getProjectNodes().add(projectNode);
						projectNode.setContext(_layer);
						projectNode.getRequires().addAll(requires);

					}

				}

				// Domains and label are set whatever the organization, even on a node that was not
				// attached anywhere.
				projectNode.setDomains(atts.getValue("domains")); //$NON-NLS-1$
				projectNode.setLabel(atts.getValue("label")); //$NON-NLS-1$

			}
		}

		private List<String> getRequires(String reqs) {

			List<String> requires = new ArrayList<String>();
			if ((reqs != null) && (reqs.length() > 0)) {
				// For example, "A;B" gives [A, B] and "A;;B" gives [A, "", B].
				for (String path : reqs.split(";")) { //$NON-NLS-1$
					requires.add(path);
				}
			}
			return requires;
			
		}
		
		/**
		 * {@inheritDoc}
		 */
		public void endElement(String namespaceURI, String localName, String qName) throws SAXException {
			if (localName.equals("layer")) { //$NON-NLS-1$
				_layer = null;
			}
		}

		/**
		 * {@inheritDoc}
		 */
		public void characters(char[] ch, int start, int length) throws SAXException {
		}

		/**
		 * {@inheritDoc}
		 */
		public void endDocument() throws SAXException {
		}

		/**
		 * {@inheritDoc}
		 */
		public void endPrefixMapping(String prefix) throws SAXException {
		}

		/**
		 * {@inheritDoc}
		 */
		public void ignorableWhitespace(char[] ch, int start, int length) throws SAXException {
		}

		/**
		 * {@inheritDoc}
		 */
		public void processingInstruction(String target, String data) throws SAXException {
		}

		/**
		 * {@inheritDoc}
		 */
		public void setDocumentLocator(Locator locator) {
		}

		/**
		 * {@inheritDoc}
		 */
		public void skippedEntity(String name) throws SAXException {
		}

		/**
		 * {@inheritDoc}
		 */
		public void startDocument() throws SAXException {
			// Clearing here stops names from an earlier parse from linking into the new design
			// path.
			_allNodes.clear();
		}

		/**
		 * {@inheritDoc}
		 */
		public void startPrefixMapping(String prefix, String uri) throws SAXException {
		}

	}

	// XML parser
	private XMLReader _parser;
	private PTDesignPath _designPath = null;

	/**
	 * create a location properties parser
	 */
	public PTLocationPropsParser() {
		try {
			_parser = XMLReaderFactory.createXMLReader();
			_parser.setContentHandler(new QueryResultTagHandler());
			_parser.setDTDHandler(this);
			// Sends entity resolution to resolveEntity below, so any external DTD or entity
			// reference reads as empty text.
			_parser.setEntityResolver(this);
			_parser.setErrorHandler(this);
		} catch (SAXException exception) {
			throw Util.rethrow(exception);
		}
	}

	/**
	 * External entities are never loaded: they resolve to empty content
	 */
	@Override
	public InputSource resolveEntity(String publicId, String systemId) throws IOException, SAXException {
		return new InputSource(new StringReader("")); //$NON-NLS-1$
	}

	/**
	 * parse the location properties
	 * 
	 * @param inputStream
	 *            Stream to be parsed
	 * @return the design path read from the stream
	 */
	public PTDesignPath parse(InputStream inputStream) {

		// A new design path for each call; this is the object the handler fills and parse returns.
		_designPath = new PTDesignPath(""); //$NON-NLS-1$

		try {

			// Start to parse
			if (_parser != null) {
				_parser.parse(new InputSource(inputStream));
			}

		} catch (SAXException e) {
			// Parser and IO failures are passed to Util.rethrow, so parse declares no checked
			// exception.
			throw Util.rethrow(e);
		} catch (IOException e) {
			throw Util.rethrow(e);
		}

		return _designPath;

	}

}
