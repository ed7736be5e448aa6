/*
 * Turns an EObject input into rows for the attribute table. Each accepted attribute becomes a
 * two-element list holding the EAttribute and its current value, and the rows come back sorted by
 * attribute name. For a PTProxyWrapper input, only the radical entity's name and package
 * attributes are kept. Any other input yields an empty array.
 */
package com.ibm.pdp.compare.ui.viewer.content.part.attribute;

import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.label.PTLabelFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * The content provider for the attribute table viewer
 *
 */
public class PTAttributeTableContentProvider
	implements IStructuredContentProvider {

	public static final String copyright = "Licensed Materials - Property of Acme\n5724-T07\n(C) Copyright Acme Corp. 2012.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Corp.";

	/**
	 * {@inheritDoc}
	 */
	public void dispose() {
		// do nothing
	}

	/**
	 * {@inheritDoc}
	 */
	public void inputChanged(Viewer viewer_p, Object oldInput_p, Object newInput_p) {
		// do nothing
	}

	/**
	 * {@inheritDoc}
	 */
	public Object[] getElements(Object inputElement_p) {
		// Input that is not an EObject skips the block and returns this empty array, so the table
		// shows no rows.
		Object[] array = new Object[0];
		
		// Define my attributes data structure : 
		if (inputElement_p instanceof EObject) {
			EObject object = (EObject)inputElement_p;
			List<List<Object>> attributes = new ArrayList<>();
			for (EAttribute att : object.eClass().getEAllAttributes()) {
				if (PTLabelFactory.acceptAttribute(att) &&
							(!(object instanceof PTProxyWrapper) || 
									att == KernelPackage.eINSTANCE.getRadicalEntity_Name() ||
									att == KernelPackage.eINSTANCE.getRadicalEntity_Package())) {
					List<Object> line = new ArrayList<>();
					line.add(att);
					// Element 0 is the attribute and element 1 its value; the label provider and
					// the viewer's selection, lookup and caching code read rows by these indexes.
					line.add(object.eGet(att));
					attributes.add(line);
				}
			}
			
			array = attributes.toArray();
			
			// Sort attributes by name
			Arrays.sort(array, new Comparator<Object>() {

				@Override
				public int compare(Object o1_p, Object o2_p) {
					// Names are compared with String.compareTo, so ordering is case-sensitive: for
					// example "Zeta" sorts before "alpha".
					String name1 = ((EAttribute) ((List<Object>) o1_p).get(0)).getName();
					String name2 = ((EAttribute) ((List<Object>) o2_p).get(0)).getName();
					return name1.compareTo(name2);
				}
			});
			
		}
		return array;
	}
}
