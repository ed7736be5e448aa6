package com.ibm.pdp.pac.publishing.tool;

import com.ibm.pdp.maf.rpp.kernel.Element;
import com.ibm.pdp.maf.rpp.kernel.RadicalElement;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Node of the schema tree, wrapping either a model class or one of its getter methods.
 */
public class PacSchemaItem
{
  /** The copyright. */
  public static final String copyright = "Licensed Materials - Property of Acme Software\n"
                                       + "5725-H03\n"
                                       + "(C) Copyright Acme Software 2014, 2016.   All rights reserved.\n"
                                       + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software.";

  /** The schema item kind enum */
  public enum SchemaItemKind {
    _CLASS,
    _ATTRIBUTE,
    _COMPOSITION,
    _AGGREGATION
  }
  
  /**
   * Each constructor sets only one of _clazz or _method; getKind, getName and getIdentifier branch
   * on which one is non-null.
   */
  private Class<?>        _clazz;
  
  private Method          _method;
  
  private PacSchemaItem   _parent;
  
  /**
   * Created lazily by getChildren; read through it, never directly.
   */
  private List<PacSchemaItem> _children = null;
  
  /**
   * Is the class simple, not composite and not in aggregation (String, Enum, int).
   * @param clazz the class to check
   * 
   * @return true if the class is a simple one
   */
  public static boolean isSimpleType(Class<?> clazz)
  {
    // Only the primitive int counts; Integer, long and boolean are not simple types.
    return ((clazz == String.class) || (clazz.isEnum())) || (clazz == int.class);
  }

  /**
   * Is the class child of the specified parent class?
   * 
   * @param clazz the class to test
   * @param parentClazz the parent class
   * 
   * @return true if the class is child of the specified parent
   */
  public static boolean isChildOf(Class<?> clazz, Class<?> parentClazz)
  {
    // Also true when both classes are the same, and for interfaces extending the parent.
    return parentClazz.isAssignableFrom(clazz);
  }

  /**
   * Is the specified method a multiple one (returning List?).
   *
   * @param method the method to check
   *
   * @return true if the method is a multiple one
   */
  public static boolean isMultiple(Method method)
  {
    // Only the exact List return type counts; ArrayList or Collection do not.
    if ((method != null) && (method.getReturnType() == List.class))
    {
      return true;
    }
    return false;
  }

  /**
   * Get the kind of the specified method
   *
   * @param method the method to check
   *
   * @return the method kind
   */
  public static SchemaItemKind getKind(Method method)
  {
    if (method != null)
    {
      // Order matters. RadicalElement is tested before Element, so a type assignable to both
      // becomes an aggregation, not a composition.
      if (isSimpleType(method.getReturnType()))
      {
        return SchemaItemKind._ATTRIBUTE;
      }
      else if (isChildOf(method.getReturnType(), RadicalElement.class))
      {
        return SchemaItemKind._AGGREGATION;
      }
      else if (isChildOf(method.getReturnType(), Element.class))
      {
        return SchemaItemKind._COMPOSITION;
      }
      else if (isMultiple(method) && (getGenericClass(method) != null))
      {
        // Lists of RadicalElement are aggregations, and lists of Element or String are
        // compositions.
        if (isChildOf(getGenericClass(method), RadicalElement.class))
        {
          return SchemaItemKind._AGGREGATION;
        }
        else if (isChildOf(getGenericClass(method), Element.class) || isChildOf(getGenericClass(method), String.class))
        {
          return SchemaItemKind._COMPOSITION;
        }
      }
    }
    // Other return types, such as boolean or List<Integer>, get a null kind that matches no kind
    // test in callers.
    return null;
  }

  /**
   * Get the generic class of the return type of the specified method
   * 
   * @param method the method to check
   *
   * @return the Class or null
   */
  public static Class<?> getGenericClass(Method method)
  {
    Type type = method.getGenericReturnType();
    if (type instanceof ParameterizedType)
    {
      Type[] types = ((ParameterizedType) type).getActualTypeArguments();
      // Only a single concrete class argument is returned; a wildcard or type variable yields
      // null.
      if ((types.length == 1) && (types[0] instanceof Class))
      {
        return (Class<?>) types[0]; 
      }
    }
    return null;
  }
  
  /**
   * Get the identifier of an attribute item.
   * 
   * @param className the parent class name
   * @param attributeName the attribute method name
   * @return the identifier
   */
  public static String getIdentifier(String className, String attributeName)
  {
    // For example, "a.b.Program" and "label" give "a.b.Program#label".
    StringBuilder sb = new StringBuilder(className);
    sb.append("#").append(attributeName);
    return sb.toString();
  }
  
  /**
   * Constructor with class.
   * 
   * @param clazz the schema item class
   */
  public PacSchemaItem(Class<?> clazz)
  {
    _clazz = clazz;
  }
  
  /**
   * Constructor with method.
   * 
   * @param method the schema item method
   */
  public PacSchemaItem(Method method)
  {
    _method = method;
  }
  
  /**
   * Get the underlying java class.
   * 
   * @return the class or null
   */
  public Class<?> getClazz()
  {
    return _clazz;
  }
  
  /**
   * Get the underlying java method.
   * 
   * @return the method or null
   */
  public Method getMethod()
  {
    return _method;
  }
  
  /**
   * Get the kind of the underlying java item (Class or Method).
   * 
   * @return the SchemaItemKind value
   */
  public SchemaItemKind getKind()
  {
    if (getClazz() != null)
    {
      return SchemaItemKind._CLASS;
    }
    else if (getMethod() != null)
    {
      return getKind(getMethod());
    }
    return null;
  }
  
