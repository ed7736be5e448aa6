package com.ibm.pdp.cobolcompare;

import com.ibm.pdp.util.diff.DiffCursor;
import com.ibm.pdp.util.diff.DifferenceNature;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * A Difference in a delta template.
 * A deletion is characterized by only deleted tokens
 */
public class WordDeletion extends WordDifference {
	
	public static final String copyright = "Licensed Materials - Property of Examplesoft\n5724-T07\n(C) Copyright Examplesoft 2010, 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft.";
	
	/**
	 * This hash is supplied by the caller and returned by hashCode; it is not computed from the
	 * words.
	 */
	protected int hash;
	protected Word[] deletedWords;
	
	/**
	 * Construct the WordDeletion based on the deleted words.
	 * @param hash A hash associated. Difference with same hashs are likely to be similar.
	 * @param deletedWords The deleted words
	 */
	public WordDeletion(int hash, Word[] deletedWords) {
		this.hash = hash;
		this.deletedWords = deletedWords;
	}
	
	/** The difference nature of a deletion */
	@Override
	public DifferenceNature getDifferenceNature() {
		return DifferenceNature.Deletion;
	}
	
	/** The number of deleted words */
	@Override
	public int deletedWordsCount() {
		return deletedWords.length;
	}
	
	/** Words within the deletion */
	@Override
	public Word[] deletedWords() {
		return deletedWords;
	}
	
	/** For deletions, the added words are always empty */
	@Override
	public int addedWordsCount() {
		return 0;
	}
	
	/** For deletions, the added words are always empty */
	@Override
	public Word[] addedWords() {
		return EMPTY_WORDS;
	}
	
	/** Check whether the cursor is in this place for this difference */
	@Override
	public boolean sameAs(CobolToken[] refTokens, DiffCursor cursor, CobolToken[] modTokens) {
		// A deletion matches only an empty modified range and a reference range of exactly its
		// word count.
		if (cursor.getModifiedEndIndex() != cursor.getModifiedBeginIndex()) return false;
		if ((cursor.getReferenceEndIndex() - cursor.getReferenceBeginIndex()) != deletedWords.length) return false;
		// A reference range 10..13 with 3 deleted words compares refTokens[10], [11] and [12].
		int tokenRank = cursor.getReferenceBeginIndex();
		for(int wordRank = 0; wordRank < deletedWords.length; wordRank++) {
			if (!deletedWords[wordRank].sameText(refTokens[tokenRank])) return false;
			tokenRank++;
		}
		return true;
	}
	
	/**
	 * Two deletions with the same words hash alike only if they were built with the same hash.
	 */
	@Override
	public int hashCode() {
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
		builder.append("\n -: ");
		for (Word word : deletedWords) {
			builder.append(word).append(' ');
		}
	}
	
	/** Added for differences persistence */
	@Override
	public void serialize(XMLStreamWriter writer, int posArray, int posList) throws XMLStreamException {
		serialize(writer, "WORD_DELETION", posArray, posList);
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
