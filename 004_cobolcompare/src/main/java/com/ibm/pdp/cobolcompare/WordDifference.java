package com.ibm.pdp.cobolcompare;

import com.ibm.pdp.cobolcompare.serialization.DifferenceBankSerializer;
import com.ibm.pdp.util.diff.DiffCursor;
import com.ibm.pdp.util.diff.DifferenceNature;

import java.util.Arrays;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * A difference between two versions of a program.
 * It is characterized by a Difference nature, and a range of deleted words and a range of added words.
 * Depending on the nature, a difference is thought as :
 * Insertion : no deleted words, some inserted words
 * Deletion : some deleted words, no inserted words
 */
public abstract class WordDifference  {
	
	public static final String copyright = "Licensed Materials - Property of Examplesoft\n5725-H03\n(C) Copyright Examplesoft 2010, 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft.";
	
	protected static final Word[] EMPTY_WORDS = new Word[0]; // For deleted or added arrays

	/**
	 * Differences in one bank slot form a singly linked chain through this field.
	 */
	protected WordDifference next; // Next difference in the same bank entry
	protected int occurrenceCount; // The number of occurrences in the Bank
	protected int rank; // The rank of the difference


	/**
	 * The rank of the difference.
	 */
	public int getRank() {
		return rank;
	}
	/**
	 * Number of occurrences
	 */
	public int getOccurrenceCount() {
		return occurrenceCount;
	}
	

		///// Abstract methods /////
	/**
	 * The difference nature.
	 */ 
	public abstract DifferenceNature getDifferenceNature();
	/**
	 * Number of deleted words.
	 * Insertions have no deleted words.
	 */
	public abstract int deletedWordsCount();
	/**
	 * Deleted words.
	 * Insertions have no deleted words.
	 */
	public abstract Word[] deletedWords();
	/**
	 * The number of inserted words.
	 */
	public abstract int addedWordsCount();
	/**
	 * The inserted words.
	 */
	public abstract Word[] addedWords();
	/**
	 * Check whether the cursor is in this place for this difference
	 * @return true if the ranges of the cursor hold the words of this difference
	 */
	public abstract boolean sameAs(CobolToken[] refTokens, DiffCursor cursor, CobolToken[] modTokens);
	
	/**
	 * Compare another difference with this difference
	 * @return true if all elements in one difference are equals to corresponding things in another difference
	 */
	public boolean sameDifference(WordDifference otherDifference) {
		if (otherDifference == null) return false;
		// Counts are compared before arrays so mismatches end cheaply; Arrays.equals then compares
		// words with Word.equals.
		if (!getDifferenceNature().equals(otherDifference.getDifferenceNature())) return false;
		if (addedWordsCount() != otherDifference.addedWordsCount()) return false;
		if (deletedWordsCount() != otherDifference.deletedWordsCount()) return false;
		if (!Arrays.equals(addedWords(), otherDifference.addedWords())) return false;
		if (!Arrays.equals(deletedWords(), otherDifference.deletedWords())) return false;
		return true;
	}

	
	///// Debugging - display /////
	protected void dumpTo(StringBuilder builder) {
		builder.append("Template#").append(rank).append(" Occurs=").append(occurrenceCount);
	}

	
	///// Serialization methods /////
	/**  Added for differences persistence */
	public abstract void serialize(XMLStreamWriter writer, int posArray, int posList) throws XMLStreamException;
	/**
	 * Central serialize function for deletions, insertions and replacements
	 * @param writer
	 * @param type : deletion insertion or replacement
	 * @throws XMLStreamException
	 */
	protected void serializeDifferences(XMLStreamWriter writer, String type, int posArray, int posList) throws XMLStreamException {
		writer.writeAttribute("OCCURENCE_COUNT", String.valueOf(this.getOccurrenceCount()));
		writer.writeAttribute("RANK", String.valueOf(this.getRank()));
		// "4,2" means slot 4, third in its chain, the same "slot,position" form
		// WordBank.deserialize parses.
		writer.writeAttribute("POS", String.valueOf(posArray) + "," + String.valueOf(posList));
		Word[] deletedWords = this.deletedWords();
		// This is an identity check: only the shared EMPTY_WORDS is skipped, and any other empty
		// array still writes an empty element.
		if(deletedWords != EMPTY_WORDS) {
			writer.writeStartElement("DELETED_WORDS");
			for(int i=0; i<this.deletedWordsCount();i++) {
				Word word = deletedWords[i];
				DifferenceBankSerializer.serializeWordReference(writer, word);
			}
			writer.writeEndElement();
		}
		Word[] insertedWords = this.addedWords();
		if(insertedWords != EMPTY_WORDS) {
			writer.writeStartElement("INSERTED_WORDS");
			for(int i=0; i<this.addedWordsCount();i++) {
				Word word = insertedWords[i];
				DifferenceBankSerializer.serializeWordReference(writer, word);
			}
			writer.writeEndElement();
		}
	}
	/**
	 * Serialize the following difference
	 */
	protected void serializeNext(XMLStreamWriter writer, String type, int posArray, int posList) throws XMLStreamException {
		if (next != null) {
			// Each following entry gets posList + 1, so a chain of n entries is written at
			// positions 0..n-1 through n nested calls.
			next.serialize(writer, posArray, posList + 1);
		}
	}
	/**
	 * Calculate the hashcode of a WordDifference
	 * @return the hashcode of the difference 
	 */
	public int getHashCode(){
		//build a string out of deleted and added words of the difference as well
		//and prefix it with the difference nature
		StringBuilder builder = new StringBuilder();
		// The '#' separators keep deleted and added words apart in the string, so the nature and
		// both lists all feed the hash.
		builder.append(this.getDifferenceNature());
		builder.append('#');
		for(Word word : this.deletedWords()){
			builder.append(word);
		}
		builder.append('#');
		for(Word word : this.addedWords()){
			builder.append( word);
		}
		return builder.toString().hashCode();
	}
	/**
	 * Change an added word
	 * @param i : index of the word to change
	 * @param word : the new word to set
	 */
	public void changeAddedWord(int i, Word word){
		// This writes into the array the subclass returns; on EMPTY_WORDS any index throws
		// ArrayIndexOutOfBoundsException.
		this.addedWords()[i] = word;
	}
	/**
	 * Change a deleted word
	 * @param i : index of the word to change
	 * @param word : the new word to set
	 */
	public void changeDeletedWord(int i, Word word){
		// The same holds here: for an insertion the deleted array is EMPTY_WORDS and any index
		// throws.
		this.deletedWords()[i] = word;
	}
}
