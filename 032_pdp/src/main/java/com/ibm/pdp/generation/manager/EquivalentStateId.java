package com.ibm.pdp.generation.manager;

/**
 * This class is used to store and work with equivalent state ids
 * 
 */
public class EquivalentStateId {

	/** The before state id. */
	private String _beforeStateId;

	/** The after state id. */
	private String _afterStateId;

	/** The work item number. */
	private int _workItemNumber;

	/** The work item title. */
	private String _workItemTitle;

	public static final String copyright = "Licensed Materials - Property of Acme\n5725-H03\n(C) Copyright Acme Ltd. 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Ltd.";

	/**
	 * Constructor
	 * 
	 * @param beforeStateId
	 *            the before state id
	 * @param afterStateId
	 *            the after state id
	 * @param workItemNumber
	 *            the workItem number
	 * @param workItemTitle
	 *            the workItem title
	 */
	EquivalentStateId(String beforeStateId, String afterStateId, int workItemNumber, String workItemTitle) {
		// The constructor is package-private, so instances come only from this package, for
		// example through EquivalentStateIdCache.addEquivalentStateId. Values are stored as given,
		// and null is not rejected.
		_beforeStateId = beforeStateId;
		_afterStateId = afterStateId;
		// The number is written to XML as decimal text and read back with Integer.parseInt, so any
		// int value survives a save and load. When an entry is read from a file, an absent
		// attribute becomes an empty string or 0, never null.
		_workItemNumber = workItemNumber;
		_workItemTitle = workItemTitle;
	}

	/**
	 * @return the _beforeStateId
	 */
	public String getBeforeStateId() {
		return _beforeStateId;
	}

	/**
	 * @param beforeStateId
	 *            the _beforeStateId to set
	 */
	public void setBeforeStateId(String beforeStateId) {
		_beforeStateId = beforeStateId;
	}

	/**
	 * @return the _afterStateId
	 */
	public String getAfterStateId() {
		return _afterStateId;
	}

	/**
	 * @param afterStateId
	 *            the _afterStateId to set
	 */
	public void setAfterStateId(String afterStateId) {
		_afterStateId = afterStateId;
	}

	/**
	 * @return the _workItemNumber
	 */
	public int getWorkItemNumber() {
		return _workItemNumber;
	}

	/**
	 * @param workItemNumber
	 *            the _workItemNumber to set
	 */
	public void setWorkItemNumber(int workItemNumber) {
		_workItemNumber = workItemNumber;
	}

	/**
	 * @return the _workItemTitle
	 */
	public String getWorkItemTitle() {
		return _workItemTitle;
	}

	/**
	 * @param workItemTitle
	 *            the _workItemTitle to set
	 */
	public void setWorkItemTitle(String workItemTitle) {
		_workItemTitle = workItemTitle;
	}
}
