/*
 * Walks a Kernel/Pacbase data-structure model of elements, aggregates, unions, calls and fillers,
 * and builds a tree of PacbaseLalDescription nodes that carry level, internal/input/output
 * lengths, formats, occurs, sort key, redefines flag and default value. A caller starts with
 * doSwitch on a definition; doSwitch routes each object by its package and classifier ID to a case
 * method, and those methods call doSwitch again on the children. All case methods share mutable
 * state: the current group node, the current call, the current level, three running group lengths
 * and the redefine flags. Aggregate descriptions save and restore that state around their
 * components. After the walk, getTopParentLal returns the root, and defineMatchingTable or
 * defineMatchingArray flatten that tree for lookup.
 */
package com.ibm.pdp.mdl.pacbase.lal.util;

import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataAggregateDescription;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataComponent;
import com.ibm.pdp.mdl.kernel.DataDescription;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.DataElementDescription;
import com.ibm.pdp.mdl.kernel.DataUnion;
import com.ibm.pdp.mdl.kernel.DataUnionDescription;
import com.ibm.pdp.mdl.kernel.Filler;
import com.ibm.pdp.mdl.kernel.KernelFactory;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.impl.KernelFactoryImpl;
import com.ibm.pdp.mdl.pacbase.PacDLine;
import com.ibm.pdp.mdl.pacbase.PacDataAggregate;
import com.ibm.pdp.mdl.pacbase.PacDataCall;
import com.ibm.pdp.mdl.pacbase.PacDataCallMore;
import com.ibm.pdp.mdl.pacbase.PacDataComponent;
import com.ibm.pdp.mdl.pacbase.PacDataElement;
import com.ibm.pdp.mdl.pacbase.PacDataElementDescription;
import com.ibm.pdp.mdl.pacbase.PacDataElementTypeValues;
import com.ibm.pdp.mdl.pacbase.PacFiller;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.impl.PacbaseFactoryImpl;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

public class LengthAndPositionVisitor {

	public static final String copyright = "Licensed Materials - Property of Example Corp.\n" //$NON-NLS-1$
		+ "5725-H03\n" //$NON-NLS-1$
		+ "(C) Copyright Example Corp. 2010, 2017. " //$NON-NLS-1$
		+ "  All rights reserved.\n" //$NON-NLS-1$
		+ "US Government Users Restricted Rights - Use, duplication or disclosure " //$NON-NLS-1$
		+ "restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

	/**
	 * The cached model package
	 */
	protected final static PacbasePackage modelPackagePB = PacbasePackage.eINSTANCE;

	/**
	 * Identity of this package and of modelPackagePB is compared against an EClass's container in
	 * doSwitch(EClass, EObject) to pick the Kernel or the Pacbase switch.
	 */
	protected final static KernelPackage modelPackageKernel = KernelPackage.eINSTANCE;

	/**
	 * The factories for the model.
	 */
	protected KernelFactory kFactory = KernelFactoryImpl.eINSTANCE;
	protected PacbaseFactory pbFactory = PacbaseFactoryImpl.eINSTANCE;
	/**
	 * Passed to every PacbaseLalDescription created, which uses it when computing lengths and
	 * formats.
	 */
	protected GenerationContext generationContext;
	/**
	 * Root node of the tree being built; replaced whenever an element or aggregate is visited
	 * while _currentDataCall is null.
	 */
	private PacbaseLalDescription _topParentLal = null;
	/**
	 * _currentGroupLal receives new child nodes; _currentLal is the last child of that group after
	 * a call is visited, and receives the call's default value.
	 */
	private PacbaseLalDescription _currentGroupLal, _currentLal;
	private DataAggregateDescription _currentDataAggregateDesc;
	private DataCall _currentDataCall;
	/**
	 * Last aggregate call visited; with _numberOfCalls it limits how deep caseDataCall descends
	 * into aggregates that may contain themselves.
	 */
	private DataCall _previousDataAggregateCall;
	private int _numberOfCalls = 0;
	private DataUnionDescription _currentDataUnionDescription;
	/**
	 * Running lengths of the group being filled; a nested aggregate description saves them,
	 * restarts from zero, and merges or restores them when it ends.
	 */
	private int _lengthOfCurrentGroupInternal = 0;
	private int _lengthOfCurrentGroupInput = 0;
	private int _lengthOfCurrentGroupOutput = 0;
	/**
	 * COBOL-style level of the next node: top parent at 10, one more for each nested aggregate
	 * description.
	 */
	private int _currentLevel = 10;
	/**
	 * True while the components of a union description are being visited; isfirstinSetOfRedefines
	 * is true only for the first of them, which is not marked as a redefine.
	 */
	private boolean isManagingSetOfRedefines = false;
	private boolean isfirstinSetOfRedefines = false;
	private boolean isSegmentCall = false;
	protected static final String _blank = " ";
	List<String> _paths;

