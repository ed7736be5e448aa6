/*
 * Walks an EMF data model of data elements, aggregates, unions, fillers and data calls, and builds
 * a tree of PacbaseLalDescription lines. Each line carries a level, occurs count, formats and
 * internal, input and output lengths. doSwitch routes each object by its EClass package and
 * classifier ID to a case method. DataCall cases record the current call and descend into its
 * definition or description, and aggregate descriptions push a group, visit its components and pop
 * it. The current group, level, running lengths and union state live in instance fields, so one
 * instance should serve one walk. After the walk, getTopParentLal gives the root, and
 * defineMatchingTable or defineMatchingArray index its lines.
 */
package com.ibm.pdp.mdl.pacbase.util;

import com.ibm.pdp.mdl.kernel.DataAggregate;
import com.ibm.pdp.mdl.kernel.DataAggregateDescription;
import com.ibm.pdp.mdl.kernel.DataCall;
import com.ibm.pdp.mdl.kernel.DataComponent;
import com.ibm.pdp.mdl.kernel.DataElement;
import com.ibm.pdp.mdl.kernel.DataElementDescription;
import com.ibm.pdp.mdl.kernel.DataUnion;
import com.ibm.pdp.mdl.kernel.DataUnionDescription;
import com.ibm.pdp.mdl.kernel.Filler;
import com.ibm.pdp.mdl.kernel.KernelFactory;
import com.ibm.pdp.mdl.kernel.KernelPackage;
import com.ibm.pdp.mdl.kernel.impl.KernelFactoryImpl;
import com.ibm.pdp.mdl.pacbase.PacDataAggregate;
import com.ibm.pdp.mdl.pacbase.PacbaseFactory;
import com.ibm.pdp.mdl.pacbase.PacbasePackage;
import com.ibm.pdp.mdl.pacbase.impl.PacbaseFactoryImpl;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/**
 * EDSM Visitor
 * 
 */
public class LengthAndPositionVisitor
{
    /**
     * Default for _variant; it is passed to every setLength call for elements and element
     * descriptions.
     */
    public static char          VARIANT         = 'X';

    /**
     * The two package singletons are compared by identity with an EClass's container in
     * doSwitch(EClass, EObject) to pick the kernel or PB dispatch table.
     */
    protected static PacbasePackage modelPackagePB  = PacbasePackage.eINSTANCE;
    protected static KernelPackage  modelPackageKernel= KernelPackage.eINSTANCE;

    protected KernelFactory        kFactory = KernelFactoryImpl.eINSTANCE ;
    protected PacbaseFactory       pbFactory = PacbaseFactoryImpl.eINSTANCE ;
    
    protected char              _variant=VARIANT;

    /**
     * Root line of the tree; it is created by the first resolved aggregate visited while no data
     * call is current. Lines whose group is this root get a null parent rather than a reference to
     * it.
     */
    private PacbaseLalDescription _topParentLal = null;
    /**
     * Group line that new lines are appended to; caseDataAggregateDescription swaps it for nested
     * groups and restores it afterwards.
     */
    private PacbaseLalDescription _currentGroupLal;
    private DataAggregateDescription _currentDataAggregateDesc;
    /**
     * Last DataCall seen by caseDataCall. Element, element description and nested aggregate cases
     * read its cardinality and formats, so they must be reached through a call.
     */
    private DataCall _currentDataCall;
    private DataCall _previousDataAggregateCall;
    private int _numberOfCalls=0;
    private DataUnionDescription _currentDataUnionDescription;
    /**
     * Running lengths of the lines added to the current group so far. A nested group saves them,
     * restarts at zero and adds its total back on exit.
     */
    private int _lengthOfCurrentGroupInternal = 0;
    private int _lengthOfCurrentGroupInput = 0;
    private int _lengthOfCurrentGroupOutput = 0;
    private int _currentLevel = PacbaseLalDescription.currentLevelinitialvalue;
    /**
     * Set while a DataUnionDescription's redefines are being visited. Every member except the
     * first gets a redefines flag from the union's list.
     */
    private boolean isManagingSetOfRedefines = false;
    private boolean isfirstinSetOfRedefines = false;
    /**
     * Set by caseDataAggregate and consumed by the next aggregate description, which copies it
     * into setSegment and then clears it.
     */
    private boolean isSegmentCall = false;
    
