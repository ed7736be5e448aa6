package com.ibm.pdp.mdl.cobol.provider;

import com.ibm.pdp.mdl.cobol.util.CobolAdapterFactory;

import java.util.ArrayList;
import java.util.Collection;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.edit.provider.ChangeNotifier;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.emf.edit.provider.IChangeNotifier;
import org.eclipse.emf.edit.provider.IDisposable;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.INotifyChangedListener;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;

/**
 * This is the factory that is used to provide the interfaces needed to support Viewers. The adapters
 * also support Eclipse property sheets. Note that the adapters are shared among multiple instances.
 */
public class CobolItemProviderAdapterFactory extends CobolAdapterFactory implements ComposeableAdapterFactory, IChangeNotifier, IDisposable {
	public static final String copyright = "Acme Confidential\r\n" + "OCO Source Materials\r\n" + "5725-H03\r\n" + "(C) Copyright Acme Corp. 2014\r\n"
			+ "The source code for this program is not published or \r\n"
			+ "otherwise divested of its trade secrets, irrespective of \r\n"
			+ "what has been deposited with the U.S. Copyright Office.";

	/**
	 * This keeps track of the root adapter factory that delegates to this adapter factory.
	 */
	protected ComposedAdapterFactory parentAdapterFactory;

	/**
	 * This is used to implement {@link org.eclipse.emf.edit.provider.IChangeNotifier}.
	 */
	protected IChangeNotifier changeNotifier = new ChangeNotifier();

	/**
	 * This keeps track of all the supported types checked by {@link #isFactoryForType isFactoryForType}.
	 */
	protected Collection<Object> supportedTypes = new ArrayList<Object>();

	/**
	 * This constructs an instance.
	 */
	public CobolItemProviderAdapterFactory() {
		// These are the interfaces that viewers and property sheets request. Any type not listed
		// here is left to the superclass check in isFactoryForType.
		supportedTypes.add(IEditingDomainItemProvider.class);
		supportedTypes.add(IStructuredItemContentProvider.class);
		supportedTypes.add(ITreeItemContentProvider.class);
		supportedTypes.add(IItemLabelProvider.class);
		supportedTypes.add(IItemPropertySource.class);
	}

	/**
	 * This keeps track of the one adapter used for all {@link com.ibm.pdp.mdl.cobol.Program} instances.
	 */
	protected ProgramItemProvider programItemProvider;

	/**
	 * This creates an adapter for a {@link com.ibm.pdp.mdl.cobol.Program}.
	 */
	@Override
	public Adapter createProgramAdapter() {
		// The provider is created on the first request and then shared by every Program.
		// Per-object state therefore cannot live in it.
		if (programItemProvider == null) {
			programItemProvider = new ProgramItemProvider(this);
		}

		return programItemProvider;
	}

	/**
	 * This keeps track of the one adapter used for all {@link com.ibm.pdp.mdl.cobol.Copy} instances.
	 */
	protected CopyItemProvider copyItemProvider;

	/**
	 * This creates an adapter for a {@link com.ibm.pdp.mdl.cobol.Copy}.
	 */
	@Override
	public Adapter createCopyAdapter() {
		// One CopyItemProvider is created lazily and shared by all Copy objects.
		if (copyItemProvider == null) {
			copyItemProvider = new CopyItemProvider(this);
		}

		return copyItemProvider;
	}

	/**
	 * This keeps track of the one adapter used for all {@link com.ibm.pdp.mdl.cobol.CobolDataElementExtension} instances.
	 */
	protected CobolDataElementExtensionItemProvider cobolDataElementExtensionItemProvider;

	/**
	 * This creates an adapter for a {@link com.ibm.pdp.mdl.cobol.CobolDataElementExtension}.
	 */
	@Override
	public Adapter createCobolDataElementExtensionAdapter() {
		// This is created on first request and shared, like the other item providers.
		if (cobolDataElementExtensionItemProvider == null) {
			cobolDataElementExtensionItemProvider = new CobolDataElementExtensionItemProvider(this);
		}

		return cobolDataElementExtensionItemProvider;
	}

