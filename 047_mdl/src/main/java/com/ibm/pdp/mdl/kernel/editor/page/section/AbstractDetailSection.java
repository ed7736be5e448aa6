package com.ibm.pdp.mdl.kernel.editor.page.section;

import com.ibm.etools.webtools.flatui.IHyperlinkListener;
import com.ibm.etools.webtools.flatui.LinkLabel;
import com.ibm.pdp.explorer.editor.PTEditorLabel;
import com.ibm.pdp.explorer.editor.page.section.PTFlatPageSection;
import com.ibm.pdp.explorer.editor.tool.PTEditorData;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * Overview section listing what an entity holds as links (an image and a link label a line), with
 * a More button below them: a link or the button opens the page that edits those lines. The list
 * scrolls past MAX_LINE_TO_SHOW lines.
 */
public abstract class AbstractDetailSection extends PTFlatPageSection implements IHyperlinkListener {

	public static final int MAX_LINE_TO_SHOW = 8;

	protected Composite _linkComposite;

	protected IHyperlinkListener _linkListener;

	protected Button _pbMore;

	private ScrolledComposite _scrollGroup;

	public AbstractDetailSection(PTEditorData editorData) {
		super(editorData);
	}

	/**
	 * Creates an image and a link in the composite for each line listed; returns the number of lines.
	 */
	protected abstract int getListOfLinks(Composite composite);

	/**
	 * The id of the page that the links and the More button open.
	 */
	protected abstract String getPageId();

	/**
	 * Adds a line to the links: an empty image and a link showing the text, which holds the model object.
	 */
	protected void addLink(Composite composite, String text, Object data) {
		fWf.createLabel(composite, ""); //$NON-NLS-1$
		LinkLabel lblLink = fWf.createLinkLabel(composite, text);
		fWf.turnIntoHyperlink(lblLink, this);
		lblLink.setToolTipText(text);
		lblLink.setData(data);
	}

	@Override
	protected Composite createClient(Composite parent) {
		_mainComposite = fWf.createComposite(parent);
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 1;
		gridLayout.verticalSpacing = 7;
		gridLayout.horizontalSpacing = 6;
		_mainComposite.setLayout(gridLayout);
		createLinksComposite(_mainComposite);
		createButtonComposite(_mainComposite);
		fWf.paintBordersFor(_mainComposite);
		return _mainComposite;
	}

	private void createLinksComposite(Composite container) {
		_linkComposite = fWf.createComposite(container);
		_linkComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		_linkComposite.setLayout(new GridLayout(2, false));
		int listSize = getListOfLinks(_linkComposite);
		_linkComposite.layout(true);
		if (listSize > MAX_LINE_TO_SHOW) {
			_linkComposite.setParent(initScroll(container));
			Point point = _linkComposite.computeSize(SWT.DEFAULT, SWT.DEFAULT);
			_linkComposite.setSize(point);
			_scrollGroup.setMinSize(point);
			_scrollGroup.setContent(_linkComposite);
		}
	}

	private ScrolledComposite initScroll(Composite container) {
		if (_scrollGroup == null || _scrollGroup.isDisposed()) {
			_scrollGroup = new ScrolledComposite(container, SWT.V_SCROLL);
			GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
			gridData.heightHint = 160;
			_scrollGroup.setLayoutData(gridData);
			_scrollGroup.setBackground(fWf.getClientAreaColor());
			_scrollGroup.setExpandHorizontal(true);
			_scrollGroup.setExpandVertical(true);
		}
		return _scrollGroup;
	}

	private void createButtonComposite(Composite container) {
		Composite buttonComposite = fWf.createComposite(container);
		buttonComposite.setLayoutData(new GridData(SWT.END, SWT.END, true, true));
		buttonComposite.setLayout(new GridLayout());
		_pbMore = fWf.createButton(buttonComposite, PTEditorLabel.getString(PTEditorLabel._MORE_BUTTON), SWT.PUSH);
		addSelectionListener(_pbMore);
	}

	@Override
	protected void handleButtonSelected(SelectionEvent e) {
		if (e.widget == _pbMore) {
			getPage().getEditor().setPage(getPageId());
		}
	}

	/**
	 * The section set as link listener hears of the link first; then the editor shows the page.
	 */
	public void linkActivated(Control linkLabel) {
		if (_linkListener != null) {
			_linkListener.linkActivated(linkLabel);
		}
		getPage().getEditor().setPage(getPageId());
	}

	public void linkEntered(Control linkLabel) {
	}

	public void linkExited(Control linkLabel) {
	}

	public void reselect() {
	}

	public void setLinkListener(IHyperlinkListener listener) {
		_linkListener = listener;
	}

	/**
	 * Lists the links again, from the model as it is now.
	 */
	@Override
	public void refresh() {
		if (_mainComposite == null || _mainComposite.isDisposed()) {
			return;
		}
		for (Control child : _mainComposite.getChildren()) {
			child.dispose();
		}
		createLinksComposite(_mainComposite);
		createButtonComposite(_mainComposite);
		_mainComposite.layout(true, true);
	}
}
