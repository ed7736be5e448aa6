/*
 * Model object for a folder that refers to one dialog folder, plus a validation pass over that
 * folder. The reference lives in one field, reached through the typed getter and setter and
 * through the generic eGet/eSet/eUnset/eIsSet switch on feature 33. checkMarkers runs the parent
 * checks first and then picks the dialog folder, either directly or through the generation
 * header's generated entity. It resolves that folder against the given projects, loading it by URI
 * through resolveDialog when it carries a proxy URI, and then checks the cobol/map variant, the
 * name prefix, the target project and the variant validity. Each problem is reported as a resource
 * marker, as an entry in the caller's marker list, or both.
 */
package com.ibm.pdp.mdl.pacbase.impl;

import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.util.KernelContext;
import com.ibm.pdp.mdl.kernel.util.KernelLabel;
import com.ibm.pdp.mdl.kernel.util.Marker;
import com.ibm.pdp.mdl.pacbase.PacCobolTypeValues;
import com.ibm.pdp.mdl.pacbase.PacDialogFolder;
import com.ibm.pdp.mdl.pacbase.PacDialogGeneratedLanguageValues;
import com.ibm.pdp.mdl.pacbase.PacFolder;
import com.ibm.pdp.mdl.pacbase.PacGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacLibrarySubstitutionGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacMapTypeValues;
import com.ibm.pdp.mdl.pacbase.PacSourceInheritanceGenerationHeader;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.util.PacGenerationValidityChecking;
import com.ibm.pdp.mdl.pacbase.util.PacbaseLabel;

import java.util.List;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;

/**
 * An implementation of the model object '<em><b>Pac Folder</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.pdp.mdl.pacbase.impl.PacFolderImpl#getPacDialogFolder <em>Pac Dialog Folder</em>}</li>
 * </ul>
 * </p>
 */
