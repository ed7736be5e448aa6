/*
 * Holds the outcome of one pattern generation: its status, the pattern name, the entry point, the
 * generated elements, the cascaded generation outputs and any generic problems. Each constructor
 * stores the given references as they are, and the getters hand them back. The two list getters
 * that return iterators return null when their list was never supplied, so callers must check for
 * null before iterating.
 */
package com.ibm.pdp.framework;

import com.ibm.pdp.engine.internal.IGenericProblem;
import com.ibm.pdp.framework.interfaces.IGenResult;
import com.ibm.pdp.framework.interfaces.IGenStatus;
import com.ibm.pdp.framework.interfaces.IGeneratedElement;
import com.ibm.pdp.framework.interfaces.IResourceReference;

import java.util.Iterator;
import java.util.List;

public class GenResult implements IGenResult,com.ibm.pdp.framework.interfaces.internal.IGenResult
{

	/**
	 * The status
	 */
	private IGenStatus _genStatus;
	/**
	 * The pattern name
	 */
	private String     _patternName;
	/**
	 * The pattern entry point
	 */
	private IResourceReference    _entryPoint;
	
	/**
	 * The generated elements
	 */
	private List<IGeneratedElement> _generatedElements;

	/**
	 * The cascaded generation outputs
	 */
	private List<IResourceReference> _cascadedGenerationOutputs;
	
	// the generic problems reported in addition to the generated elements
	private List<IGenericProblem> _genericProblems;
	
	public static final String copyright = "Licensed Materials - Property of Example Company\n5725-H03\n(C) Copyright Example Company 2010, 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Company.";
	
	/**
	 * This short form leaves the entry point and every list null, so getEntryPoint, both iterator
	 * getters and getGenericProblems all return null for such a result.
	 */
	public GenResult(IGenStatus status, String patternName)
	{
		_genStatus = status;
		_patternName = patternName;
	}

	/**
	 * Constructor
	 * @param status
	 * @param patternName
	 * @param entryPoint
	 * @param generatedElements
	 * @param cascadedGenerationOutputs
	 */
	public GenResult(IGenStatus status,
					 String     patternName,
					 IResourceReference entryPoint,
					 List<IGeneratedElement> generatedElements,
					 List<IResourceReference> cascadedGenerationOutputs)
	{
		_genStatus = status;
		_patternName = patternName;
		_entryPoint = entryPoint;
		// The lists are kept by reference, not copied, so later changes the caller makes to them
		// show through the iterators returned below.
		_generatedElements = generatedElements;
		_cascadedGenerationOutputs = cascadedGenerationOutputs;
	}
	
	/**
	 * Constructor
	 * @param status
	 * @param patternName
	 * @param entryPoint
	 * @param generatedElements
	 * @param cascadedGenerationOutputs
	 * @param gp
	 */
	public GenResult(IGenStatus status,
	String     patternName,
	IResourceReference entryPoint,
	List<IGeneratedElement> generatedElements,
	List<IResourceReference> cascadedGenerationOutputs,
	List<IGenericProblem> gp)
	{
	this._genStatus = status;
	this._patternName = patternName;
	this._entryPoint = entryPoint;
	this._generatedElements = generatedElements;
	this._cascadedGenerationOutputs = cascadedGenerationOutputs;
	// Only this six-argument constructor sets the generic problems; the other two leave them null.
	this._genericProblems = gp;
	}

	/**
	 * @see com.ibm.pdp.framework.interfaces.IGenResult#getPatternName()
	 **/
	@Override
	public String getPatternName()
	{
		return _patternName;
	}

	/**
	 * @see com.ibm.pdp.framework.interfaces.IGenResult#getGenStatus()
	 **/
	@Override
	public IGenStatus getGenStatus()
	{
		return _genStatus;
	}

	/**
	 * @see com.ibm.pdp.framework.interfaces.internal.IGenResult#getEntryPoint()
	 **/
	@Override
	public IResourceReference getEntryPoint()
	{
		return _entryPoint;
	}

	/**
	 * @see com.ibm.pdp.framework.interfaces.internal.IGenResult#getCascadedGenerationOutput()
	 **/
	@Override
	public Iterator<IResourceReference> getCascadedGenerationOutput()
	{
		// A null list gives a null iterator, while an empty list gives an empty iterator; callers
		// have to handle both cases.
		if (_cascadedGenerationOutputs != null)
		    {
			return _cascadedGenerationOutputs.iterator();
		    }
		return null;
	}

	/**
	 * @see com.ibm.pdp.framework.interfaces.internal.IGenResult#getGeneratedElements()
	 **/
	@Override
	public Iterator<IGeneratedElement> getGeneratedElements()
	{
		// Same rule as for cascaded outputs: an absent list yields null rather than an empty
		// iterator.
		if (_generatedElements != null)
		    {
			return _generatedElements.iterator();
		    }
		return null;
	}
    
    /**
     * @see com.ibm.pdp.framework.interfaces.IGenResult#getGenericProblems()
     */
    @Override
    public List<IGenericProblem> getGenericProblems() {
        // Returns the stored list itself, not an iterator, so callers can modify it; the result is
        // null unless the six-argument constructor was used.
        return _genericProblems;
    }
}
