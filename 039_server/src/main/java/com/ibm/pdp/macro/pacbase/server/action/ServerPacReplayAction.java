/*
 * Reruns the search shown in the server cross-reference view: run reads the stream id, component
 * id and document the view currently holds and hands them to a fresh ServerCrossReferenceAction,
 * which runs only if it reports itself enabled. In any other view the action keeps its inherited
 * labels and does nothing when run.
 */
package com.ibm.pdp.macro.pacbase.server.action;

import com.ibm.pdp.explorer.plugin.PTExplorerPlugin;
import com.ibm.pdp.explorer.view.PTViewLabel;
import com.ibm.pdp.explorer.view.action.PTViewAction;
import com.ibm.pdp.explorer.view.service.IPTView;
import com.ibm.pdp.macro.pacbase.server.view.PTServerCrossReferenceView;
import com.ibm.pdp.mdl.meta.Document;

public class ServerPacReplayAction extends PTViewAction {

	public static final String copyright = "Licensed Materials - Property of Acme\n"
			+ "5725-H03\n"
			+ "(C) Copyright Acme Corp. 2018."
			+ "   All rights reserved."
			+ "\nUS Government Users Restricted Rights - Use, duplication "
			+ "or disclosure restricted by GSA ADP Schedule Contract with Acme Corp.";

	public static final String _ID = ServerPacReplayAction.class.getName() + "_ID";

	public ServerPacReplayAction(IPTView view) {
		super(view);
		if (_view instanceof PTServerCrossReferenceView) {
			setText(PTViewLabel.getString(PTViewLabel._REPLAY_SEARCH));
			setToolTipText(PTViewLabel.getString(PTViewLabel._TOOLTIP_REPLAY_SEARCH));
			setImageDescriptor(PTExplorerPlugin.getDefault().getImageDescriptor("search_replay"));
		}
	}

	@Override
	public void run() {
		if (_view instanceof PTServerCrossReferenceView) {
			PTServerCrossReferenceView crossRefView = (PTServerCrossReferenceView) _view;
			String streamID = crossRefView.getStreamID();
			String componentID = crossRefView.getComponentID();
			Document metaDocument = crossRefView.getDocument();
			// All three values must be present; a search started with no stream or component, as
			// the context menu allows, cannot be replayed and the click does nothing.
			if (streamID != null && componentID != null && metaDocument != null) {
				ServerCrossReferenceAction crossRefAction = new ServerCrossReferenceAction(streamID, componentID, metaDocument);
				if (crossRefAction.isEnabled()) {
					crossRefAction.run();
				}
			}
		}
	}

}