    protected final static String _blank        = " ";
    List<String> _paths;
    /**
     * Both collections persist across calls. The table is keyed by getMatchingId, and the array is
     * filled once and then served from cache.
     */
    private Hashtable<String,PacbaseLalDescription> dataCallLalMatching = new Hashtable();
    private ArrayList<PacbaseLalDescription> dataCallLalMatchingArray = new ArrayList();
    
 
	/**
	 * Constructor
	 */
	public LengthAndPositionVisitor(List<String> paths)
	{
		super();
		// paths is handed to isResolved on each owner, so objects whose owner does not resolve
		// against it add no line.
		_paths = paths;
		_currentLevel=PacbaseLalDescription.currentLevelinitialvalue;
	}

	/**
	 * Constructor
	 */
	public LengthAndPositionVisitor(List<String> paths, char variant)
	{
		super();
		_paths = paths;
		_currentLevel=PacbaseLalDescription.currentLevelinitialvalue;
		_variant=variant;
	}
	
	/**
	 * Adds one leaf line for a referenced DataElement, but only if its owner resolves against
	 * _paths. Its three lengths are added to the current group's running totals.
	 */
	public EObject caseDataElement(DataElement kDataElement) {
		printTrace("caseDataElement : " + kDataElement.getName() + " - " + kDataElement.getLabel());
		if (kDataElement.getOwner().isResolved(_paths)) {
			PacbaseLalDescription deLal = new PacbaseLalDescription(kDataElement);
			deLal.setLevel(_currentLevel);
			deLal.setLength(kDataElement, PacbaseLalDescription.INPUT_FORMAT, getVariant());
			deLal.setLength(kDataElement, PacbaseLalDescription.INTERNAL_FORMAT, getVariant());
			deLal.setLength(kDataElement, PacbaseLalDescription.OUTPUT_FORMAT, getVariant());
			deLal.setName(kDataElement.getName());
			deLal.setLabel(kDataElement);
			deLal.setUsage(kDataElement);
			deLal.setTyrub(kDataElement);
			// Occurs and formats come from the enclosing DataCall, not from the element itself.
			deLal.setOccurs(_currentDataCall.getMinimumCardinality());
			deLal.setInternalFormat(_currentDataCall);
			deLal.setInputFormat(_currentDataCall);
			deLal.setOutputFormat(_currentDataCall);
			// Direct children of the root have a null parent; getMatchingId relies on this to stop
			// building the key there.
			if(_currentGroupLal != _topParentLal)
				deLal.setParent(_currentGroupLal);
			else
				deLal.setParent(null);
			_lengthOfCurrentGroupInternal += deLal.getInternalLength();
			_lengthOfCurrentGroupInput += deLal.getInputLength();
			_lengthOfCurrentGroupOutput += deLal.getOutputLength();
			// The first member of a union is the redefined area itself, so only later members are
			// checked against the union's redefines list.
			if (isManagingSetOfRedefines==true && isfirstinSetOfRedefines==false && _currentDataUnionDescription != null) {
				deLal.setRedefines(_currentDataUnionDescription.getRedefines().contains(_currentDataCall));
			}
			_currentGroupLal.getChildren().add(deLal);
		}
		return(kDataElement);
	}
	
