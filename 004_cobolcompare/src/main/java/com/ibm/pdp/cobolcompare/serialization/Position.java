package com.ibm.pdp.cobolcompare.serialization;

/**
 * Class which keep a position in an ArrayList and its position in a linkedList
 * 
 * @see DifferenceBankSerializer
 */
class Position {
	
	/** Position in the words ArrayList of a WordBank */
	private int posInArrayList;
	
	/** Position in the ArrayList of the LinkedList */
	private int posInLinkedList;
	
	/**
	 * Basical constructor
	 * 
	 * @param posArray position in the words ArrayList of WordBank
	 * @param posLinked position in the ArrayList of the LinkedList 
	 */
	public Position(int posArray, int posLinked) {
		// Filled from addWord's posList argument, which identifies the word bank.
		this.posInArrayList = posArray;
		this.posInLinkedList = posLinked;
	}

	public String toString() {
		// Written as the POS attribute in the form "list,linked". For example, Position(3, 7)
		// gives "3,7".
		return this.posInArrayList + "," + this.posInLinkedList;
	}
}
