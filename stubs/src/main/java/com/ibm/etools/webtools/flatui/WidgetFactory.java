/*
 * Stand-in for the flat UI toolkit of the maker's web tools (com.ibm.etools.webtools.flatui),
 * which no registry serves: written from this project's callers.
 */
package com.ibm.etools.webtools.flatui;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.forms.events.HyperlinkAdapter;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * Creates the flat controls of the editor pages: the Eclipse Forms toolkit on the current display,
 * plus link labels and the colours the pages ask for.
 */
public class WidgetFactory extends FormToolkit {

	public WidgetFactory() {
		super(Display.getDefault());
	}

	public LinkLabel createLinkLabel(Composite parent, String text) {
		LinkLabel link = new LinkLabel(parent, SWT.NONE);
		link.setText(text);
		adapt(link, true, true);
		getHyperlinkGroup().add(link);
		return link;
	}

	/**
	 * Creates a titled group in the toolkit's colours.
	 */
	public Group createGroup(Composite parent, String text) {
		Group group = new Group(parent, SWT.NONE);
		group.setText(text);
		adapt(group);
		return group;
	}

	/**
	 * A row of header labels above a flat table, one a column; returns the labels.
	 */
	public Label[] createFlatHeaderComposite(Composite parent, String[] headers) {
		Composite composite = createComposite(parent);
		GridLayout layout = new GridLayout(headers.length, false);
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		layout.horizontalSpacing = 0;
		composite.setLayout(layout);
		composite.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));
		Label[] labels = new Label[headers.length];
		for (int i = 0; i < headers.length; i++) {
			labels[i] = createLabel(composite, headers[i], SWT.BORDER);
			labels[i].setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		}
		return labels;
	}

	/**
	 * Reports the activation, entry and exit of the link to the listener, with the link as argument.
	 */
	public void turnIntoHyperlink(final LinkLabel link, final IHyperlinkListener listener) {
		link.addHyperlinkListener(new HyperlinkAdapter() {
			@Override
			public void linkActivated(HyperlinkEvent e) {
				listener.linkActivated(link);
			}

			@Override
			public void linkEntered(HyperlinkEvent e) {
				listener.linkEntered(link);
			}

			@Override
			public void linkExited(HyperlinkEvent e) {
				listener.linkExited(link);
			}
		});
	}

	public Color getForegroundColor() {
		return getColors().getForeground();
	}

	public Color getBackgroundColor() {
		return getColors().getBackground();
	}

	public Color getClientAreaColor() {
		return getColors().getBackground();
	}
}