	/**
	 * Filled by _defineMatchingTable and _defineMatchingArray and never cleared, so entries from
	 * earlier calls remain.
	 */
	private Hashtable<String, PacbaseLalDescription> dataCallLalMatching = new Hashtable<String, PacbaseLalDescription>();
	private ArrayList<PacbaseLalDescription> dataCallLalMatchingArray = new ArrayList<PacbaseLalDescription>();

	public LengthAndPositionVisitor(List<String> paths, GenerationContext ctx) {
		_paths = paths;
		_currentLevel = 10; //level of top parent
		generationContext = ctx;
	}

	/**
	 * get the data element
	 * 
	 * @param kDataElement DataElement instance
	 * @see DataElement
	 */
	public EObject caseDataElement(DataElement kDataElement) {
		// printTrace has an empty body, so trace calls in this class produce no output.
		printTrace("caseDataElement : " + kDataElement.getName() + " - " + kDataElement.getLabel());
		// Elements whose owner is not resolved against _paths produce no node and add no length.
		if (kDataElement.getOwner().isResolved(_paths)) {
			PacbaseLalDescription deLal = new PacbaseLalDescription(kDataElement, generationContext);
			// No enclosing call means the element is visited on its own, so it becomes the root
			// and the group lengths restart from zero.
			if (_currentDataCall == null) {
				_lengthOfCurrentGroupInternal = 0;
				_lengthOfCurrentGroupInput = 0;
				_lengthOfCurrentGroupOutput = 0;
				_topParentLal = deLal;
			}
			// getPacDescription adds a Pac extension to the description when none exists, so this
			// lookup can change the model.
			PacDataElementDescription pded = getPacDescription(kDataElement.getDataDescription());
			// Literal-typed elements are flagged as large objects, and the length sums below skip
			// them.
			if (pded != null && pded.getType().equals(PacDataElementTypeValues._L_LITERAL)) {
				deLal.setLargeObject(true);
			}
			deLal.setLevel(_currentLevel);
			deLal.setLength(kDataElement, "E");
			deLal.setLength(kDataElement, "S");
			deLal.setLength(kDataElement, "I");
			deLal.setName(kDataElement.getName());
			deLal.setLabel(kDataElement);
			// The relational label depends on what holds the current call: an aggregate
			// description uses its owning aggregate, a union description uses the element alone,
			// and otherwise the last aggregate description visited is used.
			if (_currentDataAggregateDesc != null && (DataAggregate) _currentDataAggregateDesc.getOwner() != null) {
				if (_currentDataCall.eContainer() instanceof DataAggregateDescription) {
					deLal.setRelLabel(PacbaseLalDescription.getRelationalLabel(kDataElement,
							(DataAggregate) ((DataAggregateDescription) _currentDataCall.eContainer()).getOwner()));
				} else if (_currentDataCall.eContainer() instanceof DataUnionDescription)
					deLal.setRelLabel(PacbaseLalDescription.getRelationLabelFromDE(kDataElement));
				else
					deLal.setRelLabel(PacbaseLalDescription.getRelationalLabel(kDataElement,
							(DataAggregate) _currentDataAggregateDesc.getOwner()));
			}
			deLal.setUsage(kDataElement);
			deLal.setTyrub(kDataElement);
			deLal.setInternalFormat(kDataElement);
			deLal.setInputFormat(kDataElement);
			deLal.setOutputFormat(kDataElement);
			// Occurs and sort key come from the call that referenced the element, not from the
			// element itself.
			if (_currentDataCall != null) {
				deLal.setOccurs(_currentDataCall.getMaximumCardinality());
				PacDataCall pDataCall = getPacDataCall(_currentDataCall);
				if (pDataCall != null) {
					deLal.setSortKey(pDataCall.getSortKey());
				}
			}
			// Children of the root get a null parent, so matching ids built later from parents
			// start at the first level below the root.
			if (_currentGroupLal != _topParentLal) {
				deLal.setParent(_currentGroupLal);
			} else
				deLal.setParent(null);
			// Inside a union only the components after the first can be redefines; their lengths
			// overlay the first and are not summed.
			if (isManagingSetOfRedefines && !isfirstinSetOfRedefines) {
				if (_currentDataUnionDescription != null) {
					deLal.setRedefines(_currentDataUnionDescription.getRedefines().contains(_currentDataCall));
				}
			}
			// Occurs multiplies the length when positive, e.g. internal length 5 with occurs 3
			// adds 15, while occurs 0 adds 5.
			if (!deLal.getRedefines() && !deLal.isLargeObject()) {
				_lengthOfCurrentGroupInternal += (deLal.getOccurs() > 0 ? deLal.getInternalLength() * deLal.getOccurs()
						: deLal.getInternalLength());
				_lengthOfCurrentGroupInput += (deLal.getOccurs() > 0 ? deLal.getInputLength() * deLal.getOccurs()
						: deLal.getInputLength());
				_lengthOfCurrentGroupOutput += (deLal.getOccurs() > 0 ? deLal.getOutputLength() * deLal.getOccurs()
						: deLal.getOutputLength());
			}
			if (_currentGroupLal != null)
				_currentGroupLal.getChildren().add(deLal);
		}
		return kDataElement;
	}

