/*
 * Serves as the base for text line model objects that carry a line type enum, a non-containment
 * reference to a DataElement as data definition, and a contained DataElementDescription. The data
 * definition is resolved in two stages on read, first as an EMF proxy and then through the
 * inherited resolveReference. checkMarkers reports an error when a set definition still is not
 * resolved. The description is owned by this line: setting it detaches the old value and attaches
 * the new one through EMF inverse calls, and the resulting notifications are sent together. The
 * reflective methods map feature IDs 0 to 2 onto the typed accessors and pass other IDs to the
 * superclass.
 */
package com.ibm.pdp.mdl.pacbase.impl;

import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.DataElementDescription;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.impl.EntityImpl;
import com.ibm.pdp.mdl.kernel.util.KernelLabel;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.pacbase.PacAbstracttextLine;
import com.ibm.pdp.mdl.pacbase.PacTextLineTypeValues;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

import java.util.List;

import org.eclipse.core.resources.IMarker;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Abstracttext Line</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacAbstracttextLineImpl#getLineType <em>Line Type</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacAbstracttextLineImpl#getDataDefinition <em>Data Definition</em>}</li>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacAbstracttextLineImpl#getDataDescription <em>Data Description</em>}</li>
 * </ul>
 * </p>
 *
 */
public abstract class PacAbstracttextLineImpl extends EntityImpl implements PacAbstracttextLine {
  public static final String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
                                            "5725-H03\n" + //$NON-NLS-1$
                                            "(C) Copyright IBM Corp. 2010, 2015.   All rights reserved.\n" + //$NON-NLS-1$
                                            "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

  /**
	 * The default value of the '{@link #getLineType() <em>Line Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLineType()
	 * @ordered
	 */
	protected static final PacTextLineTypeValues LINE_TYPE_EDEFAULT = PacTextLineTypeValues._NONE_LITERAL;

	/**
	 * The cached value of the '{@link #getLineType() <em>Line Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLineType()
	 * @ordered
	 */
	protected PacTextLineTypeValues lineType = LINE_TYPE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getDataDefinition() <em>Data Definition</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDataDefinition()
	 * @ordered
	 */
	protected DataElement dataDefinition;

	/**
	 * The cached value of the '{@link #getDataDescription() <em>Data Description</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDataDescription()
	 * @ordered
	 */
	protected DataElementDescription dataDescription;

