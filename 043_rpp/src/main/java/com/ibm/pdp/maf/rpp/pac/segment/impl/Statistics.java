package com.ibm.pdp.maf.rpp.pac.segment.impl;

import com.ibm.pdp.maf.rpp.kernel.impl.Element;

/**
 * Simple implementation of Statistics
 * 
 * @see com.ibm.pdp.maf.rpp.pac.segment.Statistics
 *
 */
public class Statistics extends Element implements
		com.ibm.pdp.maf.rpp.pac.segment.Statistics {

	
	/**
	 * These counters are not read from the wrapper object. They stay 0 until set, and nothing
	 * recomputes them when the model changes.
	 */
	private int	_nbDataElements;
	private int	_nbElementaryFields;
	
	/**
	 * Setters store any int as given, including negative values, with no range check.
	 */
	private int _totalInputLength;
	private int _totalInternalLength;
	private int _totalOutputLength;
	private int _nbSegmentCalls;       
	
	/**
	 * @return the NbDataElements
	 */
	public int getNbDataElements() {
		return _nbDataElements;
	}
	/**
	 * @param NbDataElements the NbDataElements to set
	 */
	public void setNbDataElements(int NbDataElements) {
		this._nbDataElements = NbDataElements;
	}

	
	/**
	 * @return the NbElementaryFields
	 */
	public int getNbElementaryFields() {
		return _nbElementaryFields;
	}
	/**
	 * @param NbElementaryFields the NbElementaryFields to set
	 */
	public void setNbElementaryFields(int NbElementaryFields) {
		this._nbElementaryFields = NbElementaryFields;
	}
	
	/**
	 * @return the _totalInputLength
	 */
	public int getTotalInputLength() {
		return _totalInputLength;
	}
	/**
	 * @param totalInputLength the _totalInputLength to set
	 */
	public void setTotalInputLength(int totalInputLength) {
		_totalInputLength = totalInputLength;
	}
	/**
	 * @return the _totalInternalLength
	 */
	public int getTotalInternalLength() {
		return _totalInternalLength;
	}
	/**
	 * @param totalInternalLength the _totalInternalLength to set
	 */
	public void setTotalInternalLength(int totalInternalLength) {
		_totalInternalLength = totalInternalLength;
	}
	/**
	 * @return the _totalOutputLength
	 */
	public int getTotalOutputLength() {
		return _totalOutputLength;
	}
	/**
	 * @param totalOutputLength the _totalOutputLength to set
	 */
	public void setTotalOutputLength(int totalOutputLength) {
		_totalOutputLength = totalOutputLength;
	}
	/**
	 * @return the _nbSegmentCalls
	 */
	public int getNbSegmentCalls() {
		return _nbSegmentCalls;
	}
	/**
	 * @param nbSegmentCalls the _nbSegmentCalls to set
	 */
	public void setNbSegmentCalls(int nbSegmentCalls) {
		_nbSegmentCalls = nbSegmentCalls;
	}


}