	/**
	 * Returns the first PacDataElementDescription among the description's extensions; when none
	 * exists, it creates one and appends it, so the result is never null.
	 */
	protected static PacDataElementDescription getPacDescription(final DataDescription description) {
		PacDataElementDescription pacDescription = null;

		final List extensions = description.getExtensions();
		for (int i = 0; i < extensions.size(); i++) {
			final Object object = extensions.get(i);
			if (object instanceof PacDataElementDescription) {
				pacDescription = (PacDataElementDescription) object;
				break;
			}
		}

		if (pacDescription == null) {
			pacDescription = PacbaseFactory.eINSTANCE.createPacDataElementDescription();
			extensions.add(pacDescription);
		}

		return pacDescription;
	}

	/**
	 * get the data aggregate
	 * 
	 * @param kDataAggregate DataAggregate instance
	 * @see DataAggregate
	 */
	public EObject caseDataAggregate(DataAggregate kDataAggregate) {
		printTrace("caseDataAggregate " + kDataAggregate.getName() + " - " + kDataAggregate.getLabel());
		// At top level the aggregate becomes the root and the current group, so the components of
		// its description attach directly to it.
		if (kDataAggregate.getOwner().isResolved(_paths)) {
			if (_currentDataCall == null) {
				_lengthOfCurrentGroupInternal = 0;
				_lengthOfCurrentGroupInput = 0;
				_lengthOfCurrentGroupOutput = 0;
				_topParentLal = new PacbaseLalDescription(kDataAggregate, generationContext);
				_topParentLal.setName(kDataAggregate.getName());
				_topParentLal.setLevel(_currentLevel);
				// The root's occurs is taken from the aggregate's Pac extensions because no call
				// exists to supply it.
				_topParentLal.updateOccursOnPacDataAggregate(kDataAggregate.getExtensions());
				_currentGroupLal = _topParentLal;
			}
			// Makes the next aggregate description node flagged as a segment;
			// caseDataAggregateDescription clears the flag before visiting its components, so
			// nested aggregates are not flagged.
			isSegmentCall = true;
			doSwitch(kDataAggregate.getDataDescription());
		}
		return kDataAggregate;
	}

	/**
	 * Forwards to the owning Kernel aggregate so Pacbase and Kernel entry points build the same
	 * tree.
	 */
	public EObject casePacDataAggregate(PacDataAggregate pDataAggregate) {
		printTrace("casePacDataAggregate " + pDataAggregate.getOwner().getName() + " - " + pDataAggregate.getOwner().getLabel());
		doSwitch(pDataAggregate.getOwner());
		return pDataAggregate;
	}

	public EObject caseDataUnion(DataUnion kDataUnion) {
		printTrace("caseDataUnion: " + kDataUnion.getName() + " - " + kDataUnion.getLabel());
		doSwitch(kDataUnion.getDataDescription());
		return kDataUnion;
	}

	/**
	 * Handles an element described inline in a call; unlike caseDataElement it does not check
	 * resolution and reads occurs, sort key and formats from _currentDataCall.
	 */
	public EObject caseDataElementDescription(DataElementDescription kDataElementDescription) {
		printTrace("caseDataElementDescription " + kDataElementDescription.getName() + " - "
				+ kDataElementDescription.getLabel());
		PacbaseLalDescription dedLal = new PacbaseLalDescription(kDataElementDescription, generationContext);
		dedLal.setLevel(_currentLevel);
		dedLal.setLength(kDataElementDescription, "E");
		dedLal.setLength(kDataElementDescription, "I");
		dedLal.setLength(kDataElementDescription, "S");
		dedLal.setName(kDataElementDescription.getName());

		if (_currentDataCall != null) {
			// When the call sits directly in an aggregate's description, the relational label is
			// looked up in that aggregate by this description's name, falling back to the name
			// itself.
			if (_currentDataCall.eContainer().eContainer() instanceof DataAggregate) {
				String relationalLabelInDag = PacbaseLalDescription.findRelationalLabelInDag(
						kDataElementDescription.getName(),
						(DataAggregate) _currentDataCall.eContainer().eContainer());
				if (relationalLabelInDag == null)
					dedLal.setRelLabel(kDataElementDescription.getName());
				else
					dedLal.setRelLabel(relationalLabelInDag);
			}
		}
		dedLal.setLabel(kDataElementDescription);
		dedLal.setUsage(kDataElementDescription);
		dedLal.setTyrub(kDataElementDescription);
		dedLal.setOccurs(_currentDataCall.getMaximumCardinality());
		PacDataCall pDataCall = getPacDataCall(_currentDataCall);
		if (pDataCall != null) {
			dedLal.setSortKey(pDataCall.getSortKey());
		}
		dedLal.setInternalFormat(_currentDataCall);
		dedLal.setInputFormat(_currentDataCall);
		dedLal.setOutputFormat(_currentDataCall);
		if (_currentGroupLal != _topParentLal) {
			dedLal.setParent(_currentGroupLal);
		} else
			dedLal.setParent(null);
		if (isManagingSetOfRedefines && !isfirstinSetOfRedefines) {
			if (_currentDataUnionDescription != null) {
				dedLal.setRedefines(_currentDataUnionDescription.getRedefines().contains(_currentDataCall));
			}
		}
		if (!dedLal.getRedefines()) {
			_lengthOfCurrentGroupInternal += (dedLal.getOccurs() > 0 ? dedLal.getInternalLength() * dedLal.getOccurs()
					: dedLal.getInternalLength());
			_lengthOfCurrentGroupInput += (dedLal.getOccurs() > 0 ? dedLal.getInputLength() * dedLal.getOccurs()
					: dedLal.getInputLength());
			_lengthOfCurrentGroupOutput += (dedLal.getOccurs() > 0 ? dedLal.getOutputLength() * dedLal.getOccurs()
					: dedLal.getOutputLength());
		}

		// Adds to _currentGroupLal without a null check, so a current group must already exist.
		_currentGroupLal.getChildren().add(dedLal);
		return kDataElementDescription;
	}

