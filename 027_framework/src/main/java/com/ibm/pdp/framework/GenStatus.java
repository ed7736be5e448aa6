package com.ibm.pdp.framework;

import com.ibm.pdp.framework.interfaces.IGenStatus;
import com.ibm.pdp.framework.interfaces.IStatusMessage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Class that gives a detailed status about the process accomplished
 **/
public class GenStatus implements IGenStatus
{

	/**
	 * The severity messages attached to this status
	 **/
	private List<IStatusMessage> _messages;
	/**
	 * The state of this status
	 **/
	private int        _state;  // eg:  SUCCESS | WARNING | PROBLEM
	
    public static final String copyright = "Licensed Materials - Property of Example Company\n" +
	"5724-T07\n" +
	"(C) Copyright Example Company 2010.   All rights reserved." +
	"\n" +
	"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Company.";
	
	/**
	 * Constructor
	 * @param state The state of this status
	 * @param messages The severity messages attached to this status
	 **/
	public GenStatus(int state, List<IStatusMessage> messages)
	{
		// The list is kept by reference. If it is null, getMessages and addMessage throw
		// NullPointerException.
		_state    = state;
		_messages = messages;
	}


	/**
	 * Constructor
	 * @param state The state of this status
	 * @param messagesIterator The severity messages attached to this status
	 * @param message An additional severity message attached to this status
	 **/
	public GenStatus(int state, Iterator<IStatusMessage> messagesIterator, IStatusMessage message)
	{
		_state    = state;
		// Always builds a fresh list, so this form never holds null. A null iterator gives an
		// empty list, and the extra message is appended after the iterated ones.
		_messages = new ArrayList<IStatusMessage>();
		if (messagesIterator != null) {
			while (messagesIterator.hasNext()) {
				_messages.add(messagesIterator.next());
			}
		}
		if (message != null) {
			_messages.add(message);
		}
	}

	
	/**
	 * Gets an iterator on an ensemble of IStatusMessage objects. These messages give detailed information about the 
	 * proper execution of a Pattern Driven Programming resource processing
	 * @return An iterator on an ensemble of IStatusMessage objects.
	 **/
	@Override
	public Iterator<IStatusMessage> getMessages()
	{
		// A new iterator on each call. Adding a message while iterating breaks that iterator.
		return _messages.iterator();
	}

	/**
	 * Gets the state of the process i.e : success, warning, problem
	 * @return The state of the process i.e : success, warning, problem
	 **/
	@Override
	public int getState()
	{
		return _state;
	}
	
	/**
	 * Sets the state of the process i.e : success, warning, problem
	 * @param state the state of the process i.e : success, warning, problem
	 **/
	public void setState(int state)
	{
		_state = state;
	}
	
	/**
	 * Adds a message to this status.
	 * @param message A new message to be attached to this status
	 */
	@Override
	public void addMessage(IStatusMessage message) {
		_messages.add(message);
	}

}
