/*
 * Represents a replacement found when comparing two COBOL token sequences: a run of words removed
 * from the reference text, paired with the run that takes its place in the modified text. The
 * caller supplies a precomputed hash when building it. sameAs checks whether a cursor's reference
 * and modified spans carry exactly these words. serialize writes the element for this replacement
 * to an XML stream and then hands over to the inherited writers.
 */
package com.ibm.pdp.cobolcompare;

import com.ibm.pdp.cobolcompare.serialization.DifferenceBankXMLConstants;
import com.ibm.pdp.util.diff.DiffCursor;
import com.ibm.pdp.util.diff.DifferenceNature;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

public class WordReplacement extends WordDifference {

	/**
	 * Precomputed by the caller and returned unchanged by hashCode; it is also written as the HASH
	 * attribute when serializing.
	 */
	protected int hash;

	protected Word[] deletedWords;

	protected Word[] addedWords;

	public static final String copyright = "Licensed Materials - Property of Northwind Labs\n" //$NON-NLS-1$
			+ "5724-T07\n" //$NON-NLS-1$
			+ "(C) Copyright Northwind Labs 2010, 2012.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - " + "Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Labs."; //$NON-NLS-1$ //$NON-NLS-2$

	public WordReplacement(int hash, Word[] deletedWords, Word[] addedWords) {
		this.hash = hash;
		this.deletedWords = deletedWords;
		this.addedWords = addedWords;
	}

	public DifferenceNature getDifferenceNature() {
		return DifferenceNature.Replacement;
	}

	public int deletedWordsCount() {
		return deletedWords.length;
	}

	public Word[] deletedWords() {
		return deletedWords;
	}

	public int addedWordsCount() {
		return addedWords.length;
	}

	public Word[] addedWords() {
		return addedWords;
	}

	/**
	 * Matches only when both span lengths equal the word counts and every word has the same text
	 * as its token; for a reference span 10..13 (end exclusive) there must be three deleted words,
	 * compared with refTokens[10], [11] and [12].
	 */
	public boolean sameAs(CobolToken[] refTokens, DiffCursor cursor, CobolToken[] modTokens) {
		// Sizes are obviously different
		if ((cursor.getReferenceEndIndex() - cursor.getReferenceBeginIndex()) != deletedWords.length) {
			return false;
		}
		if ((cursor.getModifiedEndIndex() - cursor.getModifiedBeginIndex()) != addedWords.length) {
			return false;
		}
		int tokenRank = cursor.getReferenceBeginIndex();
		for (int wordRank = 0; wordRank < deletedWords.length; wordRank++) {
			if (!deletedWords[wordRank].sameText(refTokens[tokenRank])) {
				return false;
			}
			tokenRank++;
		}

		tokenRank = cursor.getModifiedBeginIndex();
		for (int wordRank = 0; wordRank < addedWords.length; wordRank++) {
			if (!addedWords[wordRank].sameText(modTokens[tokenRank])) {
				return false;
			}
			tokenRank++;
		}

		return true;
	}

	public int hashCode() {
		return hash;
	}

	public String toString() {
		StringBuilder buff = new StringBuilder();
		super.dumpTo(buff);
		buff.append("\n -: "); //$NON-NLS-1$
		for (Word word : deletedWords) {
			buff.append(word).append(' ');
		}
		buff.append("\n +: "); //$NON-NLS-1$
		for (Word word : addedWords) {
			buff.append(word).append(' ');
		}
		return buff.toString();
	}

	public void serialize(XMLStreamWriter out, int posArray, int posList) throws XMLStreamException {
		serialize(out, "WORD_REPLACEMENT", posArray, posList); //$NON-NLS-1$
	}

	/**
	 * The end element is written before serializeNext, so whatever that call emits lands after
	 * this element rather than inside it; the public overload passes the fixed name
	 * WORD_REPLACEMENT, while subclasses can call this with their own element name.
	 */
	protected void serialize(XMLStreamWriter out, String type, int posArray, int posList) throws XMLStreamException {
		out.writeStartElement(type);
		out.writeAttribute(DifferenceBankXMLConstants.HASH, Integer.toString(hash));
		serializeDifferences(out, type, posArray, posList);
		out.writeEndElement();
		serializeNext(out, type, posArray, posList);
	}
}
