/*
 * Compare editor input for two workspace files, where the left file is shown read-only and the
 * right file is editable. prepareInput wraps each file in an InternalTypedElement, pairs them in a
 * PTMasterInput and sets the side labels. Dirty state moves through a single lazily created
 * InternalSaveable. findContentViewer registers it on each new content viewer so DIRTY_STATE
 * events reach it, it forwards them to setDirty on this input, and contentsCreated follows its
 * PROP_DIRTY changes. getSaveables offers it to the workbench only once a compare result exists,
 * and saving flushes the content viewers.
 */
package com.ibm.pdp.compare.ui.editor;

import com.ibm.pdp.compare.ui.PTCompareUIPlugin;

import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.compare.CompareEditorInput;
import org.eclipse.compare.CompareUI;
import org.eclipse.compare.IEditableContent;
import org.eclipse.compare.IPropertyChangeNotifier;
import org.eclipse.compare.IResourceProvider;
import org.eclipse.compare.IStreamContentAccessor;
import org.eclipse.compare.ITypedElement;
import org.eclipse.compare.structuremergeviewer.ICompareInput;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.team.ui.mapping.SaveableComparison;
import org.eclipse.ui.IPropertyListener;
import org.eclipse.ui.ISaveablePart;
import org.eclipse.ui.ISaveablesSource;
import org.eclipse.ui.Saveable;

public class PTCompareEditorInput extends CompareEditorInput implements ISaveablesSource
{
  public static final String copyright = "Licensed Materials - Property of Acme Systems\n5724-T07\n(C) Copyright Acme Systems 2013, 2014.   All rights reserved.\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Systems."; //$NON-NLS-1$

  private IFile                 _leftFile;
  private IFile                 _rightFile;
  /**
   * Created on first use by getSaveable and reused afterwards; isDirty checks it for null before
   * relying on it.
   */
  private SaveableComparison    _saveable;
  private IPropertyListener     _propertyListener;

  /**
   * Adapts an IFile to the compare framework. The element's type is the file extension, which the
   * framework uses to pick a content viewer, and its contents are read from the workspace file.
   */
  private class InternalTypedElement implements IResourceProvider, ITypedElement, IStreamContentAccessor,
      IEditableContent
  {
    IFile _file;

    public InternalTypedElement(IFile file)
    {
      _file = file;
    }

    public IResource getResource()
    {
      return _file;
    }

    public String getName()
    {
      // Absolute workspace path, for example "/P/f/a.txt" for file a.txt in folder f of project P.
      return _file.getFullPath().makeAbsolute().toString();
    }

    public Image getImage()
    {
      return CompareUI.getImage(_file);
    }

    public String getType()
    {
      // Returns null for a file without an extension.
      return _file.getFileExtension();
    }

    public InputStream getContents() throws CoreException
    {
      // Each call opens a new stream on the current workspace contents.
      return _file.getContents();
    }

    public boolean isEditable()
    {
      return true;
    }

    public void setContent(byte[] newContent)
    {
    }

    public ITypedElement replace(ITypedElement dest, ITypedElement src)
    {
      return dest;
    }
  }

  /**
   * Saveable that ties the workbench save lifecycle to one editor input. Identity and dirty state
   * both come from that input rather than from state of its own.
   */
  private class InternalSaveable extends SaveableComparison implements IPropertyChangeListener
  {
    PTCompareEditorInput _editorInput;

    public InternalSaveable(PTCompareEditorInput editorInput)
    {
      _editorInput = editorInput;
    }

    /**
     * {@inheritDoc}
     */
    protected void performSave(IProgressMonitor monitor) throws CoreException
    {
      // Saving asks the input's content viewers to flush their pending changes.
      flushViewers(monitor);
    }

    /**
     * {@inheritDoc}
     */
    protected void performRevert(IProgressMonitor monitor)
    {
    }

    /**
     * {@inheritDoc}
     */
    public String getName()
    {
      // Named after the right-side path, index 1 of getLabels, which is the literal "null" when
      // there is no right file.
      return _editorInput.getLabels()[1];
    }