	/**
	 * Visits an aggregate's components; when reached through a call it also creates a group node,
	 * descends one level with fresh length counters, and afterwards stores the totals on that node
	 * and merges them into the enclosing group.
	 */
	public EObject caseDataAggregateDescription(DataAggregateDescription kDataAggregateDescription) {
		if (kDataAggregateDescription.getOwner() != null)
			printTrace("caseDataAggregateDescription (Defined): " + kDataAggregateDescription.getOwner().getName()
					+ " - " + kDataAggregateDescription.getOwner().getLabel());
		else
			printTrace("caseDataAggregateDescription (Undefined): " + kDataAggregateDescription.getName() + " - "
					+ kDataAggregateDescription.getLabel());

		PacbaseLalDescription oldGroupLal = null;
		int lengthOfOldGroupInternal = 0;
		int lengthOfOldGroupInput = 0;
		int lengthOfOldGroupOutput = 0;
		// Remembered so that elements visited later can derive their relational label from this
		// description's owner.
		_currentDataAggregateDesc = kDataAggregateDescription;
		boolean isInRedefines = false;
		// With no current call this is the description of the root aggregate, so no extra group
		// node is made and components add to the root's counters.
		if (_currentDataCall != null) {
			PacbaseLalDescription daLal = new PacbaseLalDescription(kDataAggregateDescription, generationContext);
			_currentGroupLal.getChildren().add(daLal);
			daLal.setLevel(_currentLevel);
			daLal.setOccurs(_currentDataCall.getMaximumCardinality());
			PacDataCall pDataCall = getPacDataCall(_currentDataCall);
			if (pDataCall != null) {
				daLal.setSortKey(pDataCall.getSortKey());
			}
			daLal.setInternalFormat("");
			daLal.setInputFormat("");
			daLal.setOutputFormat("");
			daLal.setSegment(isSegmentCall);
			if (_currentGroupLal != _topParentLal) {
				daLal.setParent(_currentGroupLal);
			} else
				daLal.setParent(null);
			if (isManagingSetOfRedefines && !isfirstinSetOfRedefines) {
				if (_currentDataUnionDescription != null) {
					daLal.setRedefines(_currentDataUnionDescription.getRedefines().contains(_currentDataCall));
					isInRedefines = daLal.getRedefines(); 
				}
			}
			// A blank name falls back to the owning aggregate's name and label, and the owner's
			// label then becomes the relational label.
			if (kDataAggregateDescription.getName().trim().length() != 0) {
				daLal.setName(kDataAggregateDescription.getName());
				daLal.setLabel(kDataAggregateDescription.getLabel());
				daLal.setRelLabel(kDataAggregateDescription.getName());
			} else if (kDataAggregateDescription.getOwner() != null) {
				daLal.setName(kDataAggregateDescription.getOwner().getName());
				daLal.setLabel(kDataAggregateDescription.getOwner().getLabel());
				daLal.setRelLabel(kDataAggregateDescription.getOwner().getLabel());
			}

			// Saves the enclosing group and its running lengths, then restarts the counters at
			// zero so only this group's components are summed.
			_currentLevel++;			
			oldGroupLal = _currentGroupLal;
			lengthOfOldGroupInternal = _lengthOfCurrentGroupInternal;
			_lengthOfCurrentGroupInternal = 0;
			lengthOfOldGroupInput = _lengthOfCurrentGroupInput;
			_lengthOfCurrentGroupInput = 0;
			lengthOfOldGroupOutput = _lengthOfCurrentGroupOutput;
			_lengthOfCurrentGroupOutput = 0;
			_currentGroupLal = daLal;
		}
		isSegmentCall = false;
		// Each component re-enters doSwitch, which may recurse into this method for nested groups.
		Iterator<?> dataComponents = _currentDataAggregateDesc.getComponents().iterator();
		while (dataComponents.hasNext()) {
			DataComponent aDataComponent = (DataComponent) dataComponents.next();
			doSwitch(aDataComponent);
		}

		if (_currentDataCall != null) {
			_currentLevel--;
			// The totals from the components become this group's lengths, e.g. children of 4 and 6
			// give 10.
			_currentGroupLal.setInternalLength(_lengthOfCurrentGroupInternal);
			_currentGroupLal.setInputLength(_lengthOfCurrentGroupInput);
			_currentGroupLal.setOutputLength(_lengthOfCurrentGroupOutput);
			_currentGroupLal = oldGroupLal;

			// A redefining group overlays storage, so its length is dropped: the enclosing
			// counters return to their saved value, e.g. 10 stays 10 instead of becoming 16.
			if (isInRedefines) {
				_lengthOfCurrentGroupInternal = lengthOfOldGroupInternal;
				_lengthOfCurrentGroupInput = lengthOfOldGroupInput;
				_lengthOfCurrentGroupOutput = lengthOfOldGroupOutput;
			}
			else {
				_lengthOfCurrentGroupInternal += lengthOfOldGroupInternal;
				_lengthOfCurrentGroupInput += lengthOfOldGroupInput;
				_lengthOfCurrentGroupOutput += lengthOfOldGroupOutput;
			}
		}
		return kDataAggregateDescription;
	}

