/*
 * Models one text line that stores a line text next to a line type taken from its parent line
 * class. The line text is EMF feature ID 3; the reflective methods handle that ID and pass every
 * other ID to the superclass. setLineText fires a SET notification when listeners are attached,
 * and eUnset restores the default. isSame and isSameHashCode give a structural equality. Two lines
 * match on line type and text. For B and E literal lines, the referenced data element's design
 * URI, or the element description's kind and name, can decide the result in place of the text.
 */
package com.ibm.pdp.mdl.pacbase.impl;

import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.DataElementDescription;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.pacbase.PacTextLine;
import com.ibm.pdp.mdl.pacbase.PacTextLineTypeValues;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Text Line</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacTextLineImpl#getLineText <em>Line Text</em>}</li>
 * </ul>
 * </p>
 */
public class PacTextLineImpl extends PacAbstracttextLineImpl implements PacTextLine {
	public static final String copyright = "Licensed Materials - Property of Example Corp.\n5725-H03\n(C) Copyright Example Corp. 2010, 2015.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/**
	 * The default value of the '{@link #getLineText() <em>Line Text</em>}' attribute.
	 * @see #getLineText()
	 */
	protected static final String LINE_TEXT_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getLineText() <em>Line Text</em>}' attribute.
	 * @see #getLineText()
	 */
	protected String lineText = LINE_TEXT_EDEFAULT;

	protected PacTextLineImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return PacbasePackage.Literals.PAC_TEXT_LINE;
	}

	public String getLineText() {
		return lineText;
	}

	/**
	 * The old value is captured before the assignment so the notification can carry both the old
	 * and the new text. The notification is built only when eNotificationRequired says something
	 * listens, so a line with no adapters pays nothing.
	 */
	public void setLineText(String newLineText) {
		String oldLineText = lineText;
		lineText = newLineText;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3,
					oldLineText, lineText));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// Only ID 3 is handled here; any other ID, including those of inherited features, falls
		// through to the superclass.
		switch (featureID) {
		case 3:
			return getLineText();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 3:
			// The cast fails with ClassCastException if a non-String value reaches ID 3.
			setLineText((String) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 3:
			setLineText(LINE_TEXT_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 3:
			// Because the default is non-null, this reduces to a not-equals test, so a null
			// lineText counts as set.
			return LINE_TEXT_EDEFAULT == null ? lineText != null : !LINE_TEXT_EDEFAULT.equals(lineText);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy that has not been resolved prints only the superclass form, with no attribute
		// values added.
		if (eIsProxy()) {
			return super.toString();
		}

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (lineText: ");
		result.append(lineText);
		result.append(')');
		return result.toString();
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean isSame(Entity eObject) {
		// A null or non-PacTextLine argument leaves the result false, since instanceof is false
		// for both.
		boolean isSame = false;
		if (eObject instanceof PacTextLine) {
			PacTextLine inputTextLine = (PacTextLine) eObject;
			// This line's type must be non-null, or the equals call throws.
			isSame = getLineType().equals(inputTextLine.getLineType());
			if (isSame) {
				isSame = getLineText().equals(inputTextLine.getLineText());
				// For B and E literal lines, the text comparison from above can be overridden. If
				// both sides reference a DataElement, only their design URIs decide. Otherwise, if
				// both reference a DataElementDescription, the descriptions decide. If neither
				// case applies, the text result stands. For example, two B literal lines with
				// different texts but the same element URI count as the same.
				if (getLineType().equals(PacTextLineTypeValues._B_LITERAL) || getLineType().equals(PacTextLineTypeValues._E_LITERAL)) {
					if (getDataDefinition() != null && getDataDefinition() instanceof DataElement && 
							inputTextLine.getDataDefinition() != null && inputTextLine.getDataDefinition() instanceof DataElement) {
						DataElement de = getDataDefinition();
						DataElement inputDe = inputTextLine.getDataDefinition();
						URI uri = de.getDesignURI();
						URI inputUri = inputDe.getDesignURI();
						// The URI of this line's element must be non-null, or equals throws.
						isSame = uri.equals(inputUri);
					}
					else if (getDataDescription() != null && getDataDescription() instanceof DataElementDescription &&
							inputTextLine.getDataDescription() != null && inputTextLine.getDataDescription() instanceof DataElementDescription) {
						DataElementDescription desc = getDataDescription();
						DataElementDescription inputDesc = inputTextLine.getDataDescription();
						// The descriptions must have the identical EClass as well as equal names,
						// so two kinds of description with the same name still differ.
						isSame = desc.eClass() == inputDesc.eClass() && desc.getName().equals(inputDesc.getName());
					}
				}
			}
		}
		return isSame;
	}

	/**
	 * {@inheritDoc}
	 */
	public int isSameHashCode() {
		// This sums the same parts isSame looks at: class name, line type, line text, then for B
		// and E literal lines, in place of the line text, either the element's design URI or the
		// description's class name and name.
		int hashCode = eClass().getName().hashCode();
		hashCode += getLineType().hashCode();
		hashCode += getLineText().hashCode();
		// Adding hash codes can overflow and wrap, which only changes the hash value and throws
		// nothing.
		if (getLineType().equals(PacTextLineTypeValues._B_LITERAL) || getLineType().equals(PacTextLineTypeValues._E_LITERAL)) {
			if (getDataDefinition() != null && getDataDefinition() instanceof DataElement) {
				hashCode -= getLineText().hashCode();
				hashCode += getDataDefinition().getDesignURI().hashCode();
			}
			else if (getDataDescription() != null && getDataDescription() instanceof DataElementDescription) {
				hashCode -= getLineText().hashCode();
				hashCode += getDataDescription().eClass().getName().hashCode();
				hashCode += getDataDescription().getName().hashCode();
			}
		}
		return hashCode;
	}

} // PacTextLineImpl