	/**
	 * This keeps track of the one adapter used for all {@link com.ibm.pdp.mdl.cobol.SqlRowDefinition} instances.
	 */
	protected SqlRowDefinitionItemProvider sqlRowDefinitionItemProvider;

	/**
	 * This creates an adapter for a {@link com.ibm.pdp.mdl.cobol.SqlRowDefinition}.
	 */
	@Override
	public Adapter createSqlRowDefinitionAdapter() {
		// This is created on first request and shared, like the other item providers.
		if (sqlRowDefinitionItemProvider == null) {
			sqlRowDefinitionItemProvider = new SqlRowDefinitionItemProvider(this);
		}

		return sqlRowDefinitionItemProvider;
	}

	/**
	 * This keeps track of the one adapter used for all {@link com.ibm.pdp.mdl.cobol.CobolDataAggregateExtension} instances.
	 */
	protected CobolDataAggregateExtensionItemProvider cobolDataAggregateExtensionItemProvider;

	/**
	 * This creates an adapter for a {@link com.ibm.pdp.mdl.cobol.CobolDataAggregateExtension}.
	 */
	@Override
	public Adapter createCobolDataAggregateExtensionAdapter() {
		// This is created on first request and shared, like the other item providers.
		if (cobolDataAggregateExtensionItemProvider == null) {
			cobolDataAggregateExtensionItemProvider = new CobolDataAggregateExtensionItemProvider(this);
		}

		return cobolDataAggregateExtensionItemProvider;
	}

	/**
	 * This keeps track of the one adapter used for all {@link com.ibm.pdp.mdl.cobol.SqlTableDefinition} instances.
	 */
	protected SqlTableDefinitionItemProvider sqlTableDefinitionItemProvider;

	/**
	 * This creates an adapter for a {@link com.ibm.pdp.mdl.cobol.SqlTableDefinition}.
	 */
	@Override
	public Adapter createSqlTableDefinitionAdapter() {
		// This is created on first request and shared, like the other item providers.
		if (sqlTableDefinitionItemProvider == null) {
			sqlTableDefinitionItemProvider = new SqlTableDefinitionItemProvider(this);
		}

		return sqlTableDefinitionItemProvider;
	}

	/**
	 * This keeps track of the one adapter used for all {@link com.ibm.pdp.mdl.cobol.CobolDataElementDescriptionExtension} instances.
	 */
	protected CobolDataElementDescriptionExtensionItemProvider cobolDataElementDescriptionExtensionItemProvider;

	/**
	 * This creates an adapter for a {@link com.ibm.pdp.mdl.cobol.CobolDataElementDescriptionExtension}.
	 */
	@Override
	public Adapter createCobolDataElementDescriptionExtensionAdapter() {
		// This is created on first request and shared, like the other item providers.
		if (cobolDataElementDescriptionExtensionItemProvider == null) {
			cobolDataElementDescriptionExtensionItemProvider = new CobolDataElementDescriptionExtensionItemProvider(this);
		}

		return cobolDataElementDescriptionExtensionItemProvider;
	}

	/**
	 * This keeps track of the one adapter used for all {@link com.ibm.pdp.mdl.cobol.CobolDataAggregateDescriptionExtension} instances.
	 */
	protected CobolDataAggregateDescriptionExtensionItemProvider cobolDataAggregateDescriptionExtensionItemProvider;

	/**
	 * This creates an adapter for a {@link com.ibm.pdp.mdl.cobol.CobolDataAggregateDescriptionExtension}.
	 */
	@Override
	public Adapter createCobolDataAggregateDescriptionExtensionAdapter() {
		// This is created on first request and shared, like the other item providers.
		if (cobolDataAggregateDescriptionExtensionItemProvider == null) {
			cobolDataAggregateDescriptionExtensionItemProvider = new CobolDataAggregateDescriptionExtensionItemProvider(this);
		}

		return cobolDataAggregateDescriptionExtensionItemProvider;
	}

	/**
	 * This keeps track of the one adapter used for all {@link com.ibm.pdp.mdl.cobol.CobolDataComponentExtension} instances.
	 */
	protected CobolDataComponentExtensionItemProvider cobolDataComponentExtensionItemProvider;