	/**
	 * Visits each alternative of a union in order, marking all but the first as redefines; the
	 * previous union and flag are restored afterwards so nested unions do not leak state.
	 */
	public EObject caseDataUnionDescription(DataUnionDescription kDataUnionDescription) {
		printTrace("caseDataUnionDescription: " + kDataUnionDescription.getName() + " - "
				+ kDataUnionDescription.getLabel());
		boolean isManagingSetOfRedefinesBefore = isManagingSetOfRedefines;
		isManagingSetOfRedefines = true;
		isfirstinSetOfRedefines = true;
		DataUnionDescription oldDataUnionDescription = null;
		oldDataUnionDescription = _currentDataUnionDescription;
		_currentDataUnionDescription = kDataUnionDescription;
		Iterator<?> dataComponents = kDataUnionDescription.getRedefines().iterator();
		while (dataComponents.hasNext()) {
			DataComponent aDataComponent = (DataComponent) dataComponents.next();
			doSwitch(aDataComponent);
			// Cleared after the first alternative, so later components get their redefines flag
			// set.
			isfirstinSetOfRedefines = false;
		}
		_currentDataUnionDescription = oldDataUnionDescription;
		isManagingSetOfRedefines = isManagingSetOfRedefinesBefore;

		return kDataUnionDescription;
	}

	/**
	 * Sets the current call, visits what it references, then applies the call's extensions as
	 * default value or label to the last node added to the current group.
	 */
	public EObject caseDataCall(DataCall kDataCall) {
		if (kDataCall.getDataDefinition() != null) {
			printTrace("caseDataCall - Data Definition: ");
			if (kDataCall.getDataDefinition() instanceof DataElement) {
				_currentDataCall = kDataCall;
				doSwitch(kDataCall.getDataDefinition());
			} else if (kDataCall.getDataDefinition() instanceof DataAggregate) {
				_currentDataCall = kDataCall;
				DataAggregateDescription dagd = null;
				// Counts successive aggregate calls whose previous aggregate may contain itself;
				// descent stops once three such calls are counted.
				if (_previousDataAggregateCall != null && _previousDataAggregateCall.getDataDefinition() != null) {
					if (_previousDataAggregateCall.getDataDefinition().getDataDescription() != null && _previousDataAggregateCall.getDataDefinition().getDataDescription() instanceof DataAggregateDescription) {
						dagd = (DataAggregateDescription) _previousDataAggregateCall.getDataDefinition().getDataDescription();
					}
					if (dagd != null) {
						if (isPotentialLoop((DataAggregateDescription) _previousDataAggregateCall.getDataDefinition()
								.getDataDescription(), new ArrayList<String>())) {
							_numberOfCalls++;
							printTrace(_previousDataAggregateCall.getDataDefinition().getName() + " contains "
									+ _currentDataCall.getDataDefinition().getName() );
						} else {
							// A previous aggregate with no repeat resets the count, so only chains
							// of looping aggregates are limited.
							_numberOfCalls = 0;
							_previousDataAggregateCall = null;
						}
					}
				}
				_previousDataAggregateCall = kDataCall;
				// With the count at 3 or more the aggregate is not visited, so a self-containing
				// structure ends after a few nested levels instead of recursing without end.
				if (_numberOfCalls < 3)
					doSwitch(kDataCall.getDataDefinition());				
			} else if (kDataCall.getDataDefinition() instanceof DataUnion) {
				_currentDataCall = kDataCall;
				doSwitch(kDataCall.getDataDefinition());
			}
		} else if (kDataCall.getDataDescription() != null) {
			printTrace("caseDataCall - Data Description: ");
			_currentDataCall = kDataCall;
			if (kDataCall.getDataDescription() instanceof DataElementDescription) {
				doSwitch(kDataCall.getDataDescription());
			} else if (kDataCall.getDataDescription() instanceof DataAggregateDescription) {
				doSwitch(kDataCall.getDataDescription());
			} else if (kDataCall.getDataDescription() instanceof DataUnionDescription) {
				doSwitch(kDataCall.getDataDescription());
			}
		}
		if (_currentGroupLal != null) {
			// The loop leaves _currentLal on the last child, which is the node just created for
			// this call when one was added.
			Iterator<PacbaseLalDescription> itl = _currentGroupLal.getChildren().iterator();
			while (itl.hasNext()) {
				_currentLal = itl.next();
			}

			updateDefaultValue(_currentLal, kDataCall.getExtensions());
			return kDataCall;
		} else
			return kDataCall;

	}

