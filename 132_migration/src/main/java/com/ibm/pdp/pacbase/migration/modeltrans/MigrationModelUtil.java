/*
 * Reads a model file from the workspace and compares it with a freshly serialized entity during
 * migration, and reads or writes the Pacbase library name held by an entity. getContent reads the
 * file through getInputStream, which opens it only when its project has a PT nature. It then uses
 * getContent_ to strip the first macro source attribute from macro files, and removes the
 * attributes whose patterns getAllFieldsToRemove builds from the file's extension.
 * isSameEntityContents clears the matching macro values on the entity, serializes it with
 * PTMigrationService, compares trimmed text and puts the values back. When the texts differ, it
 * can also copy the per-extension features from the disk model onto the entity.
 */
package com.ibm.pdp.pacbase.migration.modeltrans;

import com.ibm.pdp.explorer.model.service.PTMigrationService;
import com.ibm.pdp.explorer.model.service.PTModelService;
import com.ibm.pdp.explorer.nature.PTNature;
import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.DataUnit;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.pacbase.PacDataAggregate;
import com.ibm.pdp.mdl.pacbase.PacDataElement;
import com.ibm.pdp.mdl.pacbase.PacDataUnit;
import com.ibm.pdp.mdl.pacbase.PacMacro;
import com.ibm.pdp.mdl.pacbase.PacNamespace;
import com.ibm.pdp.mdl.pacbase.PacReport;
import com.ibm.pdp.mdl.pacbase.PacStructuredLanguageEntity;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;

public class MigrationModelUtil {

	public MigrationModelUtil() {
		super();
	}

	/**
	 * @param re The RadicalEntity
	 * @return Returns The Pacbase Namespace
	 */
	public static String getNamespace(RadicalEntity re) {
		// A data element, unit or aggregate keeps its namespace in an extension. The loop returns
		// the library name of the first extension of the matching Pacbase type whose namespace is
		// set; a matching extension with no namespace is skipped.
		if (re instanceof DataElement) {
			DataElement de = (DataElement) re;
			EList extensions = de.getExtensions();
			for (int i = 0; i < extensions.size(); i++) {
				Object object = extensions.get(i);
				if (object instanceof PacDataElement) {
					PacNamespace pns = ((PacDataElement) object).getNamespace();
					if (pns != null) {
						return pns.getLibraryName();
					}
				}
			}
		}
		if (re instanceof DataUnit) {
			DataUnit du = (DataUnit) re;
			EList extensions = du.getExtensions();
			for (int i = 0; i < extensions.size(); i++) {
				Object object = extensions.get(i);
				if (object instanceof PacDataUnit) {
					PacNamespace pns = ((PacDataUnit) object).getNamespace();
					if (pns != null) {
						return pns.getLibraryName();
					}
				}
			}
		}
		if (re instanceof DataAggregate) {
			DataAggregate da = (DataAggregate) re;
			EList extensions = da.getExtensions();
			for (int i = 0; i < extensions.size(); i++) {
				Object object = extensions.get(i);
				if (object instanceof PacDataAggregate) {
					PacNamespace pns = ((PacDataAggregate) object).getNamespace();
					if (pns != null) {
						return pns.getLibraryName();
					}
				}
			}
		}
		// Structured language entities and reports carry the namespace directly. The method
		// reaches null when no namespace is found or the entity is none of these types.
		if (re instanceof PacStructuredLanguageEntity) {
			PacStructuredLanguageEntity psle = (PacStructuredLanguageEntity) re;
			PacNamespace pns = psle.getNamespace();
			if (pns != null) {
				return pns.getLibraryName();
			}
		}
		if (re instanceof PacReport) {
			PacReport pr = (PacReport) re;
			PacNamespace pns = pr.getNamespace();
			if (pns != null) {
				return pns.getLibraryName();
			}
		}
		return null;
	}

