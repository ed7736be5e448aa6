package com.ibm.pdp.w3.generate.analyser.pacmodeltow3model;

/**
 * Lengths (internal and input format, with and without error)
 * and positions of a line; -1 stands for an unknown value.
 */
public final  class LengthsAndPositions {
	/** lengths in internal and input format, with and without error */
	private int[] lengths = { -1, -1, -1, -1 };
	/** kind of lengths*/
	private static final int INTERNAL_LENGTH_WITHOUT_ERROR = 0;
	/**
	 * These indexes select slots of the four-element lengths array, so they must stay within 0..3.
	 */
	private static final int INTERNAL_LENGTH_WITH_ERROR = 1;
	private static final int INPUT_LENGTH_WITHOUT_ERROR = 2;
	private static final int INPUT_LENGTH_WITH_ERROR = 3;
	// position internal format
	private int internalPosition = -1;
	// position input format
	private int inputPosition = -1;
	
	public static final String copyright = "Licensed Materials - Property of IBM\n" + //
	"5724-T07\n" + //
	"(C) Copyright IBM Corp. 2010.   All rights reserved.\n" + //
	"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";


	/**
	 * adds to lengths the lengths of <code>lg</code>
	 * 
	 * @param lg
	 */
	void addLengths(LengthsAndPositions lg) {
		// -1 absorbs: a length that is already unknown stays -1, and an unknown length in lg makes
		// the sum unknown. E.g. 10 plus 5 gives 15, while 10 plus -1 gives -1.
		for (int i = 0; i < lengths.length; i++) {
			// initialised value used as impossible values
			if (lengths[i] != -1) {
				if (lg.lengths[i] == -1)
					lengths[i] = -1;
				else
					lengths[i] += lg.lengths[i];
			}
		}
	}

	/**
	 * @return the input length with error
	 */
	public int getInputLengthWithError() {
		return lengths[INPUT_LENGTH_WITH_ERROR];
	}

	/**
	 * @return the input length without error
	 */
	public int getInputLengthWithoutError() {
		return lengths[INPUT_LENGTH_WITHOUT_ERROR];
	}

	/**
	 * @return the {@link LengthsAndPositions#inputPosition}
	 */
	public int getInputPosition() {
		return inputPosition;
	}

	/** 
	 * @return the internal length with error
	 */
	public int getInternalLengthWithError() {
		return lengths[INTERNAL_LENGTH_WITH_ERROR];
	}

	/**
	 * @return the internal length without error
	 */
	public int getInternalLengthWithoutError() {
		return lengths[INTERNAL_LENGTH_WITHOUT_ERROR];
	}
	
	/**
	 * @return the {@link LengthsAndPositions#internalPosition}
	 */
	public int getInternalPosition() {
		return internalPosition;
	}
	
	/**
	 * sets all the lengths to <code>initValue</code>
	 */
	void initLengths(int initValue) {
		// Passing -1 marks all four lengths unknown; both positions are left unchanged.
		for (int i = 0; i < lengths.length; i++) {
			lengths[i] = initValue;
		}
	}
	
	void setInputLengthWithError(int newValue) {
		this.lengths[INPUT_LENGTH_WITH_ERROR] = newValue;
	}
	
	void setInputLengthWithoutError(int newValue) {
		this.lengths[INPUT_LENGTH_WITHOUT_ERROR] = newValue;
	}
	
	void setInputPosition(int newValue) {
		this.inputPosition = newValue;
	}
	
	void setInternalLengthWithError(int newValue) {
		this.lengths[INTERNAL_LENGTH_WITH_ERROR] = newValue;
	}
	
	void setInternalLengthWithoutError(int newValue) {
		this.lengths[INTERNAL_LENGTH_WITHOUT_ERROR] = newValue;
	}
	
	void setInternalPosition(int newValue) {
		this.internalPosition = newValue;
	}

	/**
	 * sets the lengths to the lengths of <code>lg</code> multiplied by <code>coef</code>
	 * 
	 * @param lg
	 * @param coef
	 */
	void setLengthsMultiplyBy(LengthsAndPositions lg, int coef) {
		// Any negative source length, not only -1, gives -1 here; e.g. 8 with coef 3 gives 24.
		for (int i = 0; i < lengths.length; i++) {
			// initialised value used as impossible values
			if (lg.lengths[i] < 0) {
				lengths[i] = -1;
			} else {
				lengths[i] = lg.lengths[i] * coef;
			}
		}
	}

}
