/*
 * Labels the sessions in the publishing history with their title, followed by the publication date
 * in parentheses once a date is set.
 */
package com.ibm.pdp.pac.publishing.provider;

import com.ibm.pdp.pac.publishing.model.PacPublishingSession;

import org.eclipse.jface.viewers.LabelProvider;

/**
 * Labels of the published sessions (history): title and date.
 */
public class PacSessionLabelProvider extends LabelProvider {

	public static final String copyright = "Licensed Materials - Property of Example Corp\\n5725-H03\\n(C) Copyright Example Corp. 2014, 2021.   All rights reserved.\\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	@Override
	public String getText(Object element) {
		if (element instanceof PacPublishingSession) {
			PacPublishingSession session = (PacPublishingSession) element;
			// The title starts the text, so a session titled Weekly shows "Weekly (date)" when
			// dated and just "Weekly" when not; the date is appended through its string form.
			StringBuilder buffer = new StringBuilder(session.getTitle());
			if (session.getDate() != null) {
				buffer.append(" (").append(session.getDate()).append(")"); //$NON-NLS-1$ //$NON-NLS-2$
			}
			return buffer.toString();
		}
		return super.getText(element);
	}
}
