/*
 * Reads a saved difference bank from an XML stream with StAX. It scans events until the first
 * element whose local name matches the bank tag, ignoring case, and reads that element's
 * attributes into counters. From those it builds a DifferenceBank, then hands the same reader to
 * the bank's own deserialize method, with the version attribute, to read the rest. The reader is
 * closed whenever it was created.
 */
package com.ibm.pdp.compare.text.serialization;

import com.ibm.pdp.compare.text.DifferenceBank;
import com.ibm.pdp.util.Util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

/**
 * 
 * Allow to deserialize XML as a DifferenceBank
 * 
 */
public class DifferenceBankDeserializer {

	/**
	 * This method, given a InputStream, return a DifferenceBank
	 * 
	 * @param XMLStream the InputStream of the file to deserialize
	 * @return the deserialized DifferenceBank, or null if none was found
	 */
	public DifferenceBank deserialize(InputStream XMLStream) {
		// Stays null when the stream holds no matching bank element, and that null is what the
		// caller gets back.
		DifferenceBank db = null;
		XMLInputFactory inputFactory = XMLInputFactory.newInstance();
		// no DTDs or external entities in the bank file
		inputFactory.setProperty(XMLInputFactory.SUPPORT_DTD, Boolean.FALSE);
		inputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
		XMLStreamReader xmlReader = null;

		try {
			xmlReader = inputFactory.createXMLStreamReader(XMLStream);
			String localName = "";
			boolean first = true;

			// The first flag ends the scan once a bank element has been handled, so a second bank
			// element later in the stream is never read.
			while (xmlReader.hasNext() && first) {
				int eventType = xmlReader.next();
				if (eventType == XMLStreamReader.START_ELEMENT) {
					localName = xmlReader.getLocalName();

					if (localName.equalsIgnoreCase(DifferenceBankXMLConstants.DIFFERENCE_BANK)) {
						first = false;
						// initialize the value to 0 and String ""
						int nbDiff = 0;
						int totalOcc = 0;
						int arraySize = 0;
						int nbFiles = 0;
						int nbModifiedFiles = 0;
						// A missing IGNORE_CASE attribute keeps true; when present, only the text
						// "true" in any letter case gives true, and any other value gives false.
						boolean ignoreCase = true;
						int nbModifFilesFiltered = 0;
						int nbDifferencesFiltered = 0;
						// Stays empty when the version attribute is absent, and is passed on as is
						// to the bank.
						String version = "";

						long comparisonTotalTime = 0;

						// retrieve all the attributes
						int nbOfAtt = xmlReader.getAttributeCount();

						// Attribute names are matched ignoring case, and an absent attribute keeps
						// its default; a non-numeric value makes the parse call throw
						// NumberFormatException, which this method does not catch.
						for (int i = 0; i < nbOfAtt; i++) {
							String name = xmlReader.getAttributeLocalName(i);
							String value = xmlReader.getAttributeValue(i);

							if (name.equalsIgnoreCase(DifferenceBankXMLConstants.VERSION_LABEL)) {
								version = value;
							}
							if (name.equalsIgnoreCase(DifferenceBankXMLConstants.NB_DIFFERENCES)) {
								nbDiff = Integer.parseInt(value);
							}
							if (name.equalsIgnoreCase(DifferenceBankXMLConstants.NB_FILES)) {
								nbFiles = Integer.parseInt(value);
							}
							if (name.equalsIgnoreCase(DifferenceBankXMLConstants.NB_MODIF_FILES)) {
								nbModifiedFiles = Integer.parseInt(value);
							}
							if (name.equalsIgnoreCase(DifferenceBankXMLConstants.TOTAL_OCCURENCES)) {
								totalOcc = Integer.parseInt(value);
							}
							if (name.equalsIgnoreCase(DifferenceBankXMLConstants.HASH_ARRAY_SIZE)) {
								arraySize = Integer.parseInt(value);
							}
							if (name.equalsIgnoreCase(DifferenceBankXMLConstants.NB_MODIF_FILES_FILTERED)) {
								nbModifFilesFiltered = Integer.parseInt(value);
							}
							if (name.equalsIgnoreCase(DifferenceBankXMLConstants.NB_DIFFERENCES_FILTERED)) {
								nbDifferencesFiltered = Integer.parseInt(value);
							}
							if (name.equalsIgnoreCase(DifferenceBankXMLConstants.COMPARISON_TOTAL_TIME)) {
								comparisonTotalTime = Long.parseLong(value);
							}

							if (name.equalsIgnoreCase(DifferenceBankXMLConstants.IGNORE_CASE)) {
								ignoreCase = "true".equalsIgnoreCase(value);
							}
						} // end of for

						// The counts, array size and case flag go to the constructor, so they must
						// be read first; the setters then fill the remaining statistics.
						db = new DifferenceBank(nbDiff, totalOcc, arraySize, ignoreCase);
						db.setComparisonTotalTime(comparisonTotalTime);
						db.setNbFiles(nbFiles);
						db.setNbModifiedFiles(nbModifiedFiles);
						db.setNbModifiedFilesWithFilter(nbModifFilesFiltered);
						db.setNbDifferencesWithFilter(nbDifferencesFiltered);

						// The reader still sits just after the bank start element, so the bank
						// continues reading its content from there.
						db.deserialize(xmlReader, version);
					}
				}

			}

		} catch (XMLStreamException e) {
			Util.rethrow(e);
		} finally {
			if (xmlReader != null) {
				try {
					// A failure while closing is ignored, so it cannot replace the result or an
					// exception already thrown.
					xmlReader.close();
				} catch (Exception e) {
				}
			}
		}

		return db;
	}

	/**
	 * The main method
	 * 
	 * @param args
	 */
	public static void main(String[] args) {

		String differenceBankFileName = "C:/DifferenceBank.xml";
		File file = new File(differenceBankFileName);
		// If the file exists
		if (file.exists()) {
			DifferenceBankDeserializer difBankDeserializer = new DifferenceBankDeserializer();
			// Try-with-resources closes the stream, and I/O failures are ignored.
			try (FileInputStream in = new FileInputStream(file)) {
				difBankDeserializer.deserialize(in);
			} catch (FileNotFoundException e) {
			} catch (IOException e) {
			}
		}
	}
}
