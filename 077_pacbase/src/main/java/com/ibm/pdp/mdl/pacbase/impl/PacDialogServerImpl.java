/*
 * Implements the dialog server entity on top of the abstract dialog server, adding three
 * attributes (options, error message file organization and error message file external name,
 * feature IDs 37 to 39) and two non-containment references (a common-area data unit and a block
 * base, IDs 40 and 41). Each typed setter stores its value and notifies listeners with the
 * matching feature ID. The reflective eGet, eSet, eUnset and eIsSet methods route those IDs to the
 * typed accessors and pass other IDs to the superclass. getCommonArea resolves its reference in
 * two stages, and _getSolidRelations extends the inherited relation map with data units derived
 * from data aggregate names.
 */
package com.ibm.pdp.mdl.pacbase.impl;

import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.KernelFactory;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacBlockBase;
import com.ibm.pdp.mdl.pacbase.PacDialogServer;
import com.ibm.pdp.mdl.pacbase.PacErrorFileOrganizationServerValues;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '
 * <em><b>Dialog Server</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacDialogServerImpl#getOptions
 * <em>Options</em>}</li>
 * <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacDialogServerImpl#
 * getErrorMessageFileOrganization <em>Error Message File Organization</em>}</li>
 * <li>
 * {@link com.ibm.pdp.mdl.pacbase.impl.PacDialogServerImpl#getErrorMessageFileExternalName
 * <em>Error Message File External Name</em>}</li>
 * <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacDialogServerImpl#getCommonArea
 * <em>Common Area</em>}</li>
 * <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacDialogServerImpl#getPacBlockBase
 * <em>Pac Block Base</em>}</li>
 * </ul>
 * </p>
 */
public class PacDialogServerImpl extends PacAbstractDialogServerImpl implements PacDialogServer {
	public static final String copyright = "Licensed Materials - Property of Sample Vendor\n5724-T07\n(C) Copyright Sample Vendor 2010, 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";

