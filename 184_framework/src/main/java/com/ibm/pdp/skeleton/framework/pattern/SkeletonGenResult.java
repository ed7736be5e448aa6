/*
 * Describes the outcome of generating one SourceCode design. The entry point is the design itself.
 * There is one generated element, and it carries the generated info, the referenced entities, and
 * an output resource whose path is the logical file name built from the design. The status is 1
 * when there is no generated info and 0 otherwise, and the error message, when one is set, is
 * attached as a message with status -1.
 */
package com.ibm.pdp.skeleton.framework.pattern;

import com.ibm.pdp.engine.IGeneratedInfo;
import com.ibm.pdp.framework.interfaces.IGenResult;
import com.ibm.pdp.framework.interfaces.IGenStatus;
import com.ibm.pdp.framework.interfaces.IGeneratedElement;
import com.ibm.pdp.framework.interfaces.IResourceReference;
import com.ibm.pdp.framework.interfaces.IStatusMessage;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.skeleton.SourceCode;
import com.ibm.pdp.pdppath.service.PdpPathService;
import com.ibm.pdp.skeleton.framework.api.SkeletonConstants;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.eclipse.emf.common.util.URI;

public class SkeletonGenResult implements IGenResult, SkeletonConstants {
	
	/**  copyright */
	public static final String copyright = "Licensed Materials - Property of Example Vendor\n5725-H03\n(C) Copyright Example Vendor 2014, 2017.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

	private SourceCode design;

	private IGeneratedInfo generatedInfo;
	private String errorMessage;

	private Set<RadicalEntity> references;
	
	
	/**
	 * Get computed folder name from design model
	 * 
	 * @param re
	 * @param projectName
	 * @param withRootPath
	 * @return the folder path of the design file
	 */
	private String getFullComputedFolderName(RadicalEntity re, String projectName, boolean withRootPath) {
		URI uri = re.getDesignURI();
		String path = uri.devicePath();
		// The device path is cut before its last '/', and its leading character is dropped. For
		// example, "/proj/a/b/x.s" has its last '/' at index 9, which gives "proj/a/b". A path
		// with no '/' after the first character, such as "/x.s", gives an empty folder.
		int lastIndex = path.lastIndexOf('/');
		if (lastIndex > 1) {
			path = path.substring(1, lastIndex);
		} else {
			path = "";
		}
		if (withRootPath) {
			// add the project gen root folder
			String genRootPath = PdpPathService.getGenRootFolder(projectName);
			// The gen root is prepended only when it is non-blank, so an empty root leaves the
			// relative folder unchanged.
			if (genRootPath != null && genRootPath.trim().length() != 0) {
				path = genRootPath + "/" + path;
			}
		}
		return path;
	}

	public String getLogicalSourceCodeFileNameFromDesign(SourceCode sourceCode) {
		String targetProject = null;
		String targetFolder = null;
		String sourceName = null;
		boolean useAbsoluteFolder = false;

		targetProject = sourceCode.getTargetProject() == null ? sourceCode.getProject()
				: sourceCode.getTargetProject();
		targetFolder = sourceCode.getTargetFolder();
		sourceName = getSourceName(sourceCode);
		// The source name comes from getSourceName, which by default is the source code id. When
		// that is null or empty, the entity name is used.
		if (sourceName == null || sourceName.length() == 0) {
			sourceName = sourceCode.getName();
		}

		// A blank folder made of only whitespace counts as no target folder, so the folder is
		// computed from the design location instead.
		if (targetFolder != null && targetFolder.trim().length() > 0) {
			useAbsoluteFolder = true;
		} else {
			// compute target folder path
			targetFolder = getFullComputedFolderName(sourceCode, targetProject, false);
		}

		// define full generation path (logical)
		// If absolute folder, a '%' marker precedes targetProject
		StringBuilder sb = new StringBuilder();
		sb.append("/");
		// The '%' marker shows that the folder was given explicitly. For example, project "P",
		// target folder "src", id "PGM1" and extension "cbl" give "/%P/src/PGM1.cbl".
		if (useAbsoluteFolder) {
			sb.append('%');
		}
		sb.append(targetProject);
		// When the computed folder is empty, no extra separator is written, so the result is like
		// "/P/PGM1.cbl".
		if (targetFolder != null && targetFolder.trim().length() != 0) {
			sb.append("/");
			sb.append(targetFolder);
		}
		sb.append("/");

		sb.append(sourceName);

		// Add extension
		String extension = getSourceCodeExtension(sourceCode);
		sb.append(".");
		sb.append(extension);

		return sb.toString();
	}

