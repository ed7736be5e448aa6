package com.ibm.pdp.mdl.pacbase.editor.util;

import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacLibrary;
import com.ibm.pdp.mdl.pacbase.editor.PacbaseEditorLabel;
import com.ibm.pdp.mdl.pacbase.util.PacGenerationTargetUtil;
import com.ibm.pdp.pdppath.service.PdpPathService;

import java.util.List;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * The project and folder that the generation of a Pacbase entity writes to, as its editor shows
 * them: the ones stored in the entity, else those of the generation projects of its generation
 * library (its "generationParameter"), else the library's own.
 */
public class Util {

	/** A project or folder stored as this is not set. */
	private static final String DEFAULT = ""; //$NON-NLS-1$

	/**
	 * Gives a chosen destination project the PDP path nature.
	 */
	public static void updateDestinationProjectNature(String projectName) {
		if (projectName == null || projectName.trim().length() == 0) {
			return;
		}
		PdpPathService.createNature(ResourcesPlugin.getWorkspace().getRoot().getProject(projectName));
	}

	/**
	 * The stored project, else the label of the project inherited from the generation projects or
	 * the library, else the label of the entity's own project as the default.
	 */
	public static String getComputedProjectName(String projectName, RadicalEntity re, int rank, String patternName) {
		if (projectName != null && !projectName.equals(DEFAULT)) {
			return projectName;
		}
		String project = getComputedProjectNameFromGP(re, rank, patternName);
		if (project == null) {
			project = getComputedLibProjectName(re);
		}
		if (project == null) {
			return PacbaseEditorLabel.getString(PacbaseEditorLabel._DEFAULT_SUFFIX, new String[] { re.getProject() });
		}
		return PacbaseEditorLabel.getString(PacbaseEditorLabel._INHERITED_SUFFIX, new String[] { project });
	}

	/**
	 * The folder of the library's generation project of the pattern and rank for the entity's
	 * type: "" when that generation project has none, null when there is no such project.
	 */
	public static String getComputedFolderNameFromGP(RadicalEntity re, int rank, String patternName) {
		return PacGenerationTargetUtil.getLibraryFolderName(re, getLibrary(re), patternName, rank);
	}

	/**
	 * The project of the library's generation project of the pattern and rank for the entity's
	 * type, null when there is none or it names none.
	 */
	public static String getComputedProjectNameFromGP(RadicalEntity re, int rank, String patternName) {
		String project = PacGenerationTargetUtil.getLibraryProjectName(re, getLibrary(re), patternName, rank);
		return DEFAULT.equals(project) ? null : project;
	}

	/**
	 * The library's COBOL folder ("CBL") or map folder, null when it names none.
	 */
	public static String getComputedLibFolderName(RadicalEntity re, String fileType) {
		PacLibrary library = getLibrary(re);
		if (library == null) {
			return null;
		}
		String folder = "CBL".equals(fileType) ? library.getCobolFolder() : library.getMapFolder(); //$NON-NLS-1$
		return folder == null || folder.equals(DEFAULT) ? null : folder;
	}

	/**
	 * The library's COBOL project, null when it names none.
	 */
	public static String getComputedLibProjectName(RadicalEntity re) {
		PacLibrary library = getLibrary(re);
		String project = library == null ? null : library.getCobolProject();
		return project == null || project.equals(DEFAULT) ? null : project;
	}

	/**
	 * Adds the folders of the container and of its folders, each before its own.
	 */
	public static void collectFolders(List<IFolder> folders, IContainer container) {
		IResource[] members;
		try {
			members = container.exists() ? container.members() : new IResource[0];
		} catch (CoreException e) {
			members = new IResource[0];
		}
		for (IResource member : members) {
			if (member instanceof IFolder) {
				folders.add((IFolder) member);
				collectFolders(folders, (IFolder) member);
			}
		}
	}

	private static PacLibrary getLibrary(RadicalEntity re) {
		EStructuralFeature feature = re == null ? null : re.eClass().getEStructuralFeature("generationParameter"); //$NON-NLS-1$
		return feature == null ? null : (PacLibrary) re.eGet(feature);
	}
}
