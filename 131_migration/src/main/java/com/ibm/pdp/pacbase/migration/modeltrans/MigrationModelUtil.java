/*
 * Reads and sets the library name in a model entity's namespace, and decides whether an entity in
 * memory matches its serialized file in the workspace. getContent reads the file through
 * getInputStream and getContent_, which drops the first source attribute of macro files while
 * reading. It then cuts out the attributes that getAllFieldsToRemove derives, by file suffix, from
 * getAllEStructuralFeature. isSameEntityContents compares that text with the entity's own
 * serialization after blanking a macro's master state id and source, restores them before either
 * return, and on a mismatch can copy generation-target features from the parsed disk entity.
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

/**
 * Has only static members and keeps no state between calls.
 */
public class MigrationModelUtil {

	public static final String copyright = "Licensed Materials - Property of Example Vendor\n0000-X00\n(C) Copyright Example Vendor 2010, 2020.   All rights reserved.\nRestricted Rights - Use, duplication or disclosure restricted by contract with Example Vendor.";

	/**
	 * Type checks run in order and the first non-null namespace found wins. For data elements,
	 * units and aggregates, extensions whose namespace is null are skipped and the scan goes on.
	 * Returns null when no check yields a namespace.
	 */
	public static String getNamespace(RadicalEntity re) {
		if (re instanceof DataElement) {
			DataElement de = (DataElement) re;
			EList<?> extensions = de.getExtensions();
			for (int i = 0; i < extensions.size(); i++) {
				Object object = extensions.get(i);
				if (object instanceof PacDataElement) {
					PacNamespace pns = ((PacDataElement) object).getNamespace();
					if (null != pns) {
						return pns.getLibraryName();
					}
				}
			}
		}
		if (re instanceof DataUnit) {
			DataUnit du = (DataUnit) re;
			EList<?> extensions = du.getExtensions();
			for (int i = 0; i < extensions.size(); i++) {
				Object object = extensions.get(i);
				if (object instanceof PacDataUnit) {
					PacNamespace pns = ((PacDataUnit) object).getNamespace();
					if (null != pns) {
						return pns.getLibraryName();
					}
				}
			}
		}
		if (re instanceof DataAggregate) {
			DataAggregate da = (DataAggregate) re;
			EList<?> extensions = da.getExtensions();
			for (int i = 0; i < extensions.size(); i++) {
				Object object = extensions.get(i);
				if (object instanceof PacDataAggregate) {
					PacNamespace pns = ((PacDataAggregate) object).getNamespace();
					if (null != pns) {
						return pns.getLibraryName();
					}
				}
			}
		}
		// Structured language entities and reports hold their namespace directly rather than
		// through an extension list.
		if (re instanceof PacStructuredLanguageEntity) {
			PacStructuredLanguageEntity psle = (PacStructuredLanguageEntity) re;
			PacNamespace pns = psle.getNamespace();
			if (null != pns) {
				return pns.getLibraryName();
			}
		}
		if (re instanceof PacReport) {
			PacReport pr = (PacReport) re;
			PacNamespace pns = pr.getNamespace();
			if (null != pns) {
				return pns.getLibraryName();
			}
		}

		return null;
	}