	/**
	 * This creates an adapter for a {@link com.ibm.pdp.mdl.cobol.CobolDataComponentExtension}.
	 */
	@Override
	public Adapter createCobolDataComponentExtensionAdapter() {
		// This is created on first request and shared, like the other item providers.
		if (cobolDataComponentExtensionItemProvider == null) {
			cobolDataComponentExtensionItemProvider = new CobolDataComponentExtensionItemProvider(this);
		}

		return cobolDataComponentExtensionItemProvider;
	}

	/**
	 * This keeps track of the one adapter used for all {@link com.ibm.pdp.mdl.cobol.CobolDataCallExtension} instances.
	 */
	protected CobolDataCallExtensionItemProvider cobolDataCallExtensionItemProvider;

	/**
	 * This creates an adapter for a {@link com.ibm.pdp.mdl.cobol.CobolDataCallExtension}.
	 */
	@Override
	public Adapter createCobolDataCallExtensionAdapter() {
		// This is created on first request and shared, like the other item providers.
		if (cobolDataCallExtensionItemProvider == null) {
			cobolDataCallExtensionItemProvider = new CobolDataCallExtensionItemProvider(this);
		}

		return cobolDataCallExtensionItemProvider;
	}

	/**
	 * This keeps track of the one adapter used for all {@link com.ibm.pdp.mdl.cobol.SqlDataCall} instances.
	 */
	protected SqlDataCallItemProvider sqlDataCallItemProvider;

	/**
	 * This creates an adapter for a {@link com.ibm.pdp.mdl.cobol.SqlDataCall}.
	 */
	@Override
	public Adapter createSqlDataCallAdapter() {
		// This is created on first request and shared, like the other item providers.
		if (sqlDataCallItemProvider == null) {
			sqlDataCallItemProvider = new SqlDataCallItemProvider(this);
		}

		return sqlDataCallItemProvider;
	}

	/**
	 * This keeps track of the one adapter used for all {@link com.ibm.pdp.mdl.cobol.CobolDataUnitExtension} instances.
	 */
	protected CobolDataUnitExtensionItemProvider cobolDataUnitExtensionItemProvider;

	/**
	 * This creates an adapter for a {@link com.ibm.pdp.mdl.cobol.CobolDataUnitExtension}.
	 */
	@Override
	public Adapter createCobolDataUnitExtensionAdapter() {
		// This is created on first request and shared, like the other item providers.
		if (cobolDataUnitExtensionItemProvider == null) {
			cobolDataUnitExtensionItemProvider = new CobolDataUnitExtensionItemProvider(this);
		}

		return cobolDataUnitExtensionItemProvider;
	}

	/**
	 * This keeps track of the one adapter used for all {@link com.ibm.pdp.mdl.cobol.CobolDataUnionDescriptionExtension} instances.
	 */
	protected CobolDataUnionDescriptionExtensionItemProvider cobolDataUnionDescriptionExtensionItemProvider;

	/**
	 * This creates an adapter for a {@link com.ibm.pdp.mdl.cobol.CobolDataUnionDescriptionExtension}.
	 */
	@Override
	public Adapter createCobolDataUnionDescriptionExtensionAdapter() {
		// This is created on first request and shared, like the other item providers.
		if (cobolDataUnionDescriptionExtensionItemProvider == null) {
			cobolDataUnionDescriptionExtensionItemProvider = new CobolDataUnionDescriptionExtensionItemProvider(this);
		}

		return cobolDataUnionDescriptionExtensionItemProvider;
	}

	/**
	 * This returns the root adapter factory that contains this factory.
	 */
	@Override
	public ComposeableAdapterFactory getRootAdapterFactory() {
		// The parent chain is followed up to the outermost composed factory. With no parent, this
		// factory is its own root.
		return parentAdapterFactory == null ? this : parentAdapterFactory.getRootAdapterFactory();
	}

	/**
	 * This sets the composed adapter factory that contains this factory.
	 */
	@Override
	public void setParentAdapterFactory(ComposedAdapterFactory parentAdapterFactory) {
		// Passing null detaches this factory. After that, getRootAdapterFactory returns this, and
		// fireNotifyChanged stops forwarding upward.
		this.parentAdapterFactory = parentAdapterFactory;
	}

