package com.ibm.pdp.product.tools.sync;

import com.ibm.pdp.explorer.model.PTModelManager;
import com.ibm.pdp.explorer.model.service.PTModelService;
import com.ibm.pdp.explorer.nature.PTNature;
import com.ibm.pdp.framework.ControllerFactory;
import com.ibm.pdp.framework.PdpTool;
import com.ibm.pdp.framework.interfaces.IController;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.meta.Document;
import com.ibm.pdp.mdl.meta.MetaFactory;
import com.ibm.pdp.pdppath.nature.RppExtensions;
import com.ibm.pdp.pdppath.service.PdpPathService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.IResourceDelta;
import org.eclipse.core.resources.IResourceDeltaVisitor;
import org.eclipse.core.resources.IResourceVisitor;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;

/**
 * This class collects resource changes and emits them as notifications to a handler
 *
 */
public class NotificationEmitter implements IResourceChangeListener {

	/** copyright */
	public static final String copyright = "Licensed Materials - Property of IBM\n" //$NON-NLS-1$
			+ "5725-H03\n" //$NON-NLS-1$
			+ "(C) Copyright IBM Corp. 2014.   All rights reserved.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
	
	/** local logger */
	private Logger logger;
	
	/** Map of resource paths to delta kinds */
	private HashMap<IPath, Integer> filePathDeltas = new HashMap<>();
	
	/**
	 * Creates a resource deltas notification listener
	 * 
	 * @param logger RPP logger
	 */
	public NotificationEmitter(Logger logger) {
		this.logger = logger;
	}
	
