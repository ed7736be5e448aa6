package com.ibm.pdp.engine.tree;

/**
 * Declaration order matters: constants before Deleted count as generated text, the rest as user
 * text. Reordering changes both results.
 */
public enum TextNodeEditState {

	Unchanged, 		// the text node has not been modified compared to its origin (from source or rule body)
	Reformated, 	// the text node has been reformatted
	Deleted, 		// the text node has been contained in a cut buffer (cut or copy)
	Inserted,		// the text node comes from a paste buffer
	Modified;		// the text node has been modified by the user
	
	
	public boolean isGeneratedText() {
		return (this.ordinal() < Deleted.ordinal());
	}		

	public boolean isUserText() {
		return (this.ordinal() >= Deleted.ordinal());
	}

}