    /**
     * {@inheritDoc}
     */
    public String getToolTipText()
    {
      return _editorInput.getToolTipText();
    }

    /**
     * {@inheritDoc}
     */
    public ImageDescriptor getImageDescriptor()
    {
      // Resolves to icons/synchronize.gif under the plug-in's bundle root.
      return PTCompareUIPlugin.getDefault().getImageDescriptor("synchronize"); //$NON-NLS-1$
    }

    /**
     * {@inheritDoc}
     */
    public boolean equals(Object object)
    {
      // Two saveables are equal only when they wrap the same input instance, compared by
      // reference, which matches hashCode below.
      if (object instanceof InternalSaveable)
      {
        InternalSaveable saveable = (InternalSaveable) object;
        if (_editorInput == saveable._editorInput)
        {
          return true;
        }
        else
        {
          return false;
        }
      }
      else
      {
        return false;
      }
    }

    /**
     * {@inheritDoc}
     */
    public int hashCode()
    {
      return _editorInput.hashCode();
    }

    /**
     * {@inheritDoc}
     */
    public void propertyChange(PropertyChangeEvent e)
    {
      // Only DIRTY_STATE events count; a new value that is not a Boolean is treated as clean.
      String propertyName = e.getProperty();
      if (CompareEditorInput.DIRTY_STATE.equals(propertyName))
      {
        boolean changed = false;
        Object newValue = e.getNewValue();
        if (newValue instanceof Boolean)
        {
          changed = ((Boolean) newValue).booleanValue();
        }
        setDirty(changed);
      }
    }

    /**
     * {@inheritDoc}
     */
    public boolean isDirty()
    {
      // Reports the input's save-needed state instead of keeping a flag of its own.
      return _editorInput.isSaveNeeded();
    }

    /**
     * {@inheritDoc}
     */
    protected void setDirty(boolean dirty)
    {
      // Sends the flag to the editor input rather than to the superclass.
      _editorInput.setDirty(dirty);
    }
  }

  /**
   * Constructor
   * 
   * @param leftFile the left file
   * @param rightFile the right file
   */
  public PTCompareEditorInput(IFile leftFile, IFile rightFile)
  {
    super(new CompareConfiguration());
    _leftFile = leftFile;
    _rightFile = rightFile;
  }

  /**
   * Runs after the compare contents exist. It watches the saveable's PROP_DIRTY changes and
   * mirrors them onto this input, then syncs once straight away so the starting state agrees.
   */
  protected void contentsCreated()
  {
    super.contentsCreated();
    _propertyListener = new IPropertyListener()
      {
        public void propertyChanged(Object source, int propId)
        {
          if (propId == ISaveablePart.PROP_DIRTY)
          {
            setDirty(getSaveable().isDirty());
          }
        }
      };

    getSaveable().addPropertyListener(_propertyListener);
    setDirty(getSaveable().isDirty());
  }