	/**
	 * Start listening resources changes
	 */
	public void startListening() {
		// Only POST_CHANGE events arrive, after the workspace has applied a change. Kinds
		// accumulate in filePathDeltas until notify is called.
		ResourcesPlugin.getWorkspace().addResourceChangeListener(this, IResourceChangeEvent.POST_CHANGE);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void resourceChanged(IResourceChangeEvent event) {
		IResourceDelta eventDelta = event.getDelta();
		// Some events carry no delta; there is nothing to record for them.
		if (eventDelta == null) {
			return;
		}
		IResourceDeltaVisitor visitor = new IResourceDeltaVisitor() {
			@Override
			public boolean visit(IResourceDelta delta)
					throws CoreException {
				IResource resource = delta.getResource();
				if (resource.getType() == IResource.FILE && isFileTakeInAccount((IFile)resource)) {
					// A later delta for the same path overwrites the earlier kind. A file added in
					// one event and changed in a later one is reported only as CHANGED.
					filePathDeltas.put(resource.getFullPath(), delta.getKind());
				}
				// Returning true descends into projects and folders so that nested files are
				// reached.
				return true;
			}
		};
		try {
			eventDelta.accept(visitor);
		} catch (CoreException e) {
			logger.severe(e.getMessage());
		}
	}

	/**
	 * Stop listening resources changes
	 */
	public void stopListening() {
		ResourcesPlugin.getWorkspace().removeResourceChangeListener(this);
	}
	
	/**
	 * Visit all workspace
	 */
	public void visitWorkspace() {
		try {
			ResourcesPlugin.getWorkspace().getRoot().accept(new IResourceVisitor() {
				public boolean visit(IResource resource) throws CoreException {
					if (resource.getType() == IResource.FILE && isFileTakeInAccount((IFile)resource)) {
						// Every accepted file is marked ADDED, overwriting any recorded kind, so
						// an initial run reports the whole workspace as created.
						filePathDeltas.put(resource.getFullPath(), IResourceDelta.ADDED);
					}
					return true;
				}
			});
		} catch (CoreException e) {
			logger.severe(e.getMessage());
		}
	}
	
	/**
	 * Check the extension of the given file to determine if it is taken into account
	 * 
	 * @param resource file to consider
	 * @return true is the resource matches the criterias
	 */
	private boolean isFileTakeInAccount(IFile resource) {
		String ext = resource.getFileExtension();
		if (ext != null && PTModelManager.accept(ext)) {
			return true;
		}
        // A linear lookup finds entries whatever the order of the extension array, and
        // accepts a null extension.
        if (Arrays.asList(RppExtensions.getRppExtensions()).contains(ext)) {
            return true;
        }
		logger.finest("Skipping " + resource.getFullPath()); //$NON-NLS-1$
		return false;
	}

	/**
	 * Emit notifications using the given notification handler
	 * 
	 * @param notificationHandler to be emitted the notifications to
	 */
	public void notify(INotificationHandler notificationHandler) {
		// This holds companion paths (source file or .pdp) already reported through a shared
		// controller. HashMap order is unspecified, so whichever of a pair comes first is reported
		// and the other is skipped.
		List<String> alreadyProcessed= new ArrayList<>();
		for (Map.Entry<IPath, Integer> e : filePathDeltas.entrySet()) {
			IPath fullPath = e.getKey();
			String sFullPath = fullPath.toString();
			if (alreadyProcessed.contains(sFullPath)) {
				logger.finest("Skipping " + sFullPath); //$NON-NLS-1$
				continue;
			}
			// A removed file can no longer be resolved through the model service, so a shallow
			// Document is rebuilt from the path alone.
			if (IResourceDelta.REMOVED == e.getValue()) {
				Document d = null;
				if (PTModelManager.accept(fullPath.getFileExtension())) {
					String projectName = fullPath.segment(0);
					if (PTNature.getNature(projectName) != null) {
						d = MetaFactory.eINSTANCE.createShallowDocument();				
						d.setProject(projectName);
						IPath packagePath;
						String rppFolder = PdpPathService.getRppRootFolder(projectName);
						// With an RPP root folder, the segment after the project is that folder
						// and is stripped too. /proj/rpp/com/my/pkg/foo.cbl gives
						// com/my/pkg/foo.cbl, then package com/my/pkg.
						if (rppFolder != null && rppFolder.length() > 0) {
							packagePath = fullPath.removeFirstSegments(2);
						} else {
							packagePath = fullPath.removeFirstSegments(1);
						}
						// compute package: z:/com/my/package/foo.cbl ==> com/my/package/foo.cbl ==> com/my/package
						packagePath = packagePath.removeLastSegments(1);
						d.setPackage(packagePath.toString());
						d.setType(fullPath.getFileExtension());
						
						if (fullPath.getFileExtension().equals("userentity")) {
							// MDL "type.metaType.userEntity" case, where "type" is the user
							// entity name
							String nameAndMetaType = fullPath.removeFileExtension().lastSegment();
							// For /proj/pkg/Cust.Meta.userentity the segment is "Cust.Meta",
							// giving name "Cust" and meta type "Meta".
							int dotIdx = nameAndMetaType.lastIndexOf(".");
							d.setName(nameAndMetaType.substring(0, dotIdx));
							d.setMetaType(nameAndMetaType.substring(dotIdx + 1));
						} else {
							// compute name: z:/com/my/package/foo.cbl ==> foo
							d.setName(fullPath.removeFileExtension().lastSegment());
						}
					}
				}
				// Removals outside model extensions or PTNature projects are reported as bare
				// paths.
				if (d != null) {
					notificationHandler.itemDeleted(d);
				} else {
					notificationHandler.itemDeleted(fullPath);
				}
			} else  if (IResourceDelta.ADDED == e.getValue()) {
				RadicalEntity re = PTModelService.getResource(fullPath);
				if (re != null) {
					notificationHandler.itemCreated(re);
					// A model resource skips the controller lookup, so its companion file is not
					// marked as processed.
					continue;
				}
				IController controler = findController(alreadyProcessed, fullPath, sFullPath);
				if (controler != null) {
					notificationHandler.itemCreated(controler);
				} else {
					notificationHandler.itemCreated(fullPath);
				}
			} else if (IResourceDelta.CHANGED == e.getValue()) {
				RadicalEntity re = PTModelService.getResource(fullPath);
				if (re != null) {
					notificationHandler.itemChanged(re);
					continue;
				}
				IController controler = findController(alreadyProcessed, fullPath, sFullPath);
				if (controler != null) {
					notificationHandler.itemChanged(controler);
				} else {
					notificationHandler.itemChanged(fullPath);
				}
			}
		}
	}

	/**
	 * Find controller corresponding to the given file
	 * 
	 * @param alreadyProcessed already processed files
	 * @param fullPath full path of the file to consider
	 * @param sFullPath full path of the file to consider as a string
	 * @return controller 
	 */
	private IController findController(List<String> alreadyProcessed, IPath fullPath,
			String sFullPath) {
		IController controler = null;
		// endsWith matches any extension ending in "pdp", not only "pdp" itself.
		if (fullPath.getFileExtension().endsWith("pdp")) { //$NON-NLS-1$
			String sourceCodeFile = PdpTool.computeSourceFileLocationFromPdpFileLocation(sFullPath);
			controler = ControllerFactory.getInstance().getController(sourceCodeFile, false);
			if (controler != null) {
				// The source file is marked here so that its own delta is skipped later; the else
				// branch marks the .pdp companion instead.
				alreadyProcessed.add(sourceCodeFile);
			}
		} else {
			controler = ControllerFactory.getInstance().getController(sFullPath, false);
			if (controler != null) {
				alreadyProcessed.add(PdpTool.computePdpFileLocationFromSourceFileLocation(sFullPath));
			}
		}
		return controler;
	}
}