	/**
	 * When no data call has been seen yet, this aggregate becomes the root: the internal and input
	 * totals are reset and the root is made the current group. Its description is then visited
	 * with isSegmentCall set.
	 */
	public EObject caseDataAggregate(DataAggregate kDataAggregate) {	    
	    printTrace("caseDataAggregate " + kDataAggregate.getName() + " - " + kDataAggregate.getLabel());
	    if (kDataAggregate.getOwner().isResolved(_paths)) {
	    	if(_currentDataCall == null) {
				_lengthOfCurrentGroupInternal = 0;
				_lengthOfCurrentGroupInput = 0;
				_topParentLal = new PacbaseLalDescription(kDataAggregate);
				_currentGroupLal = _topParentLal;
			}
			isSegmentCall = true;
			doSwitch(kDataAggregate.getDataDescription());
	    }
	    return(kDataAggregate);
	}
	
	/**
	 * Delegates to the owner, so the owning object is what gets dispatched and visited.
	 */
	public EObject casePacDataAggregate(PacDataAggregate pDataAggregate) {	    
	    printTrace("casePacDataAggregate " + pDataAggregate.getOwner().getName() + " - " + pDataAggregate.getOwner().getLabel());
	    doSwitch(pDataAggregate.getOwner());
	    return(pDataAggregate);
	}
	
	public EObject caseDataUnion(DataUnion kDataUnion) {
	    printTrace("caseDataUnion: " + kDataUnion.getName() + " - " + kDataUnion.getLabel());
	    doSwitch(kDataUnion.getDataDescription());
	    return(kDataUnion);
	}
	
	/**
	 * Same as caseDataElement but for an inline element description, and with no path-resolution
	 * check.
	 */
	public EObject caseDataElementDescription(DataElementDescription kDataElementDescription)  {
	    printTrace("caseDataElementDescription " + kDataElementDescription.getName() + " - " + kDataElementDescription.getLabel());
		PacbaseLalDescription dedLal = new PacbaseLalDescription(kDataElementDescription);
		dedLal.setLevel(_currentLevel);
		dedLal.setLength(kDataElementDescription, PacbaseLalDescription.INPUT_FORMAT, getVariant());
		dedLal.setLength(kDataElementDescription, PacbaseLalDescription.INTERNAL_FORMAT, getVariant());
		dedLal.setLength(kDataElementDescription, PacbaseLalDescription.OUTPUT_FORMAT, getVariant());
		dedLal.setName(kDataElementDescription.getName());
		dedLal.setLabel(kDataElementDescription);
		dedLal.setUsage(kDataElementDescription);
		dedLal.setTyrub(kDataElementDescription);
		dedLal.setOccurs(_currentDataCall.getMinimumCardinality());
		dedLal.setInternalFormat(_currentDataCall);
		dedLal.setInputFormat(_currentDataCall);
		dedLal.setOutputFormat(_currentDataCall);
		if(_currentGroupLal != _topParentLal)
			dedLal.setParent(_currentGroupLal);
		else
			dedLal.setParent(null);
		// Example: if the group has 12 so far and this line is 5 long internally, the running
		// internal total becomes 17.
		_lengthOfCurrentGroupInternal = _lengthOfCurrentGroupInternal + dedLal.getInternalLength();
		_lengthOfCurrentGroupInput = _lengthOfCurrentGroupInput + dedLal.getInputLength();
		_lengthOfCurrentGroupOutput = _lengthOfCurrentGroupOutput + dedLal.getOutputLength();
		if(isManagingSetOfRedefines == true && isfirstinSetOfRedefines == false && _currentDataUnionDescription != null) {
			dedLal.setRedefines(_currentDataUnionDescription.getRedefines().contains(_currentDataCall));
		}
		_currentGroupLal.getChildren().add(dedLal);
	    return(kDataElementDescription);
	}
	
