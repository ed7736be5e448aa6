package com.ibm.pdp.compare.text.serialization;

import com.ibm.pdp.compare.text.DifferenceBank;
import com.ibm.pdp.compare.text.Word;
import com.ibm.pdp.util.Util;

import java.io.BufferedWriter;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * words is static and exists only while serialize runs, so addWord and serializeWordReference work
 * only during that call.
 */
public class DifferenceBankSerializer {

	/**
	 * The HashMap of all the words in the bank
	 */
	public static HashMap<Word, Position> words;

	/**
	 * To add a word to words
	 * 
	 * @param word
	 * @param posList
	 * @param posLinked
	 */
	public static void addWord(Word word, int posList, int posLinked) {
		// Equal words share one entry, and a later call replaces the stored position.
		words.put(word, new Position(posList, posLinked));
	}

	/**
	 * Convenience method that serializes reference of Word. It just writes a
	 * reference name using the HashMap words
	 * 
	 * @param xmlWriter
	 * @param reference
	 * @throws XMLStreamException
	 */
	public static void serializeWordReference(XMLStreamWriter xmlWriter, Word reference) throws XMLStreamException {
		xmlWriter.writeStartElement(DifferenceBankXMLConstants.WORD_REFERENCE);
		Position pos = words.get(reference);
		// A word never registered gets a WORD_REFERENCE with no POS attribute.
		if (pos != null)
			xmlWriter.writeAttribute(DifferenceBankXMLConstants.POSITION, pos.toString());
		xmlWriter.writeEndElement();
	}

	/**
	 * This method, given a DifferenceBank and a String, save the DifferenceBank
	 * to the file
	 * 
	 * @param db
	 * @param fileName
	 * @return true if the file was saved, false if an IO error occurred
	 */
	public boolean serialize(DifferenceBank db, String fileName) {
		// Cleared first so positions from an earlier run cannot leak into this file.
		if (words != null) {
			words.clear();
		} else {
			words = new HashMap<>();
		}
		XMLOutputFactory outputFactory = XMLOutputFactory.newInstance();
		XMLStreamWriter xmlWriter = null;
		OutputStreamWriter fw = null;
		boolean saved = true;

		try {// create a new writer in the declared encoding, overwriting the file
			fw = new OutputStreamWriter(new FileOutputStream(fileName), StandardCharsets.ISO_8859_1);

			// wrap the writer in a BufferedWriter
			BufferedWriter bf = new BufferedWriter(fw);

			xmlWriter = outputFactory.createXMLStreamWriter(bf);
			xmlWriter.writeStartDocument("ISO-8859-1", "1.0");

			// Main attributes
			xmlWriter.writeStartElement(DifferenceBankXMLConstants.DIFFERENCE_BANK);
			xmlWriter.writeAttribute(DifferenceBankXMLConstants.VERSION_LABEL,
					DifferenceBankXMLConstants.currentVersion);

			db.serialize(xmlWriter);

			// end of the DIFFERENCE_BANK element
			xmlWriter.writeEndElement();

		} catch (XMLStreamException e) {
			Util.rethrow(e);
		} catch (IOException e) {
			// An IO failure is printed, and the method returns false.
			System.out.println("File " + fileName + " could not be saved. Error mess : " + e.getMessage());
			saved = false;
		} finally {
			try {
				if (xmlWriter != null) {
					try {
						// Flushed before close so cached XML reaches the underlying writer before
						// fw is closed.
						xmlWriter.flush();
						xmlWriter.close();
					} catch (XMLStreamException e) {
						Util.rethrow(e);
					}
				}
			} finally {
				try {
					if (fw != null)
						fw.close();
				} catch (IOException e) {
					Util.rethrow(e);
				}
			}
		}
		// The map is dropped after every run, success or failure.
		words.clear();
		words = null;

		return saved;
	}

}
