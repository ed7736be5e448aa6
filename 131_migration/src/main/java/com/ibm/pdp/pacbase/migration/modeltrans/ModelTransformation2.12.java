package com.ibm.pdp.pacbase.migration.modeltrans;

import com.ibm.pdp.mdl.kernel.AggregateValue;
import com.ibm.pdp.mdl.kernel.DataAggregateDescription;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.DataElementDescription;
import com.ibm.pdp.mdl.kernel.Field;
import com.ibm.pdp.mdl.kernel.KernelFactory;
import com.ibm.pdp.mdl.kernel.MetaEntity;
import com.ibm.pdp.mdl.kernel.ReferenceConstraint;
import com.ibm.pdp.mdl.kernel.ReferenceType;
import com.ibm.pdp.mdl.kernel.ReferenceTypeValues;
import com.ibm.pdp.mdl.kernel.StringCaseValues;
import com.ibm.pdp.mdl.kernel.UserEntity;
import com.ibm.pdp.mdl.kernel.UserEntityReferenceConstraint;
import com.ibm.pdp.mdl.pacbase.PacReferenceConstraint;
import com.ibm.pdp.mdl.pacbase.PacReferenceType;
import com.ibm.pdp.mdl.pacbase.PacReferenceTypeExtension;
import com.ibm.pdp.mdl.pacbase.PacReferenceTypeValues;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;
import com.ibm.pdp.pacbase.migration.plugin.ImportMigration2;
import com.ibm.pdp.pacbase.migration.segments.GY2Y;
import com.ibm.pdp.pacbase.migration.segments.GY3Y;
import com.ibm.pdp.pacbase.migration.segments.TA02;
import com.ibm.pdp.pacbase.migration.segments.Transformation;
import java.util.HashMap;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.osgi.util.NLS;

/**
 * Turns GY3Y user entity lines into user entities and builds relation fields for GY2Y meta entity
 * lines.
 */
public class ModelTransformation2 extends Transformation {

	public static final String DATA_ELEMENT = "DataElement";

	public static final String USER_ENTITY = "UserEntity";

	/** The last definition type. */
	private String lastDefinitionType = null;

	/** The last definition code. */
	private String lastDefinitionCode = null;

	/** The meta entity datas. */
	private HashMap<String, Meta> metaEntityDatas;

	/**
	 * This is cleared at the start of every transform call.
	 */
	private AggregateValue currentAggregateValue;

