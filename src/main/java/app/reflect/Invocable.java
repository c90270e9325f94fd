/*
 * Describes a callable declaration: call takes positional arguments and callBy takes a map, while
 * the rest report its name, parameters, types, visibility and modifiers.
 */
package app.reflect;

import java.util.List;
import java.util.Map;

public abstract interface Invocable extends CategoryClickListener
{
  public abstract Object call(Object... args);
  
  public abstract Object callBy(Map args);
  
  public abstract String getName();
  
  public abstract List getParameters();
  
  public abstract KType getReturnType();
  
  public abstract List getTypeParameters();
  
  public abstract KVisibility getVisibility();
  
  public abstract boolean isAbstract();
  
  public abstract boolean isFinal();
  
  public abstract boolean isOpen();
}
