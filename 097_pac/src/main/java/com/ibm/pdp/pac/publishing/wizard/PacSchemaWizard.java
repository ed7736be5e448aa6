/*
 * Two-page wizard that lets the user choose which model classes, and which of their features, a
 * publishing session publishes. It writes the choice into the session on finish.
 */
package com.ibm.pdp.pac.publishing.wizard;

import com.ibm.pdp.pac.publishing.model.PacPublishingSession;
import com.ibm.pdp.pac.publishing.wizard.page.PacSchemaClassWizardPage;
import com.ibm.pdp.pac.publishing.wizard.page.PacSchemaFeatureWizardPage;

import java.util.Map;
import java.util.Set;

import org.eclipse.jface.wizard.Wizard;

/**
 * Chooses the model classes and features that a session publishes.
 */
public class PacSchemaWizard extends Wizard {

	public static final String copyright = "Licensed Materials - Property of Example Corp\\n5725-H03\\n(C) Copyright Example Corp. 2014, 2021.   All rights reserved.\\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	public PacSchemaClassWizardPage _schemaClassPage;

	public PacSchemaFeatureWizardPage _schemaFeaturePage;

	private final PacPublishingSession _session;

	public PacSchemaWizard(PacPublishingSession session) {
		_session = session;
		setWindowTitle(PacPublishWizardLabel.getString(PacPublishWizardLabel._SCHEMA_CONTENT));
	}

	public PacPublishingSession getPublishedSession() {
		return _session;
	}

	@Override
	public void addPages() {
		_schemaClassPage = new PacSchemaClassWizardPage("schemaClassPage"); //$NON-NLS-1$
		addPage(_schemaClassPage);
		_schemaFeaturePage = new PacSchemaFeatureWizardPage("schemaFeaturePage"); //$NON-NLS-1$
		addPage(_schemaFeaturePage);
	}

	@Override
	public boolean performFinish() {
		Set<String> checkedClasses = _session.getCheckedClasses();
		// The set is cleared and refilled in place, so the session keeps its own set. When every
		// class is checked the set is left empty, the same form the serializer filters treat as no
		// class restriction.
		checkedClasses.clear();
		if (!_schemaClassPage.getAllChecked()) {
			for (Class<?> clazz : _schemaClassPage.getCheckedClasses()) {
				// Classes are stored by qualified name, the form the class filter compares against
				// interface names.
				checkedClasses.add(clazz.getName());
			}
		}
		Map<String, Set<String>> checkedFeatures = _session.getCheckedFeatures();
		checkedFeatures.clear();
		// The features are replaced wholesale with the feature page's map.
		checkedFeatures.putAll(_schemaFeaturePage.getCheckedFeatures());
		return true;
	}
}