	/**
	 * The default value of the '{@link #getOptions() <em>Options</em>}' attribute.
	 * @see #getOptions()
	 */
	protected static final String OPTIONS_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getOptions() <em>Options</em>}' attribute.
	 * @see #getOptions()
	 */
	protected String options = OPTIONS_EDEFAULT;

	/**
	 * The default value of the '{@link #getErrorMessageFileOrganization() <em>Error Message File Organization</em>}' attribute.
	 * @see #getErrorMessageFileOrganization()
	 */
	protected static final PacErrorFileOrganizationServerValues ERROR_MESSAGE_FILE_ORGANIZATION_EDEFAULT = PacErrorFileOrganizationServerValues._NONE_LITERAL;

	/**
	 * The cached value of the '{@link #getErrorMessageFileOrganization() <em>Error Message File Organization</em>}' attribute.
	 * @see #getErrorMessageFileOrganization()
	 */
	protected PacErrorFileOrganizationServerValues errorMessageFileOrganization = ERROR_MESSAGE_FILE_ORGANIZATION_EDEFAULT;

	/**
	 * The default value of the '{@link #getErrorMessageFileExternalName() <em>Error Message File External Name</em>}' attribute.
	 * @see #getErrorMessageFileExternalName()
	 */
	protected static final String ERROR_MESSAGE_FILE_EXTERNAL_NAME_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getErrorMessageFileExternalName() <em>Error Message File External Name</em>}' attribute.
	 * @see #getErrorMessageFileExternalName()
	 */
	protected String errorMessageFileExternalName = ERROR_MESSAGE_FILE_EXTERNAL_NAME_EDEFAULT;

	/**
	 * The cached value of the '{@link #getCommonArea() <em>Common Area</em>}' reference.
	 * @see #getCommonArea()
	 */
	protected DataUnit commonArea;

	/**
	 * The cached value of the '{@link #getPacBlockBase() <em>Pac Block Base</em>}' reference.
	 * @see #getPacBlockBase()
	 */
	protected PacBlockBase pacBlockBase;

	protected PacDialogServerImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return PacbasePackage.Literals.PAC_DIALOG_SERVER;
	}

	public String getOptions() {
		return options;
	}

	/**
	 * Stores the value as given, null included; eIsSet compares it with the default, so null or
	 * any other non-default string counts as set.
	 */
	public void setOptions(String newOptions) {
		String oldOptions = options;
		options = newOptions;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 37, oldOptions, options));
	}

	public PacErrorFileOrganizationServerValues getErrorMessageFileOrganization() {
		return errorMessageFileOrganization;
	}

	public void setErrorMessageFileOrganization(PacErrorFileOrganizationServerValues newErrorMessageFileOrganization) {
		PacErrorFileOrganizationServerValues oldErrorMessageFileOrganization = errorMessageFileOrganization;
		// A null argument is replaced by the default literal, so after any set the field is never
		// null and eUnset behaves like set(null).
		errorMessageFileOrganization = newErrorMessageFileOrganization == null ? ERROR_MESSAGE_FILE_ORGANIZATION_EDEFAULT : newErrorMessageFileOrganization;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 38, oldErrorMessageFileOrganization, errorMessageFileOrganization));
	}

	public String getErrorMessageFileExternalName() {
		return errorMessageFileExternalName;
	}

	/**
	 * Unlike the organization setter, this one stores null as is.
	 */
	public void setErrorMessageFileExternalName(String newErrorMessageFileExternalName) {
		String oldErrorMessageFileExternalName = errorMessageFileExternalName;
		errorMessageFileExternalName = newErrorMessageFileExternalName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 39, oldErrorMessageFileExternalName, errorMessageFileExternalName));
	}

	/**
	 * Resolves the proxy, then replaces the common area with the referenced
	 * entity when that is a data unit.
	 */
	public DataUnit getCommonArea() {
		// Stage one: a proxy is replaced by the object it resolves to, with a RESOLVE notification
		// only when that object differs.
		if (commonArea != null && commonArea.eIsProxy()) {
			InternalEObject oldCommonArea = (InternalEObject) commonArea;
			commonArea = (DataUnit) eResolveProxy(oldCommonArea);
			if (commonArea != oldCommonArea) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 40, oldCommonArea, commonArea));
			}
		}
		// Stage two: the inherited resolveReference may return another entity, which replaces the
		// field only when it is a data unit; this replacement sends no notification.
		RadicalEntity resolvedObject = resolveReference(commonArea);
		if(resolvedObject instanceof DataUnit){
			commonArea = (DataUnit) resolvedObject;
		}
		return commonArea;
	}

	/**
	 * Returns the field with neither stage applied; eGet uses this when resolve is false.
	 */
	public DataUnit basicGetCommonArea() {
		return commonArea;
	}

	/**
	 * Notifies with ID 40, the same ID the RESOLVE notification in getCommonArea uses.
	 */
	public void setCommonArea(DataUnit newCommonArea) {
		DataUnit oldCommonArea = commonArea;
		commonArea = newCommonArea;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 40, oldCommonArea, commonArea));
	}

	/**
	 * Resolves a proxy block base on read, like the first stage of getCommonArea but with no
	 * second stage.
	 */
	public PacBlockBase getPacBlockBase() {
		if (pacBlockBase != null && pacBlockBase.eIsProxy()) {
			InternalEObject oldPacBlockBase = (InternalEObject) pacBlockBase;
			pacBlockBase = (PacBlockBase) eResolveProxy(oldPacBlockBase);
			if (pacBlockBase != oldPacBlockBase) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 41, oldPacBlockBase, pacBlockBase));
			}
		}
		return pacBlockBase;
	}

	public PacBlockBase basicGetPacBlockBase() {
		return pacBlockBase;
	}

	public void setPacBlockBase(PacBlockBase newPacBlockBase) {
		PacBlockBase oldPacBlockBase = pacBlockBase;
		pacBlockBase = newPacBlockBase;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 41, oldPacBlockBase, pacBlockBase));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		// The two references honor the resolve flag; the three attributes ignore it.
		switch (featureID) {
			case 37:
				return getOptions();
			case 38:
				return getErrorMessageFileOrganization();
			case 39:
				return getErrorMessageFileExternalName();
			case 40:
				if (resolve) return getCommonArea();
				return basicGetCommonArea();
			case 41:
				if (resolve) return getPacBlockBase();
				return basicGetPacBlockBase();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		// Each cast expects the feature's type, so a value of another type throws
		// ClassCastException; null passes the cast and, for ID 38, becomes the default literal.
		switch (featureID) {
			case 37:
				setOptions((String) newValue);
				return;
			case 38:
				setErrorMessageFileOrganization((PacErrorFileOrganizationServerValues) newValue);
				return;
			case 39:
				setErrorMessageFileExternalName((String) newValue);
				return;
			case 40:
				setCommonArea((DataUnit) newValue);
				return;
			case 41:
				setPacBlockBase((PacBlockBase) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		// Resets attributes to their defaults and references to null through the setters, so
		// listeners are notified as for any set.
		switch (featureID) {
			case 37:
				setOptions(OPTIONS_EDEFAULT);
				return;
			case 38:
				setErrorMessageFileOrganization(ERROR_MESSAGE_FILE_ORGANIZATION_EDEFAULT);
				return;
			case 39:
				setErrorMessageFileExternalName(ERROR_MESSAGE_FILE_EXTERNAL_NAME_EDEFAULT);
				return;
			case 40:
				setCommonArea((DataUnit) null);
				return;
			case 41:
				setPacBlockBase((PacBlockBase) null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		// Attributes count as set when they differ from their default, ID 38 by reference
		// comparison against the shared default literal; references count as set when non-null,
		// without resolving them.
		switch (featureID) {
			case 37:
				return OPTIONS_EDEFAULT == null ? options != null : !OPTIONS_EDEFAULT.equals(options);
			case 38:
				return errorMessageFileOrganization != ERROR_MESSAGE_FILE_ORGANIZATION_EDEFAULT;
			case 39:
				return ERROR_MESSAGE_FILE_EXTERNAL_NAME_EDEFAULT == null ? errorMessageFileExternalName != null : !ERROR_MESSAGE_FILE_EXTERNAL_NAME_EDEFAULT.equals(errorMessageFileExternalName);
			case 40:
				return commonArea != null;
			case 41:
				return pacBlockBase != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy returns only the inherited text; otherwise the three attribute values are
		// appended in parentheses.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (options: ");
		result.append(options);
		result.append(", errorMessageFileOrganization: ");
		result.append(errorMessageFileOrganization);
		result.append(", errorMessageFileExternalName: ");
		result.append(errorMessageFileExternalName);
		result.append(')');
		return result.toString();
	}

	/**
	 * Adds a data unit relation, named after the first two characters of the
	 * data aggregate, for every related data aggregate whose data unit is not
	 * already among the relations.
	 */
	@Override
	public Map _getSolidRelations() {
		// Starts from the inherited map, keyed by related entities; entries added here map a new
		// data unit to a list of path strings, and the same map is extended and returned.
		Map solidRelations = super._getSolidRelations();
		// First pass: collects the proxy names of data units already present as keys.
		Set dataUnitNames = new HashSet();
		Iterator iterator = solidRelations.keySet().iterator();
		while (iterator.hasNext()) {
			RadicalEntity calledObject = (RadicalEntity) iterator.next();
			if (calledObject instanceof DataUnit) {
				dataUnitNames.add(calledObject.getProxyName());
			}
		}
		// Second pass: for each data aggregate whose proxy name is longer than two characters, its
		// first two characters name a data unit, and names not found in the first pass are
		// collected once. Example: aggregates CU10 and CU20 with no data unit CU yield the single
		// name CU, while an aggregate named exactly CU is skipped.
		Set missingDataUnitNames = new HashSet();
		iterator = solidRelations.keySet().iterator();
		while (iterator.hasNext()) {
			RadicalEntity calledObject = (RadicalEntity) iterator.next();
			if (calledObject instanceof DataAggregate) {
				String proxyName = calledObject.getProxyName();
				if (proxyName.length() > 2) {
					String dataUnitName = calledObject.getProxyName().substring(0, 2);
					if (!dataUnitNames.contains(dataUnitName) && !missingDataUnitNames.contains(dataUnitName)) {
						missingDataUnitNames.add(dataUnitName);
					}
				}
			}
		}
		// Third pass: each collected name gets a new data unit with that name, used as a map key
		// and not added to any container here.
		iterator = missingDataUnitNames.iterator();
		while (iterator.hasNext()) {
			String dataUnitName = (String) iterator.next();
			DataUnit dataUnit = KernelFactory.eINSTANCE.createDataUnit();
			dataUnit.setName(dataUnitName);
			List relations = new ArrayList();
			// The path joins metamodel names: the dialog server class name, the CS lines feature
			// name with [] in parentheses, a slash, the segment call class name, a hash and the
			// segment feature name in lower case.
			StringBuilder buffer = new StringBuilder(PacbasePackage.eINSTANCE.getPacDialogServer().getName());
			buffer.append("(").append(PacbasePackage.eINSTANCE.getPacAbstractDialogServer_CSLines().getName()).append("[])");
			buffer.append("/").append(PacbasePackage.eINSTANCE.getPacCSLineSegmentCall().getName()).append("#");
			buffer.append(PacbasePackage.eINSTANCE.getPacCSLineSegmentCall_Segment().getName().toLowerCase());
			relations.add(buffer.toString());
			solidRelations.put(dataUnit, relations);
		}
		return solidRelations;
	}

} // PacDialogServerImpl
