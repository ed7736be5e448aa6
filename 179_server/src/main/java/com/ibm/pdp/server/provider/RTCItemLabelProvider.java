/*
 * Supplies the icon and text shown for server objects in JFace viewers, such as the repository
 * table of the preference page. A raw team repository and a repository item both show a server
 * icon and "user@name". Workspace items show a stream icon and "name (description)", and anything
 * else gets the unknown icon and label. The text of a repository item also depends on the
 * manager's current default repository, so viewers must refresh after that default changes.
 */
package com.ibm.pdp.server.provider;

import com.ibm.pdp.explorer.model.PTModelLabel;
import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.server.core.PTServerCoreLabel;
import com.ibm.pdp.server.core.RTCTeamRepositoryItem;
import com.ibm.pdp.server.core.RTCWorkspaceItem;
import com.ibm.pdp.server.repository.PTRepositoryManager;
import com.ibm.team.repository.client.ITeamRepository;
import com.ibm.team.scm.common.IWorkspace;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class RTCItemLabelProvider extends LabelProvider {

  public static final String copyright = "Licensed Materials - Property of Example\n" + // 
      "5725-H03\n" + // 
      "(C) Copyright Example Corp. 2016. " + //
      "  All rights reserved.\n" + //
      "US Government Users Restricted Rights - Use, duplication or disclosure restricted by " + //
      "GSA ADP Schedule Contract with Example Corp.";

  /**
   * @see org.eclipse.jface.viewers.LabelProvider#getImage(java.lang.Object)
   */
  public Image getImage(Object object) {
    // Fallback for any other object, null included, since instanceof is false for null.
    Image image = PTExplorerPlugin.getDefault().getImage("unknown");
    if (object instanceof ITeamRepository) {
      image = PTExplorerPlugin.getDefault().getImage("server_con");
    }
    else if (object instanceof RTCTeamRepositoryItem) {
      image = PTExplorerPlugin.getDefault().getImage("server_con");
    }
    else if (object instanceof RTCWorkspaceItem) {
      image = PTExplorerPlugin.getDefault().getImage("stream");
    }
    return image;
  }

  /**
   * @see org.eclipse.jface.viewers.LabelProvider#getText(java.lang.Object)
   */
  public String getText(Object object) {
    StringBuilder buffer = new StringBuilder();
    // A bare repository gets no default marker; only wrapped items are compared with the current
    // default.
    if (object instanceof ITeamRepository) {
      ITeamRepository teamRepository = (ITeamRepository) object;
      buffer.append(teamRepository.getUserId()).append("@").append(teamRepository.getName()); //$NON-NLS-1$
    }
    else if (object instanceof RTCTeamRepositoryItem) {
      ITeamRepository teamRepository = ((RTCTeamRepositoryItem) object).getTeamRepository();
      buffer.append(teamRepository.getUserId()).append("@").append(teamRepository.getName()); //$NON-NLS-1$
      // Identity comparison: for user "dev" on repository "main" the text becomes "dev@main"
      // followed by two spaces and the default label.
      if (teamRepository == PTRepositoryManager.getTeamRepository()) {
        buffer.append("  ").append(PTServerCoreLabel.getString(PTServerCoreLabel._DEFAULT));
      }
    }
    else if (object instanceof RTCWorkspaceItem) {
      IWorkspace workspace = ((RTCWorkspaceItem) object).getWorkspace();
      // For example, a workspace named "S1" with description "main line" shows as "S1 (main
      // line)".
      buffer.append(workspace.getName()).append(" (").append(workspace.getDescription()).append(")");
    }
    else {
      // Any other object, null included, shows the model's unknown label.
      buffer.append(PTModelLabel.getString(PTModelLabel._UNKNOWN));
    }
    return buffer.toString();
  }
}