	/**
	 * Visits each component of the aggregate description in order. When a data call is current, it
	 * first adds a group line and makes it the current group one level deeper.
	 */
	public EObject caseDataAggregateDescription(DataAggregateDescription kDataAggregateDescription) {
		
		if (kDataAggregateDescription.getOwner() != null) {
			printTrace("caseDataAggregateDescription (Defined): " + kDataAggregateDescription.getOwner().getName() + " - " + kDataAggregateDescription.getOwner().getLabel());
		} else {
			printTrace("caseDataAggregateDescription (Undefined): " + kDataAggregateDescription.getName() + " - " + kDataAggregateDescription.getLabel());
		}
		
		PacbaseLalDescription oldGroupLal = null;
		int lengthOfOldGroupInternal = 0;
		int lengthOfOldGroupInput = 0;
		int lengthOfOldGroupOutput = 0;

		_currentDataAggregateDesc = kDataAggregateDescription;
		
		// At the root, _currentDataCall is still null, so components are added straight to the
		// root without a group line or level change.
		boolean isNestedGroup = _currentDataCall != null;
		if (isNestedGroup) {
			PacbaseLalDescription daLal = new PacbaseLalDescription(kDataAggregateDescription);
			// The group line is attached before its children are visited so that tree order
			// follows the model's order.
			_currentGroupLal.getChildren().add(daLal);
			daLal.setLevel(_currentLevel);
			daLal.setOccurs(_currentDataCall.getMinimumCardinality());
			// Groups carry empty format strings; only leaves and fillers get formats from their
			// call.
			daLal.setInternalFormat("");
			daLal.setInputFormat("");
			daLal.setOutputFormat("");
			daLal.setSegment(isSegmentCall);
			if(_currentGroupLal != _topParentLal)
				daLal.setParent(_currentGroupLal);
			else
				daLal.setParent(null);
			
			if (isManagingSetOfRedefines == true && isfirstinSetOfRedefines == false && _currentDataUnionDescription != null) {
				daLal.setRedefines(_currentDataUnionDescription.getRedefines().contains(_currentDataCall));
			}
			// A blank description name falls back to the owner's name and label. If there is no
			// owner, the line stays unnamed.
			if (kDataAggregateDescription.getName().trim().length() != 0) {
				daLal.setName(kDataAggregateDescription.getName());
				daLal.setLabel(kDataAggregateDescription.getLabel());
			} else {
				if (kDataAggregateDescription.getOwner() != null) {
					daLal.setName(kDataAggregateDescription.getOwner().getName());
					daLal.setLabel(kDataAggregateDescription.getOwner().getLabel());
				}
			}
			
			// Saves the parent's running totals and restarts at zero so that the lengths below
			// measure this group alone.
			_currentLevel = _currentLevel + 1;
			oldGroupLal = _currentGroupLal;
			lengthOfOldGroupInternal = _lengthOfCurrentGroupInternal;
			_lengthOfCurrentGroupInternal = 0;
			lengthOfOldGroupInput = _lengthOfCurrentGroupInput;
			_lengthOfCurrentGroupInput = 0;
			lengthOfOldGroupOutput = _lengthOfCurrentGroupOutput;
			_lengthOfCurrentGroupOutput = 0;
			_currentGroupLal = daLal;
		} 
		// Cleared before visiting components so that nested descriptions reached through plain
		// calls are not marked as segments.
		isSegmentCall = false;
			
		for (Iterator dataComponents = _currentDataAggregateDesc.getComponents().iterator(); dataComponents.hasNext();) {
			DataComponent aDataComponent = (DataComponent) dataComponents.next();
			doSwitch(aDataComponent);
		}
		
		if (isNestedGroup) {
			_currentLevel = _currentLevel - 1;
			// Example: parent total 10 and children of 4 and 6. The group gets internal length 10,
			// and the parent's running total becomes 10 + 10 = 20.
			_currentGroupLal.setInternalLength(_lengthOfCurrentGroupInternal);
			_currentGroupLal.setInputLength(_lengthOfCurrentGroupInput);
			_currentGroupLal.setOutputLength(_lengthOfCurrentGroupOutput);
			
			_currentGroupLal = oldGroupLal;
			_lengthOfCurrentGroupInternal = _lengthOfCurrentGroupInternal + lengthOfOldGroupInternal;
			_lengthOfCurrentGroupInput = _lengthOfCurrentGroupInput + lengthOfOldGroupInput;
			_lengthOfCurrentGroupOutput = _lengthOfCurrentGroupOutput + lengthOfOldGroupOutput;
		}	
		
		return(kDataAggregateDescription);
	}
	
