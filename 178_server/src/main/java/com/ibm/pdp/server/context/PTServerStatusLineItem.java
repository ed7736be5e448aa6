/*
 * Shows the team repository connection state in the status line. getImage and getText look up the
 * repository on each call: disconnected gives the "server_dis" icon and a label text, and
 * connected gives "server_con" and user@name. Any other id yields a null image and an empty text.
 * fill creates the label once, or again after disposal, and on every call rebinds this item as the
 * widget's data.
 */
package com.ibm.pdp.server.context;

import com.ibm.pdp.explorer.page.PTPageLabel;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.context.PTStatusLineItem;
import com.ibm.pdp.server.repository.PTRepositoryManager;
import com.ibm.team.repository.client.ITeamRepository;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;

/**
 * The status line item.
 */
public class PTServerStatusLineItem extends PTStatusLineItem {

  /** The Constant _REPOSITORY_ID. */
  public static final String _REPOSITORY_ID = "_REPOSITORY_ID"; //$NON-NLS-1$

  public static final String copyright = "" +//
      "Licensed Materials - Property of IBM\n" +//
      "5724-T07\n" +//
      "(C) Copyright IBM Corp. 2010.   All rights reserved.\n" +//
      "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

  /**
   * Constructor.
   * 
   * @param id_aText
   */
  public PTServerStatusLineItem(String id_aText) {
    super(id_aText);
  }

  /**
   * {@inheritDoc}
   * 
   * @see com.ibm.pdp.explorer.view.context.PTStatusLineItem#getImage()
   */
  @Override
  public Image getImage() {
    Image image = null;
    // Only the repository item reflects server state, so for any other id this returns null and
    // fill puts no image on the label.
    if (getId().equals(_REPOSITORY_ID)) {
      image = PTExplorerPlugin.getDefault().getImage("server_dis"); //$NON-NLS-1$
      // The repository is looked up again on each call, so the icon follows the current
      // connection; null means disconnected and keeps the "server_dis" image.
      ITeamRepository connectedRepository = PTRepositoryManager.getTeamRepository();
      if (connectedRepository != null) {
        image = PTExplorerPlugin.getDefault().getImage("server_con"); //$NON-NLS-1$
      }
    }
    return image;
  }

  /**
   * {@inheritDoc}
   * 
   * @see com.ibm.pdp.explorer.view.context.PTStatusLineItem#getText()
   */
  @Override
  public String getText() {
    String text = ""; //$NON-NLS-1$
    if (getId().equals(_REPOSITORY_ID)) {
      text = PTPageLabel.getString(PTPageLabel._SERVER_DISCONNECTED);
      ITeamRepository connectedRepository = PTRepositoryManager.getTeamRepository();
      if (connectedRepository != null) {
        // The connected text joins user id and repository name with "@", e.g. user "u1" on
        // repository "repo" gives "u1@repo".
        text = connectedRepository.getUserId() + "@" + connectedRepository.getName(); //$NON-NLS-1$
      }
    }
    return text;
  }

  /**
   * given the parent in input, the method creates the corresponding widget and sets this as the widget data
   * 
   * @param parent_ap
   */
  @Override
  public void fill(Composite parent_ap) {
    // The label is built only when it is missing or disposed, so later fill calls reuse it and do
    // not refresh its text or image.
    if (_sllLabel == null || _sllLabel.isDisposed()) {
      String toPrepareText = "M"; //$NON-NLS-1$
      if (getId().equals(_REPOSITORY_ID)) {
        // The repository item passes nineteen characters to the label constructor instead of the
        // single default character.
        toPrepareText = "MMMMMMMMMMMMMMMMMMM"; //$NON-NLS-1$
      }
      _sllLabel = new StatusLineLabel(parent_ap, SWT.SHADOW_IN, toPrepareText);
      _sllLabel.setText(getText());
      _sllLabel.setImage(getImage());
    }
    // This runs even when the label is reused, so the widget always points back at this item.
    _sllLabel.setData(this);
  }

}
