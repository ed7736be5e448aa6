/*
 * Shows the volume's D lines on the overview page as rows of image and hyperlink in a two-column
 * grid, next to a More button that switches the editor to the D line page. Each link carries its
 * line as widget data; activating it passes the link to the listener given by setLinkListener and
 * then switches to the D line page. refresh disposes all link rows and rebuilds them from the
 * volume's current D lines. setLinkListener must be called before any link is activated, since
 * linkActivated calls that listener directly.
 */
package com.ibm.pdp.mdl.volume.editor.page.section;

import com.ibm.etools.webtools.flatui.IHyperlinkListener;
import com.ibm.etools.webtools.flatui.LinkLabel;
import com.ibm.pdp.explorer.editor.PTEditorLabel;
import com.ibm.pdp.explorer.editor.PTFlatEditor;
import com.ibm.pdp.explorer.editor.page.section.PTFlatPageSection;
import com.ibm.pdp.explorer.editor.tool.PTEditorData;
import com.ibm.pdp.explorer.model.PTFacet;
import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.mdl.pacbase.PacVolume;
import com.ibm.pdp.mdl.volume.editor.VolumeEditorLabel;
import com.ibm.pdp.mdl.volume.editor.page.VolumeDLinePage;
import com.ibm.pdp.mdl.volume.editor.provider.VolumeDLineLabelProvider;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;

/**
 * The D lines of the volume on its overview page, one link each; a link selects its line on the D
 * page, the More button opens that page.
 */
public class DLineDetailSection extends PTFlatPageSection implements IHyperlinkListener {

  /**
   * Created once; refresh keeps it and only replaces its children.
   */
  private Composite _linkComposite;

  private Button _pbMore;

  private IHyperlinkListener _linkListener;

  private VolumeDLineLabelProvider _labelProvider;

  public DLineDetailSection(PTEditorData editorData) {
    super(editorData);
    _labelProvider = new VolumeDLineLabelProvider(editorData);
    setHeaderText(VolumeEditorLabel.getString(VolumeEditorLabel._DLINE_SECTION_HEADER));
    PTFacet facet = PTModelManager.getFacet("pacbase"); //$NON-NLS-1$
    // The pacbase facet's display type fills the placeholder of the section description.
    String[] array = { editorData.getDisplayType(facet) };
    setDescription(VolumeEditorLabel.getString(VolumeEditorLabel._DLINE_SECTION_DESCRIPTION, array));
  }

  @Override
  protected Composite createClient(Composite parent) {
    _mainComposite = fWf.createComposite(parent);
    GridLayout gridLayout = new GridLayout();
    // Column one holds the link rows, column two the button composite.
    gridLayout.numColumns = 2;
    gridLayout.verticalSpacing = 7;
    gridLayout.horizontalSpacing = 6;
    _mainComposite.setLayout(gridLayout);
    createLinksComposite(_mainComposite);
    Composite buttonComposite = fWf.createComposite(_mainComposite);
    // The button sits in the bottom-right corner and its cell takes the spare space.
    buttonComposite.setLayoutData(new GridData(SWT.END, SWT.END, true, true));
    buttonComposite.setLayout(new GridLayout());
    _pbMore = fWf.createButton(buttonComposite, PTEditorLabel.getString(PTEditorLabel._MORE_BUTTON), SWT.PUSH);
    addSelectionListener(_pbMore);
    fWf.paintBordersFor(_mainComposite);
    return _mainComposite;
  }

  private void createLinksComposite(Composite container) {
    // On a rebuild from refresh this block is skipped, so the container argument is then unused.
    if (_linkComposite == null) {
      _linkComposite = fWf.createComposite(container);
      _linkComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
      _linkComposite.setLayout(new GridLayout(2, false));
    }
    // If the edited object is not a PacVolume, no rows are added and only the trailing empty label
    // is created.
    if (_eRadicalObject instanceof PacVolume) {
      for (Object line : ((PacVolume) _eRadicalObject).getDLines()) {
        // Each line adds two cells, image then link, matching the two columns so every line stays
        // on one row.
        Label lblImage = fWf.createLabel(_linkComposite, ""); //$NON-NLS-1$
        lblImage.setImage(_labelProvider.getImage(line));
        String text = _labelProvider.getText(line);
        LinkLabel lblLink = fWf.createLinkLabel(_linkComposite, text);
        fWf.turnIntoHyperlink(lblLink, this);
        lblLink.setToolTipText(text);
        // Storing the line on the link lets a listener find which line the activated control
        // stands for.
        lblLink.setData(line);
      }
    }
    fWf.createLabel(_linkComposite, ""); //$NON-NLS-1$
    // Forces a new layout so rows created after a refresh are sized and placed.
    _linkComposite.layout(true);
  }

  @Override
  protected void handleButtonSelected(SelectionEvent e) {
    // Only the More button reacts; other buttons fall through with no action.
    if (e.widget == _pbMore) {
      PTFlatEditor editor = getPage().getEditor();
      editor.setPage(VolumeDLinePage._PAGE_ID);
    }
  }

  public void setLinkListener(IHyperlinkListener listener) {
    _linkListener = listener;
  }

  @Override
  public void refresh() {
    // Before createClient has run there is nothing to rebuild, so refresh does nothing.
    if (_linkComposite != null) {
      for (Control child : _linkComposite.getChildren()) {
        child.dispose();
      }
      createLinksComposite(_mainComposite);
      reflow();
    }
  }

  /**
   * The listener is told first, then the D line page is shown.
   */
  public void linkActivated(Control linkLabel) {
    _linkListener.linkActivated(linkLabel);
    PTFlatEditor editor = getPage().getEditor();
    editor.setPage(VolumeDLinePage._PAGE_ID);
  }

  public void linkEntered(Control linkLabel) {
  }

  public void linkExited(Control linkLabel) {
  }

  public void reselect() {
  }
}