	/**
	 * For data elements, units and aggregates, only the first extension of the matching type is
	 * updated, and the method returns there. If no such extension exists, nothing is set and the
	 * later type checks still run. The last two checks do not return, so an entity matching both
	 * would be updated twice.
	 */
	public static void setNamespace(RadicalEntity re, String libCode) {
		if (re instanceof DataElement) {
			DataElement de = (DataElement) re;
			EList<?> extensions = de.getExtensions();
			for (int i = 0; i < extensions.size(); i++) {
				Object object = extensions.get(i);
				if (object instanceof PacDataElement) {
					PacNamespace pns = ((PacDataElement) object).getNamespace();
					// A missing namespace is created and attached before the library name is
					// written, so a later getNamespace finds it.
					if (null == pns) {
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
			EList<?> extensions = du.getExtensions();
			for (int i = 0; i < extensions.size(); i++) {
				Object object = extensions.get(i);
				if (object instanceof PacDataUnit) {
					PacNamespace pns = ((PacDataUnit) object).getNamespace();
					if (null == pns) {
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
			EList<?> extensions = da.getExtensions();
			for (int i = 0; i < extensions.size(); i++) {
				Object object = extensions.get(i);
				if (object instanceof PacDataAggregate) {
					PacNamespace pns = ((PacDataAggregate) object).getNamespace();
					if (null == pns) {
						pns = PacbaseFactory.eINSTANCE.createPacNamespace();
						((PacDataAggregate) object).setNamespace(pns);
					}
					pns.setLibraryName(libCode);
					return;
				}
			}
		}
		if (re instanceof PacStructuredLanguageEntity) {
			PacStructuredLanguageEntity psle = (PacStructuredLanguageEntity) re;
			PacNamespace pns = psle.getNamespace();
			if (null == pns) {
				pns = PacbaseFactory.eINSTANCE.createPacNamespace();
				psle.setNamespace(pns);
			}
			psle.getNamespace().setLibraryName(libCode);
		}
		if (re instanceof PacReport) {
			PacReport pr = (PacReport) re;
			PacNamespace pns = pr.getNamespace();
			if (null == pns) {
				pns = PacbaseFactory.eINSTANCE.createPacNamespace();
				pr.setNamespace(pns);
			}
			pr.getNamespace().setLibraryName(libCode);
		}
	}

	/**
	 * Turns each feature into a search token of a space, the feature name, an equals sign and an
	 * opening quote, so the token matches the start of an XML attribute. Returns null when the
	 * suffix maps to no feature and is not a macro file.
	 */
	private static ArrayList<String> getAllFieldsToRemove(String fileName) {
		ArrayList<String> fields = null;
		ArrayList<EStructuralFeature> features = getAllEStructuralFeature(fileName);
		// The master state id is stripped from macro files to match isSameEntityContents, which
		// nulls it on the entity before serializing it.
		if (fileName.endsWith("pacmacro")) {
			if (features == null) {
				features = new ArrayList<>();
			}
			features.add(KernelPackage.eINSTANCE.getRadicalEntity_MasterStateId());
		}
		if (features != null) {
			fields = new ArrayList<>();
			for (EStructuralFeature feature : features) {
				fields.add(new StringBuilder(" ").append(feature.getName()).append("=\"").toString());
			}
			return fields;
		} else
			return fields;
	}

	/**
	 * Maps a file suffix to the folder and project features that control where generated output
	 * goes. The list is used both to strip attributes from disk text and to copy values back in
	 * isSameEntityContents. Suffixes are tested without a dot, and null is returned for any other
	 * suffix.
	 */
	private static ArrayList<EStructuralFeature> getAllEStructuralFeature(String fileName) {
		ArrayList<EStructuralFeature> features = null;
		if (fileName.endsWith("pacprogram")) {
			features = new ArrayList<>();
			features.add(PacbasePackage.eINSTANCE.getPacProgram_CobolFolder());
			features.add(PacbasePackage.eINSTANCE.getPacProgram_CobolProject());
		} else if (fileName.endsWith("pacdialogserver") || fileName.endsWith("pacserver")) {
			features = new ArrayList<>();
			features.add(PacbasePackage.eINSTANCE.getPacAbstractDialogServer_CobolFolder());
			features.add(PacbasePackage.eINSTANCE.getPacAbstractDialogServer_CobolProject());
		} else if (fileName.endsWith("pacdialog") || fileName.endsWith("pacscreen")) {
			features = new ArrayList<>();
			features.add(PacbasePackage.eINSTANCE.getPacAbstractDialog_CobolFolder());
			features.add(PacbasePackage.eINSTANCE.getPacAbstractDialog_CobolProject());

			// Dialog and screen files also carry a map folder, so they have three features instead
			// of two.
			features.add(PacbasePackage.eINSTANCE.getPacAbstractDialog_MapFolder());
		} else if (fileName.endsWith("pacblockbase")) {
			features = new ArrayList<>();
			features.add(PacbasePackage.eINSTANCE.getPacBlockBase_GenerateFolder());
			features.add(PacbasePackage.eINSTANCE.getPacBlockBase_GenerateProject());
		} else if (fileName.endsWith("pacerrorlabel")) {
			features = new ArrayList<>();
			features.add(PacbasePackage.eINSTANCE.getPacErrorLabel_DestinationFolder());
			features.add(PacbasePackage.eINSTANCE.getPacErrorLabel_DestinationProject());
		} else if (fileName.endsWith("paccopybook")) {
			features = new ArrayList<>();
			features.add(PacbasePackage.eINSTANCE.getPacCopybook_CobolFolder());
			features.add(PacbasePackage.eINSTANCE.getPacCopybook_CobolProject());
		}
		return features;
	}

	/**
	 * Returns the file text trimmed, or null if the file cannot be opened or an exception occurs.
	 * For macro files, each space is examined until the source attribute has been removed once. Up
	 * to token-length minus one further characters are read. On a mismatch, the characters read so
	 * far are kept. On a match, everything up to the value's closing quote is dropped.
	 */
	private static String getContent_(IPath relativePath) {
		String content = null;
		BufferedReader reader = null;
		try {
			InputStream inputStream = getInputStream(relativePath);
			if (inputStream == null) {
				return null;
			}

			int _BUFFER_SIZE = 10000;
			reader = new BufferedReader(new InputStreamReader(inputStream), _BUFFER_SIZE);

			StringBuilder buffer = new StringBuilder();
			StringBuilder tmpBuffer = null;
			int c;

			String token = new StringBuilder(" ").append(PacbasePackage.eINSTANCE.getPacMacro_Source().getName())
					.append("=\"").toString();
			// for macros, the source attribute is skipped while reading
			boolean isMacro = relativePath.toString().endsWith("pacmacro");
			// Non-macro files start with the token already processed, so every character is copied
			// unchanged.
			boolean tokenProcessed = !isMacro;

			while ((c = reader.read()) != -1) {
				// do so only once
				if (!tokenProcessed && c == ' ') {
					tmpBuffer = new StringBuilder(" ");

					// try to read the token, exclude initial space
					// if a character different from that expected is read, append tmpBuffer to buffer
					for (int i = 1; i < token.length() && tmpBuffer != null; i++) {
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

					// skip until next "
					while (tmpBuffer != null) {
						if ((c = reader.read()) == -1) {
							tmpBuffer = null;
						} else {
							tmpBuffer.append((char) c);
							if ((char) c == '"') {
								tmpBuffer = null;
								tokenProcessed = true;
							}
						}
					}
				} else {
					buffer.append((char) c);
				}
			}
			content = buffer.toString().trim();
		} catch (CoreException e) {
			e.printStackTrace();
		} catch (IOException e1) {
			e1.printStackTrace();
		} finally {
			// Closing the reader also closes the workspace stream it wraps. Failures while closing
			// are ignored.
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e2) {
				}
			}
		}

		return content;
	}

	/**
	 * Removes the first occurrence of each token, from its leading space through the next quote
	 * after the token. For example, with the token space-f-equals-quote, the text e k="1" f="v"
	 * m="2" becomes e k="1" m="2". A token with no closing quote after it leaves the text
	 * unchanged.
	 */
	public static String getContent(IPath relativePath) {
		String content = getContent_(relativePath);

		if (content == null)
			return null;

		ArrayList<String> fieldsToRemove = getAllFieldsToRemove(relativePath.toString());
		if (fieldsToRemove == null)
			return content;
		Iterator<String> fieldsToRemoveIter = fieldsToRemove.iterator();

		while (fieldsToRemoveIter.hasNext()) {
			String fieldToRemove = fieldsToRemoveIter.next();

			// Only the first occurrence is removed, so each attribute is assumed to appear once
			// per file.
			int fieldToRemoveStartIndex = content.indexOf(fieldToRemove); // Found the field
			if (fieldToRemoveStartIndex == -1) {
				continue;
			}
			// Get the index of the next double quote from the field's last char
			int fieldToRemoveStopIndex = content.indexOf('"', fieldToRemoveStartIndex + fieldToRemove.length());
			if (fieldToRemoveStopIndex != -1) {
				content = new StringBuilder(String.valueOf(content.substring(0, fieldToRemoveStartIndex)))
						.append(content.substring(fieldToRemoveStopIndex + 1)).toString();
			}
		}

		return content;
	}

	/**
	 * Returns null unless the path resolves to a file whose project has a PTNature. The caller
	 * must close the returned stream.
	 */
	private static InputStream getInputStream(IPath relativePath) throws CoreException {
		IWorkspaceRoot root = ResourcesPlugin.getWorkspace().getRoot();
		IResource resource = root.findMember(relativePath);
		if (resource instanceof IFile) {
			PTNature nature = PTNature.getNature(resource.getProject().getName());
			if (null == nature) {
				return null;
			}
			IFile file = (IFile) resource;
			return file.getContents();
		}
		return null;
	}

	/**
	 * Returns false when the disk text cannot be read. The entity is mutated during the comparison
	 * and restored afterwards. When reassignGenerationTarget is set and the texts differ,
	 * generation-target values from disk overwrite those on the entity.
	 */
	public static boolean isSameEntityContents(Path actualPath, RadicalEntity newRadicalEntity, boolean convertProxy,
			boolean reassignGenerationTarget) throws IOException, CoreException {
		boolean mustRestoreMasterStateId = false;
		String savedMasterStateId = newRadicalEntity.getMasterStateId();
		String sourceCode = null;
		String contentFromDisk = getContent(actualPath);
		if (contentFromDisk == null) {
			return false;
		}
		// The master state id and source are cleared because getContent strips both attributes
		// from macro files. Without this, the two texts would never be equal.
		if (newRadicalEntity instanceof PacMacro) {
			mustRestoreMasterStateId = true;
			newRadicalEntity.setMasterStateId(null);
			// ignore PacMacro source code during the comparison
			sourceCode = ((PacMacro) newRadicalEntity).getSource();
			((PacMacro) newRadicalEntity).setSource(null);
		}
		contentFromDisk = contentFromDisk.trim();
		String contentFromRe = null;

		// convertProxy is passed through unchanged to the serializer.
		contentFromRe = PTMigrationService.getContents(newRadicalEntity, convertProxy).trim();

		// Both texts are trimmed so leading or trailing whitespace cannot cause a mismatch.
		if (contentFromDisk.equals(contentFromRe)) {
			if (mustRestoreMasterStateId) {
				newRadicalEntity.setMasterStateId(savedMasterStateId);
			}
			// restore PacMacro source code
			if (newRadicalEntity instanceof PacMacro) {
				((PacMacro) newRadicalEntity).setSource(sourceCode);
			}
			return true;
		}
		// copy the generation target features from the entity stored on disk
		if (reassignGenerationTarget) {
			List<EStructuralFeature> features = getAllEStructuralFeature(actualPath.toString());
			if (features != null) {
				RadicalEntity radicalEntityFromDisk = PTModelService.getResource(getInputStream(actualPath));
				for (EStructuralFeature feature : features) {
					newRadicalEntity.eSet(feature, radicalEntityFromDisk.eGet(feature));
				}
			}
		}
		// The mismatch path restores the macro state just as the match path does, so the entity
		// leaves this method as it arrived, apart from any copied features.
		if (mustRestoreMasterStateId) {
			newRadicalEntity.setMasterStateId(savedMasterStateId);
		}
		// restore PacMacro source code
		if (newRadicalEntity instanceof PacMacro) {
			((PacMacro) newRadicalEntity).setSource(sourceCode);
		}
		return false;
	}
}