  protected ICompareInput prepareInput(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException
  {
    // Both elements are created here, after construction, so the fields must already hold the
    // files.
    ITypedElement left = new InternalTypedElement(_leftFile);
    ITypedElement right = new InternalTypedElement(_rightFile);

    ICompareInput compareInput = new PTMasterInput(left, right);
    // The left side (the master, from PTMasterCompareAction) is read-only and only the right side
    // can be edited.
    getCompareConfiguration().setLeftEditable(false);
    getCompareConfiguration().setRightEditable(true);
    initLabels();
    return compareInput;
  }

  /**
   * Assumes both files are non-null. Each label is built from a one-element array holding the
   * workspace-relative path, such as "P/f/a.txt".
   */
  private void initLabels()
  {
    String leftLabel;
    String[] left = new String[1];
    left[0] = _leftFile.getFullPath().makeRelative().toString();
    leftLabel = PTCompareEditorLabel.getString(PTCompareEditorLabel._CompareEditorLeftTitle, left);

    String rightLabel;
    String[] right = new String[1];
    right[0] = _rightFile.getFullPath().makeRelative().toString();
    rightLabel = PTCompareEditorLabel.getString(PTCompareEditorLabel._CompareEditorRightTitle, right);

    getCompareConfiguration().setLeftLabel(leftLabel);
    getCompareConfiguration().setRightLabel(rightLabel);
  }

  /**
   * {@inheritDoc}
   */
  protected void fireInputChange()
  {
  }

  /**
   * {@inheritDoc}
   */
  public String getTitle()
  {
    // The title is formatted from both relative paths returned by getLabels.
    return PTCompareEditorLabel.getString(PTCompareEditorLabel._CompareEditorTitle, getLabels());
  }

  /**
   * {@inheritDoc}
   */
  public Image getTitleImage()
  {
    // The image is cached by the plug-in and disposed there on stop, so this input must not
    // dispose it.
    return PTCompareUIPlugin.getDefault().getImage("synchronize"); //$NON-NLS-1$
  }

  /**
   * {@inheritDoc}
   */
  public ImageDescriptor getImageDescriptor()
  {
    return PTCompareUIPlugin.getDefault().getImageDescriptor("synchronize"); //$NON-NLS-1$
  }

  /**
   * {@inheritDoc}
   */
  public Viewer findContentViewer(Viewer oldViewer, ICompareInput input, Composite parent)
  {
    // wire up dirty notification if we've created a new property change notifier.
    Viewer newViewer = super.findContentViewer(oldViewer, input, parent);
    // Only a viewer that differs from the previous one gets the listener, so a reused viewer is
    // not registered twice.
    final boolean isNewViewer = newViewer != oldViewer;
    // The saveable is an InternalSaveable, which implements IPropertyChangeListener, so the
    // outcome here depends on the viewer alone.
    if (isNewViewer && newViewer instanceof IPropertyChangeNotifier && getSaveable() instanceof IPropertyChangeListener)
    {
      final IPropertyChangeNotifier dsp = (IPropertyChangeNotifier) newViewer;
      final IPropertyChangeListener pcl = (IPropertyChangeListener) getSaveable();
      dsp.addPropertyChangeListener(pcl);
      Control control = newViewer.getControl();
      // The listener is removed when the viewer's control is disposed, so a discarded viewer stops
      // forwarding events.
      control.addDisposeListener(new DisposeListener()
        {
          public void widgetDisposed(DisposeEvent e)
          {
            dsp.removePropertyChangeListener(pcl);
          }
        });
    }
    return newViewer;
  }

  /**
   * Returns labels for editor.
   */
  private String[] getLabels()
  {
    // A missing file keeps the literal "null"; for example, a null right file gives ["P/a.txt",
    // "null"].
    String[] labels = { "null", "null" }; //$NON-NLS-1$//$NON-NLS-2$
    String value;
    if (_leftFile != null)
    {
      value = _leftFile.getFullPath().makeRelative().toString();
      labels[0] = value;
    }
    if (_rightFile != null)
    {
      value = _rightFile.getFullPath().makeRelative().toString();
      labels[1] = value;
    }
    return labels;
  }

  /**
   * {@inheritDoc}
   */
  public void setDirty(boolean dirty)
  {
    super.setDirty(dirty);
  }

  /**
   * {@inheritDoc}
   */
  public boolean isDirty()
  {
    // Once the saveable exists its state wins; before that the superclass flag is used.
    if (_saveable != null)
    {
      return _saveable.isDirty();
    }
    return super.isDirty();
  }

  /**
   * {@inheritDoc}
   */
  public Saveable[] getSaveables()
  {
    // The workbench gets the same list as for the active saveables.
    return getActiveSaveables();
  }

  /**
   * {@inheritDoc}
   */
  public Saveable[] getActiveSaveables()
  {
    // Offers nothing to save until the compare result has been prepared.
    if (getCompareResult() == null)
    {
      return new Saveable[0];
    }
    return new Saveable[] { getSaveable() };
  }

  /**
   * The first call creates the saveable and every later call returns that same instance.
   */
  private SaveableComparison getSaveable()
  {
    if (_saveable == null)
    {
      _saveable = new InternalSaveable(this);
    }
    return _saveable;
  }
}
