/*
 * Writes a block of generation-information comment lines into a tag named after this micro
 * pattern. The design entity comes from the processing context or, failing that, is loaded from
 * the DESIGN_PATH generation property. The entity's workspace resource leads through its share to
 * the team repository, whose login user name is written with project, entity, type, date and time.
 * When the micro pattern asks for ENDEVOR data, a companion user entity with the same project,
 * package and name is searched. Its fields under "00" fill a second tag placed right after the
 * first.
 */
package com.ibm.pdp.pacbase.micropattern.rtc;

import com.ibm.pdp.engine.IBuilderTag;
import com.ibm.pdp.engine.IGenInfoBuilder;
import com.ibm.pdp.engine.IMicroPattern;
import com.ibm.pdp.mdl.kernel.AggregateValue;
import com.ibm.pdp.mdl.kernel.Field;
import com.ibm.pdp.mdl.kernel.RadicalEntity;
import com.ibm.pdp.mdl.kernel.StringValue;
import com.ibm.pdp.mdl.kernel.UserEntity;
import com.ibm.pdp.pacbase.design.EMFBatchModelLoaderSaver;
import com.ibm.pdp.pacbase.extension.micropattern.AbstractCommonMicroPatternHandler;
import com.ibm.team.filesystem.client.FileSystemException;
import com.ibm.team.filesystem.client.IShare;
import com.ibm.team.filesystem.client.IShareable;
import com.ibm.team.filesystem.client.ISharingDescriptor;
import com.ibm.team.repository.client.ITeamRepository;
import com.ibm.team.repository.client.ITeamRepositoryService;
import com.ibm.team.repository.client.TeamPlatform;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;

public class RPPinfoMicroPatternHandler extends AbstractCommonMicroPatternHandler {


	/** Copyright. */
	public final static String copyright = "Licensed Materials - Property of Example Corp.\n5725-H03\n(C) Copyright Example Corp. 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	/**
	 * Used both as the micro pattern id and as the name of the tag that internalProcess finds or
	 * creates.
	 */
	private static final String ID = "RPPinfo"; //$NON-NLS-1$
	
	/**
	 * Passed with UE_TYPE to searchRadicalEntity to find the user entity that holds the extra
	 * ENDEVOR fields.
	 */
	private static final String SUB_TYPE = ".NDVLM"; //$NON-NLS-1$
	private static final String UE_TYPE = "userentity"; //$NON-NLS-1$
	private static final String ENDEVOR = "Endevor"; //$NON-NLS-1$

	/**
	 * Platform-dependent, so the generated lines end with the separator of the machine running
	 * generation.
	 */
	private static final String NEW_LINE = System.getProperty("line.separator"); //$NON-NLS-1$

	private static final String DESIGN_FILE = "DESIGN_FILE_IN_CONTEXT"; //$NON-NLS-1$

	@Override
	public String getId() {
		return ID;
	}

	@Override
	public String getNamespace() {
		return null;
	}

	@Override
	public void init() {
		super.init();
	}

