package com.ibm.pdp.mdl.kernel;

import com.ibm.pdp.mdl.kernel.util.Marker;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Root of the kernel model interfaces; it adds markers, owner, location and relation queries to
 * EObject.
 */
public interface Entity extends EObject {
	public static final String copyright = "Licensed Materials - Property of Northwind Labs\n"
		+ "5725-H03\n(C) Copyright Northwind Labs 2010, 2016.   All rights reserved.\n"
		+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Labs.";// $NON-NLS-1$
	public void addMarker(EStructuralFeature feature, String message, String modelInfoPath, int indexPart1,
			int indexPart2);

	/**
	 * This overload takes a message id, a severity and four index parts in place of a model info
	 * path and two index parts.
	 */
	public void addMarker(EStructuralFeature feature, String message, String messageId, int severity, int indexPart1,
			int indexPart2, int indexPart3, int indexPart4);

	/**
	 * Checks this entity (and, when recursive, what it owns) and returns the highest severity
	 * found, or -1 when nothing is reported; markResource also puts the markers on its file.
	 * Implementations that check nothing (such as wrappers) keep these defaults.
	 */
	public default int checkMarkers(boolean isRecursive, boolean markResource, List<String> paths) {
		return checkMarkers(isRecursive, markResource, paths, null);
	}

	public default int checkMarkers(boolean isRecursive, boolean markResource, List<String> paths, List<Marker> markers) {
		return -1;
	}

	public RadicalEntity getOwner();

	public String getLocation();

	public Map<RadicalEntity, List<String>> getSolidRelations();

	public Map<RadicalEntity, List<String>> getFreeRelations();

	public Set<RadicalEntity> getCalledProxies();

	public boolean isDefault();

	public boolean isSame(Entity otherEntity);

	public int isSameHashCode();

} // Entity
