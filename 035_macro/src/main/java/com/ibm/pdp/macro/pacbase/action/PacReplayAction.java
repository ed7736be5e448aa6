/*
 * Replays the search of a cross-reference view by running a fresh CrossReferenceAction on the
 * document that view currently shows.
 */
package com.ibm.pdp.macro.pacbase.action;

import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.PTViewLabel;
import com.ibm.pdp.explorer.view.action.PTViewAction;
import com.ibm.pdp.explorer.view.service.IPTView;
import com.ibm.pdp.macro.pacbase.view.PTCrossReferenceView;
import com.ibm.pdp.mdl.meta.Document;

/**
 * Action to replay the search
 *
 */
public class PacReplayAction extends PTViewAction {

  public static final String _ID = PacReplayAction.class.getName() + "_ID";

  public PacReplayAction(IPTView view) {
    super(view);
    // The label, tooltip and image are set only when the view is a cross-reference view.
    if (_view instanceof PTCrossReferenceView) {
      setText(PTViewLabel.getString(PTViewLabel._REPLAY_SEARCH));
      setToolTipText(PTViewLabel.getString(PTViewLabel._TOOLTIP_REPLAY_SEARCH));
      setImageDescriptor(PTExplorerPlugin.getDefault().getImageDescriptor("search_replay"));
    }
  }

  /**
   * {@inheritDoc}
   */
  public void run() {
    if (_view instanceof PTCrossReferenceView) {
      PTCrossReferenceView crossRefView = (PTCrossReferenceView) _view;
      Document metaDocument = crossRefView.getDocument();
      // Nothing happens when the view has no document. The action runs only when it reports itself
      // enabled.
      if (metaDocument != null) {
        CrossReferenceAction crossRefAction = new CrossReferenceAction(metaDocument);
        if (crossRefAction.isEnabled()) {
          crossRefAction.run();
        }
      }
    }
  }

}