	/**
	 * Builds a reference-typed data element description for a relation field, attaches it to
	 * dataCall, and appends dataCall to dataAggregateDescription.
	 */
	private void manageRelation(GY2Y sourceMECRUB, MetaEntity meta, MetaDescriptionCompositionLine metaDescriptionCompositionLine,
			DataAggregateDescription dataAggregateDescription, DataCall dataCall, DataElement dataElement,
			String dataElementCode, String relationCode) {


		EntitiesInformation.Relation rel;

		// get relation association between relationCode and relationCode3chars
		// library is found in the package of project currentProject
		String library = ImportMigration2.getEntitiesInfo().getLibraryFromRQDescription("RLC", relationCode, getCurrentPackage(currentProject));
		// Relations are keyed by relation code followed by the three-character library code. If
		// the library is not found, rel stays null and the lookup is skipped.
		rel = library == null ? null : ImportMigration2.getEntitiesInfo().getRelations().get(relationCode.concat(EntitiesInformation.getLibrary3chars(library)));
		// A missing relation is logged but the field is still built. The label falls back to
		// relationCode, the constraint is turned off, and the type comes only from TUSEN.
		if (rel == null) {
			String message = NLS.bind(ModelTransLabel.ModelTransformation_GY2Y_RLC_NF, new String[] { relationCode, currentLibrary,
					currentProject });
			logError(message, IStatus.ERROR);
		}

			DataElementDescription dataElementDescription = KernelFactory.eINSTANCE.createDataElementDescription();
			dataElementDescription.setName(dataElementCode);
			dataElementDescription.setLabel(rel != null ? rel.getLabel() : relationCode);

			dataCall.setDataDescription(dataElementDescription);

			ReferenceType reference = KernelFactory.eINSTANCE.createReferenceType();

			// The constraint is disabled only for a missing or free relation. Otherwise the
			// reference keeps the factory's default.
			boolean constraint = rel != null && !rel.isFree();

			if (!constraint) {
				reference.setConstraint(false);
			}

			PacReferenceTypeExtension extension = PacbaseFactory.eINSTANCE.createPacReferenceTypeExtension();
			extension.setDataElement(dataElement);

			reference.getExtensions().add(extension);

			// the reference type of the relation is used first, the TUSEN value
			// of the GY line when it is blank
			String refType = rel != null ? trimRight(rel.getXReftype()) : null;
			// A blank reference type on the relation does not stop processing. The GY line's TUSEN
			// value is used in its place.
			if (refType == null || refType.length() == 0) {
				// Then use the information in GY lines
				refType = trimRight(sourceMECRUB.get_TUSEN_Value());
			}
			// a two-character type is an old user entity reference: prefix it with '$'
			if (refType != null && refType.length() == 2) {
				refType = '$' + refType;
			}
			char refChar = (refType == null || refType.length() == 0) ? ' ' : refType.charAt(0);
			// Pacbase reference
			boolean isPacbaseReference = false;
			ReferenceConstraint referenceConstraint;
			// This switch covers the Pacbase-specific targets. Each case adds one PacReferenceType
			// extension listing every allowed Pacbase type. The kernel switch below runs only when
			// no case here matched.
			switch (refChar) {
			case 'B':

				PacReferenceType pacReferenceType = PacbaseFactory.eINSTANCE.createPacReferenceType();
				PacReferenceConstraint pacRefConstraint = PacbaseFactory.eINSTANCE.createPacReferenceConstraint();
				pacRefConstraint.setReferenceType(PacReferenceTypeValues.BLOCKBASE_LITERAL);
				pacReferenceType.getReferenceConstraints().add(pacRefConstraint);

				reference.getExtensions().add(pacReferenceType);
				isPacbaseReference = true;
				break;
			case 'T':
				pacReferenceType = PacbaseFactory.eINSTANCE.createPacReferenceType();
				pacRefConstraint = PacbaseFactory.eINSTANCE.createPacReferenceConstraint();
				pacRefConstraint.setReferenceType(PacReferenceTypeValues.TEXT_LITERAL);
				pacReferenceType.getReferenceConstraints().add(pacRefConstraint);

				reference.getExtensions().add(pacReferenceType);
				isPacbaseReference = true;
				break;
			// A 'P' reference accepts both programs and macros.
			case 'P':
				pacReferenceType = PacbaseFactory.eINSTANCE.createPacReferenceType();

				pacRefConstraint = PacbaseFactory.eINSTANCE.createPacReferenceConstraint();
				pacRefConstraint.setReferenceType(PacReferenceTypeValues.PROGRAM_LITERAL);
				pacReferenceType.getReferenceConstraints().add(pacRefConstraint);

				pacRefConstraint = PacbaseFactory.eINSTANCE.createPacReferenceConstraint();
				pacRefConstraint.setReferenceType(PacReferenceTypeValues.MACRO_LITERAL);
				pacReferenceType.getReferenceConstraints().add(pacRefConstraint);

				reference.getExtensions().add(pacReferenceType);
				isPacbaseReference = true;
				break;
			case 'V':
				pacReferenceType = PacbaseFactory.eINSTANCE.createPacReferenceType();
				pacRefConstraint = PacbaseFactory.eINSTANCE.createPacReferenceConstraint();
				pacRefConstraint.setReferenceType(PacReferenceTypeValues.VOLUME_LITERAL);

				pacReferenceType.getReferenceConstraints().add(pacRefConstraint);

				reference.getExtensions().add(pacReferenceType);
				isPacbaseReference = true;
				break;
			case '*':
				pacReferenceType = PacbaseFactory.eINSTANCE.createPacReferenceType();
				pacRefConstraint = PacbaseFactory.eINSTANCE.createPacReferenceConstraint();
				pacRefConstraint.setReferenceType(PacReferenceTypeValues.LIBRARY_LITERAL);

				pacReferenceType.getReferenceConstraints().add(pacRefConstraint);

				reference.getExtensions().add(pacReferenceType);
				isPacbaseReference = true;
				break;
			case 'I':
				pacReferenceType = PacbaseFactory.eINSTANCE.createPacReferenceType();
				pacRefConstraint = PacbaseFactory.eINSTANCE.createPacReferenceConstraint();
				pacRefConstraint.setReferenceType(PacReferenceTypeValues.INPUT_AID_LITERAL);

				pacReferenceType.getReferenceConstraints().add(pacRefConstraint);

				reference.getExtensions().add(pacReferenceType);
				isPacbaseReference = true;
				break;
			case 'R':
				pacReferenceType = PacbaseFactory.eINSTANCE.createPacReferenceType();
				pacRefConstraint = PacbaseFactory.eINSTANCE.createPacReferenceConstraint();

				pacRefConstraint.setReferenceType(PacReferenceTypeValues.REPORT_LITERAL);

				pacReferenceType.getReferenceConstraints().add(pacRefConstraint);

				reference.getExtensions().add(pacReferenceType);
				isPacbaseReference = true;
				break;
			// An 'O' reference accepts the whole dialog, screen, server, communication monitor and
			// folder family.
			case 'O':
				pacReferenceType = PacbaseFactory.eINSTANCE.createPacReferenceType();

				pacRefConstraint = PacbaseFactory.eINSTANCE.createPacReferenceConstraint();
				pacRefConstraint.setReferenceType(PacReferenceTypeValues.DIALOG_LITERAL);
				pacReferenceType.getReferenceConstraints().add(pacRefConstraint);
				pacRefConstraint = PacbaseFactory.eINSTANCE.createPacReferenceConstraint();
				pacRefConstraint.setReferenceType(PacReferenceTypeValues.DIALOG_SERVER_LITERAL);
				pacReferenceType.getReferenceConstraints().add(pacRefConstraint);
				pacRefConstraint = PacbaseFactory.eINSTANCE.createPacReferenceConstraint();
				pacRefConstraint.setReferenceType(PacReferenceTypeValues.DIALOG_CM_LITERAL);
				pacReferenceType.getReferenceConstraints().add(pacRefConstraint);
				pacRefConstraint = PacbaseFactory.eINSTANCE.createPacReferenceConstraint();
				pacRefConstraint.setReferenceType(PacReferenceTypeValues.DIALOG_FOLDER_LITERAL);
				pacReferenceType.getReferenceConstraints().add(pacRefConstraint);
				pacRefConstraint = PacbaseFactory.eINSTANCE.createPacReferenceConstraint();
				pacRefConstraint.setReferenceType(PacReferenceTypeValues.DIALOG_FOLDERVIEW_LITERAL);
				pacReferenceType.getReferenceConstraints().add(pacRefConstraint);

				pacRefConstraint = PacbaseFactory.eINSTANCE.createPacReferenceConstraint();
				pacRefConstraint.setReferenceType(PacReferenceTypeValues.SCREEN_LITERAL);
				pacReferenceType.getReferenceConstraints().add(pacRefConstraint);
				pacRefConstraint = PacbaseFactory.eINSTANCE.createPacReferenceConstraint();
				pacRefConstraint.setReferenceType(PacReferenceTypeValues.SERVER_LITERAL);
				pacReferenceType.getReferenceConstraints().add(pacRefConstraint);
				pacRefConstraint = PacbaseFactory.eINSTANCE.createPacReferenceConstraint();
				pacRefConstraint.setReferenceType(PacReferenceTypeValues.COMMUNICATION_MONITOR_LITERAL);
				pacReferenceType.getReferenceConstraints().add(pacRefConstraint);
				pacRefConstraint = PacbaseFactory.eINSTANCE.createPacReferenceConstraint();
				pacRefConstraint.setReferenceType(PacReferenceTypeValues.FOLDER_LITERAL);
				pacReferenceType.getReferenceConstraints().add(pacRefConstraint);
				pacRefConstraint = PacbaseFactory.eINSTANCE.createPacReferenceConstraint();
				pacRefConstraint.setReferenceType(PacReferenceTypeValues.FOLDERVIEW_LITERAL);
				pacReferenceType.getReferenceConstraints().add(pacRefConstraint);

				reference.getExtensions().add(pacReferenceType);
				isPacbaseReference = true;
				break;
			default:
			}
			if (!isPacbaseReference) {
				switch (refChar) {
				case '$':
					UserEntityReferenceConstraint userEntityRefConstraint = KernelFactory.eINSTANCE
							.createUserEntityReferenceConstraint();
					userEntityRefConstraint.setReferenceType(ReferenceTypeValues.USER_ENTITY);
					// Only "$" followed by two characters restricts the meta entity type. A bare
					// "$" accepts any user entity. An unknown meta entity code is logged and the
					// constraint is still added, without a restriction.
					if (refType.length() == 3) {
						// the characters after '$' restrict the meta entity type
						String metaEntityname = ImportMigration2.getEntitiesInfo().getMetaEntityCode(refType.substring(1), currentProject);
						if (metaEntityname == null) {
							String message = NLS.bind(ModelTransLabel.ModelTransformation_GY2Y_TARGET_MEC_NF, new String[] {
									refType.substring(1), currentProject, meta.getName() });
							logError(message, IStatus.ERROR);
						} else {
							userEntityRefConstraint.getMetaEntityTypeNames().add(metaEntityname);
						}
					}
					reference.getReferenceConstraints().add(userEntityRefConstraint);
					// This flag is read back in transform through isShortIDRelationCall and passed
					// to createNewField for each value line of the user entity.
					if ("S".equals(sourceMECRUB.get_IDREL_Value())) {
						metaDescriptionCompositionLine.setShortIdRelationCall(true);
					}
					break;
				case 'D':
					referenceConstraint = KernelFactory.eINSTANCE.createReferenceConstraint();
					referenceConstraint.setReferenceType(ReferenceTypeValues.DATA_UNIT);
					reference.getReferenceConstraints().add(referenceConstraint);
					break;
				case 'F':
					referenceConstraint = KernelFactory.eINSTANCE.createReferenceConstraint();
					referenceConstraint.setReferenceType(ReferenceTypeValues.META_ENTITY);
					reference.getReferenceConstraints().add(referenceConstraint);
					break;
				case 'E':
					referenceConstraint = KernelFactory.eINSTANCE.createReferenceConstraint();
					referenceConstraint.setReferenceType(ReferenceTypeValues.DATA_ELEMENT);
					reference.getReferenceConstraints().add(referenceConstraint);
					break;
				case 'S':
					referenceConstraint = KernelFactory.eINSTANCE.createReferenceConstraint();
					referenceConstraint.setReferenceType(ReferenceTypeValues.DATA_AGGREGATE);
					reference.getReferenceConstraints().add(referenceConstraint);
					break;
				// The first character is turned into a readable name only for the message.
				// Unlisted characters are shown as they are. The reference then accepts any
				// target, and this is logged at INFO level, not as an error.
				default:
					String type = refType.substring(0, 1);
					if ("M".equals(type)) {
						type = ModelTransLabel.ModelTransformation2_Method;
					} else if ("Q".equals(type)) {
						type = ModelTransLabel.ModelTransformation2_Client_relation;
					} else if ("1".equals(type)) {
						type = ModelTransLabel.ModelTransformation2_Extension_meta;
					} else if ("Z".equals(type)) {
						type = ModelTransLabel.ModelTransformation2_Extension_relation;
					} else if ("Y".equals(type)) {
						type = ModelTransLabel.ModelTransformation2_Extension_entity;
					}
					// Unknown type of target: any reference is allowed
					String message = NLS.bind(ModelTransLabel.ModelTransformation_GY2Y_TARGET_TYPE_UNKNOWN,
							new String[] { currentProject, meta.getName(), type });
					logError(message, IStatus.INFO);
					referenceConstraint = KernelFactory.eINSTANCE.createReferenceConstraint();
					referenceConstraint.setReferenceType(ReferenceTypeValues.ALL);
					reference.getReferenceConstraints().add(referenceConstraint);
				}
			}

			String uppercase = sourceMECRUB.get_TOPMAJ_Value();
			// Only "U" selects case value 1. Any other value, including blank, selects case value
			// 0.
			if (uppercase.equals("U")) {
				reference.setCase(StringCaseValues.get(1));
			} else {
				reference.setCase(StringCaseValues.get(0));
			}

			// The type is attached after all of its constraints are in place. Each call appends
			// exactly one component to the aggregate description.
			dataElementDescription.setType(reference);
			dataAggregateDescription.getComponents().add(dataCall);


	}
	


