package com.ibm.pdp.compare.text.serialization;

/**
 * Holds a hash array slot and a linked list rank. toString gives "3,1" for (3, 1), the value
 * written as the POS attribute.
 */
class Position {
	/**
	 * Position in hash array
	 */
	private int posInArrayList;
	
	/**
	 * Position in linked list
	 */
	private int posInLinkedList;
	
	/**
	 * Actual constructor
	 * 
	 * @param posArray
	 * @param posLinked
	 */
	public Position(int posArray, int posLinked) {
		posInArrayList = posArray;
		posInLinkedList = posLinked;
	}

	@Override
	public String toString() {
		return posInArrayList + "," + posInLinkedList;
	}
}
