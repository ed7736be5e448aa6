package com.ibm.pdp.mdl.compare.match;

import com.ibm.pdp.util.diff.Difference;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;

/**
 * A representation of the model object '<em><b>Unmatch</b></em>'.
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.pdp.mdl.compare.match.Unmatch#getSide <em>Side</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.compare.match.Unmatch#getParent <em>Parent</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.compare.match.Unmatch#getReference <em>Reference</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.compare.match.Unmatch#getObject <em>Object</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.compare.match.Unmatch#getDifference <em>Difference</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.compare.match.Unmatch#isConflicting <em>Conflicting</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.compare.match.Unmatch#isRemote <em>Remote</em>}</li>
 * </ul>
 */
public interface Unmatch {

	/**
	 * Interface fields are implicitly public static final. Side defaults to Left, and
	 * UnmatchImpl.getSide turns a stored null back into Left, so callers never see a null side.
	 * Conflicting and remote default to false. Parent, reference, object and difference stay null
	 * until set; no setter validates its argument or links it back to the parent Matching.
	 * UnmatchImpl.toString reads the object's EClass name, so object must be set before an Unmatch
	 * is printed or logged, or it throws NullPointerException. A null difference prints as "null".
	 */
	String copyright = "Licensed Materials - Property of Northwind\n"
			+ "5724-T07\n"
			+ "(C) Copyright Northwind Ltd. 2012.   All rights reserved.\n"
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted"
			+ " by GSA ADP Schedule Contract with Northwind Ltd.";

	/**
	 * Returns the value of the '<em><b>Side</b></em>' attribute.
	 * The default value is <code>"Left"</code>.
	 * The literals are from the enumeration {@link com.ibm.pdp.mdl.compare.match.UnmatchSide}.
	 * @return the value of the '<em>Side</em>' attribute.
	 * @see com.ibm.pdp.mdl.compare.match.UnmatchSide
	 * @see #setSide(UnmatchSide)
	 */
	UnmatchSide getSide();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.compare.match.Unmatch#getSide <em>Side</em>}' attribute.
	 * @param value the new value of the '<em>Side</em>' attribute.
	 * @see com.ibm.pdp.mdl.compare.match.UnmatchSide
	 * @see #getSide()
	 */
	void setSide(UnmatchSide value);

	/**
	 * Returns the value of the '<em><b>Parent</b></em>' reference.
	 * @return the value of the '<em>Parent</em>' reference.
	 * @see #setParent(Matching)
	 */
	Matching getParent();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.compare.match.Unmatch#getParent <em>Parent</em>}' reference.
	 * @param value the new value of the '<em>Parent</em>' reference.
	 * @see #getParent()
	 */
	void setParent(Matching value);

	/**
	 * Returns the value of the '<em><b>Reference</b></em>' reference.
	 * @return the value of the '<em>Reference</em>' reference.
	 * @see #setReference(EReference)
	 */
	EReference getReference();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.compare.match.Unmatch#getReference <em>Reference</em>}' reference.
	 * @param value the new value of the '<em>Reference</em>' reference.
	 * @see #getReference()
	 */
	void setReference(EReference value);

	/**
	 * Returns the value of the '<em><b>Object</b></em>' reference.
	 * @return the value of the '<em>Object</em>' reference.
	 * @see #setObject(EObject)
	 */
	EObject getObject();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.compare.match.Unmatch#getObject <em>Object</em>}' reference.
	 * @param value the new value of the '<em>Object</em>' reference.
	 * @see #getObject()
	 */
	void setObject(EObject value);

	/**
	 * Returns the value of the '<em><b>Difference</b></em>' reference.
	 * @return the value of the '<em>Difference</em>' reference.
	 * @see #setDifference(Difference)
	 */
	Difference getDifference();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.compare.match.Unmatch#getDifference <em>Difference</em>}' reference.
	 * @param value the new value of the '<em>Difference</em>' reference.
	 * @see #getDifference()
	 */
	void setDifference(Difference value);

	/**
	 * Returns the value of the '<em><b>Conflicting</b></em>' attribute.
	 * The default value is <code>"false"</code>.
	 * @return the value of the '<em>Conflicting</em>' attribute.
	 * @see #setConflicting(boolean)
	 */
	boolean isConflicting();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.compare.match.Unmatch#isConflicting <em>Conflicting</em>}' attribute.
	 * @param value the new value of the '<em>Conflicting</em>' attribute.
	 * @see #isConflicting()
	 */
	void setConflicting(boolean value);

	/**
	 * Returns the value of the '<em><b>Remote</b></em>' attribute.
	 * The default value is <code>"false"</code>.
	 * @return the value of the '<em>Remote</em>' attribute.
	 * @see #setRemote(boolean)
	 */
	boolean isRemote();

	/**
	 * Sets the value of the '{@link com.ibm.pdp.mdl.compare.match.Unmatch#isRemote <em>Remote</em>}' attribute.
	 * @param value the new value of the '<em>Remote</em>' attribute.
	 * @see #isRemote()
	 */
	void setRemote(boolean value);

} // Unmatch
