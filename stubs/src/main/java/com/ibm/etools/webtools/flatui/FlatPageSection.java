/*
 * Stand-in for the flat UI toolkit of the maker's web tools (com.ibm.etools.webtools.flatui),
 * which no registry serves: written from this project's callers.
 */
package com.ibm.etools.webtools.flatui;

import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.forms.events.HyperlinkAdapter;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.widgets.Twistie;

/**
 * A section of a flat page: a header with a toggle that collapses it, an optional description and
 * the client area that the subclass creates.
 */
public abstract class FlatPageSection implements IFlatPageSection {

	protected WidgetFactory fWf;

	protected Composite fParent;

	protected Label fHeader;

	protected Twistie fToggle;

	protected boolean fReadOnly;

	private Composite fControl;

	private Control fClient;

	private String fHeaderText = ""; //$NON-NLS-1$

	private String fDescription;

	private boolean fCollapsable = true;

	private boolean fCollapsed;

	/**
	 * Creates the client area of the section.
	 */
	protected abstract Composite createClient(Composite parent);

	public Control createControl(Composite parent) {
		fParent = parent;
		fControl = fWf.createComposite(parent);
		GridLayout layout = new GridLayout(2, false);
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		fControl.setLayout(layout);
		fToggle = new Twistie(fControl, SWT.NONE);
		fWf.adapt(fToggle, false, false);
		fToggle.addHyperlinkListener(new HyperlinkAdapter() {
			@Override
			public void linkActivated(HyperlinkEvent e) {
				setCollapsed(!fToggle.isExpanded());
			}
		});
		GridData toggleData = new GridData(SWT.BEGINNING, SWT.CENTER, false, false);
		toggleData.exclude = !fCollapsable;
		fToggle.setLayoutData(toggleData);
		fToggle.setVisible(fCollapsable);
		fHeader = fWf.createLabel(fControl, fHeaderText);
		fHeader.setFont(JFaceResources.getBannerFont());
		fHeader.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, fCollapsable ? 1 : 2, 1));
		if (fDescription != null) {
			Label description = fWf.createLabel(fControl, fDescription, SWT.WRAP);
			description.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		}
		fClient = createClient(fControl);
		fClient.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1));
		showCollapsed();
		return fControl;
	}

	public Control getControl() {
		return fControl;
	}

	public void setGridData(Control control) {
		control.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
	}

	public void setHeaderText(String text) {
		fHeaderText = text;
		if (fHeader != null && !fHeader.isDisposed()) {
			fHeader.setText(text);
		}
	}

	public String getHeaderText() {
		return fHeaderText;
	}

	public void setDescription(String description) {
		fDescription = description;
	}

	public void setCollapsable(boolean collapsable) {
		fCollapsable = collapsable;
	}

	public void setCollapsed(boolean collapsed) {
		fCollapsed = collapsed;
		if (fClient != null && !fClient.isDisposed()) {
			showCollapsed();
			reflow();
		}
	}

	private void showCollapsed() {
		fToggle.setExpanded(!fCollapsed);
		fClient.setVisible(!fCollapsed);
		((GridData) fClient.getLayoutData()).exclude = fCollapsed;
	}

	/**
	 * Lays the section out again, up to the scrolled composite that holds it, whose scrolled size
	 * follows the new size of its content.
	 */
	public void reflow() {
		if (fControl == null || fControl.isDisposed()) {
			return;
		}
		fControl.layout(true, true);
		for (Composite parent = fControl.getParent(); parent != null; parent = parent.getParent()) {
			parent.layout(true);
			if (parent instanceof ScrolledComposite) {
				ScrolledComposite scrolled = (ScrolledComposite) parent;
				Control content = scrolled.getContent();
				if (content != null) {
					scrolled.setMinSize(content.computeSize(SWT.DEFAULT, SWT.DEFAULT));
				}
				break;
			}
		}
	}

	public void propertyChange(PropertyChangeEvent event) {
		if (fControl != null && !fControl.isDisposed()) {
			fControl.layout(true, true);
		}
	}

	public void dispose() {
		if (fControl != null && !fControl.isDisposed()) {
			fControl.dispose();
		}
	}
}
