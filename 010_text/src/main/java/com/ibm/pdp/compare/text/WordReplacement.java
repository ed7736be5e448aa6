package com.ibm.pdp.compare.text;

import com.ibm.pdp.compare.text.serialization.DifferenceBankXMLConstants;
import com.ibm.pdp.util.diff.DiffCursor;
import com.ibm.pdp.util.diff.DifferenceNature;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * Description of a word replacement information
 * 
 */
public class WordReplacement extends WordDifference {

	/**
	 * Hash code of this replacement
	 */
	protected int hash;

	/**
	 * Deleted words sequence
	 */
	protected Word[] deletedWords;

	/**
	 * Added words sequence
	 */
	protected Word[] addedWords;

	/**
	 * Actual constructor
	 * 
	 * @param hash
	 * @param deletedWords
	 * @param addedWords
	 */
	public WordReplacement(int hash, Word[] deletedWords, Word[] addedWords) {
		// The arrays are kept as passed, not copied, and the hash is supplied by the caller rather
		// than computed from the words, so hashCode reflects whatever value the creator chose.
		this.hash = hash;
		this.deletedWords = deletedWords;
		this.addedWords = addedWords;
	}

	@Override
	public DifferenceNature getDifferenceNature() {
		return DifferenceNature.Replacement;
	}

	@Override
	public int deletedWordsCount() {
		return deletedWords.length;
	}

	@Override
	public Word[] deletedWords() {
		return deletedWords;
	}

	@Override
	public int addedWordsCount() {
		return addedWords.length;
	}

	@Override
	public Word[] addedWords() {
		return addedWords;
	}

	@Override
	public boolean sameAs(TextToken[] refTokens, DiffCursor cursor, TextToken[] modTokens) {
		// Both span lengths must equal the word counts before any token is compared. For example,
		// reference indices 4 to 7 match only three deleted words.
		if (cursor.getReferenceEndIndex() - cursor.getReferenceBeginIndex() != deletedWords.length)
			return false;
		if (cursor.getModifiedEndIndex() - cursor.getModifiedBeginIndex() != addedWords.length)
			return false;
		// tokenRank walks the token array in step with wordRank, starting at the cursor's begin
		// index.
		int tokenRank = cursor.getReferenceBeginIndex();
		for (int wordRank = 0; wordRank < deletedWords.length; wordRank++) {
			if (!deletedWords[wordRank].sameText(refTokens[tokenRank]))
				return false;
			tokenRank++;
		}
		// The same walk is repeated on the modified side, from its own begin index.
		tokenRank = cursor.getModifiedBeginIndex();
		for (int wordRank = 0; wordRank < addedWords.length; wordRank++) {
			if (!addedWords[wordRank].sameText(modTokens[tokenRank]))
				return false;
			tokenRank++;
		}
		return true;
	}

	@Override
	public int hashCode() {
		return hash;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		super.dumpTo(builder);
		builder.append("\n -: ");
		for (Word word : deletedWords) {
			builder.append(word).append(' ');
		}
		builder.append("\n +: ");
		for (Word word : addedWords) {
			builder.append(word).append(' ');
		}
		return builder.toString();
	}

	@Override
	public void serialize(XMLStreamWriter writer, int posArray, int posList) throws XMLStreamException {
		serialize(writer, DifferenceBankXMLConstants.WORD_REPLACEMENT, posArray, posList);
	}

	/**
	 * Serializing this WordReplacement with the specific XML element
	 * 
	 * @param writer   the XMLStreamWriter used to serialize
	 * @param type     the XML element name
	 * @param posArray position in the hash array
	 * @param posList  position in the linked list
	 * @throws XMLStreamException
	 */
	protected void serialize(XMLStreamWriter writer, String type, int posArray, int posList) throws XMLStreamException {
		writer.writeStartElement(type);

		// The hash is written as a decimal attribute.
		writer.writeAttribute(DifferenceBankXMLConstants.HASH, hash + "");

		serializeDifferences(writer, type, posArray, posList);

		writer.writeEndElement();

		// The next entry is written only after this element is closed, so it becomes a sibling
		// rather than a child.
		serializeNext(writer, type, posArray, posList);
	}

}
