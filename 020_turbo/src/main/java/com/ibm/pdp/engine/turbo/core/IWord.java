package com.ibm.pdp.engine.turbo.core;

/**
 * A word of a dictionary: its characters and the read-only information
 * used to identify it.
 */
public interface IWord extends CharSequence
{
    /**
     * @return The word's id in its dictionary.
     */
    int getId();

    /**
     * @return The allowed category for this word.
     */
    int getCategory();

    /**
     * @return <code>true</code> iff the word is matched without taking the case into account.
     */
    boolean isIgnoreCase();

    /**
     * @return The 31 based hash int for this word.
     */
    int getHash();
} // IWord