	/**
	 * set the Pacbase Namespace in the Pacbase extension of RadicalEntity
	 * 
	 * @param re
	 *            The RadicalEntity
	 * @param libCode
	 *            The Pacbase Namespace
	 */
	public static void setNamespace(RadicalEntity re, String libCode) {
		// Only the first extension of the matching Pacbase type is updated, and a namespace is
		// created on it if absent; the method then returns. If no such extension exists, the loop
		// ends without setting anything.
		if (re instanceof DataElement) {
			DataElement de = (DataElement) re;
			EList extensions = de.getExtensions();
			for (int i = 0; i < extensions.size(); i++) {
				Object object = extensions.get(i);
				if (object instanceof PacDataElement) {
					PacNamespace pns = ((PacDataElement) object).getNamespace();
					if (pns == null) {
						pns = PacbaseFactory.eINSTANCE.createPacNamespace();
						((PacDataElement) object).setNamespace(pns);
					}
					pns.setLibraryName(libCode);
					return;
				}
			}
		}
		if (re instanceof DataUnit) {
			DataUnit du = (DataUnit) re;
			EList extensions = du.getExtensions();
			for (int i = 0; i < extensions.size(); i++) {
				Object object = extensions.get(i);
				if (object instanceof PacDataUnit) {
					PacNamespace pns = ((PacDataUnit) object).getNamespace();
					if (pns == null) {
						pns = PacbaseFactory.eINSTANCE.createPacNamespace();
						((PacDataUnit) object).setNamespace(pns);
					}
					pns.setLibraryName(libCode);
					return;
				}
			}
		}
		if (re instanceof DataAggregate) {
			DataAggregate da = (DataAggregate) re;
			EList extensions = da.getExtensions();
			for (int i = 0; i < extensions.size(); i++) {
				Object object = extensions.get(i);
				if (object instanceof PacDataAggregate) {
					PacNamespace pns = ((PacDataAggregate) object).getNamespace();
					if (pns == null) {
						pns = PacbaseFactory.eINSTANCE.createPacNamespace();
						((PacDataAggregate) object).setNamespace(pns);
					}
					pns.setLibraryName(libCode);
					return;
				}
			}
		}
		// These two branches do not return, so an entity of both types would have both namespaces
		// set.
		if (re instanceof PacStructuredLanguageEntity) {
			PacStructuredLanguageEntity psle = (PacStructuredLanguageEntity) re;
			PacNamespace pns = psle.getNamespace();
			if (pns == null) {
				pns = PacbaseFactory.eINSTANCE.createPacNamespace();
				psle.setNamespace(pns);
			}
			psle.getNamespace().setLibraryName(libCode);
		}
		if (re instanceof PacReport) {
			PacReport pr = (PacReport) re;
			PacNamespace pns = pr.getNamespace();
			if (pns == null) {
				pns = PacbaseFactory.eINSTANCE.createPacNamespace();
				pr.setNamespace(pns);
			}
			pr.getNamespace().setLibraryName(libCode);
		}
	}

	/**
	 * Returns the list of Strings to remove in order to make a fair comparison for the given pdp file
	 * @param fileName The name of the input file for which we look for fields to remove
	 * @return The list of Strings to remove for a fair comparison or null if nothing to remove for this file
	 */
	private static ArrayList<String> getAllFieldsToRemove(String fileName) {
		// Stays null when the file has no feature list and is not a macro, which tells getContent
		// to leave the text untouched.
		ArrayList<String> fields = null;

		ArrayList<EStructuralFeature> features = getAllEStructuralFeature(fileName);
		if (fileName.endsWith("pacmacro")) {
			if (features == null) {
				features = new ArrayList<EStructuralFeature>();
			}

			// Macros have a specific value
			features.add(KernelPackage.eINSTANCE.getRadicalEntity_MasterStateId());
		}
		if (features != null) {
			fields = new ArrayList<String>();
			for (EStructuralFeature feature : features) {
				// Each feature becomes a search pattern of a space, its name and an opening quote,
				// e.g. a feature named x gives ` x="`. The leading space keeps the pattern from
				// matching the tail of a longer attribute name.
				fields.add(new StringBuilder(" ").append(feature.getName()).append("=\"").toString());
			}
		}

		return fields;
	}

