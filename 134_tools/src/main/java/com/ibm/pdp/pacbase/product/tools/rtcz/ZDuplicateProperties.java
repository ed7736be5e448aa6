/*
 * Copies the team-repository metadata properties of a source file onto its duplicate when an
 * entity is duplicated. duplicateSourceCode schedules a background job and returns at once. The
 * job finds the sandbox at the workspace root and resolves both files to shareables under it. It
 * then copies the source's current properties onto the target through a change-properties
 * operation. A missing sandbox, source shareable or properties ends the job quietly. A missing
 * target shareable and any caught repository exception are written to the com.ibm.pdp.references
 * bundle log.
 */
package com.ibm.pdp.pacbase.product.tools.rtcz;

import com.ibm.pdp.references.entityduplication.service.IDuplicateSourceCodeExtension;
import com.ibm.team.filesystem.cli.core.util.CLIFileSystemClientException;
import com.ibm.team.filesystem.cli.core.util.SubcommandUtil;
import com.ibm.team.filesystem.client.FileSystemCore;
import com.ibm.team.filesystem.client.FileSystemException;
import com.ibm.team.filesystem.client.ILocation;
import com.ibm.team.filesystem.client.IMetadataProperties;
import com.ibm.team.filesystem.client.IOperationFactory;
import com.ibm.team.filesystem.client.ISandbox;
import com.ibm.team.filesystem.client.IShareable;
import com.ibm.team.filesystem.client.ResourceType;
import com.ibm.team.filesystem.client.internal.PathLocation;
import com.ibm.team.filesystem.client.internal.SharingManager;
import com.ibm.team.filesystem.client.operations.ChangePropertiesDilemmaHandler;
import com.ibm.team.filesystem.client.operations.IChangePropertiesOperation;
import com.ibm.team.jface.util.UIUpdaterJob;
import com.ibm.team.repository.common.TeamRepositoryException;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.osgi.framework.Bundle;

/**
 * Copy the z/OS file metadata properties when duplicating an entity
 */
public class ZDuplicateProperties implements IDuplicateSourceCodeExtension {

	public static final String copyright = "Licensed Materials - Property of IBM\n5725-H03\n" //$NON-NLS-1$
			+ "(C) Copyright IBM Corp. 2015." //$NON-NLS-1$
			+ "   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * Always returns true, since the copy runs later in a job and its outcome is not known here.
	 */
	public boolean duplicateSourceCode(IFile source, IFile target) {

		reportFileEnterpriseExtensionsProperties(source, target);
		return true;
	}
	
	/**
	 * Report the file enterprise extensions properties for new file
	 * 
	 * @param oldFile
	 *            used as a base of enterprise properties extensions
	 * 
	 * @param newFile
	 *            where the enterprise properties extensions will be report
	 */
	private void reportFileEnterpriseExtensionsProperties(final IFile oldFile, final IFile newFile) {
		// The job label comes from the messages bundle and is what the user sees while the copy
		// runs.
		UIUpdaterJob job = new UIUpdaterJob(ProductRTCzMessages.DUPLICATION_COPY_PROPERTIES_LABEL) {

			@Override
			public IStatus runInBackground(IProgressMonitor monitor) {
				try {
					ISandbox sandbox = FileSystemCore.getSharingManager().getSandbox(
							new PathLocation(ResourcesPlugin.getWorkspace().getRoot().getLocation()), false);
					// No sandbox at the workspace root means the workspace is not shared, so there
					// is nothing to copy and the job ends normally.
					if (sandbox == null) {
						return Status.OK_STATUS;
					}
					
					// The workspace-relative full path, e.g. /proj/src/A.cbl, is joined to the
					// sandbox root to form the absolute location.
					String location = oldFile.getFullPath().toString();
					// determine the absolute path within the sandbox root
					ILocation absolutePath = SubcommandUtil.makeAbsolutePath(sandbox.getRoot().toOSString(),
							location);
					IShareable shareable = SharingManager.getInstance().findShareable(absolutePath, ResourceType.FILE);
					// A source that is not shared has no properties to copy, which is not treated
					// as an error.
					if (shareable == null) {
						return Status.OK_STATUS;
					}

					String locationNewFile = newFile.getFullPath().toString();
					// determine the absolute path within the sandbox root
					ILocation absolutePathNewFile = SubcommandUtil.makeAbsolutePath(sandbox.getRoot().toOSString(), 
							locationNewFile);			
					
					IShareable shareableNewFile = SharingManager.getInstance().findShareable(absolutePathNewFile, ResourceType.FILE);
					// Unlike the source case, a target that cannot be found is logged as an error
					// and the job returns CANCEL_STATUS.
					if (shareableNewFile == null) {
						String mess = ProductRTCzMessages.DUPLICATION_PROPERTIES_COPY_ERR_MESS;
						IStatus status = new Status(IStatus.ERROR, "com.ibm.pdp.references", mess);
						Bundle bundle = Platform.getBundle("com.ibm.pdp.references");
						ILog log = Platform.getLog(bundle);
						log.log(status);						
						return Status.CANCEL_STATUS;
					}

					// Copy the properties of the source file to the target.
					final IChangePropertiesOperation operation = IOperationFactory.instance
							.getChangePropertiesOperation(new ChangePropertiesDilemmaHandler());
							
					IMetadataProperties metadataProperties = shareable.getMetadataProperties(new NullProgressMonitor());
					// No metadata, or an empty property map below, ends the job with nothing to
					// copy.
					if (metadataProperties == null)
						return Status.OK_STATUS;					

					@SuppressWarnings("unchecked")
					Map<String,String> currentProperties = metadataProperties.getCurrentProperties();
					if (currentProperties == null || currentProperties.size() == 0) {
						return Status.OK_STATUS;
					}
					// The properties go into a new HashMap before being set on the target.
					Map<String, String> newProperties = new HashMap<String, String>();
					newProperties.putAll(currentProperties);

					operation.setProperties(shareableNewFile, newProperties);
					// Applies the properties to the target; a dilemma raised by the operation goes
					// to the ChangePropertiesDilemmaHandler.
					operation.run(new NullProgressMonitor());

				} catch (CLIFileSystemClientException e) {

					// Each caught exception is logged and the job still returns OK_STATUS below.
					ZDuplicateProperties.this.logError(e);
				} catch (FileSystemException f) {
					ZDuplicateProperties.this.logError(f);
				} catch (TeamRepositoryException g) {
					ZDuplicateProperties.this.logError(g);
				}
				return Status.OK_STATUS;
			}
		};

		job.schedule();
	}
	
	/**
	 * Logs the shared copy-error message with the exception attached as an ERROR status in the
	 * com.ibm.pdp.references bundle log.
	 */
	private void logError(Exception e) {
		String mess = ProductRTCzMessages.DUPLICATION_PROPERTIES_COPY_ERR_MESS;
		IStatus status = new Status(IStatus.ERROR, "com.ibm.pdp.references", mess, e);
		Bundle bundle = Platform.getBundle("com.ibm.pdp.references");
		ILog log = Platform.getLog(bundle);
		log.log(status);		
		
	}
}
