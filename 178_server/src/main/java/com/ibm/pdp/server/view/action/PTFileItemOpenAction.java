/*
 * Opens the SCM file selected in a view in an editor: it takes the stream ID from the selection's
 * workspace context, the component ID from its workspace namespace, rebuilds a meta Document from
 * the file's full name and passes all three to PTServerOpenAction.openEditor.
 */
package com.ibm.pdp.server.view.action;

import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.meta.MetaFactory;
import com.ibm.team.filesystem.client.internal.namespace.ItemNamespace;
import com.ibm.team.filesystem.client.internal.namespace.WorkspaceNamespace;
import com.ibm.team.filesystem.ui.wrapper.FileItemWrapper;
import com.ibm.team.repository.rcp.ui.utils.AbstractActionDelegate;

import java.util.List;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchPage;

public class PTFileItemOpenAction extends AbstractActionDelegate {
	public static final String copyright = "Licensed Materials - Property of IBM\n"
			+ "5725-H03\n"
			+ "(C) Copyright IBM Corp. 2015."
			+ "   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or"
			+ " disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	@Override
	public void run(Shell shell, IWorkbenchPage page, IStructuredSelection selection) {
		// The first selected element is cast directly, so this delegate expects a FileItemWrapper
		// selection.
		FileItemWrapper wrapper = (FileItemWrapper) selection.getFirstElement();
		wrapper.getFileItem().getItemUUID().getUuidValue();
		String streamID = wrapper.getWorkspace().getContextHandle().getItemId().getUuidValue();
		ItemNamespace namespace = wrapper.getWorkspace();
		if (namespace instanceof WorkspaceNamespace) {
			WorkspaceNamespace workspace = (WorkspaceNamespace) namespace;

			String componentID = workspace.getComponentId().getItemUUID().getUuidValue();

			// Segment 0 gives the project and segment 2 the file name split at its last dot:
			// "Proj/src/Pgm.cbl" gives project "Proj", name "Pgm", type "cbl"; segment 1 is not
			// used.
			String[] segments = wrapper.getFQName().split("/");
			Document metaDocument = MetaFactory.eINSTANCE.createDocument();
			metaDocument.setProject(segments[0]);
			metaDocument.setName(segments[2].substring(0, segments[2].lastIndexOf('.')));
			metaDocument.setType(segments[2].substring(segments[2].lastIndexOf('.') + 1, segments[2].length()));

			// The open action gets no view, and resolving paths are passed as null.
			PTServerOpenAction openAction = new PTServerOpenAction(null);
			List<String> resolvingPaths = null;

			openAction.openEditor(streamID, componentID, metaDocument, resolvingPaths);

		}
		System.out.println("PTFileItemOpenAction#run");
	}

}
