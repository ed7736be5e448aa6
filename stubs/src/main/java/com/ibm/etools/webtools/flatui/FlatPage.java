/*
 * Stand-in for the flat UI toolkit of the maker's web tools (com.ibm.etools.webtools.flatui),
 * which no registry serves: written from this project's callers.
 */
package com.ibm.etools.webtools.flatui;

import java.util.Vector;

import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;

/**
 * A page of a flat editor: a heading above a scrolled area (fControl1) whose content (fControl2)
 * holds the controls of the registered sections.
 */
public abstract class FlatPage implements IFlatPage {

	protected WidgetFactory fWf;

	protected Vector<IFlatPageSection> fSections = new Vector<IFlatPageSection>();

	protected Composite fControl1;

	protected Composite fControl2;

	private Composite fControl;

	private Label fHeading;

	private String fHeadingText = ""; //$NON-NLS-1$

	private String fTabText = ""; //$NON-NLS-1$

	private int fPageIndex = -1;

	private boolean fScrollable = true;

	public FlatPage(WidgetFactory widgetFactory) {
		fWf = widgetFactory;
	}

	/**
	 * Creates the controls of the sections in the scrolled content.
	 */
	protected abstract void createSectionControls(Composite parent);

	protected void registerSection(FlatPageSection section) {
		fSections.add(section);
	}

	public Vector<IFlatPageSection> getSections() {
		return fSections;
	}

	public Control createControl(Composite parent) {
		fControl = fWf.createComposite(parent);
		fControl.setLayout(new GridLayout());
		fHeading = fWf.createLabel(fControl, fHeadingText);
		fHeading.setFont(JFaceResources.getHeaderFont());
		fHeading.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		ScrolledComposite scrolled = new ShowFocusScrolledComposite(fControl, fScrollable ? SWT.H_SCROLL | SWT.V_SCROLL : SWT.NONE);
		scrolled.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		scrolled.setExpandHorizontal(true);
		scrolled.setExpandVertical(true);
		fWf.adapt(scrolled);
		fControl1 = scrolled;
		fControl2 = fWf.createComposite(scrolled);
		scrolled.setContent(fControl2);
		createSectionControls(fControl2);
		updateScrolledComposite();
		return fControl;
	}

	public Control getControl() {
		return fControl;
	}

	/**
	 * Whether the sections scroll in the page, as they do by default; set before the control is
	 * created.
	 */
	public void setScrollable(boolean scrollable) {
		fScrollable = scrollable;
	}

	/**
	 * Makes the scrolled area as large as the preferred size of its content.
	 */
	public void updateScrolledComposite() {
		if (fControl1 instanceof ScrolledComposite && !fControl1.isDisposed()) {
			Point size = fControl2.computeSize(SWT.DEFAULT, SWT.DEFAULT);
			fControl2.setSize(size);
			((ScrolledComposite) fControl1).setMinSize(size);
		}
	}

	public void setHeadingText(String text) {
		fHeadingText = text;
		if (fHeading != null && !fHeading.isDisposed()) {
			fHeading.setText(text);
		}
	}

	public String getTabText() {
		return fTabText;
	}

	public void setTabText(String text) {
		fTabText = text;
	}

	public void setActivated(boolean active) {
		if (active) {
			updateScrolledComposite();
		}
	}

	public void refreshSections() {
		for (IFlatPageSection section : fSections) {
			section.refresh();
		}
	}

	public int getPageIndex() {
		return fPageIndex;
	}

	public void setPageIndex(int index) {
		fPageIndex = index;
	}

	/**
	 * Marks every section read-only or not.
	 */
	void setReadOnly(boolean readOnly) {
		for (IFlatPageSection section : fSections) {
			if (section instanceof FlatPageSection) {
				((FlatPageSection) section).fReadOnly = readOnly;
			}
		}
	}

	public void dispose() {
		for (IFlatPageSection section : fSections) {
			section.dispose();
		}
		fSections.clear();
		if (fControl != null && !fControl.isDisposed()) {
			fControl.dispose();
		}
	}
}
