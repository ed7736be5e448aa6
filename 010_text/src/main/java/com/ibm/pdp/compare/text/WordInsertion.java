package com.ibm.pdp.compare.text;

import com.ibm.pdp.util.diff.DiffCursor;
import com.ibm.pdp.util.diff.DifferenceNature;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * The description of a word insertion.
 */
public class WordInsertion extends WordDifference {

    public static final String copyright = "Licensed Materials - Property of Northwind Systems\n" + //$NON-NLS-1$
        "5725-H03\n" + //$NON-NLS-1$
        "(C) Copyright Northwind Systems 2015.   All rights reserved.\n" + //$NON-NLS-1$
        "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Systems."; //$NON-NLS-1$

    /**
     * The hashcode based on the concatenation of inserted words.
     */
    protected int hash;

    /**
     * The array of inserted words.
     */
    protected Word insertedWords[];

    /**
     * Creates a new description for a word insertion.
     * @param hash The hashcode based on the concatenation of inserted words.
     * @param insertedWords The array of inserted words.
     */
    public WordInsertion(int hash, Word[] insertedWords) {
        this.hash = hash;
        this.insertedWords = insertedWords;
    }

    /**
     * @see com.ibm.pdp.compare.text.WordDifference#getDifferenceNature()
     */
    public DifferenceNature getDifferenceNature() {
        return DifferenceNature.Insertion;
    }
    
    /**
     * @see com.ibm.pdp.compare.text.WordDifference#deletedWordsCount()
     */
    public int deletedWordsCount() {
        return 0;
    }

    /**
     * @see com.ibm.pdp.compare.text.WordDifference#deletedWords()
     */
    public Word[] deletedWords() {
        // Returning the shared EMPTY_WORDS makes serialization write no DELETED_WORDS element.
        return EMPTY_WORDS;
    }

    /**
     * @see com.ibm.pdp.compare.text.WordDifference#addedWordsCount()
     */
    public int addedWordsCount() {
        return insertedWords.length;
    }

    /**
     * @see com.ibm.pdp.compare.text.WordDifference#addedWords()
     */
    public Word[] addedWords() {
       return insertedWords;
    }
    
    /**
     * Matches only a pure insertion: the reference range must be empty, and each modified token
     * must match the inserted word at the same offset. referenceTokens is not read.
     */
    public boolean sameAs(TextToken[] referenceTokens, DiffCursor cursor, TextToken[] modifiedTokens) {
        
        if (cursor.getReferenceEndIndex() != cursor.getReferenceBeginIndex()) return false;
        
        // A modified range of 10 to 12 matches only an insertion of two words.
        if (cursor.getModifiedEndIndex() - cursor.getModifiedBeginIndex() != this.insertedWords.length) return false;
        
        int tokRank = cursor.getModifiedBeginIndex();
        
        for (int deltaRank = 0; deltaRank < this.insertedWords.length; deltaRank++) {
               
           if (!insertedWords[deltaRank].sameText(modifiedTokens[tokRank])) return false;
           tokRank++;
          
        }
        
        return true;
    }
    
    /**
     * @return The hashcode based on the concatenation of inserted words.
     */
    public int hashCode() {
        // Returns the constructor's hash; replacing a word through changeAddedWord does not change
        // it.
        return this.hash;
    }

    /**
     * @return Gets a human readable representation of the insertion.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        dumpTo(sb);
        return sb.toString();
    }

    /**
     * Dumps the insertion on a {@link StringBuilder}.
     * @param sb The {@link StringBuilder} to be dumped on.
     */
    protected void dumpTo(StringBuilder sb) {
        
        super.dumpTo(sb);

        // Appends a line listing the inserted words, each followed by a space.
        sb.append("\n +: "); //$NON-NLS-1$

        for (Word w : this.insertedWords) {
            sb.append(w).append(' ');
        }
    }

    @Override
    public void serialize(XMLStreamWriter writer, int posArray, int posList) throws XMLStreamException {
        this.serialize(writer, "WORD_INSERTION", posArray, posList);
    }

    protected void serialize(XMLStreamWriter writer, String type, int posArray, int posList) throws XMLStreamException {
        writer.writeStartElement(type);
        writer.writeAttribute("HASH", new StringBuilder().append(hash).toString());
        serializeDifferences(writer, type, posArray, posList);
        writer.writeEndElement();
        // The next synonym is written after this element closes, as a sibling element with chain
        // position posList + 1.
        serializeNext(writer, type, posArray, posList);
    }
}