	/**
	 * Returns the list of EStructuralFeature to visit/ignore in order to make a fair comparison for the given pdp file
	 * @param fileName The name of the input file for which we look for EStructuralFeature to remove
	 * @return The list of EStructuralFeature to visit/ignore for a fair comparison or null if nothing to remove for this file
	 */
	private static ArrayList<EStructuralFeature> getAllEStructuralFeature(String fileName) {
		ArrayList<EStructuralFeature> features = null;
		// The list is chosen by the file name's ending. The same list drives text stripping here
		// and the value copy in isSameEntityContents, so adding a feature affects both.
		if (fileName.endsWith("pacprogram")) {
			features = new ArrayList<EStructuralFeature>();
			features.add(PacbasePackage.eINSTANCE.getPacProgram_CobolFolder());
			features.add(PacbasePackage.eINSTANCE.getPacProgram_CobolProject());
		} else if (fileName.endsWith("pacdialogserver") || fileName.endsWith("pacserver")) {
			features = new ArrayList<EStructuralFeature>();
			features.add(PacbasePackage.eINSTANCE.getPacAbstractDialogServer_CobolFolder());
			features.add(PacbasePackage.eINSTANCE.getPacAbstractDialogServer_CobolProject());
		} else if (fileName.endsWith("pacdialog") || fileName.endsWith("pacscreen")) {
			features = new ArrayList<EStructuralFeature>();
			features.add(PacbasePackage.eINSTANCE.getPacAbstractDialog_CobolFolder());
			features.add(PacbasePackage.eINSTANCE.getPacAbstractDialog_CobolProject());
			features.add(PacbasePackage.eINSTANCE.getPacAbstractDialog_MapFolder());
		}
		return features;
	}

	/**
	 * Get the file contents without specific code
	 * 
	 * @param relativePath
	 *            The metamodel file path
	 * @return The file contents without specific starting pattern related to relativePath
	 */
	public static String getContent(IPath relativePath) {
		String content = getContent_(relativePath);
		if (content == null) {
			return null;
		}
		// Remove marked characters
		ArrayList<String> fieldsToRemove = getAllFieldsToRemove(relativePath.toString());
		if (fieldsToRemove == null) {
			return content;
		}
		String fieldToRemove;
		int fieldToRemoveStartIndex;
		int fieldToRemoveStopIndex;
		for (Iterator<String> fieldsToRemoveIter = fieldsToRemove.iterator(); fieldsToRemoveIter.hasNext();) {
			fieldToRemove = fieldsToRemoveIter.next();
			// Only the first occurrence of each pattern is removed.
			fieldToRemoveStartIndex = content.indexOf(fieldToRemove);
			if (fieldToRemoveStartIndex == -1) {
				continue;
			}
			// The span runs from the pattern's leading space to the next quote after it, e.g. `<e
			// x="a" y="1"/>` with pattern ` x="` becomes `<e y="1"/>`. With no closing quote the
			// text is left as is.
			fieldToRemoveStopIndex = content.indexOf('"', fieldToRemoveStartIndex + fieldToRemove.length());
			if (fieldToRemoveStopIndex != -1) {
				content = new StringBuilder(content.substring(0, fieldToRemoveStartIndex)).append(content.substring(fieldToRemoveStopIndex + 1)).toString();
			}
		}
		return content;
	}

	/**
	 * 
	 * @param relativePath
	 *            The metamodel file path
	 * @return The file contents without specific starting pattern related to relativePath
	 */
	private static String getContent_(IPath relativePath) {
		String content = null;

		try {
			InputStream inputStream = getInputStream(relativePath);
			if (inputStream == null) {
				return null;
			}
			// Reads one character at a time through a 10000-character buffer, using the platform
			// default charset.
			int _BUFFER_SIZE = 10000;
			BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream), _BUFFER_SIZE);

			StringBuilder buffer = new StringBuilder();
			StringBuilder tmpBuffer = null;

			// The token is a space, the macro source feature name and an opening quote, matched
			// the same way as the patterns in getAllFieldsToRemove.
			String token = new StringBuilder(" ").append(PacbasePackage.eINSTANCE.getPacMacro_Source().getName()).append("=\"").toString();

			boolean isMacro = relativePath.toString().endsWith("pacmacro");

