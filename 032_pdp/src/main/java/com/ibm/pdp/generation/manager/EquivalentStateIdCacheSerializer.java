/*
 * Writes an EquivalentStateIdCache to an XML file. The root element carries the current format
 * version and holds one group element per design id, with one child element per recorded
 * before/after state pair and work item. The public serialize opens the file and writes the root,
 * then the private overload walks the cache's design id iterator and each design's entry iterator.
 * The default file name is the path the cache loader reads, so a file written there is picked up
 * on the next lazy load.
 */
package com.ibm.pdp.generation.manager;

import com.ibm.pdp.util.Util;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Iterator;

import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

import org.eclipse.core.runtime.Platform;

/**
 * This class contains method to serialize the EquivalentStateId Cache
 * 
 */
public class EquivalentStateIdCacheSerializer {

	public static final String copyright = "Licensed Materials - Property of Acme\n5725-H03\n(C) Copyright Acme Ltd. 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";

	/**
	 * Serialize an EquivalentStateIdCache to a file. An I/O error on the file is only reported on the
	 * console.
	 * 
	 * @param esiCache
	 *            the {@link EquivalentStateIdCache} to save
	 * @param fileName
	 *            the file to store the EquivalentStateIdCache into
	 * @return true
	 */
	public boolean serialize(EquivalentStateIdCache esiCache, String fileName) {
		XMLOutputFactory outputFactory = XMLOutputFactory.newInstance();
		XMLStreamWriter xmlWriter = null;
		FileOutputStream fw = null;

		try {
			fw = new FileOutputStream(fileName);
			BufferedOutputStream bf = new BufferedOutputStream(fw);

			// The writer encoding and the declared document encoding are both ISO-8859-1, so the
			// bytes match what the XML declaration announces.
			xmlWriter = outputFactory.createXMLStreamWriter(bf, "ISO-8859-1");
			xmlWriter.writeStartDocument("ISO-8859-1", "1.0");
			xmlWriter.writeStartElement(EquivalentStateIdXMLConstants.EQUIVALENT_STATE_CACHE);
			// The deserializer throws a RuntimeException for any Version value other than
			// CURRENT_VERSION, so this attribute must stay in step with it.
			xmlWriter.writeAttribute(EquivalentStateIdXMLConstants.VERSION,
					EquivalentStateIdXMLConstants.CURRENT_VERSION);
			serialize(esiCache, xmlWriter);
			xmlWriter.writeEndElement();

		} catch (XMLStreamException e) {
			Util.rethrow(e);
		} catch (IOException e) {
			System.out.println("File " + fileName + " could not be saved. Error mess : " + e.getMessage());
		} finally {
			try {
				// The writer is flushed and closed before the file stream, so buffered bytes reach
				// the file; the nested finally still closes the file stream if closing the writer
				// throws.
				if (xmlWriter != null) {
					try {
						xmlWriter.flush();
						xmlWriter.close();
					} catch (XMLStreamException e) {
						Util.rethrow(e);
					}
				}
			} finally {
				try {
					if (fw != null) {
						fw.close();
					}
				} catch (IOException e) {
					Util.rethrow(e);
				}
			}
		}

		// Reached both on success and after an I/O error that was only printed.
		return true;
	}

	/**
	 * Serialize EquivalentStateIdCache in document structure.
	 * 
	 * @param esiCache
	 *            the esi cache
	 * @param xmlWriter
	 *            the XMLStreamWriter
	 * @throws XMLStreamException
	 *             the XMLStreamException
	 */
	private void serialize(EquivalentStateIdCache esiCache, XMLStreamWriter xmlWriter) throws XMLStreamException {

		Iterator<String> designIdIterator = esiCache.getAllDesignIdIterator();
		// A null iterator means nothing was ever added, so the output holds just the empty root
		// element.
		if (designIdIterator == null) {
			return;
		}
		while (designIdIterator.hasNext()) {
			String designId = designIdIterator.next();
			Iterator<EquivalentStateId> esiIterator = esiCache.getEquivalentStateIdForDesignId(designId);
			if (esiIterator == null) {
				continue;
			}
			// The deserializer takes DesignId from this group element and applies it to every
			// entry element read after it, so entries must stay nested inside their group.
			xmlWriter.writeStartElement(EquivalentStateIdXMLConstants.EQUIVALENT_STATE_IDS);
			xmlWriter.writeAttribute(EquivalentStateIdXMLConstants.DESIGN_ID, designId);
			while (esiIterator.hasNext()) {
				EquivalentStateId equivalentStateId = esiIterator.next();
				xmlWriter.writeStartElement(EquivalentStateIdXMLConstants.EQUIVALENT_STATE_ID);
				xmlWriter.writeAttribute(EquivalentStateIdXMLConstants.AFTER_STATE_ID,
						equivalentStateId.getAfterStateId());
				xmlWriter.writeAttribute(EquivalentStateIdXMLConstants.BEFORE_STATE_ID,
						equivalentStateId.getBeforeStateId());
				// The number is written as decimal text because the deserializer reads it back
				// with Integer.parseInt.
				xmlWriter.writeAttribute(EquivalentStateIdXMLConstants.WORKITEM_NUMBER,
						"" + equivalentStateId.getWorkItemNumber());
				xmlWriter.writeAttribute(EquivalentStateIdXMLConstants.WORKITEM_TITLE,
						equivalentStateId.getWorkItemTitle());
				xmlWriter.writeEndElement();
			}
			xmlWriter.writeEndElement();
		}
	}

	/**
	 * Gets the default EquivalentStateIdCache file name.
	 * 
	 * @return the default EquivalentStateIdCache file name
	 */
	public static String getDefaultEquivalentStateIdCacheFileName() {
		// Appends the metadata folder and file name directly to the instance location's URL path,
		// with no separator added.
		return Platform.getInstanceLocation().getURL().getPath() + EquivalentStateIdXMLConstants.FOLDER_EQUIVALENT_STATE_ID
				+ EquivalentStateIdXMLConstants.FILE_EQUIVALENT_STATE_ID;
	}
}
