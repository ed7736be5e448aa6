package com.ibm.pdp.engine.turbo.core;

public class EditableSubTextPartition extends AbstractSubTextPartition {

	/**
	 * Create a new subpartition for the passed main partition implementation.
	 * It assumes that the main partition is either an EditableTextPartition or 
	 * an implementation that extends this class and perform the necessary cast to get back 
	 * the full set of features provided for such a type of partition.
	 */
	protected EditableSubTextPartition(EditableTextPartition mainPartition, int beginIdx, int endIdx) {
		super(mainPartition, beginIdx, endIdx);
	}

	/**
	 * The constructor only accepts an EditableTextPartition, and these casts rely on that.
	 */
	@Override
	protected int getModificationCount() {
		return ((EditableTextPartition) partition).modCount;
	}	
	
	@Override
	protected int realWordRankFromIndex(int realIndex, int low, int high) {
		return ((EditableTextPartition) partition).wordRankAtIndex(realIndex, low, high);
	}

}
