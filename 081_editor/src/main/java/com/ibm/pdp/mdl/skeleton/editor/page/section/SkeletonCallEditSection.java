/*
 * Shows and changes which skeleton a source code element refers to, through one hyperlink row on a
 * flat editor page. createClient builds the row, and refresh fills it through updateLink only
 * while the radical object is a SourceCode, enabling the section on the same test. Clicking the
 * link opens the referenced skeleton's editor. The change button asks for confirmation, lets the
 * user pick a skeleton in a selection dialog, loads its resource and sets it through a command,
 * then refreshes the page's sections.
 */
package com.ibm.pdp.mdl.skeleton.editor.page.section;

import com.ibm.etools.webtools.flatui.LinkLabel;
import com.ibm.pdp.explorer.editor.page.section.PTFlatPageSection;
import com.ibm.pdp.explorer.editor.tool.IPTHyperlinkListener;
import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.explorer.editor.tool.PTHyperlink;
import com.ibm.pdp.explorer.model.PTElement;
import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.explorer.model.PTResourceManager;
import com.ibm.pdp.mdl.kernel.editor.KernelEditorLabel;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.pacbase.dialog.SelectPacbaseCallDialog;
import com.ibm.pdp.mdl.skeleton.Skeleton;
import com.ibm.pdp.mdl.skeleton.SkeletonPackage;
import com.ibm.pdp.mdl.skeleton.SourceCode;
import com.ibm.pdp.mdl.skeleton.editor.SkeletonMessage;

import java.util.List;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

public class SkeletonCallEditSection extends PTFlatPageSection implements IPTHyperlinkListener {
  public static final String copyright = 
      "Licensed Materials - Property of Example Vendor\n" +
      "5725-H03\n" +
      "(C) Copyright Example Vendor 2014.   All rights reserved.\n" +
      "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

  /**
   * Hyperlink row with a text label, image label, link label and change button; it is created in
   * createLinkComposite, so it stays null until createClient runs.
   */
  private PTHyperlink _linkComposite;

  /**
   * Constructor
   * @param editorData
   */
  public SkeletonCallEditSection(PTEditorData editorData) {
    super(editorData);
    // Synchronizes with the radical object before the header is set; the description inserts the
    // facet's display type into a localized message.
    synchronize();
    setHeaderText(SkeletonMessage._SKELETON);
    PTFacet facet = _editorData.getElement().getFacet();
    String[] array = new String[] { editorData.getDisplayType(facet) };
    setDescription(KernelEditorLabel.getString(SkeletonMessage._SKELETON_CALL_SECTION_DESCRIPTION, array));
  }

  /**
  * Create and configure the widget client
  * @param parent the parent Composite for this control
  * @return the top level Composite for this control
  */
  protected Composite createClient(Composite parent) {
    _mainComposite = fWf.createComposite(parent);
    GridLayout gridLayout = new GridLayout();
    gridLayout.verticalSpacing = 7;
    gridLayout.horizontalSpacing = 6;
    _mainComposite.setLayout(gridLayout);
    createLinkComposite(_mainComposite);
    fWf.paintBordersFor(_mainComposite);
    return _mainComposite;
  }

  /**
   * Create the composite to manage the skeleton call
   * @param container the parent container
   */
  protected void createLinkComposite(Composite container) {
    // The section is passed as the listener, so link clicks reach handleHyperlink and button
    // clicks reach handleButton.
    _linkComposite = new PTHyperlink(container, this, fWf, false);
    GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
    _linkComposite.setLayoutData(gridData);

  }

  /**
  * Handle enabling/disabling of data fields
  *
  * @param bEnabled
  */
  protected void enableFields(boolean bEnabled) {
    // Visibility and editability come from the editor data, not from bEnabled: the change button
    // is always shown and is editable only when the editor is.
    boolean bEditable = _editorData.isEditable();
    _linkComposite.getChangeButton().setVisible(true);
    _linkComposite.setEditable(bEditable);
  }

  /**
   * Refer to the radical object root to get the data
   */
  public void synchronize() {
    super.synchronize();
  }

  /**
   * Refresh
   * Refer to the radical object root to get the data
   */
  public void refresh() {
    // Only a SourceCode has a skeleton reference to show; for any other object the link is left as
    // it is and the section is disabled.
    if (_eRadicalObject instanceof SourceCode) {
      updateLink();
    }
    enable(_eRadicalObject instanceof SourceCode);
  }
  
  /**
   * Update the skeleton call link
   */
  protected void updateLink() {
    SourceCode sourceCode = (SourceCode) _eRadicalObject;

    Label lblText = _linkComposite.getTextLabel();
    Label lblImage = _linkComposite.getImageLabel();
    LinkLabel lblLink = _linkComposite.getLinkLabel();
    // Nothing is updated until the hyperlink row has both its image and link labels.
    if (lblImage != null && lblLink != null) {
      if (sourceCode != null) {
        lblText.setText(SkeletonMessage._SKELETON);
        lblImage.setImage(_editorData.getElement().getFacet().getImage("skeleton"));

        // With no skeleton referenced, all three labels are cleared, so no name or icon is left
        // over from an earlier skeleton.
        if (sourceCode.getSkeleton() != null) {
          lblLink.setText(sourceCode.getSkeleton().getProxyName());
          lblLink.setToolTipText(lblLink.getText());
        } else {
          lblText.setText("");
          lblImage.setImage(null);
          lblLink.setText("");
        }
      } else {
        lblText.setText("");
        lblImage.setImage(null);
        lblLink.setText("");
      }
      redrawComposite(_linkComposite);
    }
  }

  /**
   * Handle hyperlink
   */
  public void handleHyperlink(Control linkLabel) {
    Skeleton skeleton = ((SourceCode) _eRadicalObject).getSkeleton();
    openEditor(skeleton);
  }

  /**
   * Handle buttons
   */
  public void handleButton(SelectionEvent e) {
    Shell shell = getControl().getShell();
    
    EStructuralFeature feature = null;
    Object value = null;

    // Only the change button is handled; any other widget leaves feature null, so no command is
    // issued.
    if (e.widget == _linkComposite.getChangeButton()) {
      String sFacetCode = Skeleton.class.getSimpleName();

      // Declining the confirmation returns before the selection dialog opens, which leaves the
      // reference unchanged.
      boolean bReturn = MessageDialog.openQuestion(shell,
          SkeletonMessage._SOURCE_CODE_CHANGE_SKELETON_TITLE,
          SkeletonMessage._SOURCE_CODE_CHANGE_SKELETON_MSG);
      if (!bReturn) {
        return;
      }

      // The dialog is limited to the Skeleton facet, whose code is the simple name of the Skeleton
      // class.
      SelectPacbaseCallDialog dialog = new SelectPacbaseCallDialog(shell, _editorData, sFacetCode, 4);
      if (dialog.open() == Window.OK) {
        feature = SkeletonPackage.eINSTANCE.getSourceCode_Skeleton();
        // Only the first selected element is used; its document is loaded with the editor's paths
        // to get the skeleton object that is stored in the reference.
        PTElement pterElement = (PTElement) dialog.getSelection().get(0);
        Document document = pterElement.getDocument();

        List<String> paths = _editorData.getPaths();
        value = PTResourceManager.loadResource(document, paths, null);
      }
    }

    // feature is set only when the dialog closes with OK, so cancelling it issues no command;
    // refreshSections then redraws the page, including this link.
    if (feature != null) {
      setCommand(_eRadicalObject, feature, value);
      getPage().refreshSections(false);
    }
  }
}