			// Macros have a specific token to ignore
			boolean tokenProcessed = !isMacro;
			int c;
			while ((c = reader.read()) != -1) {
				// Each space may start the token. The following characters are read and compared
				// one by one, and on the first mismatch everything read so far, including the
				// mismatching character, is copied and scanning resumes.
				if (!tokenProcessed && c == ' ') {
					tmpBuffer = new StringBuilder(" ");
					for (int i = 1; i < token.length() && tmpBuffer != null; i++) {
						// At end of stream, the partly matched characters are dropped.
						if ((c = reader.read()) == -1) {
							tmpBuffer = null;
						} else {
							tmpBuffer.append((char) c);
							if (tmpBuffer.charAt(i) != token.charAt(i)) {
								buffer.append(tmpBuffer);
								tmpBuffer = null;
							}
						}
					}
					// After a full match, the characters up to and including the closing quote are
					// consumed without being copied. Setting tokenProcessed stops any later
					// occurrence from being removed.
					while (tmpBuffer != null) {
						if ((c = reader.read()) == -1) {
							tmpBuffer = null;
						} else {
							tmpBuffer.append((char) c);
							if (c == '"') {
								tmpBuffer = null;
								tokenProcessed = true;
							}
						}
					}
				} else {
					buffer.append((char) c);
				}
			}
			reader.close();
			content = buffer.toString().trim();
		} catch (CoreException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return content;
	}

	/**
	 * Returns null when the path is not a workspace file or its project has no PT nature;
	 * otherwise the caller owns the returned stream.
	 */
	private static InputStream getInputStream(IPath relativePath) throws CoreException {
		IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
		final IResource resource = root.findMember(relativePath);
		if (resource instanceof IFile) {
			PTNature nature = PTNature.getNature(resource.getProject().getName());
			if (nature == null) {
				return null;
			}
			IFile file = (IFile) resource;
			return file.getContents();
		}
		return null;
	}
	
	/**
	 * Returns true when the entity serializes to the same trimmed text as the file at actualPath,
	 * after the per-type attributes are stripped. On a mismatch with reassignGenerationTarget set,
	 * it first copies those attributes from the disk model onto the entity.
	 */
	public static boolean isSameEntityContents(final Path actualPath, final RadicalEntity newRadicalEntity, final boolean convertProxy, final boolean reassignGenerationTarget) throws IOException, CoreException {
		boolean mustRestoreMasterStateId = false;
		String savedMasterStateId = newRadicalEntity.getMasterStateId();
		String sourceCode = null;
		String contentFromDisk = getContent(actualPath);
		// An unreadable file or one outside a PT project counts as different, before the entity is
		// modified.
		if (contentFromDisk == null) {
			return false;
		}
		// The disk content has the macro source and master state id removed. Both are cleared on
		// the entity before it is serialized so that the two sides match, and the return paths below
		// put them back.
		if (newRadicalEntity instanceof PacMacro) {
			mustRestoreMasterStateId = true;
			newRadicalEntity.setMasterStateId(null);
			sourceCode = ((PacMacro) newRadicalEntity).getSource();
			((PacMacro) newRadicalEntity).setSource(null);
		}
		contentFromDisk = contentFromDisk.trim();
		String contentFromRe = null;
		// The entity is serialized only after its macro values are cleared, so the text matches
		// the stripped disk content.
		contentFromRe = PTMigrationService.getContents(newRadicalEntity, convertProxy).trim();
		if (contentFromDisk.equals(contentFromRe)) {
			if (mustRestoreMasterStateId) {
				newRadicalEntity.setMasterStateId(savedMasterStateId);
			}
			if (newRadicalEntity instanceof PacMacro) {
				((PacMacro) newRadicalEntity).setSource(sourceCode);
			}
			return true;
		}
		// Only reached on a mismatch; the disk file is parsed again as a model so the entity takes
		// over its values for the listed features.
		if (reassignGenerationTarget) {
			List<EStructuralFeature> features = getAllEStructuralFeature(actualPath.toString());
			if (features != null) {
				// Reassign references
				RadicalEntity radicalEntityFromDisk = PTModelService.getResource(getInputStream(actualPath));
				for (EStructuralFeature feature : features) {
					newRadicalEntity.eSet(feature, radicalEntityFromDisk.eGet(feature));
				}
			}
		}
		// Restores the saved macro values on the mismatch path as well, so the caller gets its
		// entity back unchanged apart from any copied features.
		if (mustRestoreMasterStateId) {
			newRadicalEntity.setMasterStateId(savedMasterStateId);
		}
		if (newRadicalEntity instanceof PacMacro) {
			((PacMacro) newRadicalEntity).setSource(sourceCode);
		}
		return false;
	}

}
