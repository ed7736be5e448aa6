package com.ibm.pdp.cobolcompare.serialization;

import com.ibm.pdp.cobolcompare.DifferenceBank;
import com.ibm.pdp.cobolcompare.Word;
import com.ibm.pdp.util.Util;

import java.io.BufferedWriter;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.HashMap;

import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

public class DifferenceBankSerializer {

	/**
	 * Static and shared by every instance. It exists only while serialize runs, so addWord throws
	 * NullPointerException outside that window.
	 */
	public static HashMap<Word, Position> words;

	public static final String copyright = "Licensed Materials - Property of Northwind Labs\n"
			+ "5725-H03\n"
			+ "(C) Copyright Northwind Labs 2012, 2016.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - "
			+ "Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Labs.";

	/**
	 * Basical constructor
	 */
	public DifferenceBankSerializer() {
	}

	/**
	 * Add a word with its position containing the Word Bank words. If a same word has already been added, its position is replaced.
	 * 
	 * @param key
	 *            word to add
	 * @param posList
	 *            position of the WordBank in which the word is
	 * @param posLinked
	 *            position of the word in this WordBank
	 */
	public static void addWord(Word key, int posList, int posLinked) {
		// A word already present, by Word equality, gets its position overwritten.
		words.put(key, new Position(posList, posLinked));
	}

	/**
	 * @param xmlWO
	 *            XMLWriterObject to be written
	 * @param word
	 *            the word to be written.
	 * @throws XMLStreamException
	 *             if an errors occurs while serializing to XML.
	 */
	public static void serializeWordReference(XMLStreamWriter xmlWO, Word word) throws XMLStreamException {
		xmlWO.writeStartElement(DifferenceBankXMLConstants.WORD_REFERENCE);
		// A word never passed to addWord still gets a WORD_REFERENCE element, but without a POS
		// attribute.
		Position pos = words.get(word);
		if (pos != null)
			xmlWO.writeAttribute(DifferenceBankXMLConstants.POSITION, pos.toString());
		xmlWO.writeEndElement();
	}

	/**
	 * The map is reset before writing so that positions from an earlier call cannot leak into this
	 * file.
	 */
	public boolean serialize(DifferenceBank db, String differenceBankFileName) {

		// if words has already been filled
		if (words != null)
			words.clear();
		else
			words = new HashMap<Word, Position>();

		XMLOutputFactory factory = XMLOutputFactory.newInstance();
		XMLStreamWriter xmlWO = null;
		OutputStreamWriter fw = null;
		boolean saved = true;
		try {
			fw = new OutputStreamWriter(new FileOutputStream(differenceBankFileName), "ISO-8859-1");
			BufferedWriter bf = new BufferedWriter(fw);
			xmlWO = factory.createXMLStreamWriter(bf);
			xmlWO.writeStartDocument("ISO-8859-1", "1.0");
			xmlWO.writeStartElement(DifferenceBankXMLConstants.DIFFERENCE_BANK);
			xmlWO.writeAttribute(DifferenceBankXMLConstants.VERSION_LABEL, DifferenceBankXMLConstants.currentVersion);
			db.serialize(xmlWO);
			xmlWO.writeEndElement();
		} catch (XMLStreamException e) {
			Util.rethrow(e);
		} catch (IOException e) {
			// I/O failures are printed, and the method returns false.
			System.out.println("File " + differenceBankFileName + " could not be saved. Error mess : " + e.getMessage());
			saved = false;
		} finally {
			try {
				if (xmlWO != null) {
					try {
						// Flush before close so that buffered XML reaches the file writer, which is
						// closed last.
						xmlWO.flush();
						xmlWO.close();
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
		// The map is dropped after writing, so later addWord calls fail until the next serialize.
		words.clear();
		words = null;
		return saved;
	}
}
