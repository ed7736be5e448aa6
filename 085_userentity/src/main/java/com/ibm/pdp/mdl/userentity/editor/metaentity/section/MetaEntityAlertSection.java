/*
 * Shows a red warning message next to a warning icon, starting collapsed and disabled. The section
 * reacts when the master table's selection changes to exactly one element. It opens and enables
 * itself only if the editor reports that the meta-entity has instances and the page's data call
 * tree section reports the selected element as used. Otherwise it collapses and disables itself
 * again. A selection of zero or several elements leaves the section as it was. The editor is read
 * as a MetaEntityFlatEditor when it is one and as a MetaDataAggregateFlatEditor otherwise, and the
 * page as a MetaEntityDescriptionPage.
 */
package com.ibm.pdp.mdl.userentity.editor.metaentity.section;

import com.ibm.etools.webtools.flatui.LinkLabel;
import com.ibm.pdp.explorer.editor.page.section.PTFlatPageSection;
import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.mdl.kernel.Entity;
import com.ibm.pdp.mdl.userentity.editor.MetaDataAggregateFlatEditor;
import com.ibm.pdp.mdl.userentity.editor.MetaEntityFlatEditor;
import com.ibm.pdp.mdl.userentity.editor.metaentity.page.MetaEntityDescriptionPage;
import com.ibm.pdp.mdl.userentity.message.UserEntityMessage;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;

/**
 * This class is the detail alarm section for objects of the same meta-entity.
 */
public class MetaEntityAlertSection extends PTFlatPageSection {

	public static final String copyright = "Example Corp Confidential\r\n"
			+ "OCO Source Materials\r\n"
			+ "5725-H03\r\n"
			+ "(C) Copyright Example Corp. 2011, 2013\r\n"
			+ "The source code for this program is not published or \r\n"
			+ "otherwise divested of its trade secrets, irrespective of \r\n"
			+ "what has been deposited with the U.S. Copyright Office.";

	/**
	 * Icon taken from the explorer plug-in's images when the section is built and shown in the
	 * first grid column.
	 */
	private Image _imgWarning = PTExplorerPlugin.getDefault().getImage(
			"warning2");

	/**
	 * Constructor
	 */
	public MetaEntityAlertSection(PTEditorData editorData) {
		super(editorData);

		setHeaderText(UserEntityMessage.getString(UserEntityMessage._ALERT_HEADER));
	}

	public Composite createClient(Composite parent) {

		_mainComposite = fWf.createComposite(parent);
		
		GridLayout gridLayout = new GridLayout();
		// Two columns put the icon label and the message link label side by side on one row.
		gridLayout.numColumns = 2;		
		_mainComposite.setLayout(gridLayout);

		// The alert description message takes no arguments, hence the empty array.
		String[] array = new String[0];
		String label = UserEntityMessage
				.getString(
						UserEntityMessage._ALERT_DESCRIPTION,
						array);

		Label lblImage = fWf.createLabel(_mainComposite, "");
		lblImage.setImage(_imgWarning);
		LinkLabel lblLink = fWf.createLinkLabel(_mainComposite, label);
		lblLink.setBackground(fWf.getBackgroundColor());
		lblLink.setForeground(parent.getDisplay().getSystemColor(
				SWT.COLOR_RED));
		lblLink.setUnderlined(false);

		// Hidden and inactive until a selection shows that the alert applies.
		setCollapsed(true);
		enable(false);

		return _mainComposite;
	}

	/**
	 * After the inherited setup, the control's GridData is made to span both columns, so it sits
	 * on a full row of its own in the two-column grid.
	 */
	public void setGridData(Control control) {
		super.setGridData(control);
		GridData gridData = (GridData) control.getLayoutData();
		gridData.horizontalSpan = 2;
	}

	/**
	 * Handle the selection changed occurring on a list in the master-details
	 * view
	 * 
	 * @param e the event
	 */
	protected void handleTableSelectionChanged(SelectionChangedEvent e) {

		Object selectedObject = null;
		IStructuredSelection selection = (IStructuredSelection) e
				.getSelection();
		if (selection.size() == 1) {
			selectedObject = selection.getFirstElement();
			
			boolean hasInstances = false;
			
			// hasInstances comes from whichever editor hosts the page; any editor that is not a
			// MetaEntityFlatEditor is read as a MetaDataAggregateFlatEditor.
			if (getPage().getEditor() instanceof MetaEntityFlatEditor) {
				hasInstances = ((MetaEntityFlatEditor) getPage().getEditor()).hasInstances();
			} else {
				hasInstances = ((MetaDataAggregateFlatEditor) getPage()
					.getEditor()).hasInstances();
			}
			
			MetaEntityDescriptionPage page = (MetaEntityDescriptionPage) getPage();
			
			/*
			 * Show the alert only if the meta-entity has instances and the selected element is used
			 */
			if (hasInstances) {
				if (page != null && page._dataCallTreeSection.isUsed((Entity) selectedObject)) {
					setCollapsed(false);
					enable(true);
				} else {
					setCollapsed(true);
					enable(false);
				}
			} else {
				setCollapsed(true);
				enable(false);
			}
			
		}
	}

}