	public SkeletonGenResult(SourceCode design, IGeneratedInfo generatedInfo, Set<RadicalEntity> references) {
		this.design = design;
		this.generatedInfo = generatedInfo;
		this.references = references;
	}

	public String getPatternName() {
		return SOURCE_CODE_PATTERN_NAME;
	}

	/**
	 * Caches the element list after the first call to getGeneratedElements, so later calls return
	 * an iterator over the same single element.
	 */
	ArrayList<IGeneratedElement> generatedElements = null;

	@Override
	public Iterator<IGeneratedElement> getGeneratedElements() {
		if (generatedElements != null) {
			return generatedElements.iterator();
		} else {
			generatedElements = new ArrayList<IGeneratedElement>();
			IGeneratedElement element = new IGeneratedElement() {

				@Override
				public Iterator<IResourceReference> getReferences() {
					List<IResourceReference> list = new ArrayList<IResourceReference>();
					// The reference wrappers are rebuilt from the references set on each call, so
					// they reflect the set's contents at that moment and not at construction.
					for (RadicalEntity radicalEntity : references) {
						IResourceReference reference = new IResourceReference() {

							@Override
							public String getStateId() {
								return radicalEntity.getStateId();
							}

							@Override
							public String getResource() {
								// The resource is the entity's design id within its own project.
								return radicalEntity.getDesignId(radicalEntity.getProject());
							}

							@Override
							public String getGenStateId() {
								return null;
							}
						};
						list.add(reference);
					}
					// return all references
					return list.iterator();
				}

				private String id = null;

				/**
				 * @param id the id to set
				 */
				@Override
				public void setId(String id) {
					this.id = id;
				}

				/* (non-Javadoc)
				 * @see com.ibm.pdp.framework.interfaces.IGeneratedElement#getId()
				 */
				@Override
				public String getId() {
					return id;
				}

				@Override
				public IGeneratedInfo getGeneratedInfo() {
					return generatedInfo;
				}

				@Override
				public IResourceReference getGenerarationOutput() {
					return new IResourceReference() {

						@Override
						public String getStateId() {
							return design.getStateId();
						}

						@Override
						public String getResource() {
							// The output path is computed each time it is requested, from the
							// design's current target settings.
							return getLogicalSourceCodeFileNameFromDesign(design);
						}

						@Override
						public String getGenStateId() {
							return null;
						}
					};
				}

			};
			generatedElements.add(element);
			return generatedElements.iterator();
		}
	}

	@Override
	public IGenStatus getGenStatus() {
		// A null generatedInfo, as when generation stopped early, gives state 1. Any other value
		// gives state 0. A new status object is built on each call.
		IGenStatus genStatus = new SkeletonGenStatus(generatedInfo == null ? 1 : 0);
		if (errorMessage != null) {
			genStatus.addMessage(new IStatusMessage() {

				@Override
				public String getText() {
					return errorMessage;
				}

				@Override
				public int getMessageStatus() {
					return -1;
				}
			});
		}
		return genStatus;
	}

	@Override
	public IResourceReference getEntryPoint() {
		return new IResourceReference() {

			@Override
			public String getStateId() {
				return design.getStateId();
			}

			@Override
			public String getResource() {
				return design.getDesignId(design.getProject());
			}

			@Override
			public String getGenStateId() {
				return null;
			}
		};
	}

	@Override
	public Iterator<IResourceReference> getCascadedGenerationOutput() {
		// Returns null, not an empty iterator, so callers must check for null.
		return null;
	}

	/**
	 * @return the errorMessage
	 */
	public String getErrorMessage() {
		return errorMessage;
	}

	/**
	 * @param errorMessage the errorMessage to set
	 */
	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	/**
	 * Default source name. Subclasses may override it, and the caller falls back to the entity
	 * name when the result is null or empty.
	 */
	protected String getSourceName(SourceCode sourceCode) {
		return sourceCode.getSourceCodeId();
	}


	protected String getSourceCodeExtension(SourceCode sourceCode) {
		// The extension is looked up in this order: the source code's own extension, then the
		// skeleton's source code extension, then the skeleton name in lower case. For example, a
		// skeleton named "COBOL" with neither extension set gives "cobol".
		if (sourceCode.getExtension() != null) {
			return sourceCode.getExtension();
		}
		if (sourceCode.getSkeleton().getSourceCodeExtension() != null)
			return sourceCode.getSkeleton().getSourceCodeExtension();
		return sourceCode.getSkeleton().getName().toLowerCase();
	}
	
}
