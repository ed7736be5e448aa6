package com.ibm.pdp.explorer.plugin;

import com.ibm.pdp.explorer.designpath.PTDesignPath;
import com.ibm.pdp.explorer.editor.PTFlatEditor;
import com.ibm.pdp.explorer.model.tool.IPTRemoteResolver;
import com.ibm.pdp.explorer.view.service.IPTView;
import com.ibm.pdp.mdl.kernel.RadicalEntity;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.action.Action;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.actions.ActionGroup;

/**
 * Contribution of a design server to the explorer, through the serverContributor extension point.
 */
public interface IPTServerContributor {

	/**
	 * @return true if the server can be reached
	 */
	public boolean isServerEnabled();

	/**
	 * @return the label of the server
	 */
	public String getServerLabel();

	/**
	 * @return the id of the stream the location is loaded from
	 */
	public String getStreamID(String locationName);

	/**
	 * @param kind 0 for the design path of a location, 1 for the design path of a project
	 * @return the design path read from the server
	 */
	public PTDesignPath getDiagram(String streamID, String parameter, int kind, IProgressMonitor monitor);

	/**
	 * @return the actions searching the references on the server
	 */
	public ActionGroup getServerSearchRefActionGroup(IPTView view);

	/**
	 * @return the action testing the server
	 */
	public Action getServerTestAction(IPTView view);

	/**
	 * @return the resolver reading the design files of the server
	 */
	public IPTRemoteResolver getRemoteResolver();

	/**
	 * @return the editor opened on a design element of the server
	 */
	public PTFlatEditor openEditor(RadicalEntity radicalObject, IEditorInput editorInput);
}
