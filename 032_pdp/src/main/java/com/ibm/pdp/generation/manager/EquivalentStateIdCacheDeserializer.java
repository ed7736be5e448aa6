package com.ibm.pdp.generation.manager;

import com.ibm.pdp.util.Util;

import java.io.InputStream;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.stream.events.XMLEvent;

/**
 * This class is in charge of deserializing the EquivalentStateId Cache
 * 
 */
public class EquivalentStateIdCacheDeserializer {

	public static final String copyright = "Licensed Materials - Property of Acme\n5725-H03\n(C) Copyright Acme Ltd. 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";

	/**
	 * Parses the equivalent state id cache XML and, once the end of the document is reached, sets it as the
	 * current {@link EquivalentStateIdCache}
	 * 
	 * @param is
	 *            : stream to the equivalent state id cache XML
	 */
	public void deserialize(InputStream is) {
		// Entries build up in a fresh instance that becomes the current cache only at
		// END_DOCUMENT. A parse that throws therefore never exposes a half-filled cache.
		EquivalentStateIdCache esIdCache = new EquivalentStateIdCache();
		// get an XMLInputFactory
		XMLInputFactory inputFactory = XMLInputFactory.newInstance();
		// no DTD nor external entities are needed for the cache file
		inputFactory.setProperty(XMLInputFactory.SUPPORT_DTD, Boolean.FALSE);
		inputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
		XMLStreamReader xmlReader = null;
		try {
			// get the cursor
			xmlReader = inputFactory.createXMLStreamReader(is);

			// loop over the event
			String localName = "";
			boolean finished = false;
			// This carries over from the most recent EquivalentStateIDs start tag. An
			// EquivalentStateID takes its design id only from this order. One that comes before
			// any group is filed under the empty string.
			String designId = "";
			while (xmlReader.hasNext() && !finished) {
				int eventType = xmlReader.next();
				if (eventType == XMLEvent.START_ELEMENT) {
					// Tag and attribute names are matched ignoring case. Unknown tags and end tags
					// are skipped.
					localName = xmlReader.getLocalName();

					// On EquivalentStateCache tag:
					if (localName.equalsIgnoreCase(EquivalentStateIdXMLConstants.EQUIVALENT_STATE_CACHE)) {
						String version = "";
						int nbOfAtt = xmlReader.getAttributeCount();
						for (int i = 0; i < nbOfAtt; i++) {
							String name = xmlReader.getAttributeLocalName(i);
							String value = xmlReader.getAttributeValue(i);
							if (name.equalsIgnoreCase(EquivalentStateIdXMLConstants.VERSION)) {
								version = value;
								// Any Version other than CURRENT_VERSION aborts the whole load. A
								// root element with no Version attribute is accepted.
								if (!version.equals(EquivalentStateIdXMLConstants.CURRENT_VERSION)) {
									throw new RuntimeException("Equivalent State Cache version not known :" + version);
								}
							}
						}
						continue;
					}

					// On EquivalentStateIDs tag:
					if (localName.equalsIgnoreCase(EquivalentStateIdXMLConstants.EQUIVALENT_STATE_IDS)) {
						// Treatment of attributes in one shot
						int nbOfAtt = xmlReader.getAttributeCount();
						for (int i = 0; i < nbOfAtt; i++) {
							String name = xmlReader.getAttributeLocalName(i);
							String value = xmlReader.getAttributeValue(i);
							if (name.equalsIgnoreCase(EquivalentStateIdXMLConstants.DESIGN_ID)) {
								designId = value;
							}
						}
						continue;
					}

					// On EquivalentStateID tag:
					if (localName.equalsIgnoreCase(EquivalentStateIdXMLConstants.EQUIVALENT_STATE_ID)) {
						// These defaults apply when the attribute is absent, so entries read from
						// a file hold "" or 0 rather than null.
						String afterStateId = "";
						String beforeStateId = "";
						int workItemNumber = 0;
						String workItemTitle = "";

						// Treatment of attributes in one shot
						int nbOfAtt = xmlReader.getAttributeCount();
						for (int i = 0; i < nbOfAtt; i++) {
							String name = xmlReader.getAttributeLocalName(i);
							String value = xmlReader.getAttributeValue(i);
							if (name.equalsIgnoreCase(EquivalentStateIdXMLConstants.AFTER_STATE_ID)) {
								afterStateId = value;
							}
							if (name.equalsIgnoreCase(EquivalentStateIdXMLConstants.BEFORE_STATE_ID)) {
								beforeStateId = value;
							}
							if (name.equalsIgnoreCase(EquivalentStateIdXMLConstants.WORKITEM_NUMBER)) {
								// Non-numeric text makes parseInt throw NumberFormatException,
								// which is not caught in this method.
								workItemNumber = Integer.parseInt(value);
							}
							if (name.equalsIgnoreCase(EquivalentStateIdXMLConstants.WORKITEM_TITLE)) {
								workItemTitle = value;
							}
						}
						esIdCache.addEquivalentStateId(designId, beforeStateId, afterStateId, workItemNumber,
								workItemTitle);
						continue;
					}

				} else if (eventType == XMLEvent.END_DOCUMENT) {
					EquivalentStateIdCache.setCurrentEquivalentStateIdCache(esIdCache);
				}
			}
		} catch (XMLStreamException e) {
			Util.rethrow(e);
		} finally {
			if (xmlReader != null) {
				try {
					// Closing a StAX reader does not close the underlying stream, so the caller
					// still owns is.
					xmlReader.close();
				} catch (Exception ignored) {
				}
			}
		}
	}
}