	/**
	 * Reads Pac extensions: more-lines of a data component set the node's value, and a filler
	 * extension sets its label.
	 */
	private void updateDefaultValue(PacbaseLalDescription lal, List<?> extensions) {
		if (extensions.isEmpty())
			return;
		Iterator<?> it = extensions.iterator();
		while (it.hasNext()) {
			Object o = it.next();
			if (o instanceof PacDataComponent) {
				PacDataComponent pdc = (PacDataComponent) o;
				if (!pdc.getMoreLines().isEmpty()) {
					Iterator<?> itml = pdc.getMoreLines().iterator();
					while (itml.hasNext()) {
						PacDataCallMore pdcm = (PacDataCallMore) itml.next();
						String controlType = pdcm.getControlType();
						if (controlType != null) {
							String controlValue = pdcm.getControlValue();					
							// Type V uses the nonblank control value; when it is blank, the value
							// becomes the allowed values of the first D line of the referenced
							// data element.
							if (controlType.trim().equals("V")) {	
								if (controlValue != null && controlValue.trim().length() > 0)
									lal.setValue(controlValue);
								else {											
									if (_currentDataCall != null && _currentDataCall.getDataDefinition() != null && _currentDataCall.getDataDefinition() instanceof DataElement) {
										DataElement de = (DataElement) _currentDataCall.getDataDefinition();
										List<?> extens = de.getExtensions();
										if (!extens.isEmpty()) {
											//apply on DataElement
											boolean continu = true;
											Iterator<?> itDE = extens.iterator();
											// The continu flag stops the search at the first D
											// line across all PacDataElement extensions.
											while (itDE.hasNext() && continu) {
												Object obj = itDE.next();
												if (obj instanceof PacDataElement) {
													PacDataElement pde = (PacDataElement) obj;
													List<PacDLine> dLines = pde.getDLines();
													if (!dLines.isEmpty()) {
														Iterator<PacDLine> itDL = dLines.iterator();
														while (itDL.hasNext() && continu) {
															PacDLine dline = itDL.next();
															if (dline.getLineType().equals("D")) {
																lal.setValue(dline.getAllowedValues());
																continu = false;
															}
														}
													}
												}
											}
										}
									}							
								}
							} 
							else if (controlType.trim().equals("W")) {
								String updateTarget = pdcm.getUpdateTarget();
								String value = "";
								if (controlValue != null && controlValue.trim().length() > 0)
									value += controlValue;
								if (updateTarget != null && updateTarget.trim().length() > 0)
									value += updateTarget;
								lal.setValue(trimRight(value));
							}
						}
					}
				}
			}
			if (o instanceof PacFiller) {
				PacFiller pf = (PacFiller) o;
				lal.setLabel(pf.getLabel());
			}
		}
	}
	
