package com.ibm.pdp.engine.turbo.core;

/**
 * Simple word. Contains useful read-only information.
 */
public abstract class Word implements IWord {

    /** This word's id */
    public int id;
    
    /** The allowed category for this word */
    public int category;
    
    /** Tells whether the word must be matched without taking the case into account. */
    public boolean ignoreCase;
    
    /** The 31 based hash int for this word */
    public int hash;
	
	/**
	 * Leaves all fields at their defaults: id, category and hash 0, ignoreCase false.
	 */
	public Word () {
	}
	
	/**
	 * Creates a word with all of its fields.
     * @param wordId The word's id.
	 * @param wordCategory The allowed category for this word.
     * @param wordIgnoreCase Tells whether the word must be matched without taking the case into account.
     * @param wordHash The 31 based hash int for this word.
	 */
	public Word (int wordId, int wordCategory, boolean wordIgnoreCase, int wordHash) {
	    // The fields are public and mutable, so these values can be changed after construction.
	    this.id = wordId;
	    this.category = wordCategory;
		this.ignoreCase = wordIgnoreCase;
        this.hash = wordHash;
    }

    /**
     * Returns the word's id.
     * @return The word's id.
     */
	@Override
	public int getId () {
		// All getters read the public fields directly and reflect any later assignment.
		return this.id;
	}
	
    /**
     * Returns the allowed category for this word.
     * @return The allowed category.
     */
	@Override
	public int getCategory () {
		return this.category;
	}
	
    /**
     * Tells whether the word must be matched without taking the case into account.
     * @return <code>true</code> iff the case does not matter.
     */
	@Override
	public boolean isIgnoreCase () {
		return this.ignoreCase;
	}
	
    /**
     * Returns the 31 based hash int for this word.
     * @return The hash int.
     */
	@Override
	public int getHash () {
		return this.hash;
	}
	
}
