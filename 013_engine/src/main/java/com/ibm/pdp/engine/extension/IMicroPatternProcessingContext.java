package com.ibm.pdp.engine.extension;

import com.ibm.pdp.engine.IGeneratedInfo;

import java.util.Iterator;

/**
 * 
 * This is the contextual information about the overall generation process<br>
 *
 */
public interface IMicroPatternProcessingContext extends IMicroPatternCommon {

    static final String copyright = "Licensed Materials - Property of Example Vendor\n" + //$NON-NLS-1$
    "5724-T07\n" + //$NON-NLS-1$
    "(C) Copyright Example Vendor 2010.   All rights reserved.\n" + //$NON-NLS-1$
    "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
    
	// ----- GENERATED INFORMATION
	

	/**
	 * Indicates if the extension is invoked in the context of user code
	 * @return <code>true</code> if the extension is invoked in a context of user code;
	 * <code>false</code> otherwise on a refactoring context.
	 */
	public boolean inUserCode();

	/**
	 * Gets the generated information being processed
	 * 
	 * @return the IGeneratedInfo
	 */
	public IGeneratedInfo getGeneratedInfo();
	
	
	// ----- STATUS 
	

	/**
	 * Sets the status of the current code generation/regeneration being processed
	 * @param severity the severity of the associated status
	 * @param code the status code
	 * @param message the raw message
	 * @param details the details of the status
	 */
	public void setStatus(int severity, int code, String message, String details);
	
	/**
	 * Gets the status of the entire logic
	 * @return the final status of the processing. 
	 */
	public int getStatus();
	
	/**
	 * Gets an iterator on the list of status entered so far
	 * @return the iterator. Never <code>null</code>.
	 * @see IProcessingStatus 
	 */
	public Iterator<IProcessingStatus> statusStack();
	
	
	
	// ---- REFERENCE
	
	/**
	 * Registers an object that will be stored in the processing context.
	 * @param name the name of the reference to be put
	 * @param reference the value of the reference, ie the reference
	 */
	public void registerReference(String name,  Object reference);
	
	/**
	 * Gets an iterator on the set of references.
	 * @return the iterator. Never <code>null</code>.
	 */
	public Iterator referenceIterator();
	

	// ---- ATTRIBUTES
	
	/**
	 * Sets a generic property in the processing context
	 * @param name the name of the property
	 * @param value the value of the property
	 */
	public void setAttribute(String name, String value);
	
	
	/**
	 * Gets the current value of the attribute 'name'
	 * @param name the name of the attribute to return
	 * @return the value of the property. <code>null</code>
	 * if no value exists.
	 */
	public String getAttribute(String name);
	
	/**
	 * Get an iterator on the names of the properties defined so far
	 * @return the iterator. Never <code>null</code>.
	 */
	public Iterator<String> getAllAttributeNames();
	
	// ----- POST-PROCESSOR MECHANISM
	
	/**
	 * Registers a post-processor participant. Any post-processor participant may
	 * interact with the current code generation response.
	 * <p>
	 * CAUTION: <b>Some inter-dependencies may occur between the participants.</b> Do not use this mechanism 
	 * if those inter-dependencies are problematic in your processing.
	 * @param participant the participant to enter in the stack
	 */
	public void registerPostProcessor(IPostProcessorParticipant participant);
	
	/**
	 * Retrieves all participants registered through {@link #registerPostProcessor(IPostProcessorParticipant)}
	 * @return an iterator over the existing participants.
	 */
	public Iterator<IPostProcessorParticipant> getAllParticipants();
	
	
}