	public EObject caseFiller(Filler kFiller)
	{
		printTrace("caseFiller : " + kFiller.getLength());
		// Fillers with an unresolved owner produce no node and add no length.
		if (kFiller.getOwner().isResolved(_paths)) {
			PacbaseLalDescription fillerLal = new PacbaseLalDescription(kFiller, generationContext);
			fillerLal.setLevel(_currentLevel);
			// Fillers get the fixed name FILLER, so every filler in a group produces the same
			// matching id.
			fillerLal.setName("FILLER");
			fillerLal.setLabel(getPacLabelFiller(kFiller));
			fillerLal.setLength(kFiller, "I");
			fillerLal.setLength(kFiller, "E");
			fillerLal.setLength(kFiller, "S");
			fillerLal.setUsage(kFiller);
			fillerLal.setTyrub(kFiller);
			fillerLal.setOccurs(kFiller.getMaximumCardinality());
			PacFiller pFiller = getPacFiller(kFiller);
			if (pFiller != null) {
				fillerLal.setSortKey(pFiller.getSortKey());
			}
			fillerLal.setInternalFormat(kFiller);
			fillerLal.setInputFormat(kFiller);
			fillerLal.setOutputFormat(kFiller);
			updateDefaultValue(fillerLal, kFiller.getExtensions());
			if (_currentGroupLal != _topParentLal)
				fillerLal.setParent(_currentGroupLal);
			else
				fillerLal.setParent(null);
			if (isManagingSetOfRedefines && !isfirstinSetOfRedefines) {
				if (_currentDataUnionDescription != null) {
					// Unlike data nodes, the redefines check uses the filler itself rather than
					// _currentDataCall, because fillers are components of the union directly.
					fillerLal.setRedefines(_currentDataUnionDescription.getRedefines().contains(kFiller));
				}
			}
			if (!fillerLal.getRedefines()) {
				_lengthOfCurrentGroupInternal += (fillerLal.getOccurs() > 0 ? fillerLal.getInternalLength()* fillerLal.getOccurs() : fillerLal.getInternalLength());
				_lengthOfCurrentGroupInput += (fillerLal.getOccurs() > 0 ? fillerLal.getInputLength()* fillerLal.getOccurs() : fillerLal.getInputLength());
				_lengthOfCurrentGroupOutput += (fillerLal.getOccurs() > 0 ? fillerLal.getOutputLength()* fillerLal.getOccurs() : fillerLal.getOutputLength());
			}
			_currentGroupLal.getChildren().add(fillerLal);
		}
		return kFiller;
	}
	
	private String getPacLabelFiller(Filler kFiller) {
		return null;
	}
	
	/**
	 * Public entry point; the EClass lookup selects the switch.
	 */
	public EObject doSwitch(EObject theEObject)
	{
		doSwitch(theEObject.eClass(), theEObject);
		return theEObject;
	}

	/**
	 * Dispatches to the Pacbase or Kernel switch according to the package
	 * owning the class.
	 * 
	 * @return the given object.
	 */
	protected EObject doSwitch(EClass theEClass, EObject theEObject)
	{
		// Objects whose class belongs to neither package are ignored without any message.
		if (theEClass.eContainer() == modelPackagePB) {
			doSwitchPB(theEClass.getClassifierID(), theEObject);
		} else if (theEClass.eContainer() == modelPackageKernel) {
			doSwitchKernel(theEClass.getClassifierID(), theEObject);
		}
		return theEObject;
	}
	
	/**
	 * call the switch specific to Kernel (cases are Kernel classifier IDs).
	 */
	protected EObject doSwitchKernel(int classifierID, EObject theEObject)
	{
		// Each case casts the object to the type of the case method it calls; any other ID prints
		// a message and is skipped.
		switch (classifierID)
		{
			case 44: {
				DataElement kernelObject = (DataElement) theEObject;
				caseDataElement(kernelObject);
				break;
			}
			case 33: {
				DataElementDescription kernelObject = (DataElementDescription) theEObject;
				caseDataElementDescription(kernelObject);
				break;
			}
			case 45: {
				DataAggregate kernelObject = (DataAggregate) theEObject;
				caseDataAggregate(kernelObject);
				break;
			}
			case 46: {
				DataUnion kernelObject = (DataUnion) theEObject;
				caseDataUnion(kernelObject);
				break;
			}
			case 35: {
				DataUnionDescription kernelObject = (DataUnionDescription) theEObject;
				caseDataUnionDescription(kernelObject);
				break;
			}
			case 18: {
				DataAggregateDescription kernelObject = (DataAggregateDescription) theEObject;
				caseDataAggregateDescription(kernelObject);
				break;
			}
			case 37: {
				DataCall kernelObject = (DataCall) theEObject;
				caseDataCall(kernelObject);
				break;
			}
			case 43: {
				Filler kernelObject = (Filler) theEObject;
				caseFiller(kernelObject);
				break;
			}
			default:
				System.out.println("Kernel case not defined: " + theEObject.getClass().toString());
				break;
		}
		return theEObject;
	}

	/**
	 * call the switch specific to Pacbase (cases are Pacbase classifier IDs).
	 */
	protected void doSwitchPB(int classifierID, EObject theEObject) {
		// Only one Pacbase classifier is handled, and it forwards to the Kernel aggregate.
		switch (classifierID) {
			case 48: {
				PacDataAggregate pacbaseObject = (PacDataAggregate) theEObject;
				casePacDataAggregate( pacbaseObject);
				break;
			}
			default:
				System.out.println("Pacbase case not defined: " + theEObject.getClass().toString());		
				break;
		}
	}

	public PacbaseLalDescription getTopParentLal() {
		return _topParentLal;
	}

	protected void printTrace(String label) {
	}
	
	public Hashtable<String, PacbaseLalDescription> defineMatchingTable(
			PacbaseLalDescription pLal) {
		// calculateNumbers is applied to the tree before it is flattened into the table.
		pLal.calculateNumbers();
		return _defineMatchingTable(pLal);		
	}
	
