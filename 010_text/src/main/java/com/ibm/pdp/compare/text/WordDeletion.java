package com.ibm.pdp.compare.text;

import com.ibm.pdp.util.diff.DiffCursor;
import com.ibm.pdp.util.diff.DifferenceNature;

import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * The description of a word deletion.
 */
public class WordDeletion extends WordDifference {

    public static final String copyright = "Licensed Materials - Property of Northwind Systems\n" + //$NON-NLS-1$
        "5725-H03\n" + //$NON-NLS-1$
        "(C) Copyright Northwind Systems 2015.   All rights reserved.\n" + //$NON-NLS-1$
        "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Systems."; //$NON-NLS-1$

    /**
     * The hashcode based on the concatenation of deleted words.
     */
    protected int hash;

    /**
     * The array of deleted words.
     */
    protected Word[] deletedWords;


    /**
     * Creates a new description for a word deletion.
     * @param hash The hashcode based on the concatenation of deleted words.
     * @param deletedWords The array of deleted words.
     */
    public WordDeletion(int hash, Word[] deletedWords) {
        this.hash = hash;
        this.deletedWords = deletedWords;
    }

    /**
     * @see com.ibm.pdp.compare.text.WordDifference#getDifferenceNature()
     */
    public DifferenceNature getDifferenceNature() {
        return DifferenceNature.Deletion;
    }

    /**
     * @see com.ibm.pdp.compare.text.WordDifference#deletedWordsCount()
     */
    public int deletedWordsCount() {
        return deletedWords.length;
    }

    /**
     * @see com.ibm.pdp.compare.text.WordDifference#deletedWords()
     */
    public Word[] deletedWords() {
       return deletedWords;
    }

    /**
     * @see com.ibm.pdp.compare.text.WordDifference#addedWordsCount()
     */
    public int addedWordsCount() {
        return 0;
    }

    /**
     * @see com.ibm.pdp.compare.text.WordDifference#addedWords()
     */
    public Word[] addedWords() {
        // Returning the shared EMPTY_WORDS makes serialization write no INSERTED_WORDS element.
        return EMPTY_WORDS;
    }

    /**
     * Matches only a pure deletion: the modified range must be empty, and each reference token
     * must match the deleted word at the same offset. modifiedTokens is not read.
     */
    public boolean sameAs(TextToken[] referenceTokens, DiffCursor cursor, TextToken[] modifiedTokens) {
        
        if (cursor.getModifiedEndIndex() != cursor.getModifiedBeginIndex()) return false;
        
        // A reference range of 4 to 7 matches only a deletion of three words.
        if (cursor.getReferenceEndIndex() - cursor.getReferenceBeginIndex() != this.deletedWords.length) return false;
        
        int tokRank = cursor.getReferenceBeginIndex();
        
        for (int deltaRank = 0; deltaRank < this.deletedWords.length; deltaRank++) {
       
            if (!deletedWords[deltaRank].sameText(referenceTokens[tokRank])) return false;
            tokRank++;
       
        }
        
        return true;
    }
    
    /**
     * @return The hashcode based on the concatenation of deleted words.
     */
    public int hashCode() {
        // Returns the constructor's hash; replacing a word through changeDeletedWord does not
        // change it.
        return this.hash;
    }

    /**
     * @return a human readable representation of the deletion.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        dumpTo(sb);
        return sb.toString();
    }

    /**
     * Dumps the deletion on a {@link StringBuilder}.
     * @param sb The {@link StringBuilder} to be dumped on.
     */
    protected void dumpTo(StringBuilder sb) {

        super.dumpTo(sb);

        // Appends a line listing the deleted words, each followed by a space.
        sb.append("\n -: "); //$NON-NLS-1$

        for (Word w : this.deletedWords) {
            sb.append(w).append(' ');
        }
    }

    @Override
    public void serialize(XMLStreamWriter writer, int posArray, int posList) throws XMLStreamException {
        this.serialize(writer, "WORD_DELETION", posArray, posList);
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
