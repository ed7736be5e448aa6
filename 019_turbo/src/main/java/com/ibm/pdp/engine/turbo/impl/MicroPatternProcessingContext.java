/*
 * Collects the state of one micropattern processing pass over generated info: the user-code flag,
 * generation references, attributes and data, post-processor participants, generation properties
 * and statuses. A status with a known text location goes straight onto the status stack. A status
 * tied to a micropattern or builder tag waits in a pending list until statusStack() resolves its
 * begin index and copies it over. Every setStatus call raises the overall status to the highest
 * code seen. reset clears these collections for reuse but keeps the generated info, the user-code
 * flag and the generation properties.
 */
package com.ibm.pdp.engine.turbo.impl;

import com.ibm.pdp.engine.IBuilderTag;
import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.engine.IMicroPatternGenerationProperties;
import com.ibm.pdp.engine.IMicroPatternProcessingContext;
import com.ibm.pdp.engine.extension.IProcessingStatus;
import com.ibm.pdp.engine.internal.IPostProcessorParticipant;
import com.ibm.pdp.util.Iterators;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class MicroPatternProcessingContext implements
		IMicroPatternProcessingContext {

	private IGeneratedInfo			generatedInfo;
	/**
	 * Highest status code recorded since construction or the last reset; it starts at 0.
	 */
	private int						status;
	private boolean					userCode;
	private Set <Object>			references;
	/**
	 * Holds setAttribute strings and setData objects under one key space, so a key set through
	 * either method overwrites the other.
	 */
	private HashMap <String, Object>attributes;
	private ArrayList <IPostProcessorParticipant> participants;
	private ArrayList <IProcessingStatus> statusStack;
	/**
	 * Pending statuses whose location is still given as a micropattern or tag.
	 */
	private ArrayList <TemporaryStatus> statusStackMP;
	/**
	 * Number of pending statuses already copied to the status stack; statusStack() resumes from
	 * here, so each pending entry is copied only once.
	 */
	private int resolvedMP;
	// Generation properties
	private IMicroPatternGenerationProperties generationProperties;
	/**
	 * Pending status; each setStatus overload that creates one fills exactly one of microPattern
	 * or tag.
	 */
	class TemporaryStatus {
		int status;
		IMicroPattern microPattern;
		IBuilderTag tag;
		String msg;
		String userAction;
	}
	
	public static final String copyright =
                "Licensed Materials - Property of Examplesoft\n5725-H03\n"
                + "(C) Copyright Examplesoft 2010,2015.   All rights reserved.\n"
                + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft.";

	public MicroPatternProcessingContext(IGeneratedInfo generatedInfo,
			boolean userCode) {
		this.status = 0;
		this.generatedInfo = generatedInfo;
		this.userCode = userCode;
	}

	public IGeneratedInfo getGeneratedInfo() {
		return generatedInfo;
	}

	public void setUserCode(boolean userCode) {
		this.userCode = userCode;
	}
	
	public void setGeneratedInfo (IGeneratedInfo generatedInfo)
	{
		this.generatedInfo = generatedInfo;
	}

	public int getStatus() {
		return status;
	}

	public boolean inUserCode() {
		return userCode;
	}

	public Iterator<Object> generationReferenceIterator() {
		return (references != null ? references.iterator() : Iterators
				.<Object> emptyIterator());
	}

	public void registerGenerationReference(Object data) {
		if (references == null)
			references = new HashSet<Object>(10);
		references.add(data);
	}

	public String getAttribute(String attributeName) {
		// Casts to String, so a key stored through setData with a non-String value throws
		// ClassCastException here.
		return (attributes == null ? null : (String) attributes
				.get(attributeName));
	}

	public void setAttribute(String attributeName, String value) {
		if (attributes == null)
			attributes = new HashMap<String, Object>(20);
		attributes.put(attributeName, value);
	}

	/**
	 * Also lists keys set through setData, not only through setAttribute.
	 */
	public Iterator<String> getAllAttributeNames() {
		return attributes != null ? attributes.keySet().iterator()
				: Collections.<String> emptyList().iterator();
	}

	public void setData(String key, Object data) {
		if (attributes == null)
			attributes = new HashMap<String, Object>(20);
		attributes.put(key, data);
	}

	public Object getData(String key) {
		return attributes == null ? null : attributes.get(key);
	}

	public void reset() {
		status = 0;
		// resolvedMP must return to 0 together with clearing the pending list, or statusStack()
		// would skip pending entries added after the reset.
		resolvedMP = 0;
		if (statusStack != null) {
			statusStack.clear();
		}
		if (statusStackMP != null) {
			statusStackMP.clear();
		}
		if (attributes != null)
			attributes.clear();
		if (references != null)
			references.clear();
		if (participants != null)
			participants.clear ();
	}

	protected void registerPostProcessor (IPostProcessorParticipant participant)
	{
		if (participants == null)
			participants = new ArrayList <IPostProcessorParticipant> (10);
		participants.add (participant);
	}
	
	protected Iterator <IPostProcessorParticipant> getAllParticipants ()
	{
		return (participants != null ?
					participants.iterator ()
					: Iterators.<IPostProcessorParticipant> emptyIterator ());
	}

	public void setStatus(int status, int location, String msg, String userAction) {
		ProcessingStatus processingStatus = new ProcessingStatus(status,location,msg,userAction);
		if (statusStack == null)
			statusStack = new ArrayList <IProcessingStatus> (5);
		statusStack.add(processingStatus) ;

		// Set global status if error or warning
		if (status > this.status) {
			this.status = status;
		}
	}

	public void setStatus(int status, IMicroPattern microPattern, String msg, String userAction) {
		TemporaryStatus ts = new TemporaryStatus();
		ts.status = status;
		ts.microPattern = microPattern;
		ts.msg = msg;
		ts.userAction = userAction;
		if (statusStackMP == null)
			statusStackMP = new ArrayList <TemporaryStatus> ();
		statusStackMP.add(ts) ;
		// Set global status if error or warning
		if (status > this.status) {
			this.status = status;
		}
	}

	public void setStatus(int status, IBuilderTag tag, String msg, String userAction) {
		TemporaryStatus ts = new TemporaryStatus();
		ts.status = status;
		ts.tag = tag;
		ts.msg = msg;
		ts.userAction = userAction;
		if (statusStackMP == null)
			statusStackMP = new ArrayList <TemporaryStatus> ();
		statusStackMP.add(ts) ;
		// Set global status if error or warning
		if (status > this.status) {
			this.status = status;
		}
	}

	/**
	 * Tells whether a status has been recorded for the given micropattern.
	 */
	public boolean IsMPHasStatus(IMicroPattern microPattern) {
		if (statusStackMP != null) {
			for (TemporaryStatus ts : statusStackMP) {
				if (ts.microPattern == microPattern)
					return true;
			}
		}
		return false;
	}

	public Iterator<IProcessingStatus> statusStack() {
		
		if (statusStackMP != null) {
			// resolve the locations of the pending statuses
			for (; resolvedMP < statusStackMP.size(); resolvedMP++) {
				TemporaryStatus ts = statusStackMP.get(resolvedMP);
				int index = 0;
				if (ts.microPattern != null) {
					// The micropattern's begin index is used when present, then the tag's; with
					// neither, the location is 0.
					index = ts.microPattern.getLocation().getBeginIndex();
				} else {
					if (ts.tag != null) {
						index = ts.tag.getBeginIndex();
					}
				}
				setStatus(ts.status,index, ts.msg, ts.userAction);
			}
		}
				
		return (statusStack != null ?
				statusStack.iterator()
				: Iterators.<IProcessingStatus> emptyIterator ());
	}

	/** set Generation properties */
	public void setGenerationProperties(IMicroPatternGenerationProperties properties) {
		this.generationProperties = properties;
		
	}

	public IMicroPatternGenerationProperties getGenerationProperties() {
		return generationProperties;
	}

}
