package com.ibm.pdp.pacbase.dialogs;

import com.ibm.pdp.mdl.kernel.DataAggregate;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * A label provider for the Data Aggregates. <br>
 * Displays the name and the label with project information.
 */
public class DataAggregateLabelProviderForDialog extends LabelProvider implements ITableLabelProvider {
	
	/**
	 * Text for start of project info
	 */
	private static final String PROJECT_INFO_START_SEPARATOR = ",  ["; //$NON-NLS-1$
	/**
	 * Separator between project and package
	 */
	private static final String SLASH = "/"; //$NON-NLS-1$
	/**
	 * Text for end of project info
	 */
	private static final String PROJECT_INFO_END_SEPARATOR = "]"; //$NON-NLS-1$
	
	/**
	 * copyright
	 */
	public static final String copyright = "Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
			"5725-H03\n" + //$NON-NLS-1$
			"(C) Copyright IBM Corp. 2010, 2013. " + //$NON-NLS-1$
			"  All rights reserved.\n" + //$NON-NLS-1$
			"US Government Users Restricted Rights - " + //$NON-NLS-1$
			"Use, duplication or disclosure restricted by GSA ADP Schedule " + //$NON-NLS-1$
			"Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * {@inheritDoc}
	 * 
	 * @see org.eclipse.jface.viewers.ILabelProvider#getImage(Object)
	 */
	public Image getImage(Object element) {
		return null;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see org.eclipse.jface.viewers.ILabelProvider#getText(Object)
	 */
	@Override
	public String getText(Object element) {

		if ((element instanceof DataAggregate)) {
			DataAggregate da = (DataAggregate) element;
			return da.getName();
		}
		// Elements that are not aggregates fall back to toString(). A null element throws
		// NullPointerException.
		return element.toString();
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnImage(Object, int)
	 */
	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnText(Object, int)
	 */
	@Override
	public String getColumnText(Object elem, int column) {

		// Column 0 goes through getText so that the name cell matches the plain label text.
		if (column == 0) {
			return getText(elem);
		}
		if (column == 1) {
			if (elem instanceof DataAggregate) {
				DataAggregate aDA = (DataAggregate) elem;
				// Column 1 reads as label, then project, then an optional package. For example,
				// label "Orders", project "P1" and package "pkg" give "Orders,  [P1/pkg]". A null
				// label throws when the StringBuilder is created.
				final StringBuilder sb = new StringBuilder(aDA.getLabel());
				sb.append(PROJECT_INFO_START_SEPARATOR).append(aDA.getProject());
				// getPackage() must not return null. An empty package drops the slash as well,
				// giving "Orders,  [P1]".
				if (aDA.getPackage().length() > 0) {
					sb.append(SLASH).append(aDA.getPackage());
				}
				sb.append(PROJECT_INFO_END_SEPARATOR);
				return sb.toString();
			}
			return elem.toString();
		}

		// Any column after 1 stays blank.
		return ""; //$NON-NLS-1$
	}
}
