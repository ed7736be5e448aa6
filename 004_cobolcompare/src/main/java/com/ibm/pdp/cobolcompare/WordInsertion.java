package com.ibm.pdp.cobolcompare;

import com.ibm.pdp.util.diff.DiffCursor;
import com.ibm.pdp.util.diff.DifferenceNature;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * A Difference in a delta template.
 * An insertion is characterized by only inserted tokens
 */
public class WordInsertion extends WordDifference {
	
	public static final String copyright = "Licensed Materials - Property of Examplesoft\n5724-T07\n(C) Copyright Examplesoft 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft.";
	
	/**
	 * This hash is supplied by the caller and returned by hashCode; it is not computed from the
	 * words.
	 */
	protected int hash;
	protected Word[] insertedWords;
	
	/**
	 * Construct the WordInsertion based on the inserted words.
	 * @param hash A hash associated. Difference with same hashs are likely to be similar.
	 * @param insertedWords The inserted words
	 */
	public WordInsertion(int hash, Word[] insertedWords) {
		this.hash = hash;
		this.insertedWords = insertedWords;
	}
	
	/** The difference nature of an insertion */
	@Override
	public DifferenceNature getDifferenceNature() {
		return DifferenceNature.Insertion;
	}

	/** For insertions, the deleted words are always empty */
	@Override
	public int deletedWordsCount() {
		return 0;
	}

	/** For insertions, the deleted words are always empty */ 
	@Override
	public Word[] deletedWords() {
		return EMPTY_WORDS;
	}

	/** The number of inserted words */
	@Override
	public int addedWordsCount() {
		return insertedWords.length;
	}
	
	/** Words within the insertion */
	@Override
	public Word[] addedWords() {
		return insertedWords;
	}

	/** Check whether the cursor is in this place for this difference */
	@Override
	public boolean sameAs(CobolToken[] refTokens, DiffCursor cursor, CobolToken[] modTokens) {
		// An insertion matches only an empty reference range and a modified range of exactly its
		// word count.
		if (cursor.getReferenceEndIndex() != cursor.getReferenceBeginIndex()) return false; // No deleted words
		if ((cursor.getModifiedEndIndex() - cursor.getModifiedBeginIndex()) != insertedWords.length) return false;
		// A modified range 5..7 with 2 inserted words compares modTokens[5] and [6].
		int modifiedIndex = cursor.getModifiedBeginIndex();
		for(int wordRank = 0; wordRank < insertedWords.length; wordRank++) {
			if (!insertedWords[wordRank].sameText(modTokens[modifiedIndex])) return false;
			modifiedIndex++; 
		}
		return true;
	}
	
	@Override
	public int hashCode() {
		// Two insertions with the same words hash alike only if they were built with the same
		// hash.
		return hash;
	}
	
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		dumpTo(builder);
		return builder.toString();
	}

	@Override
	protected void dumpTo(StringBuilder builder) {
		super.dumpTo(builder);
		builder.append("\n +: ");
		for (Word word : insertedWords) {
			builder.append(word).append(' ');
		}
	}
	
	/** Added for differences persistence */
	@Override
	public void serialize(XMLStreamWriter writer, int posArray, int posList) throws XMLStreamException {
		serialize(writer, "WORD_INSERTION", posArray, posList);
	}
	
	/** Added for differences persistence, to center knowledge about the tag in this class */
	protected void serialize(XMLStreamWriter writer, String type, int posArray, int posList) throws XMLStreamException {
		writer.writeStartElement(type);
		writer.writeAttribute("HASH", String.valueOf(hash));
		serializeDifferences(writer, type, posArray, posList);
		writer.writeEndElement();
		serializeNext(writer, type, posArray, posList);
	}
	
}
