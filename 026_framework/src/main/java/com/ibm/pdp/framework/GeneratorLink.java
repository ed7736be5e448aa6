/*
 * Implements IGeneratorLink with methods that each return null, so callers get no problem
 * iterator, controller or generated-info factory from it.
 */
package com.ibm.pdp.framework;

import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.engine.IGeneratedInfoFactory;
import com.ibm.pdp.engine.IProblem;
import com.ibm.pdp.framework.interfaces.IControler;
import com.ibm.pdp.framework.interfaces.IGeneratorLink;

import java.util.Iterator;

/**
 * The link between a generator and a reversed generator
 * 
 * @see IGeneratorLink
 */
public class GeneratorLink implements IGeneratorLink {

	/**
	 * The generatedInfo argument is not read, and callers must check for a null result instead of
	 * iterating it.
	 */
	public Iterator<IProblem> changeGeneratedInfo(IGeneratedInfo generatedInfo) {
		return null;
	}

	public IControler getControler() {
		return null;
	}

	public IGeneratedInfoFactory newGeneratedInfoFactory() {
		return null;
	}

}