	protected TransformedEntities2 aTe;

	protected TA02 currentLine;

	protected String currentLibrary;

	protected String currentProject;

	@Override
	public void transform(GY3Y sourceUserDef) {
		// This runs while currentAggregateValue still holds the value from the previous line,
		// since the next statement clears it.
		initUnspecifiedFieldsForCurrentAggregateValue();

		currentAggregateValue = null;

		String entityCode = trimRight(currentLine.get_CDEEN_Value());
		String metaEntityType = sourceUserDef.get_GRPAFTAB_Groupe_Value().get_GRTYENT3_Groupe_Value().get_X02A_Value();

		// is it the first line (suite=blank)
		boolean isFirstLine = sourceUserDef.get_GRNUMVT_Groupe_Value().get_SUITGY_Value().trim().length() == 0;

		// meta field identifier
		String metaFieldIdentifier = sourceUserDef.get_GRRUBVAL_Groupe_Value().get_FILLER0_Value().substring(6, 8);

		if (!checkCode(entityCode, USER_ENTITY)) {
			return;
		}
		// A dot after the first character rejects the code at INFO level. A leading dot is not
		// caught here.
		if (entityCode.indexOf(".") > 0) {
			String message = ModelTransLabel.ModelTransformation_GY3Y_$_WITH_DOT;
			message = NLS.bind(message, new String[] { entityCode, metaEntityType, currentProject });
			logError(message, IStatus.INFO);
			return;
		}

		/* The first line of the GY permit to define the entity type */
		if (isFirstLine) {
			String currentPackage = getCurrentPackage(currentProject);
			String metaEntityCode = ImportMigration2.getEntitiesInfo().getMetaEntityCode(metaEntityType, currentProject);
			if (metaEntityCode == null) {
				String message = NLS.bind(ModelTransLabel.ModelTransformation_GY3Y_MEC_NF, new String[] { entityCode, metaEntityType, currentProject });
				logError(message, IStatus.ERROR);
				return;
			}
			
			String metaLibrary = ImportMigration2.getEntitiesInfo().getLibraryFromRQDescription("MEC", metaEntityCode, currentPackage );
			Meta metaEntityData = metaEntityDatas.get(metaLibrary);

			// The meta data is keyed by library. It must also have the same meta type as the GY
			// line, otherwise the entity is rejected.
			if (metaEntityData == null || !metaEntityData.getMetaType().equals(metaEntityType)) {
				String message = NLS.bind(ModelTransLabel.ModelTransformation_GY3Y_MEC_NF, new String[] { entityCode, metaEntityType, currentProject });
				logError(message, IStatus.ERROR);
				return;
			}
			
			String type = USER_ENTITY;
			// These are recorded before the origin library check, so they are set even when that
			// check rejects the entity.
			lastDefinitionType = type;
			lastDefinitionCode = entityCode;

			// get ori value from entityCode and check existence
			String oriLibrary = ImportMigration2.getEntitiesInfo().getPackageLibraryCode(
					"$" + metaEntityType, entityCode.concat(getCurrentLibrary3chars()));
			if (oriLibrary == null) {
				String message = NLS.bind(ModelTransLabel.ModelTransformation_GY3Y_$_ORI, new String[] {entityCode, currentLibrary,
						currentProject });
				logError(message, IStatus.INFO);
				return;
			}

			oriLibrary = oriLibrary.trim();

			// An entity that already exists is reused unchanged. The first line builds the Root
			// and "00" structure only once.
			UserEntity userEntity = aTe.searchUserEntity(entityCode, currentProject);
			if (userEntity == null) {
				userEntity = KernelFactory.eINSTANCE.createUserEntity();
				userEntity.setName(entityCode);
				userEntity.setLocation(ImportMigration2.locationName);

				MetaEntity metaEntity = aTe.searchMetaInProject(metaEntityData.getCode(), currentProject);

				// A missing meta entity, a missing description "00" or a first identifier that
				// does not map to "*00" stops the migration by throwing, instead of logging.
				if (metaEntity == null) {
					throw new RuntimeException("Meta entity not found");
				}

				userEntity.setMetaEntity(metaEntity);

				if (metaEntityData.getMetaDescription("00") == null) {
					throw new RuntimeException("Meta entity " + metaEntityType + " does not have a valid description 00.");
				}
				MetaDescriptionCompositionLineInfo compositionLineInfo = metaEntityData.getMetaDescription("00").getLineFromID(
						metaFieldIdentifier);

				if (compositionLineInfo == null || !compositionLineInfo.getLine().getLineNumber().equals("*00")) {
					throw new RuntimeException("Meta entity " + metaEntityType
							+ " Definition first line of the user entity has not a *00 line number.");
				}

				// The structure is a Root field holding an aggregate value, which holds field
				// "00". Later value lines are added to field "00" through getAggregateValue00.
				Field rootField = KernelFactory.eINSTANCE.createField();
				rootField.setName("Root");

				AggregateValue rootValue = KernelFactory.eINSTANCE.createAggregateValue();

				rootField.setValue(rootValue);
				userEntity.setField(rootField);

				Field field00 = KernelFactory.eINSTANCE.createField();
				field00.setName("00");

				AggregateValue description00 = KernelFactory.eINSTANCE.createAggregateValue();
				field00.setValue(description00);
				rootValue.getFields().add(field00);

				userEntity.setProject(currentProject);

				aTe.addRadicalEntityFromMemory(userEntity);
			}

			// The first line defines the entity only and adds no field value.
			return;
		}

		// Continuation lines of an entity whose first line was rejected are dropped without a
		// message.
		UserEntity userEntity = aTe.searchUserEntity(entityCode, currentProject);
		if (userEntity == null) {
			return;
		}

		MetaEntity metaEntity = userEntity.getMetaEntity();
		// The meta data is found through the project of the entity's meta entity, not through the
		// current project.
		String metaLib = getLibraryFromProject(metaEntity.getProject());
		Meta metaEntityData = metaEntityDatas.get(metaLib);
		MetaDescriptionCompositionLineInfo compositionLineInfo = metaEntityData.getMetaDescription("00").getLineFromID(metaFieldIdentifier);
		MetaDescriptionCompositionLine compositionLine = compositionLineInfo.getLine();

		// A "*50" line or a line of nature "N" carries the label. The text from column 8,
		// right-trimmed, replaces any earlier label.
		if (compositionLine.getLineNumber().equals("*50") || compositionLine.getNature().equals("N")) {
			// Label line
			String label = trimRight(sourceUserDef.get_GRRUBVAL_Groupe_Value().get_FILLER0_Value().substring(8));

			userEntity.setLabel(label);
			return;
		}

		if (compositionLine.isToIgnore()) {
			return;
		}

		DataAggregateDescription rootDescription = (DataAggregateDescription) metaEntity.getDataDescription();
		// Get dataDescription corresponding to the code.
		DataAggregateDescription description00 = getDescription("00", rootDescription);

		// The field position passed on is the composition line's filteredIndex, not its line
		// number.
		int filteredIndex = compositionLineInfo.filteredIndex;
		String value = trimRight(sourceUserDef.get_GRRUBVAL_Groupe_Value().get_FILLER0_Value().substring(8));
		Field genericField = createNewField(userEntity, description00, filteredIndex, value, compositionLine.isShortIDRelationCall());
		AggregateValue aggregateValue00 = getAggregateValue00(userEntity.getField());
		aggregateValue00.getFields().add(genericField);
	}



}