	/**
	 * Visits each member of the union's redefines list in order. The previous union and flag are
	 * saved so that a nested union restores the outer context on return.
	 */
	public EObject caseDataUnionDescription(DataUnionDescription kDataUnionDescription) {
	    printTrace("caseDataUnionDescription: " + kDataUnionDescription.getName() + " - " + kDataUnionDescription.getLabel());

	    boolean oldIsManagingSetOfRedefines = isManagingSetOfRedefines;
	    isManagingSetOfRedefines = true;
	    isfirstinSetOfRedefines = true;
	    
	    DataUnionDescription oldDataUnionDescription = null;
	    
	    oldDataUnionDescription = _currentDataUnionDescription;
		_currentDataUnionDescription = kDataUnionDescription;
	 	for (Iterator dataComponents = kDataUnionDescription.getRedefines().iterator(); dataComponents.hasNext();) {
			DataComponent aDataComponent = (DataComponent) dataComponents.next();
			doSwitch(aDataComponent);
			// Cleared after the first member, so the redefines check in the leaf and group cases
			// applies from the second member on.
			isfirstinSetOfRedefines = false;
		}
		_currentDataUnionDescription = oldDataUnionDescription;
		isManagingSetOfRedefines = oldIsManagingSetOfRedefines;
		return(kDataUnionDescription);
	}
	
	/**
	 * Records the call as current and descends into its definition if present, otherwise into its
	 * description. Other definition or description types are ignored.
	 */
	public EObject caseDataCall(DataCall kDataCall) {
		if (kDataCall.getDataDefinition() != null) {
		    printTrace("caseDataCall - Data Definition: ");
			//(DataCall->DataDefinition )
		    if (kDataCall.getDataDefinition() instanceof DataElement) {
		    	_currentDataCall = kDataCall;
		    	doSwitch(kDataCall.getDataDefinition());
		    } else if (kDataCall.getDataDefinition() instanceof DataAggregate) {
				_currentDataCall = kDataCall;
				// Counts consecutive nested aggregate calls to stop recursion after three levels
				if (_previousDataAggregateCall != null) {
					// The cast assumes the previous call's definition has an aggregate
					// description; a failure surfaces as an exception caught in doSwitch.
					DataAggregateDescription daDesc = (DataAggregateDescription)_previousDataAggregateCall.getDataDefinition().getDataDescription();
					if (daDesc.getComponents().contains(_currentDataCall) ) {
						_numberOfCalls = _numberOfCalls + 1;
						printTrace(_previousDataAggregateCall.getDataDefinition().getName() + " contains " + _currentDataCall.getDataDefinition().getName());
					} else {
						_numberOfCalls = 0;
						_previousDataAggregateCall = null;
					}
				}
				_previousDataAggregateCall = kDataCall;
				// Example: once three consecutive calls each sit inside the previous aggregate,
				// _numberOfCalls reaches 3 and the definition is no longer visited.
				if (_numberOfCalls < 3) {
					doSwitch(kDataCall.getDataDefinition());
				}
			} else if (kDataCall.getDataDefinition() instanceof DataUnion) {
				_currentDataCall = kDataCall;
				doSwitch(kDataCall.getDataDefinition());
			}
		} else if (kDataCall.getDataDescription() != null) {
		    printTrace("caseDataCall - Data Description: "); 
			//(DataCall->DataDesc )
			_currentDataCall = kDataCall;
			if (kDataCall.getDataDescription() instanceof DataElementDescription) {
				doSwitch(kDataCall.getDataDescription());
			} else if (kDataCall.getDataDescription() instanceof DataAggregateDescription) {
				doSwitch(kDataCall.getDataDescription());
			} else if (kDataCall.getDataDescription() instanceof DataUnionDescription) {
				doSwitch(kDataCall.getDataDescription());
			}
		}
		return(kDataCall);
	}
	