	/**
	 * This returns whether this factory is applicable for the type of the object.
	 * This implementation returns <code>true</code> if the type is one of the supported types or the superclass accepts it.
	 * @return whether this factory is applicable for the type of the object.
	 */
	@Override
	public boolean isFactoryForType(Object type) {
		// Either the five item-provider interfaces registered in the constructor or a type
		// accepted by the superclass counts as supported.
		return supportedTypes.contains(type) || super.isFactoryForType(type) ? true : false;
	}

	/**
	 * This implementation substitutes the factory itself as the key for the adapter type.
	 */
	@Override
	public Adapter adapt(Notifier notifier, Object type) {
		// Every adapter is registered and looked up under this factory as its key, not under the
		// requested interface. A notifier therefore gets one adapter from this factory, whichever
		// of the supported interfaces is asked for.
		return super.adapt(notifier, this);
	}

	/**
	 * This implementation returns the adapter only if this factory supports the type and, when the type is a class,
	 * the adapter is an instance of it; otherwise <code>null</code>.
	 */
	@Override
	public Object adapt(Object object, Object type) {
		// Types this factory does not support return null without creating or attaching any
		// adapter.
		if (isFactoryForType(type)) {
			Object adapter = super.adapt(object, type);
			// A type that is not a Class is accepted without any check. A Class type must be
			// implemented by the adapter, otherwise null is returned rather than an adapter of the
			// wrong kind.
			if (!(type instanceof Class<?>) || ((Class<?>) type).isInstance(adapter)) {
				return adapter;
			}
		}

		return null;
	}

	/**
	 * {@inheritDoc}.
	 */
	@Override
	public void addListener(INotifyChangedListener notifyChangedListener) {
		changeNotifier.addListener(notifyChangedListener);
	}

	/**
	 * {@inheritDoc}.
	 */
	@Override
	public void removeListener(INotifyChangedListener notifyChangedListener) {
		changeNotifier.removeListener(notifyChangedListener);
	}

	/**
	 * {@inheritDoc}.
	 */
	@Override
	public void fireNotifyChanged(Notification notification) {
		// Listeners registered directly on this factory are notified before the parent's
		// listeners.
		changeNotifier.fireNotifyChanged(notification);

		// The notification is forwarded so that listeners attached to the composing factory also
		// see changes made through these providers.
		if (parentAdapterFactory != null) {
			parentAdapterFactory.fireNotifyChanged(notification);
		}
	}

	/**
	 * This disposes all of the item providers created by this factory.
	 */
	@Override
	public void dispose() {
		// Providers exist only for types that were actually adapted, so each field may still be
		// null here. A provider added to this factory must also be added to this list, or it will
		// not be disposed.
		if (programItemProvider != null)
			programItemProvider.dispose();
		if (copyItemProvider != null)
			copyItemProvider.dispose();
		if (cobolDataElementExtensionItemProvider != null)
			cobolDataElementExtensionItemProvider.dispose();
		if (sqlRowDefinitionItemProvider != null)
			sqlRowDefinitionItemProvider.dispose();
		if (cobolDataAggregateExtensionItemProvider != null)
			cobolDataAggregateExtensionItemProvider.dispose();
		if (sqlTableDefinitionItemProvider != null)
			sqlTableDefinitionItemProvider.dispose();
		if (cobolDataElementDescriptionExtensionItemProvider != null)
			cobolDataElementDescriptionExtensionItemProvider.dispose();
		if (cobolDataAggregateDescriptionExtensionItemProvider != null)
			cobolDataAggregateDescriptionExtensionItemProvider.dispose();
		if (cobolDataComponentExtensionItemProvider != null)
			cobolDataComponentExtensionItemProvider.dispose();
		if (cobolDataCallExtensionItemProvider != null)
			cobolDataCallExtensionItemProvider.dispose();
		if (sqlDataCallItemProvider != null)
			sqlDataCallItemProvider.dispose();
		if (cobolDataUnitExtensionItemProvider != null)
			cobolDataUnitExtensionItemProvider.dispose();
		if (cobolDataUnionDescriptionExtensionItemProvider != null)
			cobolDataUnionDescriptionExtensionItemProvider.dispose();
	}

}
