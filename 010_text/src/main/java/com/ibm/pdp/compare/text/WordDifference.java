package com.ibm.pdp.compare.text;

import com.ibm.pdp.compare.text.serialization.DifferenceBankSerializer;
import com.ibm.pdp.util.diff.DiffCursor;
import com.ibm.pdp.util.diff.DifferenceNature;

import java.util.Arrays;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * The description of a difference in delta table.
 */
public abstract class WordDifference {

    public static final String copyright = "Licensed Materials - Property of Northwind Systems\n" + //$NON-NLS-1$
        "5725-H03\n" + //$NON-NLS-1$
        "(C) Copyright Northwind Systems 2015.   All rights reserved.\n" + //$NON-NLS-1$
        "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Systems."; //$NON-NLS-1$

    /**
     * Shared empty result. serializeDifferences compares against it by identity, so a side with no
     * words must return this exact instance, or an empty list element is written.
     */
    protected static final Word[] EMPTY_WORDS = new Word[0];

    /**
     * The next difference in synonym chaining.
     */
    protected WordDifference next;

    /**
     * The count of occurrences for that difference.
     */
    protected int occurrenceCount;

    /**
     * The rank for that difference in the delta table.
     */
    protected int rank;

    /**
     * Accessor to the {@link WordDifference#rank}.
     * @return the rank of that difference.
     */
    public int getRank() {
        return this.rank;
    }
    
    /**
     * Accessor to the {@link WordDifference#occurrenceCount}.
     * @return the count of occurrences of that difference.
     */
    public int getOccurrenceCount() {
        return this.occurrenceCount;
    }
    
    /**
     * @return the nature of the difference.
     */
    public abstract DifferenceNature getDifferenceNature();
    
    /**
     * @return The count of words that have been deleted in that word difference. 
     */
    public abstract int deletedWordsCount();
    
    /**
     * @return The array of words that have been deleted in that word difference. 
     */
    public abstract Word[] deletedWords();
    
    /**
     * @return The count of words that have been added in that word difference. 
     */
    public abstract int addedWordsCount();
    
    /**
     * @return The array of words that have been added in that word difference. 
     */
    public abstract Word[] addedWords();

    /**
     * Checks if the parsed tokens under the cursor are related to that difference.
     * @param referenceTokens The parsed tokens of the reference text.
     * @param cursor The cursor delimiting the compared ranges.
     * @param modifiedTokens The parsed tokens of the modified text.
     * @return true if current difference is related to these parsed tokens.
     */
    public abstract boolean sameAs(TextToken[] referenceTokens, DiffCursor cursor, TextToken[] modifiedTokens);

    /**
     * Checks if the given difference is related to current one.
     * @param another Another {@link WordDifference} to check.
     * @return true if the given {@link WordDifference} are equal.
     */
    public boolean sameDifference(WordDifference another) {
        
        if (another == null) return false;
        if (!this.getDifferenceNature().equals(another.getDifferenceNature())) return false;
        // The counts are compared first as a cheap rejection before the element-wise
        // Arrays.equals, which relies on Word.equals.
        if (this.addedWordsCount() != another.addedWordsCount()) return false;
        if (this.deletedWordsCount() != another.deletedWordsCount()) return false;
        if (!Arrays.equals(this.addedWords(), another.addedWords())) return false;
        if (!Arrays.equals(this.deletedWords(), another.deletedWords())) return false;
        return true;
    }
    
    /**
     * Dumps the difference on a {@link StringBuilder}.
     * @param sb The {@link StringBuilder} to be dumped on.
     */
    protected void dumpTo(StringBuilder sb) {
        // Rank 3 with 2 occurrences prints "Template#3 Occurs=2".
        sb.append("Template#").append(this.rank).append(" Occurs=").append(this.occurrenceCount); //$NON-NLS-1$ //$NON-NLS-2$
    }
    
    public abstract void serialize(XMLStreamWriter writer, int posArray, int posList) throws XMLStreamException;
    
    /**
     * Writes attributes and child lists into the element the caller has already opened; the caller
     * also closes it.
     */
    protected void serializeDifferences(XMLStreamWriter writer, String type, int posArray, int posList) throws XMLStreamException {
        
        // Serialize occurrence count, rank and position
        writer.writeAttribute("OCCURENCE_COUNT", new StringBuilder().append(getOccurrenceCount()).toString());
        writer.writeAttribute("RANK", new StringBuilder().append(getRank()).toString());
        writer.writeAttribute("POS", new StringBuilder().append(posArray).append(",").append(posList).toString());
        
        // A side is skipped by identity with EMPTY_WORDS, not by its length.
        Word[] deletedWords = deletedWords();
        
        // Serialize deleted words
        if (deletedWords != EMPTY_WORDS) {
            writer.writeStartElement("DELETED_WORDS");
            for (int i = 0 ; i < deletedWordsCount() ; i ++) {
                Word word = deletedWords[i];
                DifferenceBankSerializer.serializeWordReference(writer, word);
            }
            writer.writeEndElement();
        } 
        
        Word[] insertedWords = addedWords();
        
        // Serialize inserted words 
        if (insertedWords != EMPTY_WORDS) {
            writer.writeStartElement("INSERTED_WORDS");
            for (int i = 0 ; i < addedWordsCount() ; i ++) {
                Word word = insertedWords[i];
                DifferenceBankSerializer.serializeWordReference(writer, word);
            }
            writer.writeEndElement();
        } 
    }

    /**
     * Synonym chains are flattened into consecutive elements: the head at (posArray, 0), its next
     * at (posArray, 1), and so on.
     */
    protected void serializeNext(XMLStreamWriter writer, String type, int posArray, int posList) throws XMLStreamException {
        if (next != null) {
            next.serialize(writer, posArray, posList + 1);
        } 
    }
    
    /**
     * Combines the nature with the words' string forms. Words are joined without separators, so a
     * single word "AB" and the two words "A", "B" give the same value.
     */
    public int getHashCode() {
        
        StringBuilder sb = new StringBuilder();
        
        sb.append(getDifferenceNature());
        sb.append('#');
        
        for (Word w : deletedWords()) {
            sb.append(w);
        }
        
        sb.append('#');
        
        for (Word w : addedWords()) {
            sb.append(w);
        }
        
        return sb.toString().hashCode();
        
    }

    /**
     * Replaces an entry in place in the array addedWords returns. On a side that returns
     * EMPTY_WORDS, any index throws ArrayIndexOutOfBoundsException. The hash held by the shown
     * subclasses is not recomputed.
     */
    public void changeAddedWord(int i, Word word) {
        addedWords()[i] = word;
    }

    /**
     * Same in-place rule as changeAddedWord, applied to the deleted side.
     */
    public void changeDeletedWord(int i, Word word) {
        deletedWords()[i] = word;
    }

}
