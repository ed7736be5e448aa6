package com.ibm.pdp.framework;

import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.framework.interfaces.IGeneratedElement;
import com.ibm.pdp.framework.interfaces.IResourceReference;

import java.util.Iterator;
import java.util.List;

/**
 * A Generated element is a part of code that was generated from a pattern for a specific resource
 */
public class GeneratedElement implements IGeneratedElement {

	/**
	 * The generated meta data
	 */
	private IGeneratedInfo _generatedInfo;
	
	/**
	 * The id
	 */
	private String _id;

	/**
	 * The list of resource references contained in the generated element
	 */
	private List<IResourceReference> _references;
	
	/**
	 * The generation output reference
	 */
	private IResourceReference _generationOuput;
	
    public static final String copyright = "Licensed Materials - Property of Example Company\n" +
	"5724-T07\n" +
	"(C) Copyright Example Company 2010,2012.   All rights reserved." +
	"\n" +
	"US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Company.";

	
	/**
	 * constructor
	 * @param genInfo
	 * @param references
	 * @param generationOupout
	 */
	public GeneratedElement(IGeneratedInfo genInfo,
			List<IResourceReference> references, IResourceReference generationOupout) {
		// The id stays null until setId is called.
		this(genInfo, references, generationOupout, null);
	}

	/**
	 * constructor
	 * @param genInfo
	 * @param references
	 * @param generationOupout
	 * @param generationOutputId
	 */
	public GeneratedElement(IGeneratedInfo genInfo,
			List<IResourceReference> references, IResourceReference generationOupout, String generationOutputId) {
		this._generatedInfo = genInfo;
		// The references list is kept by reference, not copied.
		this._references = references;
		this._generationOuput = generationOupout;
		this._id = generationOutputId;
	}

	/**
	 * @see com.ibm.pdp.framework.interfaces.IGeneratedElement#getGeneratedInfo()
	 **/
	@Override
	public IGeneratedInfo getGeneratedInfo() {
		return this._generatedInfo;
	}

	/**
	 * @see com.ibm.pdp.framework.interfaces.IGeneratedElement#getId()
	 */
	@Override
	public String getId() {
		return this._id;
	}
	
	/**
	 * @see com.ibm.pdp.framework.interfaces.IGeneratedElement#setId(java.lang.String)
	 */
	@Override
	public void setId(String id) {
		// The id can be replaced after construction, so it is not a stable key for hashing or
		// caching.
		this._id = id;
	}
	
	/**
	 * @see com.ibm.pdp.framework.interfaces.IGeneratedElement#getReferences()
	 **/
	@Override
	public Iterator<IResourceReference> getReferences() {
		// Returns null rather than an empty iterator when no list was given.
		if(this._references != null) {
			return this._references.iterator();
		}
		return null;
	}

	/**
	 * @see com.ibm.pdp.framework.interfaces.IGeneratedElement#getGenerarationOutput()
	 **/
	@Override
	public IResourceReference getGenerarationOutput() {
		return _generationOuput;
	}
	
	

}