public class PacFolderImpl extends PacAbstractDialogFolderImpl
		implements PacFolder {
	/**
	 * The cached value of the '{@link #getPacDialogFolder() <em>Pac Dialog Folder</em>}' reference.
	 * @see #getPacDialogFolder()
	 */
	protected PacDialogFolder pacDialogFolder;

	protected PacFolderImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return PacbasePackage.Literals.PAC_FOLDER;
	}

	@Override
	public PacDialogFolder getPacDialogFolder() {
		// A proxy is resolved on first access and written back into the field, so later calls
		// return the resolved object without resolving again.
		if (pacDialogFolder != null && pacDialogFolder.eIsProxy()) {
			InternalEObject oldPacDialogFolder = (InternalEObject)pacDialogFolder;
			pacDialogFolder = (PacDialogFolder)eResolveProxy(oldPacDialogFolder);
			// RESOLVE is sent only when resolution produced a different object and listeners are
			// attached.
			if (pacDialogFolder != oldPacDialogFolder) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 33, oldPacDialogFolder, pacDialogFolder));
			}
		}
		return pacDialogFolder;
	}

	/**
	 * Returns the stored value without resolving a proxy; eGet uses it when the caller asks for no
	 * resolution.
	 */
	public PacDialogFolder basicGetPacDialogFolder() {
		return pacDialogFolder;
	}

	@Override
	public void setPacDialogFolder(PacDialogFolder newPacDialogFolder) {
		// The previous value is captured before overwriting so the SET notification carries both
		// old and new values.
		PacDialogFolder oldPacDialogFolder = pacDialogFolder;
		pacDialogFolder = newPacDialogFolder;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 33, oldPacDialogFolder, pacDialogFolder));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 33:
				// The resolve flag decides between the resolving getter and the raw field.
				if (resolve) return getPacDialogFolder();
				return basicGetPacDialogFolder();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 33:
				setPacDialogFolder((PacDialogFolder)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 33:
				// Unsetting stores null, so eIsSet reports false afterwards.
				setPacDialogFolder((PacDialogFolder)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 33:
				return pacDialogFolder != null;
		}
		return super.eIsSet(featureID);
	}

	@SuppressWarnings("rawtypes")
	@Override
	public int checkMarkers(boolean isRecursive, boolean markResource, List paths) {
		// Passes a null marker list, so problems surface only as resource markers, and only when
		// markResource is true.
		return checkMarkers(isRecursive, markResource, paths, null);
	}

	@SuppressWarnings("rawtypes")
	@Override
	public int checkMarkers(boolean isRecursive, boolean markResource, List paths, List markers) {
		// Starts from the parent's severity; every later check raises it with Math.max and never
		// lowers it.
		int severity = super.checkMarkers(isRecursive, markResource, paths, markers);

		// structural feature
		EStructuralFeature featureLabel = KernelPackage.eINSTANCE.getRadicalEntity_Label();
		EStructuralFeature featureLibrary = PacbasePackage.eINSTANCE.getPacAbstractDialogFolder_GenerationParameter();
		EStructuralFeature featureDialog = PacbasePackage.eINSTANCE.getPacFolder_PacDialogFolder();

		// get the Dialog Folder
		PacDialogFolder dialog = null;
		// With no generation header the folder's own reference is used. With a header of neither
		// known type, dialog stays null and the missing-dialog error below is reported.
		if (getGenerationHeader() == null) { // normal mode
			dialog = getPacDialogFolder();

		} else { // generated mode
			PacGenerationHeader header = getGenerationHeader();
			if (header instanceof PacLibrarySubstitutionGenerationHeader) {
				PacFolder folder = (PacFolder)((PacLibrarySubstitutionGenerationHeader)header).getGeneratedRadicalEntity();
				dialog = folder.getPacDialogFolder();
			} else if (header instanceof PacSourceInheritanceGenerationHeader) {
				PacFolder folder = (PacFolder)((PacSourceInheritanceGenerationHeader)header).getGeneratedRadicalEntity();
				dialog = folder.getPacDialogFolder();
			}
		}

		// check Dialog Folder
		PacDialogFolder resolvedDialog = null;
		if (dialog != null) {
			// Without a proxy URI the dialog is checked in place against the paths. With one, it
			// is loaded from the listed projects instead.
			URI proxyURI = dialog.getProxyURI();
			if (proxyURI == null) {
				if (dialog.isResolved(paths)) {
					resolvedDialog = dialog;
				} else {
					// The unresolved-resource error is attached to the dialog folder feature and
					// names the dialog's proxy name.
					severity = Math.max(severity, IMarker.SEVERITY_ERROR);
					String[] array = { dialog.getProxyName() };
					String message = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE, array);
					if (markResource) {
						addMarker(featureDialog, message, IMarker.SEVERITY_ERROR, 2);
					}
					if (markers != null) {
						markers.add(new Marker(IMarker.SEVERITY_ERROR, featureDialog, message));
					}
				}

			} else {
				// A null result means no listed project held a loadable dialog folder at that URI.
				resolvedDialog = resolveDialog(proxyURI, paths);
				if (resolvedDialog == null) {
					severity = Math.max(severity, IMarker.SEVERITY_ERROR);
					String[] array = { dialog.getProxyName() };
					String message = KernelLabel.getString(KernelLabel._UNRESOLVED_RESOURCE, array);
					if (markResource) {
						addMarker(featureDialog, message, IMarker.SEVERITY_ERROR, 2);
					}
					if (markers != null) {
						markers.add(new Marker(IMarker.SEVERITY_ERROR, featureDialog, message));
					}
				}
			}

		} else {
			// The missing-dialog error is attached to the generation parameter feature, not to the
			// dialog feature.
			severity = Math.max(severity, IMarker.SEVERITY_ERROR);
			String[] array = { getName(), PacbaseLabel.getString(PacbaseLabel._PAC_SCREEN_TYPE) };
			String message = PacbaseLabel.getString(PacbaseLabel._MISSING_DIALOG, array);
			if (markResource) {
				addMarker(featureLibrary, message, IMarker.SEVERITY_ERROR, 2);
			}
			if (markers != null) {
				markers.add(new Marker(IMarker.SEVERITY_ERROR, featureLibrary, message));
			}
		}

		// check cobol & map type
		if (resolvedDialog != null) {
			// A folder value of _NONE_LITERAL means the cobol type, and likewise the map type
			// below, is taken from the dialog folder.
			PacCobolTypeValues cob = getCobolType();
			if (cob == PacCobolTypeValues._NONE_LITERAL) {
				cob = resolvedDialog.getCobolType();
			}
			PacMapTypeValues map = getMapType();
			if (map == PacMapTypeValues._NONE_LITERAL) {
				map = resolvedDialog.getMapType();
			}

			// valid combination?
			String cobandmap = cob.getLiteral().concat(map.getLiteral().substring(1));
			// The key built just above is the cobol literal followed by the map literal minus its
			// first character. A key unknown to PacDialogGeneratedLanguageValues is an
			// unknown-variant error.
			if (PacDialogGeneratedLanguageValues.get(cobandmap) == null) {
				severity = Math.max(severity, IMarker.SEVERITY_ERROR);
				String message = PacbaseLabel.getString(PacbaseLabel._SCREEN_UNKNOWN_VARIANT);

				if (markResource) {
					addMarker(featureLabel, message, IMarker.SEVERITY_ERROR, 2);
				}
				if (markers != null) {
					markers.add(new Marker(IMarker.SEVERITY_ERROR, featureLabel, message));
				}
			}

			// screen name prefix == dialog folder name
			if (getGenerationHeader() == null && !getName().substring(0, 2).equals(dialog.getProxyName())) {
				// Reached only in normal mode, when the first two characters of the folder name
				// differ from the dialog's proxy name.
				severity = Math.max(severity, IMarker.SEVERITY_ERROR);
				String message = PacbaseLabel.getString(PacbaseLabel._SCREEN_DIALOG_NOMATCH);
				if (markResource) {
					addMarker(featureLabel, message, IMarker.SEVERITY_ERROR, 2);
				}
				if (markers != null) {
					markers.add(new Marker(IMarker.SEVERITY_ERROR, featureLabel, message));
				}
			}

			// cobol project required when generation on cobol environment
			String projectName = getCobolProject();
			// The target project check runs only when a non-empty cobol project name is set.
			if (projectName != null && projectName.length() != 0) {
				// Skipped when the variant key, after its first character, is "NN".
				if (!cobandmap.substring(1).equals("NN")) {
					IWorkspace workspace = ResourcesPlugin.getWorkspace();
					IWorkspaceRoot myWorkspaceRoot = workspace.getRoot();
					IProject project = myWorkspaceRoot.getProject(projectName);
					// getProject returns a handle even for a project that is absent, so exists()
					// decides. The problem is reported at info level and leaves the returned
					// severity unchanged.
					if (!project.exists()) {
						// structural feature
						EStructuralFeature featureProject = PacbasePackage.eINSTANCE.getPacAbstractDialogFolder_CobolProject();

						String[] array = { getCobolProject(), getName(), PacbaseLabel.getString(PacbaseLabel._PAC_SCREEN_TYPE) };
						String message = PacbaseLabel.getString(PacbaseLabel._MISSING_TARGET_POJECT, array);

						if (markResource) {
							addMarker(featureProject, message, IMarker.SEVERITY_INFO, 2);
						}
						if (markers != null) {
							markers.add(new Marker(IMarker.SEVERITY_INFO, featureProject, message));
						}
					}
				}
			}
		}

		if (getGenerationHeader() != null) {
			// In generated mode the header also runs its own marker checks, without the caller's
			// marker list.
			getGenerationHeader().checkMarkers(isRecursive, markResource, paths);
		}

		// target variant valid ?
		if (resolvedDialog != null) {
			String message = PacGenerationValidityChecking.CheckFolderVariantValidity(this, resolvedDialog);
			// A blank message or the no-variant label means nothing to report. The
			// unsupported-variant label becomes a warning and any other message an error, and
			// neither changes the returned severity.
			if (message.trim().length() > 0 && !message.equals(PacbaseLabel._PAC_NO_VARIANT)) {
				if (markResource) {
					if (message.equals(PacbaseLabel._PAC_UNSUPPORTED_VARIANT)) {
						addMarker(featureLabel, message, IMarker.SEVERITY_WARNING, 1);
					} else {
						addMarker(featureLabel, message, IMarker.SEVERITY_ERROR, 2);
					}
				}
				if (markers != null) {
					if (message.equals(PacbaseLabel._PAC_UNSUPPORTED_VARIANT)) {
						markers.add(new Marker(IMarker.SEVERITY_WARNING, featureLabel, message));
					} else {
						markers.add(new Marker(IMarker.SEVERITY_ERROR, featureLabel, message));
					}
				}
			}
		}

		return severity;
	}

	/**
	 * resolve Dialog Folder
	 * 
	 * @param proxyURI URI referencing the Dialog Folder
	 * @param paths names of the projects to search
	 * @return the Dialog Folder, else null
	 */
	private PacDialogFolder resolveDialog(URI proxyURI, @SuppressWarnings("rawtypes") List paths) {
		PacDialogFolder dialog = null;

		// building local URI
		StringBuffer proxyBuffer = new StringBuffer();
		// Each segment is decoded and prefixed with a slash; segments "a" and "b%20c" give "/a/b
		// c".
		for (int i = 0; i < proxyURI.segmentCount(); i++) {
			String decoded = URI.decode(proxyURI.segment(i));
			proxyBuffer.append("/" + decoded);
		}

		// Projects are tried in list order, and the loop stops at the first one that yields a
		// dialog folder.
		for (int i = 0; dialog == null && i < paths.size(); i++) {
			// from paths, resources could be loaded with pattern platform:/resource/<projectName>/designFolder/<URI path>
			String projectName = (String)paths.get(i);
			StringBuilder uriBuffer = new StringBuilder("/" + projectName);
			// A non-empty design folder goes between project and path: project P, design folder D
			// and path "/x/y" give "/P/D/x/y".
			String designFolder = KernelContext.getProjectDescriptor().getDesignFolder(projectName);
			if (designFolder != null && designFolder.length() > 0) {
				uriBuffer.append("/").append(designFolder);
			}
			uriBuffer.append(proxyBuffer);
			// The true flag asks EMF to encode the path into the platform resource URI.
			URI platformURI = URI.createPlatformResourceURI(uriBuffer.toString(), true);
			// Each attempt uses a fresh resource set, so nothing loaded for one project carries
			// over to the next.
			ResourceSet resourceSet = new ResourceSetImpl();
			try {
				Resource resource = resourceSet.getResource(platformURI, true);
				// Only the first root object is examined. A load failure, an empty resource or a
				// wrong type skips to the next project.
				RadicalEntity radicalObject = (RadicalEntity)resource.getContents().get(0);
				if (radicalObject instanceof PacDialogFolder) {
					dialog = (PacDialogFolder)radicalObject;
				}
			} catch (Exception e) {}
		}
		// Null when no listed project provided a dialog folder.
		return dialog;
	}

} //PacFolderImpl