	/**
	 * Unlike data elements, a filler's occurs and formats come from the filler itself, and
	 * redefines membership is tested on the filler rather than the current call.
	 */
	public EObject caseFiller(Filler kFiller) {
	    printTrace("caseFiller : " + kFiller.getLength());
	    if (kFiller.getOwner().isResolved( _paths)) { 
			PacbaseLalDescription fillerLal = new PacbaseLalDescription(kFiller);
			fillerLal.setLevel(_currentLevel);
			fillerLal.setName(PacbaseLalDescription.FILLER);
			fillerLal.setLabel("");
			fillerLal.setLength(kFiller,PacbaseLalDescription.INTERNAL_FORMAT);
			fillerLal.setLength(kFiller,PacbaseLalDescription.INPUT_FORMAT);
			fillerLal.setLength(kFiller,PacbaseLalDescription.OUTPUT_FORMAT);
			fillerLal.setUsage(kFiller);
			fillerLal.setTyrub(kFiller);
			fillerLal.setOccurs(kFiller.getMinimumCardinality());
			fillerLal.setInternalFormat(kFiller);
			fillerLal.setInputFormat(kFiller);
			fillerLal.setOutputFormat(kFiller);
			if (_currentGroupLal != _topParentLal) {
				fillerLal.setParent(_currentGroupLal);
			} else {
				fillerLal.setParent(null);
			}
			_lengthOfCurrentGroupInternal += fillerLal.getInternalLength();
			_lengthOfCurrentGroupInput += fillerLal.getInputLength();
			_lengthOfCurrentGroupOutput += fillerLal.getOutputLength();
			if (isManagingSetOfRedefines==true && isfirstinSetOfRedefines==false && _currentDataUnionDescription != null) {
				fillerLal.setRedefines(_currentDataUnionDescription.getRedefines().contains(kFiller));
			}
			_currentGroupLal.getChildren().add(fillerLal);
	    }
		return(kFiller);
	}
		
	/**
	 * Any exception thrown during the visit is printed with a banner and then dropped. The
	 * traversal continues with the caller's next component, and the object is returned either way.
	 */
	public EObject doSwitch(EObject theEObject) {
		try {
			doSwitch(theEObject.eClass(), theEObject);
		} catch (Exception e) {
			System.out.println("***************************************");
			System.out.println("*                                     *");
			System.out.println("*        ERROR DoSwitch()             *");
			e.printStackTrace();
			System.out.println("*                                     *");
			System.out.println("***************************************");
		}
		return theEObject;
	}

	protected EObject doSwitch(EClass theEClass, EObject theEObject) {
		// Objects from neither package fall through without a message.
		if (theEClass.eContainer() == modelPackagePB) {
			doSwitchPB(theEClass.getClassifierID(), theEObject);
		} else if (theEClass.eContainer() == modelPackageKernel) {
			doSwitchKernel(theEClass.getClassifierID(), theEObject);
		} 
		return theEObject;
	}

	/**
	 * Dispatches on the classifier ID within the kernel package; each case casts to the type named
	 * there and calls its handler. Other IDs only print a message.
	 */
	protected EObject doSwitchKernel(int classifierID, EObject theEObject) {
		switch (classifierID) {
		case 18: {
			DataAggregateDescription kernelObject = (DataAggregateDescription) theEObject;
			caseDataAggregateDescription(kernelObject);
			break;
		}

		case 27: {
			DataElementDescription kernelObject = (DataElementDescription) theEObject;
			caseDataElementDescription(kernelObject);
			break;
		}

		case 29: {
			DataUnionDescription kernelObject = (DataUnionDescription) theEObject;
			caseDataUnionDescription(kernelObject);
			break;
		}

		case 31: {
			DataCall kernelObject = (DataCall) theEObject;
			caseDataCall(kernelObject);
			break;
		}

		case 32: {
			Filler kernelObject = (Filler) theEObject;
			caseFiller(kernelObject);
			break;
		}

		case 33: {
			DataElement kernelObject = (DataElement) theEObject;
			caseDataElement(kernelObject);
			break;
		}

		case 34: {
			DataAggregate kernelObject = (DataAggregate) theEObject;
			caseDataAggregate(kernelObject);
			break;
		}

		case 35: {
			DataUnion kernelObject = (DataUnion) theEObject;
			caseDataUnion(kernelObject);
			break;
		}
		default:
			System.out.println("Kernel case not defined: " + theEObject.getClass().toString());
		}

		return theEObject;
	}