	protected PacAbstracttextLineImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Reflective lookups and the local feature IDs below are relative to this model class.
		return PacbasePackage.Literals.PAC_ABSTRACTTEXT_LINE;
	}

	public PacTextLineTypeValues getLineType() {
		return lineType;
	}

	public void setLineType(PacTextLineTypeValues newLineType) {
		PacTextLineTypeValues oldLineType = lineType;
		// A null argument is stored as the _NONE_LITERAL default, so lineType is never null
		// through this setter and eIsSet can compare by identity.
		lineType = newLineType == null ? LINE_TYPE_EDEFAULT : newLineType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldLineType, lineType));
	}

	public DataElement getDataDefinition() {
		// Stage one is standard EMF proxy resolution, with a RESOLVE notification when the object
		// changes.
		if (dataDefinition != null && dataDefinition.eIsProxy()) {
			InternalEObject oldDataDefinition = (InternalEObject)dataDefinition;
			dataDefinition = (DataElement)eResolveProxy(oldDataDefinition);
			if (dataDefinition != oldDataDefinition) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 1, oldDataDefinition, dataDefinition));
			}
		}
		// Stage two: the inherited resolveReference may return another entity. Only a DataElement
		// result replaces the cached field, and this replacement sends no notification.
		RadicalEntity resolvedObject = resolveReference(dataDefinition);
		if (resolvedObject instanceof DataElement)
		  dataDefinition = (DataElement)resolvedObject;
		return dataDefinition;
	}

	/**
	 * Returns the stored object without either resolution stage; eGet uses it when resolve is
	 * false.
	 */
	public DataElement basicGetDataDefinition() {
		return dataDefinition;
	}

	/**
	 * This is a plain reference, so the data element is not owned. No inverse add or remove is
	 * made, unlike setDataDescription.
	 */
	public void setDataDefinition(DataElement newDataDefinition) {
		DataElement oldDataDefinition = dataDefinition;
		dataDefinition = newDataDefinition;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldDataDefinition, dataDefinition));
	}

	public DataElementDescription getDataDescription() {
		return dataDescription;
	}

	/**
	 * Updates the field and appends a SET notification to the chain instead of sending it, so
	 * setDataDescription and eInverseRemove can batch it with inverse-side notifications. The
	 * caller must dispatch the returned chain.
	 */
	public NotificationChain basicSetDataDescription(DataElementDescription newDataDescription, NotificationChain msgs) {
		DataElementDescription oldDataDescription = dataDescription;
		dataDescription = newDataDescription;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 2, oldDataDescription, newDataDescription);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setDataDescription(DataElementDescription newDataDescription) {
		// Only a real change touches containment. Passing the current object again just sends a
		// SET notification whose old and new values are equal.
		if (newDataDescription != dataDescription) {
			NotificationChain msgs = null;
			// The old description is detached first. EOPPOSITE_FEATURE_BASE minus the feature ID
			// is EMF's encoding for a containment with no opposite reference on the child.
			if (dataDescription != null)
				msgs = ((InternalEObject)dataDescription).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 2, null, msgs);
			if (newDataDescription != null)
				msgs = ((InternalEObject)newDataDescription).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 2, null, msgs);
			// The field is set last, after both inverse calls, and then all queued notifications
			// are dispatched at once.
			msgs = basicSetDataDescription(newDataDescription, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, newDataDescription, newDataDescription));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			// Called when the contained description is taken away from this line, for example by
			// being added to another container. The field is cleared without calling back into the
			// child.
			case 2:
				return basicSetDataDescription(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getLineType();
			case 1:
				// Both resolution stages run only when the caller asks for resolution.
				if (resolve) return getDataDefinition();
				return basicGetDataDefinition();
			case 2:
				// The contained description is returned as stored; resolve has no effect on it.
				return getDataDescription();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setLineType((PacTextLineTypeValues)newValue);
				return;
			case 1:
				setDataDefinition((DataElement)newValue);
				return;
			case 2:
				setDataDescription((DataElementDescription)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				// Resets to the _NONE_LITERAL default, which eIsSet reports as unset.
				setLineType(LINE_TYPE_EDEFAULT);
				return;
			case 1:
				setDataDefinition((DataElement)null);
				return;
			case 2:
				setDataDescription((DataElementDescription)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				// Identity comparison is enough because lineType always holds one of the enum's
				// literal objects.
				return lineType != LINE_TYPE_EDEFAULT;
			case 1:
				return dataDefinition != null;
			case 2:
				return dataDescription != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy has no loaded attribute values, so only the superclass text is returned.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (lineType: "); //$NON-NLS-1$
		result.append(lineType);
		result.append(')');
		return result.toString();
	}

  @Override
  public int checkMarkers(boolean isRecursive, boolean markResource, List attributePaths) {
    // Delegates with a null marker list, so only resource markers and the returned severity are
    // produced.
    return checkMarkers(isRecursive, markResource, attributePaths, null);
  }
  
	/**
	 * Flags a data definition that cannot be resolved.
	 */
  @Override
  public int checkMarkers(boolean isRecursive, boolean markResource, List attributePaths, List markers) {
	  // Starts from the severity of the inherited checks, so the result is the maximum over both
	  // levels.
	  int severity = super.checkMarkers(isRecursive, markResource, attributePaths, markers);
	  
	  // Uses the resolving getter, so both resolution stages run before the check. This local
	  // variable shadows the field.
	  DataElement dataDefinition = getDataDefinition();
    EStructuralFeature feature;
    String errorMessage;
	  // A null definition is not an error. Only a set definition that isResolved rejects for the
	  // given attribute paths is flagged.
	  if (dataDefinition != null && !dataDefinition.isResolved(attributePaths)) {
	 	  feature = PacbasePackage.eINSTANCE.getPacAbstracttextLine_DataDefinition();
      severity = Math.max(severity, IMarker.SEVERITY_ERROR);
      // The message names the proxy name of the unresolved element.
      errorMessage = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE, new String[] {dataDefinition.getProxyName()});
      if (markResource) {
        addMarker(feature, errorMessage, IMarker.SEVERITY_ERROR, IMarker.PRIORITY_HIGH);       
      }
      if (markers != null) {
        // Unlike the W-line check, the list marker always gets error severity rather than the
        // running maximum.
        markers.add(new Marker(IMarker.SEVERITY_ERROR, feature, errorMessage));
      }
	  }
	  // Returns error or higher when the definition is unresolved, otherwise the superclass
	  // severity unchanged.
	  return severity;
  }
} //PacAbstracttextLineImpl