  /**
   * Get the name of the underlying java item.
   * 
   * @return the name
   */
  public String getName()
  {
    if (getClazz() != null)
    {
      return getClazz().getName();
    }
    else if (getMethod() != null)
    {
      // For example, getLabel gives "label" and getTargetLength gives "targetlength".
      return getMethod().getName().replaceFirst("^get", "").toLowerCase();
    }
    return "";
  }
  
  /**
   * Get the simple name of the underlying java item.
   * 
   * @return the simple name
   */
  public String getSimpleName()
  {
    if (getClazz() != null)
    {
      return getClazz().getSimpleName();
    }
    return getName();
  }
  
  /**
   * Get the identifier of the underlying java item.
   * 
   * @return the identifier
   */
  public String getIdentifier()
  {
    if (getClazz() != null)
    {
      return getName();
    }
    else if (getMethod() != null)
    {
      // The declaring class is used, so an inherited getter is identified by the type that
      // declares it.
      return getIdentifier(getMethod().getDeclaringClass().getName(), getName());
    }
    return "";
  }

  /**
   * Get the schema parent item.
   * @return the parent
   */
  public PacSchemaItem getParent()
  {
    return _parent;
  }

  /**
   * Set the schema parent item.
   * @param parent the parent to set
   */
  public void setParent(PacSchemaItem parent)
  {
    // Setting a parent appends this item to that parent's children. A former parent keeps it, and
    // repeating the call adds it again.
    _parent = parent;
    if (getParent() != null)
    {
      getParent().getChildren().add(this);
    }
  }

  /**
   * Get the Children.
   * 
   * @return the children
   */
  public List<PacSchemaItem> getChildren()
  {
    if (_children == null)
    {
      _children = new ArrayList<PacSchemaItem>();
    }
    return _children;
  }

  /**
   * Get the called classes.
   * 
   * @return the set of classes reached by composition
   */
  public Set<Class<?>> getCalledClasses()
  {
    Set<Class<?>> calledClasses = new HashSet<Class<?>>();
    if (getKind() == SchemaItemKind._CLASS)
    {
      for (PacSchemaItem child : getChildren())
      {
        if (child.getKind() == SchemaItemKind._COMPOSITION)
        {
          // Multi-valued compositions contribute their element type and single ones their return
          // type. A String list counts here because getKind marks it a composition.
          if (isMultiple(child.getMethod()))
          {
            Class<?> genericClass = getGenericClass(child.getMethod());
            if (genericClass != null)
            {
              calledClasses.add(genericClass);
            }
          }
          else
          {
            Class<?> returnClass = child.getMethod().getReturnType(); 
            if (returnClass != null)
            {
              calledClasses.add(returnClass);
            }
          }
        }
      }
    }
    return calledClasses;
  }
  
  /**
   * Get the superclasses.
   * 
   * @return the set of superclasses.
   */
  public Set<PacSchemaItem> getSuperclasses()
  {
    Set<PacSchemaItem> superclasses = new HashSet<PacSchemaItem>();
    if (getKind() == SchemaItemKind._CLASS)
    {
      // Collects every ancestor up to the root, not only the direct parent.
      PacSchemaItem ancestor = getParent();
      while (ancestor != null)
      {
        superclasses.add(ancestor);
        ancestor = ancestor.getParent();
      }
    }
    return superclasses;
  }
  
  /**
   * Get the subclasses.
   * 
   * @return the set of subclasses
   */
  public Set<PacSchemaItem> getSubclasses()
  {
    Set<PacSchemaItem> subclasses = new HashSet<PacSchemaItem>();
    if (getKind() == SchemaItemKind._CLASS)
    {
      for (PacSchemaItem child : getChildren())
      {
        if (child.getKind() == SchemaItemKind._CLASS)
        {
          subclasses.add(child);
          // Recurses only through class children, so method children never appear in the result.
          subclasses.addAll(child.getSubclasses());
        }
      }
    }
    return subclasses;
  }

  /**
   * Update the schema using the specified set of retained class
   * @param retainedClasses the set of classes to be in the schema
   */
  public void update(Set<Class<?>> retainedClasses)
  {
    // Iterating backwards keeps the indexes of unvisited children valid after remove(i). A removed
    // class drops its whole subtree, while method children are always kept.
    for (int i = getChildren().size() - 1; i >= 0; i--)
    {
      PacSchemaItem child = getChildren().get(i);
      if (child.getKind() == SchemaItemKind._CLASS)
      {
        if (! retainedClasses.contains(child.getClazz()))
        {
          getChildren().remove(i);
        }
        else
        {
          child.update(retainedClasses);
        }
      }
    }
  }
  
  /**
   * {@inheritDoc}
   */
  @Override
  public String toString()
  {
    StringBuilder buffer = new StringBuilder();
    if (getKind() == SchemaItemKind._CLASS)
    {
      buffer.append("Class: ");
    }
    else if (getKind() == SchemaItemKind._ATTRIBUTE)
    {
      buffer.append("Attribute: ");
    }
    else if (getKind() == SchemaItemKind._COMPOSITION)
    {
      buffer.append("Composition: ");
    }
    else if (getKind() == SchemaItemKind._AGGREGATION)
    {
      buffer.append("Aggregation: ");
    }
    buffer.append(getSimpleName());
    return buffer.toString();
  }
}
