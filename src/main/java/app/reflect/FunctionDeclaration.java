/*
 * Extends Invocable with boolean flags for function modifiers such as inline, operator and
 * suspend.
 */
package app.reflect;

public abstract interface FunctionDeclaration extends Invocable, functions.FunctionBase
{
  public abstract boolean isExternal();
  
  public abstract boolean isInfix();
  
  public abstract boolean isInline();
  
  public abstract boolean isOperator();
  
  public abstract boolean isSuspend();
}