	/**
	 * Generation of rtc pattern information.
	 *
	 * @param microPattern the micro pattern being processed
	 * @param genInfoBuilder the information builder to customize
	 */
	@SuppressWarnings("rawtypes")
	public void internalProcess(IMicroPattern microPattern, IGenInfoBuilder genInfoBuilder) {
		// The context value wins, so DESIGN_PATH is only read when nothing was stored under
		// DESIGN_FILE.
		Object obj = microPattern.getProcessingContext().getData(DESIGN_FILE);

		if (obj == null) {
			String design = microPattern.getProcessingContext().getGenerationProperties().getProperty("DESIGN_PATH"); //$NON-NLS-1$
			if (design != null) {
				obj = EMFBatchModelLoaderSaver.loadResource(new Path(design));
			}
		}

		// A null result or any object that is not a RadicalEntity writes no tag at all.
		if (obj instanceof RadicalEntity) {
			// Stays empty when the resource is missing, not shareable, unshared or its repository
			// is unknown; on FileSystemException it holds the exception message instead.
			String user = ""; //$NON-NLS-1$
			RadicalEntity radicalEntity = (RadicalEntity) obj;
			IPath path = radicalEntity.getPath(radicalEntity.getProject());
			IResource resource = ResourcesPlugin.getWorkspace().getRoot().findMember(path);
			IShareable target = resource == null ? null : (IShareable) resource.getAdapter(IShareable.class);
			if (target != null) {
				try {
					IShare share = target.getShare(null);
					if (share != null) {
						ISharingDescriptor sharingDescriptor = share.getSharingDescriptor();
						ITeamRepositoryService teamRepositoryService = TeamPlatform.getTeamRepositoryService();
						ITeamRepository teamRepository = teamRepositoryService.getTeamRepository(sharingDescriptor.getRepositoryId());
						if (teamRepository != null) {
							user = teamRepository.getLoginInfo().getLoginProperties().getProperty("username"); //$NON-NLS-1$
						}
					}

				} catch (FileSystemException e) {
					user = e.getLocalizedMessage();

				}
			}

			// Reusing an existing tag lets a repeated generation overwrite its text rather than
			// add a second block; a new tag is an empty range at the micro pattern's end index.
			IBuilderTag tag = genInfoBuilder.tagFromName(getId());
			if (tag == null) {
				tag = genInfoBuilder.addTag(microPattern.getLocation().getEndIndex(), microPattern.getLocation().getEndIndex(), getId());
			}
			
			Date date = new Date();
			StringBuilder builder = new StringBuilder();
			// Six spaces put the asterisk in the seventh column of each generated line.
			builder.append("      *USER=" + user + NEW_LINE); //$NON-NLS-1$
			builder.append("      *PROJECT=" + radicalEntity.getProject() + NEW_LINE); //$NON-NLS-1$
			builder.append("      *ENTITY=" + radicalEntity.getName() + NEW_LINE); //$NON-NLS-1$
			// The path's file extension; with no extension this prints "null".
			builder.append("      *TYPE=" + path.getFileExtension() + NEW_LINE); //$NON-NLS-1$
			// Date and time are both formatted from the one Date, so they describe the same
			// instant.
			builder.append("      *DATE=" + new SimpleDateFormat("yyyy/MM/dd").format(date) + NEW_LINE); //$NON-NLS-1$ //$NON-NLS-2$
			builder.append("      *TIME=" + new SimpleDateFormat("HH:mm:ss").format(date) + NEW_LINE); //$NON-NLS-1$ //$NON-NLS-2$
			tag.setText(builder.toString());

			// Either the attribute set to exactly "true" or the word anywhere in the original
			// header turns on the second block.
			if ("true".equals(microPattern.getAttribute(ENDEVOR)) || microPattern.getOriginalHeaderDeclaration().contains(ENDEVOR)) {
				UserEntity userentity = (UserEntity) searchRadicalEntity(radicalEntity.getProject(), radicalEntity.getPackage(), radicalEntity.getName(), SUB_TYPE, UE_TYPE, microPattern.getProcessingContext());
				if (userentity != null && userentity.getField() != null && userentity.getField().getValue() instanceof AggregateValue) {
					AggregateValue aggregateValue = (AggregateValue) userentity.getField().getValue();
					if (userentity.getField().getValue() instanceof AggregateValue) {
						// The wanted fields sit one level down, in the aggregate stored under key
						// "00"; without it no second tag is written.
						Field field = aggregateValue.getField("00"); //$NON-NLS-1$
						if (field != null && field.getValue() instanceof AggregateValue) {
							aggregateValue = (AggregateValue) field.getValue();

							IBuilderTag endevorTag = genInfoBuilder.tagFromName(ENDEVOR);
							if (endevorTag == null) {
								// The second tag starts and ends at the first tag's end index, so
								// its text follows the first block.
								endevorTag = genInfoBuilder.addTag(tag.getEndIndex(), tag.getEndIndex(), ENDEVOR, getId());
							}

							builder = new StringBuilder();
							// Any key absent from the aggregate yields an empty value after the
							// equals sign.
							builder.append("      *ENVIRONMENT=" + getFieldValue(aggregateValue, ".PN010") + NEW_LINE); //$NON-NLS-1$ //$NON-NLS-2$
							builder.append("      *SYSTEM=" + getFieldValue(aggregateValue, ".PN020") + NEW_LINE); //$NON-NLS-1$ //$NON-NLS-2$
							builder.append("      *SUBSYSTEM=" + getFieldValue(aggregateValue, ".PN030") + NEW_LINE); //$NON-NLS-1$ //$NON-NLS-2$
							builder.append("      *TYPEPAC=" + getFieldValue(aggregateValue, ".PN040") + NEW_LINE); //$NON-NLS-1$ //$NON-NLS-2$
							builder.append("      *COMMENT=" + getFieldValue(aggregateValue, ".PN092") + NEW_LINE); //$NON-NLS-1$ //$NON-NLS-2$
							builder.append("      *CCID=" + getFieldValue(aggregateValue, ".PN091") + NEW_LINE); //$NON-NLS-1$ //$NON-NLS-2$
							endevorTag.setText(builder.toString());
						}
					}
				}
			}
		}
	}

	/**
	 * Returns the string value of the given field, or an empty string if the field is absent.
	 */
	private String getFieldValue(AggregateValue aggregateValue, String key) {
		if (aggregateValue.getField(key) != null) {
			// The field's value must be a StringValue, otherwise the cast throws
			// ClassCastException.
			return ((StringValue) aggregateValue.getField(key).getValue()).getValue();
		}
		return ""; //$NON-NLS-1$
	}
	
	
	/**
	 * This handler writes only its own tags, so no other fragments are added.
	 */
	@Override
	protected void addOtherFragments(IMicroPattern microPattern,
			IGenInfoBuilder genInfoBuilder) {
		//nothing to do
	}
	
	/**
	 * Returning null keeps the micro pattern's existing tags untouched.
	 */
	@Override
	protected String handleLocalFragment(IMicroPattern microPattern,
			IGenInfoBuilder genInfoBuilder) {
		//nothing to do -> kept tags of micro pattern
		return null;
	}

}