	/**
	 * Recursive depth-first walk that keys every descendant by getMatchingId; nodes with the same
	 * id overwrite earlier ones.
	 */
	private Hashtable<String, PacbaseLalDescription> _defineMatchingTable(
			PacbaseLalDescription pLal) {
		Iterator<?> pLals = pLal.getChildren().iterator();
		while (pLals.hasNext()) {
			PacbaseLalDescription child = (PacbaseLalDescription) pLals.next();
			String idLal = getMatchingId(child);
			dataCallLalMatching.put(idLal, child);
			_defineMatchingTable(child);
		}
		return dataCallLalMatching;		
	}
	
	public ArrayList<PacbaseLalDescription> defineMatchingArray(
			PacbaseLalDescription pLal) {
		// Cached: a non-empty array is returned unchanged, and pLal is then ignored.
		if (!dataCallLalMatchingArray.isEmpty())
			return dataCallLalMatchingArray;
		pLal.calculateNumbers();
		ArrayList<PacbaseLalDescription> lines = pLal.getChildren(true);
		return _defineMatchingArray(lines);		
	}
	
	/**
	 * Appends each node before its children, giving pre-order, e.g. G, G's children, then G's next
	 * sibling.
	 */
	private ArrayList<PacbaseLalDescription> _defineMatchingArray(
			ArrayList<PacbaseLalDescription> lines) {
		Iterator<?> pLals = lines.iterator();
		while (pLals.hasNext()) {
			PacbaseLalDescription child = (PacbaseLalDescription) pLals.next();
			dataCallLalMatchingArray.add(child);
			if (child.getChildren() != null)
				_defineMatchingArray(child.getChildren());
		}
		return dataCallLalMatchingArray;		
	}

	/**
	 * Concatenates a node's name with its ancestors' names up to the first null parent, e.g. X
	 * under G under the root gives "XG".
	 */
	private String getMatchingId(PacbaseLalDescription pLal) {
		StringBuffer idLal = new StringBuffer();
		idLal.append(pLal.getName());
		if (pLal.getParent() != null) {
			idLal.append(getMatchingId(pLal.getParent()));
		}
		return idLal.toString();
	}
	
	/**
	 * Recursively walks the components of an aggregate description and records the design URI of
	 * each aggregate a call references; it returns true as soon as a URI is seen a second time
	 * anywhere in the walk.
	 */
	private boolean isPotentialLoop(DataAggregateDescription dad, List<String> daAlreadyFound) {
		Iterator<?> components = dad.getComponents().iterator();
		String designURI = null;
		DataComponent dataComponent = null;
		DataCall dataCall = null;
		DataAggregateDescription aDADesc = null;
		while (components.hasNext()) {
			aDADesc = null;
			dataComponent = (DataComponent) components.next();
			if (dataComponent instanceof DataCall) {
				dataCall = (DataCall) dataComponent;
				if (dataCall.getDataDefinition() != null && dataCall.getDataDefinition() instanceof DataAggregate) {
					// The same list is shared by all recursion levels, so an aggregate referenced
					// twice, e.g. twice as siblings, also returns true.
					designURI = dataCall.getDataDefinition().getDesignURI().toString();
					if(daAlreadyFound.contains(designURI)) {
						return true;
					} else {
						daAlreadyFound.add(designURI);
						aDADesc = (DataAggregateDescription) dataCall.getDataDefinition().getDataDescription();
					}
				} else if (dataCall.getDataDescription() != null && dataCall.getDataDescription() instanceof DataAggregateDescription) {
					aDADesc = (DataAggregateDescription) dataCall.getDataDescription();
				}
				if (aDADesc != null) {
					if (isPotentialLoop(aDADesc, daAlreadyFound))
						return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * Removes trailing characters at or below space, e.g. "AB \t" gives "AB"; an all-blank or
	 * empty string gives "".
	 */
	public static String trimRight(String value)
	{
		int end = value.length() - 1;
		char[] val = value.toCharArray();
		while ((end >= 0) && (val[end] <= ' '))
		{
			end--;
		}
		return new String(val, 0, end + 1);
	}
	
	/**
	 * Returns the first PacDataCall extension of the component, or null when there is none; unlike
	 * getPacDescription it creates nothing.
	 */
	protected static PacDataCall getPacDataCall(final DataComponent dataComponent) {
		PacDataCall pacDataCall = null;

		final List extensions = dataComponent.getExtensions();
		for (int i = 0; i < extensions.size(); i++) {
			final Object object = extensions.get(i);
			if (object instanceof PacDataCall) {
				pacDataCall = (PacDataCall) object;
				break;
			}
		}
		return pacDataCall;
	}
	
	/**
	 * Same search as getPacDataCall for the PacFiller extension; null when absent.
	 */
	protected static PacFiller getPacFiller(final DataComponent dataComponent) {
		PacFiller pacFiller = null;

		final List extensions = dataComponent.getExtensions();
		for (int i = 0; i < extensions.size(); i++) {
			final Object object = extensions.get(i);
			if (object instanceof PacFiller) {
				pacFiller = (PacFiller) object;
				break;
			}
		}
		return pacFiller;
	}

}
