/*
 * Reads a difference bank back from XML by skipping events until the first DIFFERENCE_BANK start
 * element. That element's attributes give the key figures used to size and fill a new
 * DifferenceBank, which then reads the rest of the stream itself. Only the first such element is
 * handled, since the loop stops once it has been read. Null is returned when the stream holds no
 * such element.
 */
package com.ibm.pdp.cobolcompare.serialization;

import com.ibm.pdp.cobolcompare.DifferenceBank;
import com.ibm.pdp.util.Util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class DifferenceBankDeserializer {

	public static final String copyright = "Licensed Materials - Property of Northwind Labs\n"
			+ "5725-H03\n"
			+ "(C) Copyright Northwind Labs 2012, 2014.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - "
			+ "Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Labs.";

	public DifferenceBankDeserializer() {
	}

	/**
	 * Deserialization of the compare result from an XML stream.
	 * 
	 * @param source
	 *            XML source.
	 * @return the deserialized bank, or null if no bank element was found.
	 */
	public DifferenceBank deserialize(InputStream source) {
		DifferenceBank result = null;

		XMLInputFactory inputfactory = XMLInputFactory.newInstance();
		// No DTD or external entities in bank files
		inputfactory.setProperty(XMLInputFactory.SUPPORT_DTD, Boolean.FALSE);
		inputfactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
		XMLStreamReader in = null;
		// Stays empty when the root element has no version attribute; either way the value is
		// handed to DifferenceBank.deserialize along with the reader.
		String version = "";

		try {
			in = inputfactory.createXMLStreamReader(source);
			String currentStartElement = "";

			// Get the key figures of the bank
			int nbDifferences = 0;
			int totalOccurences = 0;
			int hashArraySize = 0;
			int nbFiles = 0;
			int nbModifiedFiles = 0;

			// look for the beginning
			boolean stopAtTheEnd = false;
			while (stopAtTheEnd == false && in.hasNext()) {
				int event = in.next();
				if (event == XMLStreamConstants.START_ELEMENT) {
					currentStartElement = in.getLocalName();
					// Names are compared ignoring case, for the element and for each attribute;
					// attributes the loop does not know are skipped, and any missing one keeps its
					// zero default.
					if (currentStartElement.equalsIgnoreCase("DIFFERENCE_BANK")) {
						// Get the key figures of the bank
						nbDifferences = 0;
						totalOccurences = 0;
						hashArraySize = 0;
						nbFiles = 0;
						nbModifiedFiles = 0;
						int nbModifiedFilesFiltered = 0;
						int nbDifferencesFiltered = 0;
						long comparisonTotalTime = 0;

						int nbOfAtt = in.getAttributeCount();
						for (int i = 0; i < nbOfAtt; i++) {
							String nameAtt = in.getAttributeLocalName(i);
							String valueAtt = in.getAttributeValue(i);
							if (nameAtt.equalsIgnoreCase("version")) {
								version = valueAtt;
							}
							if (nameAtt.equalsIgnoreCase("NB_DIFFERENCES")) {
								// A value that is not a valid number throws NumberFormatException,
								// which the catch below does not handle, so it propagates out of
								// this method.
								nbDifferences = Integer.parseInt(valueAtt);
							}
							if (nameAtt.equalsIgnoreCase("NB_FILES")) {
								nbFiles = Integer.parseInt(valueAtt);
							}
							if (nameAtt.equalsIgnoreCase("NB_MODIF_FILES")) {
								nbModifiedFiles = Integer.parseInt(valueAtt);
							}
							if (nameAtt.equalsIgnoreCase("TOTAL_OCCURENCES")) {
								totalOccurences = Integer.parseInt(valueAtt);
							}
							if (nameAtt.equalsIgnoreCase("HASH_ARRAY_SIZE")) {
								hashArraySize = Integer.parseInt(valueAtt);
							}
							if (nameAtt.equalsIgnoreCase("NB_MODIF_FILES_FILTERED")) {
								nbModifiedFilesFiltered = Integer.parseInt(valueAtt);
							}
							if (nameAtt.equalsIgnoreCase("NB_DIFFERENCES_FILTERED")) {
								nbDifferencesFiltered = Integer.parseInt(valueAtt);
							}
							if (nameAtt.equalsIgnoreCase("COMPARISON_TIME")) {
								comparisonTotalTime = Long.parseLong(valueAtt);
							}
						}
						// The bank is built from the three sizing figures first and the other
						// figures are set afterwards; only then is the reader passed on, still
						// positioned just after the root's start tag.
						result = new DifferenceBank(nbDifferences, totalOccurences, hashArraySize);
						result.setComparisonTotalTime(comparisonTotalTime);
						result.setNbFiles(nbFiles);
						result.setNbModifiedFiles(nbModifiedFiles);
						result.setNbModifiedFilesWithFilter(nbModifiedFilesFiltered);
						result.setNbDifferencesWithFilter(nbDifferencesFiltered);

						result.deserialize(in, version); // deserialize the rest
						stopAtTheEnd = true;
					}
				}
			}

		} catch (XMLStreamException e) {
			Util.rethrow(e);
		} finally {
			// Closing a StAX reader does not close the underlying input, so the caller still owns
			// source and must close it; failures on close are ignored.
			if (in != null) {
				try {
					in.close();
				} catch (Exception e) {
					;
				}
			}
		}

		return result;
	}

	public static void main(String[] args) {
		// Reads a bank from a fixed file name and discards the result; a missing file returns
		// quietly and I/O errors are ignored.
		String differenceBankFileName = "C:/DifferenceBank.xml";
		DifferenceBankDeserializer difBankDeserializer = null;
		File file = new File(differenceBankFileName);
		if (!file.exists()) {
			return;
		} else {
			difBankDeserializer = new DifferenceBankDeserializer();
			try (FileInputStream fis = new FileInputStream(file)) {
				difBankDeserializer.deserialize(fis);
			} catch (FileNotFoundException e) {
			} catch (IOException e) {
			}
		}
	}

}