	/**
	 * Only one PB classifier ID is handled; any other prints a message and is skipped.
	 */
	protected void doSwitchPB(int classifierID, EObject theEObject) {
		switch (classifierID) {
			case 38: {
				PacDataAggregate pacbaseObject = (PacDataAggregate) theEObject;
				casePacDataAggregate(pacbaseObject);
				break;
			}
			default:
				System.out.println("Pacbase case not defined: " + theEObject.getClass().toString());
		}
	}
	
	/**
	 * Null until a resolved aggregate has been visited with no call current.
	 */
	public PacbaseLalDescription getTopParentLal() {
		return(_topParentLal);
	}
	
	/**
	 * trace
	 * @param label
	 */
	protected void printTrace(String label) {
	}

	/**
	 * @return Returns the variant.
	 */
	public char getVariant()
	{
		return _variant;
	}

	/**
	 * @param _variant
	 *            The variant to set.
	 */
	public void setVariant(char _variant)
	{
		this._variant = _variant;
	}
	
	/**
	 * Runs calculateNumbers on the tree first, then maps each descendant's matching id to its
	 * line.
	 */
	public Hashtable<String,PacbaseLalDescription> defineMatchingTable(PacbaseLalDescription pLal) {
		pLal.calculateNumbers();
		return(_defineMatchingTable(pLal));
	}
	
	private Hashtable<String,PacbaseLalDescription> _defineMatchingTable(PacbaseLalDescription pLal) {
		Iterator pLals = pLal.getChildren().iterator();
		while (pLals.hasNext()) {
			PacbaseLalDescription child = (PacbaseLalDescription) pLals.next();
			String idLal = getMatchingId(child);
			// Hashtable.put replaces an earlier entry, so two lines with the same name path leave
			// only the later one in preorder.
			dataCallLalMatching.put(idLal, child);
			_defineMatchingTable(child);
		}
		return(dataCallLalMatching);
	}
	
	/**
	 * Returns the cached list whenever it is non-empty, so later calls ignore pLal and return the
	 * first tree's lines.
	 */
	public ArrayList<PacbaseLalDescription> defineMatchingArray(PacbaseLalDescription pLal) {
		if (!dataCallLalMatchingArray.isEmpty()) {
			return(dataCallLalMatchingArray);
		}
		pLal.calculateNumbers();
		ArrayList<PacbaseLalDescription> lines = pLal.getChildren(true);
		return(_defineMatchingArray(lines));
	}
	
	/**
	 * Appends in depth-first preorder, with each line directly followed by its descendants.
	 */
	private ArrayList<PacbaseLalDescription> _defineMatchingArray(ArrayList<PacbaseLalDescription> lines) {
		Iterator pLals = lines.iterator();
		while (pLals.hasNext()) {
			PacbaseLalDescription child = (PacbaseLalDescription) pLals.next();
			dataCallLalMatchingArray.add(child);
			if (child.getChildren() != null)
				_defineMatchingArray(child.getChildren());
		}
		return(dataCallLalMatchingArray);
	}

	/**
	 * Concatenates the line's name with its ancestors' names up to the first null parent. For
	 * example, A under group G, where G's parent is null, gives "AG".
	 */
	private String getMatchingId(PacbaseLalDescription pLal) {
		StringBuffer idLal = new StringBuffer();
		idLal.append(pLal.getName());
		if (pLal.getParent() != null)
			idLal.append(getMatchingId(pLal.getParent()));
		return(idLal.toString());
	}
}
